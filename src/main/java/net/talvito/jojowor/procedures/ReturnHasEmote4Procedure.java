/*
 * Returns true only when the player's EmotePage is 2 or 3. Page 1, any other value or a null
 * entity gives false.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnHasEmote4Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Page 1 is tested first so that it returns false before the later page checks run.
		if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).EmotePage == 1) {
			return false;
		} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).EmotePage == 2) {
			return true;
		} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).EmotePage == 3) {
			return true;
		}
		return false;
	}
}
