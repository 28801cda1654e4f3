/*
 * Returns false once a player's StandSkills contains "Greatest High, ", and true otherwise.
 * Non-players get true and null gets false.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnLockGreatestHighProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// The second stand-skill lock delegates here when the stand is "The World".
		if ((entity instanceof Player && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkills.contains("Greatest High, "))) {
			return false;
		}
		return true;
	}
}
