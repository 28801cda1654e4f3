/*
 * Returns the fixed base skin label; only the skin keyword is translated.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.network.chat.Component;

public class ReturnStandSkinBaseProcedure {
	public static String execute() {
		return Component.translatable("jojowor.keyword.skin").getString() + ": " + "Base";
	}
}
