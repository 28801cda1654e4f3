/*
 * Lock check for Time Counter, shared by Star Platinum and The World in slot six, so a single
 * StandSkills entry unlocks it for both.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnLockTimeCounterProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (entity instanceof Player && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkills.contains("Time Counter, ")) {
			return false;
		}
		return true;
	}
}
