/*
 * Reports whether a player's StandSkills string contains the substring "Time Stop, ", trailing
 * comma and space included; null or non-player entities give false.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnUnlockTimeStopProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (entity != null && entity instanceof Player) {
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkills.contains("Time Stop, ")) {
				return true;
			} else {
				return false;
			}
		}
		return false;
	}
}
