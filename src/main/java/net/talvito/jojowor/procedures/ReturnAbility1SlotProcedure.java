/*
 * Reports whether slot 1 of the player's active ability bar holds anything other than "None".
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnAbility1SlotProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (entity != null && entity instanceof Player) {
			// Only the active bar counts: with AbilityBar 1 and Ability1a set to None the result
			// is false even if Ability1b holds an ability, and any other bar value also gives
			// false.
			if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityBar == 1) && !(entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability1a.equals("None")) {
				return true;
			} else if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityBar == 2) && !(entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability1b.equals("None")) {
				return true;
			}
		}
		return false;
	}
}
