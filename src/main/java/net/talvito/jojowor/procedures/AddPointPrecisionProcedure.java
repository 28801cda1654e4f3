/*
 * Raises StandPrecision by spending StandSkillPoints, with a ceiling set per PlayerStand. It tries
 * to spend AddPlayerSkillPoints and falls back to the entire pool when the pool is smaller.
 * Whatever would exceed the ceiling goes back to the pool. No entity type check is made beyond the
 * null guard. Every write goes through getData on PLAYER_VARIABLES and is followed by
 * syncPlayerVariables.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.talvito.jojowor.network.JojoworModVariables;

public class AddPointPrecisionProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// This is the excess over the cap that is returned to the pool. It stays 0 when the
		// addition fits.
		double leftover_points = 0;
		double pointCap = 0;
		// Caps are set by exact name: 100 for "Star Platinum", 80 for "The World", 60 for
		// "Hierophant Green", and 100 for any other name.
		if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Star Platinum")) {
			pointCap = 100;
		} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("The World")) {
			pointCap = 80;
		} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Hierophant Green")) {
			pointCap = 60;
		} else {
			pointCap = 100;
		}
		// Both branches also need StandPrecision below the cap. At or above it, the method returns
		// with no change.
		if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkillPoints >= (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AddPlayerSkillPoints
				&& pointCap > (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandPrecision) {
			if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandPrecision + (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AddPlayerSkillPoints) > pointCap) {
				// With cap 80, Precision 75, a request of 10 and a pool of 12, the leftover is 5.
				// Precision ends at 80 and the pool at 12 - (10 - 5) = 7.
				leftover_points = (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandPrecision + (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AddPlayerSkillPoints - pointCap;
				{
					JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					// Adding the request and subtracting the leftover lands exactly on pointCap.
					_vars.StandPrecision = (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandPrecision + (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AddPlayerSkillPoints - leftover_points;
					_vars.syncPlayerVariables(entity);
				}
				{
					JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					// The pool is charged only for the points that fit under the cap.
					_vars.StandSkillPoints = (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkillPoints - (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AddPlayerSkillPoints) - leftover_points);
					_vars.syncPlayerVariables(entity);
				}
			} else {
				{
					JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					// Precision plus the request fits under the cap, so the whole request is
					// moved.
					_vars.StandPrecision = (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandPrecision + (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AddPlayerSkillPoints;
					_vars.syncPlayerVariables(entity);
				}
				{
					JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.StandSkillPoints = (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkillPoints - (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AddPlayerSkillPoints;
					_vars.syncPlayerVariables(entity);
				}
			}
		} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkillPoints < (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AddPlayerSkillPoints
				&& pointCap > (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandPrecision) {
			if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandPrecision + (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkillPoints) > pointCap) {
				// With cap 60, Precision 58, a pool of 5 and a request of 10, the leftover is 3.
				// Precision becomes 60 and the pool becomes 5 - (5 - 3) = 3, which is just the
				// leftover.
				leftover_points = (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandPrecision + (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkillPoints - pointCap;
				{
					JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.StandPrecision = (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandPrecision + (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkillPoints - leftover_points;
					_vars.syncPlayerVariables(entity);
				}
				{
					JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.StandSkillPoints = (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkillPoints - (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkillPoints) - leftover_points);
					_vars.syncPlayerVariables(entity);
				}
			} else {
				{
					JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.StandPrecision = (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandPrecision + (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkillPoints;
					_vars.syncPlayerVariables(entity);
				}
				{
					JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					// The pool is subtracted from itself, leaving zero after its whole balance
					// moved into Precision.
					_vars.StandSkillPoints = (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkillPoints - (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkillPoints;
					_vars.syncPlayerVariables(entity);
				}
			}
		}
	}
}
