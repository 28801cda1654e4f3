/*
 * Returns true only for a player whose StandSkills text contains "Greatest High, ", comma and
 * space included; null or non-player entities give false.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class HasGreatestHighProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (entity != null && entity instanceof Player && ((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkills.contains("Greatest High, ")) {
			return true;
		}
		return false;
	}
}
