/*
 * Reports whether an entity is a player whose stand name, read from its attached player variables,
 * exactly matches one of five listed names. Null, non-player entities and any other name give
 * false.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnHasSkin2Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Each branch re-reads the same field. The names are distinct, so branch order never
		// changes the result. Matching is case-sensitive, so "the world" is not accepted.
		if ((entity instanceof Player && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Test"))) {
			return true;
		} else if ((entity instanceof Player && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Star Platinum"))) {
			return true;
		} else if ((entity instanceof Player && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("The World"))) {
			return true;
		} else if ((entity instanceof Player && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Hierophant Green"))) {
			return true;
		} else if ((entity instanceof Player && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Hermit Purple"))) {
			return true;
		}
		return false;
	}
}
