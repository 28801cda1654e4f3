/*
 * Sets the player's selected ability slot to 3, syncs the player variables, and closes the open
 * container screen; null or non-player entities return without any change.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class WheelSelect3Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity != null && entity instanceof Player) {
			{
				JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.AbilitySlotSelected = 3;
				_vars.syncPlayerVariables(entity);
			}
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
