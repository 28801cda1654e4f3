/*
 * True only when the entity is a player whose stand name is exactly "Star Platinum". Null and all
 * other cases give false.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnHasSkin8Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity instanceof Player && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Star Platinum"))) {
			return true;
		}
		return false;
	}
}
