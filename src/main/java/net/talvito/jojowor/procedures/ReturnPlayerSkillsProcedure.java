/*
 * Returns the localized heading for the player skill list, joining two translated words with a
 * space.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.network.chat.Component;

public class ReturnPlayerSkillsProcedure {
	public static String execute() {
		return (Component.translatable("jojowor.keyword.player").getString()) + " " + (Component.translatable("jojowor.keyword.skills").getString());
	}
}
