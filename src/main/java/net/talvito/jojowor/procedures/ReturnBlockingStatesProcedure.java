/*
 * Maps a player's blocking variables to a numeric state code, checked in priority order: 1 while
 * BlockingCooldown is positive, 4 while ParryTimer is positive, 3 for "Guard" and 2 for "Block".
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnBlockingStatesProcedure {
	public static double execute(Entity entity) {
		if (entity == null)
			return 0;
		// Order matters: a player on blocking cooldown reports 1 even while ParryTimer runs or the
		// state is "Guard".
		if (entity instanceof Player && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).BlockingCooldown > 0) {
			return 1;
		} else if (entity instanceof Player && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).ParryTimer > 0) {
			return 4;
		} else if (entity instanceof Player && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).BlockingState.equals("Guard")) {
			return 3;
		} else if (entity instanceof Player && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).BlockingState.equals("Block")) {
			return 2;
		}
		// Null entities, non-players and any other BlockingState give 0.
		return 0;
	}
}
