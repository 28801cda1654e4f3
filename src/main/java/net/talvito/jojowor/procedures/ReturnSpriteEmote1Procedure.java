/*
 * Reports the state of the first emote slot on the current emote page, where pages 1, 2 and 3 each
 * have one emote in this slot. The result says whether that emote is locked, unlocked, or unlocked
 * and currently selected, based on the unlocked-emote string and the selected entry in the
 * player's variables.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnSpriteEmote1Procedure {
	// 2 = unlocked and selected, 1 = unlocked, 0 = locked or no entry on this page
	public static double execute(Entity entity) {
		if (entity == null)
			return 0;
		// No Player check is made; getData is called on any non-null entity. An EmotePage outside
		// 1 to 3 matches no branch and returns 0.
		if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).EmotePage == 1) {
			// UnlockedEmotes is searched as a substring with the name followed by ", ", so each
			// entry is expected to end in comma and space.
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).UnlockedEmotes.contains("Jonathan, ")) {
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).GUISelectedEntry.equals("Jonathan")) {
					return 2;
				} else {
					return 1;
				}
			}
		} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).EmotePage == 2) {
			// The trailing ", " keeps this test from matching "Joseph (Duo), ", because there
			// "Joseph" is followed by " (" rather than a comma.
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).UnlockedEmotes.contains("Joseph, ")) {
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).GUISelectedEntry.equals("Joseph")) {
					return 2;
				} else {
					return 1;
				}
			}
		} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).EmotePage == 3) {
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).UnlockedEmotes.contains("Jotaro, ")) {
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).GUISelectedEntry.equals("Jotaro")) {
					return 2;
				} else {
					return 1;
				}
			}
		}
		// A locked emote also lands here, because the inner checks have no else branch.
		return 0;
	}
}
