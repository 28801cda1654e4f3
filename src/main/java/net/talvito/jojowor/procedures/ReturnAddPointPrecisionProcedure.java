/*
 * Decides whether a stand precision point may be added: StandSkillPoints must be positive and
 * StandPrecision must stay under a limit chosen by PlayerStand.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnAddPointPrecisionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// The World is limited to 80, Hierophant Green to 60 and any other stand to 100; for
		// example, precision 70 passes for The World but fails for Hierophant Green.
		if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("The World")) {
			return (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkillPoints > 0 && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandPrecision < 80;
		} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Hierophant Green")) {
			return (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkillPoints > 0 && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandPrecision < 60;
		} else {
			return (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkillPoints > 0 && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandPrecision < 100;
		}
	}
}
