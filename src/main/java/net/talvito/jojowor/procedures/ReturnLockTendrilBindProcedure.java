/*
 * Lock check for Tendril Bind, which slot three uses for Hierophant Green; it stays true until
 * "Tendril Bind, " appears in the player's StandSkills.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnLockTendrilBindProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (entity instanceof Player && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkills.contains("Tendril Bind, ")) {
			return false;
		}
		return true;
	}
}
