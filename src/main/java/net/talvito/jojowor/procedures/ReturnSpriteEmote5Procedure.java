/*
 * Reports the state of the fifth emote slot, which holds an emote only on page 2, as 2, 1 or 0.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnSpriteEmote5Procedure {
	// 2 = unlocked and selected, 1 = unlocked, 0 = locked or no entry on this page
	public static double execute(Entity entity) {
		if (entity == null)
			return 0;
		// Any page other than 2, including 1 and 3, returns 0.
		if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).EmotePage == 2) {
			// Requires "Joseph (Duo), " in the list; the plain "Joseph, " entry alone does not
			// satisfy it.
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).UnlockedEmotes.contains("Joseph (Duo), ")) {
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).GUISelectedEntry.equals("Joseph (Duo)")) {
					return 2;
				} else {
					return 1;
				}
			}
		}
		return 0;
	}
}
