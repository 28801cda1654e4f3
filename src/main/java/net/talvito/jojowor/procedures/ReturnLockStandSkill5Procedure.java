/*
 * Routes the fifth slot's lock check by PlayerStand. Star Platinum and The World share the
 * Enhanced Reflexes check, so one learned entry unlocks the slot for either stand, while
 * Hierophant Green uses Stand Pilot.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnLockStandSkill5Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity instanceof Player && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Star Platinum"))) {
			return (ReturnLockEnhancedReflexesProcedure.execute(entity));
		} else if ((entity instanceof Player && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("The World"))) {
			return (ReturnLockEnhancedReflexesProcedure.execute(entity));
		} else if ((entity instanceof Player && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Hierophant Green"))) {
			return (ReturnLockStandPilotProcedure.execute(entity));
		}
		// Any other stand value, or a non-player, yields false.
		return false;
	}
}
