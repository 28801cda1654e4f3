/*
 * Toggles a player's AbilityBar between 1 and 2 on each call and syncs the new value. Entities
 * that are not players are ignored, and any other bar value is left unchanged.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ChangeAbilityBarKeyProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		boolean pressSuccess = false;
		if ((entity != null && entity instanceof Player)) {
			pressSuccess = false;
			// pressSuccess keeps the two checks exclusive. If the bar is 1 it becomes 2, and the
			// second check then sees 2 but skips because pressSuccess is already true, so one
			// press moves the bar only one step.
			if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).AbilityBar == (double) 1 && pressSuccess == false) {
				{
					JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.AbilityBar = (double) 2;
					_vars.syncPlayerVariables(entity);
				}
				pressSuccess = true;
			}
			if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).AbilityBar == (double) 2 && pressSuccess == false) {
				{
					JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.AbilityBar = (double) 1;
					_vars.syncPlayerVariables(entity);
				}
				pressSuccess = true;
			}
		}
	}
}
