/*
 * Moves the player's emote page back by one and never lets it go below page 1. Values at or under
 * 1 are reset to exactly 1 and synced again.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.talvito.jojowor.network.JojoworModVariables;

public class EmotePageLeftProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Above 1 the page simply steps down, so 3 becomes 2.
		if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).EmotePage > 1) {
			{
				JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.EmotePage = (entity.getData(JojoworModVariables.PLAYER_VARIABLES).EmotePage - 1);
				_vars.syncPlayerVariables(entity);
			}
		} else {
			// Catches 1, 0 and negative values, so a page of 0 or -2 is corrected to 1 instead of
			// staying out of range.
			if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).EmotePage <= 1) {
				{
					JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.EmotePage = 1;
					_vars.syncPlayerVariables(entity);
				}
			}
		}
	}
}
