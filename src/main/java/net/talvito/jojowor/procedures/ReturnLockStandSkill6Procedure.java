/*
 * Routes the sixth slot's lock check by PlayerStand. Star Platinum and The World both read the
 * Time Counter entry, and Hierophant Green reads Tendril Possession; true from the delegate means
 * the skill is not yet learned.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnLockStandSkill6Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity instanceof Player && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Star Platinum"))) {
			return (ReturnLockTimeCounterProcedure.execute(entity));
		} else if ((entity instanceof Player && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("The World"))) {
			return (ReturnLockTimeCounterProcedure.execute(entity));
		} else if ((entity instanceof Player && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Hierophant Green"))) {
			return (ReturnLockTendrilPossessionProcedure.execute(entity));
		}
		// Other stands and non-players get false.
		return false;
	}
}
