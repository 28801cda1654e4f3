/*
 * Tells whether Star Finger is still locked: true unless the player's StandSkills text holds it.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnLockStarFingerProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// The match includes the trailing comma and space, so an entry stored without that
		// separator is not found.
		if (entity instanceof Player && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkills.contains("Star Finger, ")) {
			return false;
		}
		return true;
	}
}
