/*
 * True when a player's BaseSkills text contains "Heavy Attack, " including its trailing separator.
 * Null and non-player entities give false.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnIconHeavyAttackProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// For example, BaseSkills "Leap, Heavy Attack, " contains the key, so the result is true.
		if ((entity instanceof Player && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).BaseSkills.contains("Heavy Attack, "))) {
			return true;
		}
		return false;
	}
}
