/*
 * Allows adding a vitality point only while PlayerSkillPoints is positive and PlayerVitality is
 * below 100; for example, 99 passes and 100 fails.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnAddPointVitalityProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerSkillPoints > 0 && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerVitality < 100;
	}
}
