/*
 * Joins the translated "stand" and "skills" keywords with a single space.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.network.chat.Component;

public class ReturnStandSkillsProcedure {
	public static String execute() {
		return Component.translatable("jojowor.keyword.stand").getString() + " " + Component.translatable("jojowor.keyword.skills").getString();
	}
}
