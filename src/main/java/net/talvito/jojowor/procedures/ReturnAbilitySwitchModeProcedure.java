/*
 * Produces a localized line naming the entity's ability switch mode: the translated heading, then
 * " : " and the translated keyword for "Keybind", "Wheel" or "Cycle".
 */
package net.talvito.jojowor.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnAbilitySwitchModeProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// No Player check is made here, so the attached variables of any entity are read.
		if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).SwitchMode.equals("Keybind")) {
			return Component.translatable("jojowor.feedback.switchmode").getString() + " : " + Component.translatable("jojowor.keyword.keybind").getString();
		} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).SwitchMode.equals("Wheel")) {
			return Component.translatable("jojowor.feedback.switchmode").getString() + " : " + Component.translatable("jojowor.keyword.wheel").getString();
		} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).SwitchMode.equals("Cycle")) {
			// The stored value "Cycle" maps to the jojowor.keyword.cycling key rather than a key
			// spelled like the value.
			return Component.translatable("jojowor.feedback.switchmode").getString() + " : " + Component.translatable("jojowor.keyword.cycling").getString();
		}
		// Any other SwitchMode value yields only the heading, with no separator or keyword.
		return Component.translatable("jojowor.feedback.switchmode").getString();
	}
}
