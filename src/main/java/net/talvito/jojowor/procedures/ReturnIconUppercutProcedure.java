/*
 * True when a player's BaseSkills text contains "Uppercut, " with its trailing separator. Null and
 * non-player entities give false.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnIconUppercutProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// The check is case-sensitive, so "uppercut, " in the list would not count.
		if ((entity instanceof Player && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).BaseSkills.contains("Uppercut, "))) {
			return true;
		}
		return false;
	}
}
