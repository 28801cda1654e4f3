/*
 * Spends points from StandSkillPoints to raise StandPower, keeping StandPower at or below a cap
 * chosen from PlayerStand. The amount moved is AddPlayerSkillPoints if the pool can pay it, and
 * otherwise the whole pool. Any part that would pass the cap is left in the pool. Unlike the
 * Potential procedure, there is no Player check, so any entity carrying PLAYER_VARIABLES is
 * updated. Each field is written through a fresh getData read and synced right after.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.talvito.jojowor.network.JojoworModVariables;

public class AddPointPowerProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Holds the amount past the cap that is returned to the pool. It stays 0 when the addition
		// fits.
		double leftover_points = 0;
		double pointCap = 0;
		// Only "Hierophant Green" gets a lower cap of 60. "Star Platinum", "The World" and every
		// unmatched name get 100.
		if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Star Platinum")) {
			pointCap = 100;
		} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("The World")) {
			pointCap = 100;
		} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Hierophant Green")) {
			pointCap = 60;
		} else {
			pointCap = 100;
		}
		// Neither branch runs once StandPower has reached the cap, so a call at that point changes
		// nothing.
		if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkillPoints >= (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AddPlayerSkillPoints
				&& pointCap > (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandPower) {
			if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandPower + (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AddPlayerSkillPoints) > pointCap) {
				// With cap 60, Power 55, a request of 10 and a pool of 30, the leftover is 5.
				// Power ends at 60 and the pool at 30 - (10 - 5) = 25.
				leftover_points = (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandPower + (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AddPlayerSkillPoints - pointCap;
				{
					JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.StandPower = (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandPower + (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AddPlayerSkillPoints - leftover_points;
					_vars.syncPlayerVariables(entity);
				}
				{
					JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					// Only the points actually used (the request minus the leftover) are charged,
					// so no point is lost to the cap.
					_vars.StandSkillPoints = (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkillPoints - (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AddPlayerSkillPoints) - leftover_points);
					_vars.syncPlayerVariables(entity);
				}
			} else {
				{
					JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					// The sum stays within the cap, so the full request is applied and charged in
					// full.
					_vars.StandPower = (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandPower + (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AddPlayerSkillPoints;
					_vars.syncPlayerVariables(entity);
				}
				{
					JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.StandSkillPoints = (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkillPoints - (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AddPlayerSkillPoints;
					_vars.syncPlayerVariables(entity);
				}
			}
		} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkillPoints < (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AddPlayerSkillPoints
				&& pointCap > (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandPower) {
			if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandPower + (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkillPoints) > pointCap) {
				// With cap 100, Power 98, a pool of 4 and a request of 10, the leftover is 2.
				// Power becomes 100 and the pool keeps 4 - (4 - 2) = 2.
				leftover_points = (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandPower + (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkillPoints - pointCap;
				{
					JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.StandPower = (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandPower + (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkillPoints - leftover_points;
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
					_vars.StandPower = (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandPower + (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkillPoints;
					_vars.syncPlayerVariables(entity);
				}
				{
					JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					// This empties the pool, since all of it went into Power.
					_vars.StandSkillPoints = (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkillPoints - (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkillPoints;
					_vars.syncPlayerVariables(entity);
				}
			}
		}
	}
}
