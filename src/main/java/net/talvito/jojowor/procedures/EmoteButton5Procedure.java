package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.talvito.jojowor.network.JojoworModVariables;

/**
 * Emotes page, cell 5: picks the emote shown there on the current page
 * (ReturnNameEmote5Procedure) when UnlockedEmotes holds it.
 */
public class EmoteButton5Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (!(ReturnNameEmote5Procedure.execute(entity)).isEmpty() && (entity.getData(JojoworModVariables.PLAYER_VARIABLES).UnlockedEmotes).contains(ReturnNameEmote5Procedure.execute(entity) + ", ")) {
			{
				JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.GUISelectedEntry = ReturnNameEmote5Procedure.execute(entity);
				_vars.syncPlayerVariables(entity);
			}
		}
	}
}
