/*
 * Returns true only when the entity is a player whose stand name exactly equals one of three
 * names, a shorter list than the second skin's. Null and non-players give false.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnHasSkin3Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Equality is exact and case-sensitive, so a stand named "Test" or "Hermit Purple" falls
		// through to false here.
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
