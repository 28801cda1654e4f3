/*
 * Returns false when the entity's StandSkills contains "Coiled Body, " and true otherwise. Any
 * non-null entity's variables are read, with no player test.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnLockCoiledBodyProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Null is handled above, so getData is only reached with a real entity.
		if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkills.contains("Coiled Body, "))) {
			return false;
		}
		return true;
	}
}
