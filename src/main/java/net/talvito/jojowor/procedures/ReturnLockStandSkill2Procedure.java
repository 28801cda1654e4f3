/*
 * Chooses the second stand-skill lock by the player's exact stand name and returns the matching
 * skill-specific lock result. Null, non-players and other names return false.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnLockStandSkill2Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// For example, "The World" routes to the Greatest High check, which returns false once
		// "Greatest High, " is in StandSkills.
		if ((entity instanceof Player && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Star Platinum"))) {
			return ReturnLockInhaleProcedure.execute(entity);
		} else if ((entity instanceof Player && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("The World"))) {
			return ReturnLockGreatestHighProcedure.execute(entity);
		} else if ((entity instanceof Player && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Hierophant Green"))) {
			return ReturnLockTendrilGrappleProcedure.execute(entity);
		}
		return false;
	}
}
