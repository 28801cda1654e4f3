/*
 * Reports the state of the second emote slot for pages 1 to 3. It returns 2 when the page's emote
 * is unlocked and selected, 1 when it is unlocked only, and otherwise 0.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnSpriteEmote2Procedure {
	// 2 = unlocked and selected, 1 = unlocked, 0 = locked or no entry on this page
	public static double execute(Entity entity) {
		if (entity == null)
			return 0;
		// EmotePage selects which single emote is checked; any other page value returns 0 without
		// touching UnlockedEmotes.
		if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).EmotePage == 1) {
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).UnlockedEmotes.contains("Zeppeli, ")) {
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).GUISelectedEntry.equals("Zeppeli")) {
					return 2;
				} else {
					return 1;
				}
			}
		} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).EmotePage == 2) {
			// contains matches the parentheses literally, not as a pattern, so the stored entry
			// must read exactly "Trio (Kars), ".
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).UnlockedEmotes.contains("Trio (Kars), ")) {
				// The selection is compared against the bare name, without the ", " suffix used in
				// the unlocked list.
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).GUISelectedEntry.equals("Trio (Kars)")) {
					return 2;
				} else {
					return 1;
				}
			}
		} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).EmotePage == 3) {
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).UnlockedEmotes.contains("Dio (Back), ")) {
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).GUISelectedEntry.equals("Dio (Back)")) {
					return 2;
				} else {
					return 1;
				}
			}
		}
		// Reached for locked emotes and for unknown pages.
		return 0;
	}
}
