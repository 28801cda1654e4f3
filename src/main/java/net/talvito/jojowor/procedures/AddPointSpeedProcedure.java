/*
 * Spends skill points from the stand pool (StandSkillPoints) to raise StandSpeed, up to a cap that
 * depends on the PlayerStand name. Every read and write goes through the entity's PLAYER_VARIABLES
 * data. The cap is chosen first, and then one of two branches runs: the pool can pay a full
 * AddPlayerSkillPoints step, or the pool is smaller than the step and all of it is spent. In both
 * branches StandSpeed is written and synced before the pool is written and synced.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.talvito.jojowor.network.JojoworModVariables;

public class AddPointSpeedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Holds the part of the step that would push StandSpeed past pointCap; it stays 0 on the
		// paths that do not clamp.
		double leftover_points = 0;
		double pointCap = 0;

		// Hierophant Green is capped at 80; Star Platinum, The World and any other or unknown
		// stand name all get 100.
		if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Star Platinum"))) {
			pointCap = 100;
		}
		else if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("The World"))) {
			pointCap = 100;
		}
		else if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Hierophant Green"))) {
			pointCap = 80;
		}
		else {
			pointCap = 100;
		}

		// The full step is affordable here. If StandSpeed is already at or above pointCap, neither
		// branch matches and the call changes nothing.
		if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkillPoints >= (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AddPlayerSkillPoints && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSpeed < pointCap) {
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSpeed + (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AddPlayerSkillPoints > pointCap) {
				// Example: StandSpeed 90, step 20, cap 100 gives leftover 10, so StandSpeed
				// becomes 100 and the pool loses only 10.
				leftover_points = (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSpeed + (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AddPlayerSkillPoints - pointCap;
				{
					JojoworModVariables.PlayerVariables _vars = (entity.getData(JojoworModVariables.PLAYER_VARIABLES));
					_vars.StandSpeed = (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSpeed + (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AddPlayerSkillPoints - leftover_points;
					_vars.syncPlayerVariables(entity);
				}
				{
					JojoworModVariables.PlayerVariables _vars = (entity.getData(JojoworModVariables.PLAYER_VARIABLES));
					// Charges only the part of the step that was applied, so the leftover stays in
					// the pool; a pool of 50 becomes 40 in the example above.
					_vars.StandSkillPoints = (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkillPoints - ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AddPlayerSkillPoints - leftover_points);
					_vars.syncPlayerVariables(entity);
				}
			} else {
				{
					JojoworModVariables.PlayerVariables _vars = (entity.getData(JojoworModVariables.PLAYER_VARIABLES));
					_vars.StandSpeed = (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSpeed + (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AddPlayerSkillPoints;
					_vars.syncPlayerVariables(entity);
				}
				{
					JojoworModVariables.PlayerVariables _vars = (entity.getData(JojoworModVariables.PLAYER_VARIABLES));
					_vars.StandSkillPoints = (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkillPoints - (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AddPlayerSkillPoints;
					_vars.syncPlayerVariables(entity);
				}
			}
		} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkillPoints < (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AddPlayerSkillPoints && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSpeed < pointCap) {
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSpeed + (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkillPoints > pointCap) {
				// Example: StandSpeed 98, pool 5, cap 100 gives leftover 3, so StandSpeed becomes
				// 100.
				leftover_points = (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSpeed + (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkillPoints - pointCap;
				{
					JojoworModVariables.PlayerVariables _vars = (entity.getData(JojoworModVariables.PLAYER_VARIABLES));
					_vars.StandSpeed = (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSpeed + (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkillPoints - leftover_points;
					_vars.syncPlayerVariables(entity);
				}
				{
					JojoworModVariables.PlayerVariables _vars = (entity.getData(JojoworModVariables.PLAYER_VARIABLES));
					// StandSkillPoints minus (StandSkillPoints minus leftover) reduces to
					// leftover, so the unused 3 points stay in the pool.
					_vars.StandSkillPoints = (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkillPoints - ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkillPoints - leftover_points);
					_vars.syncPlayerVariables(entity);
				}
			} else {
				{
					JojoworModVariables.PlayerVariables _vars = (entity.getData(JojoworModVariables.PLAYER_VARIABLES));
					_vars.StandSpeed = (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSpeed + (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkillPoints;
					_vars.syncPlayerVariables(entity);
				}
				{
					JojoworModVariables.PlayerVariables _vars = (entity.getData(JojoworModVariables.PLAYER_VARIABLES));
					// Subtracting the pool from itself sets it to 0, because all of it went into
					// StandSpeed.
					_vars.StandSkillPoints = (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkillPoints - (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkillPoints;
					_vars.syncPlayerVariables(entity);
				}
			}
		}
	}
}
