/*
 * Lock check for Tendril Network, which slot four uses for Hierophant Green; it returns false once
 * StandSkills contains "Tendril Network, " and true otherwise.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnLockTendrilNetworkProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (entity instanceof Player && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkills.contains("Tendril Network, ")) {
			return false;
		}
		return true;
	}
}
