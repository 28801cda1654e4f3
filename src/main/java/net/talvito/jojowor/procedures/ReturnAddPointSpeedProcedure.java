/*
 * Decides whether a stand speed point may be added: StandSkillPoints must be positive and
 * StandSpeed must be below a limit chosen by PlayerStand.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnAddPointSpeedProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Hierophant Green stops at 80 and every other stand at 100, so speed 85 fails for it but
		// passes for others.
		if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Hierophant Green")) {
			return (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkillPoints > 0 && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSpeed < 80;
		} else {
			return (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkillPoints > 0 && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSpeed < 100;
		}
	}
}
