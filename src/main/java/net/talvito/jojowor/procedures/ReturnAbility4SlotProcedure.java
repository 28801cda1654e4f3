/*
 * Reports whether slot 4 of the player's active bar holds an ability, checking Ability4a when
 * AbilityBar is 1 and Ability4b when it is 2. The exact string "None" counts as empty, and a null
 * entity, a non-player or any other bar value gives false.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnAbility4SlotProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (entity != null && entity instanceof Player) {
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityBar == 1 && !(entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4a.equals("None")) {
				return true;
			}
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityBar == 2 && !(entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4b.equals("None")) {
				return true;
			}
		}
		return false;
	}
}
