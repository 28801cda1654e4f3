/*
 * Builds a label from the translated "jojowor.feedback.glowingaura" text plus " : True" or " :
 * False", following the GlowingAura flag. A null entity gives "", and no Player check is made
 * before the data is read.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnStandGlowingAuraProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).GlowingAura == true) {
			return (Component.translatable("jojowor.feedback.glowingaura").getString() + " : True");
		} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).GlowingAura == false) {
			return (Component.translatable("jojowor.feedback.glowingaura").getString() + " : False");
		}
		// Reached only when neither comparison above matched; it returns the translated text with
		// no suffix.
		return (Component.translatable("jojowor.feedback.glowingaura").getString());
	}
}
