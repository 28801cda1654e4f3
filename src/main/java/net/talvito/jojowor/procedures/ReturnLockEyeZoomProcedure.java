/*
 * Returns false when a player's StandSkills contains "Eye Zoom, ", and true otherwise. Non-players
 * get true and null gets false.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnLockEyeZoomProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// For example, StandSkills "Eye Zoom, " matches, so the lock reports false.
		if ((entity instanceof Player && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkills.contains("Eye Zoom, "))) {
			return false;
		}
		return true;
	}
}
