/*
 * Returns true only for a player whose stand name is exactly one of two names. Null and
 * non-players give false.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnHasSkin6Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// A third name such as "Hierophant Green" matches neither branch, so the result is false.
		if ((entity instanceof Player && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Star Platinum"))) {
			return true;
		} else if ((entity instanceof Player && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("The World"))) {
			return true;
		}
		return false;
	}
}
