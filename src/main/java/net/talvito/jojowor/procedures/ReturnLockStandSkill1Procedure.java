/*
 * Chooses the first stand-skill lock by the player's exact stand name and returns the result of
 * the matching skill-specific lock check. Null, non-players and unlisted stand names return false.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnLockStandSkill1Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Only these three names are routed. For example, "Hermit Purple" falls through to false,
		// and each delegate receives the same entity.
		if ((entity instanceof Player && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Star Platinum"))) {
			return ReturnLockStarFingerProcedure.execute(entity);
		} else if ((entity instanceof Player && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("The World"))) {
			return ReturnLockSweepingKickProcedure.execute(entity);
		} else if ((entity instanceof Player && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Hierophant Green"))) {
			return ReturnLockEmeraldSplashProcedure.execute(entity);
		}
		return false;
	}
}
