/*
 * Routes the fourth slot's lock check by PlayerStand. Star Platinum reuses the Time Stop check
 * that The World uses in slot three, while The World and Hierophant Green each get their own skill
 * here.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnLockStandSkill4Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity instanceof Player && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Star Platinum"))) {
			return (ReturnLockTimeStopProcedure.execute(entity));
		} else if ((entity instanceof Player && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("The World"))) {
			return (ReturnLockImpalingPunchProcedure.execute(entity));
		} else if ((entity instanceof Player && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Hierophant Green"))) {
			return (ReturnLockTendrilNetworkProcedure.execute(entity));
		}
		// Unmatched stands and non-players report false, as the null case does.
		return false;
	}
}
