/*
 * Spends stand skill points to raise stand endurance up to a cap that depends on the PlayerStand
 * name: 80 for "Hierophant Green" and 100 for every other value. The amount offered is
 * AddPlayerSkillPoints, the same step field the agility and intelligence procedures read. If
 * StandSkillPoints is lower than that step, all remaining stand points are offered instead. Any
 * part that would go past the cap stays unspent. Unlike those procedures, this one takes no world
 * and does not check for a ServerPlayer or a loaded chunk.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.talvito.jojowor.network.JojoworModVariables;

public class AddPointEnduranceProcedure {
	/**
	 * Only a null entity is rejected up front; nothing changes when endurance is already at or
	 * above the cap.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		double leftover_points = 0;
		// Both counters are doubles, so fractional step sizes carry through the arithmetic
		// unchanged.
		double pointCap = 0;
		// Star Platinum, The World and the fallback branch all give 100, so only the Hierophant
		// Green branch lowers the cap.
		if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerStand.equals("Star Platinum")) {
			pointCap = 100;
		} else if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerStand.equals("The World")) {
			pointCap = 100;
		} else if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerStand.equals("Hierophant Green")) {
			pointCap = 80;
		} else {
			pointCap = 100;
		}
		// Full-step branch: the stand pool covers AddPlayerSkillPoints and endurance is still
		// below the stand's cap.
		if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandSkillPoints >= entity.getData(JojoworModVariables.PLAYER_VARIABLES).AddPlayerSkillPoints
				&& entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandEndurance < pointCap) {
			// Example with cap 80: endurance 75, step 10 and 30 stand points give leftover 5.
			// Endurance becomes 80, and 5 points are charged, leaving 25.
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandEndurance + entity.getData(JojoworModVariables.PLAYER_VARIABLES).AddPlayerSkillPoints) > pointCap) {
				leftover_points = entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandEndurance + entity.getData(JojoworModVariables.PLAYER_VARIABLES).AddPlayerSkillPoints - pointCap;
				{
					JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.StandEndurance = entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandEndurance + entity.getData(JojoworModVariables.PLAYER_VARIABLES).AddPlayerSkillPoints - leftover_points;
					_vars.syncPlayerVariables(entity);
				}
				{
					JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					// The charge uses leftover from before endurance was raised, so only the part
					// that actually fit under the cap is paid.
					_vars.StandSkillPoints = entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandSkillPoints - (entity.getData(JojoworModVariables.PLAYER_VARIABLES).AddPlayerSkillPoints - leftover_points);
					_vars.syncPlayerVariables(entity);
				}
			} else {
				{
					JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					// With 40 endurance and step 10, endurance becomes 50 and the full 10 stand
					// points are deducted just below.
					_vars.StandEndurance = entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandEndurance + entity.getData(JojoworModVariables.PLAYER_VARIABLES).AddPlayerSkillPoints;
					_vars.syncPlayerVariables(entity);
				}
				{
					JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.StandSkillPoints = entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandSkillPoints - entity.getData(JojoworModVariables.PLAYER_VARIABLES).AddPlayerSkillPoints;
					_vars.syncPlayerVariables(entity);
				}
			}
		} else if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandSkillPoints < entity.getData(JojoworModVariables.PLAYER_VARIABLES).AddPlayerSkillPoints
				&& entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandEndurance < pointCap) {
			// Partial branch: the stand pool is below the step, so every remaining stand point is
			// offered. With cap 80, endurance 75 and 8 points, leftover is 3, endurance reaches
			// 80, and 3 points remain.
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandEndurance + entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandSkillPoints) > pointCap) {
				leftover_points = entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandEndurance + entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandSkillPoints - pointCap;
				{
					JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.StandEndurance = entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandEndurance + entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandSkillPoints - leftover_points;
					_vars.syncPlayerVariables(entity);
				}
				{
					JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					// Subtracting (points - leftover) from points leaves exactly leftover in the
					// stand pool.
					_vars.StandSkillPoints = entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandSkillPoints - (entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandSkillPoints - leftover_points);
					_vars.syncPlayerVariables(entity);
				}
			} else {
				{
					JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					// Everything fits under the cap here, so the whole pool moves into endurance
					// and the write below empties it to 0.
					_vars.StandEndurance = entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandEndurance + entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandSkillPoints;
					_vars.syncPlayerVariables(entity);
				}
				{
					JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.StandSkillPoints = entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandSkillPoints - entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandSkillPoints;
					_vars.syncPlayerVariables(entity);
				}
			}
		}
	}
}
