/*
 * Allows adding an agility point only while PlayerSkillPoints is positive and PlayerAgility is
 * below 100; for example, 99 passes and 100 fails.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnAddPointAgilityProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerSkillPoints > 0 && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerAgility < 100;
	}
}
