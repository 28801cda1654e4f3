/*
 * Reports the state of the fourth emote slot, which only pages 2 and 3 fill. It returns 2 for
 * unlocked and selected, 1 for unlocked only, and 0 for a locked emote or any other page.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnSpriteEmote4Procedure {
	// 2 = unlocked and selected, 1 = unlocked, 0 = locked or no entry on this page
	public static double execute(Entity entity) {
		if (entity == null)
			return 0;
		// Page 1 has no entry in this slot, so it skips both branches.
		if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).EmotePage == 2) {
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).UnlockedEmotes.contains("Trio (Wamuu), ")) {
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).GUISelectedEntry.equals("Trio (Wamuu)")) {
					return 2;
				} else {
					return 1;
				}
			}
		} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).EmotePage == 3) {
			// The unlocked list is matched on "Polnareff, " with the comma suffix, and the
			// selected entry on "Polnareff" without it.
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).UnlockedEmotes.contains("Polnareff, ")) {
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).GUISelectedEntry.equals("Polnareff")) {
					return 2;
				} else {
					return 1;
				}
			}
		}
		// Reached for locked emotes and for pages other than 2 and 3.
		return 0;
	}
}
