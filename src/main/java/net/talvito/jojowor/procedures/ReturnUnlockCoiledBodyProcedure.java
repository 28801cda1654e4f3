/*
 * True when the entity's StandSkills string contains "Coiled Body, " with its trailing comma and
 * space; a null entity gives false.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnUnlockCoiledBodyProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkills).contains("Coiled Body, ")) {
			return true;
		} else {
			return false;
		}
	}
}
