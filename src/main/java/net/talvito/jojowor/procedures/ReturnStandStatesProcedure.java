/*
 * Maps a player's stand summon flags to a number: 2 when fully summoned, 1 when half summoned, and
 * 0 otherwise, including for null entities and non-players.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnStandStatesProcedure {
	public static double execute(Entity entity) {
		if (entity == null)
			return 0;
		{
			Entity _ent = entity;
			if (_ent != null && _ent instanceof Player) {
				// Full summon is tested first, so a player with both flags set reads as 2, not 1.
				if (((JojoworModVariables.PlayerVariables) _ent.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSummoned) {
					return 2;
				} else if (((JojoworModVariables.PlayerVariables) _ent.getData(JojoworModVariables.PLAYER_VARIABLES)).StandHalfSummoned) {
					return 1;
				} else {
					return 0;
				}
			}
		}
		return 0;
	}
}
