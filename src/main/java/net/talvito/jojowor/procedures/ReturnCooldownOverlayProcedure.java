/*
 * Builds the label for the cooldown-overlay setting: the translated text for key
 * jojowor.feedback.cooldownoverlay, then " : True" or " : False" from the player's ShowCooldowns
 * flag, read from the entity's PLAYER_VARIABLES data.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnCooldownOverlayProcedure {
	public static String execute(Entity entity) {
		// A null entity gives an empty label before any data is read.
		if (entity == null)
			return "";
		if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).ShowCooldowns) {
			return (Component.translatable("jojowor.feedback.cooldownoverlay").getString() + " : True");
		} else if (!(entity.getData(JojoworModVariables.PLAYER_VARIABLES)).ShowCooldowns) {
			return (Component.translatable("jojowor.feedback.cooldownoverlay").getString() + " : False");
		}
		return Component.translatable("jojowor.feedback.cooldownoverlay").getString();
	}
}
