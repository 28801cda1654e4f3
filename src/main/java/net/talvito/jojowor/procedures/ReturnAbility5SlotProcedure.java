/*
 * Answers whether slot 5 of the active bar is filled: Ability5a is checked when AbilityBar is 1
 * and Ability5b when it is 2, and only the exact string "None" counts as empty. A null entity, a
 * non-player or any other bar value returns false.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnAbility5SlotProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (entity != null && entity instanceof Player) {
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityBar == 1 && !(entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5a.equals("None")) {
				return true;
			}
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityBar == 2 && !(entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5b.equals("None")) {
				return true;
			}
		}
		return false;
	}
}
