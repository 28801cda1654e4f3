/*
 * Lock check for Sweeping Kick: a null entity gives false, a player with "Sweeping Kick, " in
 * StandSkills gives false, and anything else gives true.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnLockSweepingKickProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (entity instanceof Player && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkills.contains("Sweeping Kick, ")) {
			return false;
		}
		return true;
	}
}
