/*
 * Label for the fourth emote button by EmotePage. Only pages 2 and 3 carry names, while page 1,
 * unknown pages and a null entity give an empty string.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnNameEmote4Procedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).EmotePage == 1) {
			return ("");
		} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).EmotePage == 2) {
			return ("Trio (Wamuu)");
		} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).EmotePage == 3) {
			return ("Polnareff");
		}
		return "";
	}
}
