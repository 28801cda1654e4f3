/*
 * Decides whether stand skill points may be spent at all: with StandSkillPoints above zero, it is
 * true only for Star Platinum, The World or Hierophant Green, and only when all five stand stats
 * are under that stand's limits.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnAddPointProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// With no points left, every stand returns false before the name is checked.
		if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkillPoints > 0) {
			// Star Platinum needs power, speed, endurance, precision and potential all below 100.
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Star Platinum") && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandPower < 100
					&& (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSpeed < 100 && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandEndurance < 100
					&& (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandPrecision < 100 && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandPotential < 100) {
				return true;
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("The World") && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandPower < 100
					&& (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSpeed < 100 && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandEndurance < 100
					&& (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandPrecision < 80 && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandPotential < 80) {
				// For The World, power, speed and endurance must be under 100, and precision and
				// potential under 80, the same limits the single-stat checks use.
				return true;
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Hierophant Green") && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandPower < 60
					&& (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSpeed < 80 && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandEndurance < 80
					&& (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandPrecision < 60 && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandPotential < 40) {
				// For Hierophant Green the limits are 60, 80, 80, 60 and 40 for power, speed,
				// endurance, precision and potential.
				return true;
			}
		}
		// One capped stat makes the result false: Star Platinum with power 100 and speed 50 gives
		// false. Stands other than these three never give true.
		return false;
	}
}
