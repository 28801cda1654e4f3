/*
 * Stores 2 in AbilitySlotSelected and syncs it, then closes whatever container the player has
 * open; calls with null or a non-player entity change nothing.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class WheelSelect2Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity != null && entity instanceof Player) {
			{
				JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.AbilitySlotSelected = 2;
				_vars.syncPlayerVariables(entity);
			}
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
