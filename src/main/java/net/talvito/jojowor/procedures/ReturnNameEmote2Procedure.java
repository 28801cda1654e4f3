/*
 * Gives the second emote button's label from EmotePage; for example, page 2 yields "Trio (Kars)".
 * Pages outside 1 to 3 and null entities get an empty string.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnNameEmote2Procedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).EmotePage == 1) {
			return ("Zeppeli");
		} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).EmotePage == 2) {
			return ("Trio (Kars)");
		} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).EmotePage == 3) {
			return ("Dio (Back)");
		}
		return "";
	}
}
