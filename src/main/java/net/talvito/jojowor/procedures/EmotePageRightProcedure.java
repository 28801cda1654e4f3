/*
 * Moves the emote screen one page forward by raising EmotePage, never past 3, and syncs the player
 * variables.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.talvito.jojowor.network.JojoworModVariables;

public class EmotePageRightProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The emote pages run from 1 to 3 (ReturnNameEmote1Procedure); page 3 stays on 3.
		if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).EmotePage < 3) {
			{
				JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
				// For example page 1 becomes 2 and page 2 becomes 3.
				_vars.EmotePage = (entity.getData(JojoworModVariables.PLAYER_VARIABLES).EmotePage + 1);
				_vars.syncPlayerVariables(entity);
			}
		} else {
			{
				// Any page of 3 or more, say 4, is set to 3 here.
				JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.EmotePage = 3;
				_vars.syncPlayerVariables(entity);
			}
		}
	}
}
