/*
 * Returns false when a player's BaseSkills contains "Slam, ", and true otherwise. Non-players get
 * true and null gets false.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnLockSlamProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// An empty BaseSkills string has no match, so the lock reports true.
		if ((entity instanceof Player && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).BaseSkills.contains("Slam, "))) {
			return false;
		}
		return true;
	}
}
