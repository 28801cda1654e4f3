/*
 * True when a player's BaseSkills text contains "Leap, " with its trailing separator. Null and
 * non-player entities give false.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnIconLeapProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// This is a substring search, so the skill's position within the list does not matter.
		if ((entity instanceof Player && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).BaseSkills.contains("Leap, "))) {
			return true;
		}
		return false;
	}
}
