/*
 * Inverse of the barrage icon check. Returns false once "Barrage, " appears in a player's
 * BaseSkills, and true otherwise, including for non-player entities. Null gives false.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnLockBarrageProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// For example, BaseSkills "Leap, Barrage, " contains the key, so the lock reports false.
		if ((entity instanceof Player && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).BaseSkills.contains("Barrage, "))) {
			return false;
		}
		return true;
	}
}
