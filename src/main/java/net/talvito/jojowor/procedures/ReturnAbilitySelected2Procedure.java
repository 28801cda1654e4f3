/*
 * True only for a player whose SwitchMode is anything but "Keybind" and whose AbilitySlotSelected
 * equals 2; a null entity or a non-player gives false.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnAbilitySelected2Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return entity instanceof Player && !(entity.getData(JojoworModVariables.PLAYER_VARIABLES)).SwitchMode.equals("Keybind") && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilitySlotSelected == 2;
	}
}
