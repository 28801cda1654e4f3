/*
 * Writes 4 to AbilitySlotSelected in the player's variables, syncs them, and then closes the
 * player's open container; null or non-player entities are left untouched.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class WheelSelect4Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity != null && entity instanceof Player) {
			{
				JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.AbilitySlotSelected = 4;
				_vars.syncPlayerVariables(entity);
			}
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
