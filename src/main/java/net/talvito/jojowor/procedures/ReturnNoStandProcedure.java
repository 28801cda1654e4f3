/*
 * True only for a player whose PlayerStand is exactly "None"; non-players, a null entity and any
 * stand name give false, and the comparison is case-sensitive.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnNoStandProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (entity instanceof Player && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("None")) {
			return true;
		} else {
			return false;
		}
	}
}
