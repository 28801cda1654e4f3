/*
 * Returns true only when the player's EmotePage is exactly 2. Pages 1 and 3, any other value or a
 * null entity give false.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnHasEmote5Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).EmotePage == 1) {
			return false;
		} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).EmotePage == 2) {
			return true;
		} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).EmotePage == 3) {
			// Page 3 gives false here, while the slot 3 and slot 4 checks return true for it.
			return false;
		}
		return false;
	}
}
