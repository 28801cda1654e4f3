/*
 * Lock check for Time Shift, used in slot seven by both Star Platinum and The World; the substring
 * test needs the trailing ", " separator to match.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnLockTimeShiftProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (entity instanceof Player && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkills.contains("Time Shift, ")) {
			return false;
		}
		return true;
	}
}
