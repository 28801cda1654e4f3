/*
 * Decides whether the Greatest High bar shows. It is true only for a player whose StandSkills text
 * contains "Greatest High, " with the trailing comma and space.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnGreatestHighBarProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (entity instanceof Player && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkills.contains("Greatest High, ")) {
			// Once the skill is present, DamageTaken of zero or below still hides the bar.
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).DamageTaken <= 0) {
				return false;
			}
			return true;
		}
		return false;
	}
}
