/*
 * Lock check for Uppercut that, unlike the stand skills, searches the player's BaseSkills text for
 * "Uppercut, "; it stays true while that entry is absent.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnLockUppercutProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (entity instanceof Player && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).BaseSkills.contains("Uppercut, ")) {
			return false;
		}
		return true;
	}
}
