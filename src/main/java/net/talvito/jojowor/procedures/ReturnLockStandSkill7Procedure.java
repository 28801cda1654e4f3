/*
 * Routes the seventh slot's lock check by PlayerStand: Star Platinum and The World both use Time
 * Shift, and Hierophant Green uses Emerald Barrier.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnLockStandSkill7Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity instanceof Player && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Star Platinum"))) {
			return (ReturnLockTimeShiftProcedure.execute(entity));
		} else if ((entity instanceof Player && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("The World"))) {
			return (ReturnLockTimeShiftProcedure.execute(entity));
		} else if ((entity instanceof Player && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Hierophant Green"))) {
			return (ReturnLockEmeraldBarrierProcedure.execute(entity));
		}
		// Falls back to false for non-players and for stands with no seventh skill listed here,
		// matching the null case above.
		return false;
	}
}
