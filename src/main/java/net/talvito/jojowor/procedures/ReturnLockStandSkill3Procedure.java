/*
 * Picks the lock check for the third stand skill slot from the player's PlayerStand and delegates
 * to that skill's procedure, where true means the skill is still locked.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnLockStandSkill3Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity instanceof Player && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Star Platinum"))) {
			return (ReturnLockEyeZoomProcedure.execute(entity));
		} else if ((entity instanceof Player && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("The World"))) {
			return (ReturnLockTimeStopProcedure.execute(entity));
		} else if ((entity instanceof Player && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Hierophant Green"))) {
			return (ReturnLockTendrilBindProcedure.execute(entity));
		}
		// Non-players and any stand name not matched above, such as "None", fall through to false,
		// the same result as a null entity.
		return false;
	}
}
