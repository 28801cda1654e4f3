/*
 * True when a player's BaseSkills text contains "Slam, " with its trailing separator. Null and
 * non-player entities give false.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnIconSlamProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// For example, "Barrage, Slam, " matches here, while an empty BaseSkills string does not.
		if ((entity instanceof Player && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).BaseSkills.contains("Slam, "))) {
			return true;
		}
		return false;
	}
}
