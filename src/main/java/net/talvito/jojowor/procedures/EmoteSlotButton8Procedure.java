package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.talvito.jojowor.network.JojoworModVariables;

/**
 * Emotes page, wheel slot 8: puts the picked unlocked emote (GUISelectedEntry) into Emote8, which
 * the emote wheel starts with UseEmote8Procedure. The pick is then cleared.
 */
public class EmoteSlotButton8Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (!(entity.getData(JojoworModVariables.PLAYER_VARIABLES).GUISelectedEntry).isEmpty()
				&& (entity.getData(JojoworModVariables.PLAYER_VARIABLES).UnlockedEmotes).contains(entity.getData(JojoworModVariables.PLAYER_VARIABLES).GUISelectedEntry + ", ")) {
			{
				JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.Emote8 = _vars.GUISelectedEntry;
				_vars.GUISelectedEntry = "";
				_vars.syncPlayerVariables(entity);
			}
		}
	}
}
