/*
 * Returns true only when a player's stand name exactly equals one of three names, read from its
 * player variables. Null and non-player entities yield false.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnHasSkin5Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Any name outside these three, including "None" or differently cased text, skips every
		// branch and reaches the final false.
		if ((entity instanceof Player && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Star Platinum"))) {
			return true;
		} else if ((entity instanceof Player && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("The World"))) {
			return true;
		} else if ((entity instanceof Player && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Hierophant Green"))) {
			return true;
		}
		return false;
	}
}
