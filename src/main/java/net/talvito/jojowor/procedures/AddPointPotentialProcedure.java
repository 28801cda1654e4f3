/*
 * Moves points from the StandSkillPoints pool into StandPotential, never raising StandPotential
 * past a cap chosen by stand. The amount requested is AddPlayerSkillPoints; when the pool holds
 * less than that, the whole pool is spent instead. Any part that would pass the cap stays in the
 * pool. All state lives in the PLAYER_VARIABLES attachment read through getData, and each field
 * write is followed by syncPlayerVariables.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class AddPointPotentialProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Stays 0 unless the addition would overshoot the cap; it is then the excess that is
		// handed back to the pool.
		double leftover_points = 0;
		double pointCap = 0;
		// The cap depends on PlayerStand by exact, case-sensitive match, and any unmatched name
		// falls back to 100.
		if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Star Platinum")) {
			pointCap = 100;
		} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("The World")) {
			pointCap = 80;
		} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Hierophant Green")) {
			pointCap = 40;
		} else {
			pointCap = 100;
		}
		// Only Player entities are changed. For any other entity the method ends without writing
		// anything, even though the cap was already worked out.
		if (entity instanceof Player) {
			// This branch handles a pool that covers the full request. Both branches also require
			// the stat to be below the cap, so a stat already at or above it leaves everything
			// unchanged.
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkillPoints >= (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AddPlayerSkillPoints
					&& pointCap > (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandPotential) {
				if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandPotential + (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AddPlayerSkillPoints) > pointCap) {
					// This is the overshoot past the cap. With cap 100, Potential 95, a request of
					// 10 and a pool of 20, the leftover is 5, so Potential becomes 100 and the
					// pool becomes 20 - (10 - 5) = 15.
					leftover_points = (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandPotential + (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AddPlayerSkillPoints - pointCap;
					{
						JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						// The sum minus the leftover equals pointCap. Only the part actually used
						// (the request minus the leftover) is taken from the pool below.
						_vars.StandPotential = (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandPotential + (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AddPlayerSkillPoints - leftover_points;
						_vars.syncPlayerVariables(entity);
					}
					{
						JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						_vars.StandSkillPoints = (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkillPoints - (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AddPlayerSkillPoints) - leftover_points);
						_vars.syncPlayerVariables(entity);
					}
				} else {
					{
						JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						// The sum fits under the cap, so the whole request moves across. For
						// example, Potential 50 with a request of 10 and a pool of 20 ends at 60
						// with 10 left in the pool.
						_vars.StandPotential = (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandPotential + (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AddPlayerSkillPoints;
						_vars.syncPlayerVariables(entity);
					}
					{
						JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						_vars.StandSkillPoints = (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkillPoints - (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AddPlayerSkillPoints;
						_vars.syncPlayerVariables(entity);
					}
				}
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkillPoints < (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AddPlayerSkillPoints
					&& pointCap > (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandPotential) {
				if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandPotential + (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkillPoints) > pointCap) {
					// With cap 100, Potential 90, a pool of 15 and a request of 20, the leftover
					// is 5. Potential becomes 100 and the pool is cut to the leftover: 15 - (15 -
					// 5) = 5.
					leftover_points = (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandPotential + (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkillPoints - pointCap;
					{
						JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						_vars.StandPotential = (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandPotential + (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkillPoints - leftover_points;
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
						_vars.StandPotential = (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandPotential + (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkillPoints;
						_vars.syncPlayerVariables(entity);
					}
					{
						JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						// The pool is subtracted from itself and ends at zero, because its whole
						// balance went into Potential.
						_vars.StandSkillPoints = (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkillPoints - (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkillPoints;
						_vars.syncPlayerVariables(entity);
					}
				}
			}
		}
	}
}
