package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.talvito.jojowor.network.JojoworModVariables;

/**
 * Emotes page, wheel slot 4: puts the picked unlocked emote (GUISelectedEntry) into Emote4, which
 * the emote wheel starts with UseEmote4Procedure. The pick is then cleared.
 */
public class EmoteSlotButton4Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (!(entity.getData(JojoworModVariables.PLAYER_VARIABLES).GUISelectedEntry).isEmpty()
				&& (entity.getData(JojoworModVariables.PLAYER_VARIABLES).UnlockedEmotes).contains(entity.getData(JojoworModVariables.PLAYER_VARIABLES).GUISelectedEntry + ", ")) {
			{
				JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.Emote4 = _vars.GUISelectedEntry;
				_vars.GUISelectedEntry = "";
				_vars.syncPlayerVariables(entity);
			}
		}
	}
}
