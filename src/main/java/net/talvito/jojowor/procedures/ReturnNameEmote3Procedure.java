/*
 * Label for the third emote button: page 1 has no entry and returns an empty string, pages 2 and 3
 * return names, and other pages return empty.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnNameEmote3Procedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).EmotePage == 1) {
			return ("");
		} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).EmotePage == 2) {
			return ("Trio (Esidisi)");
		} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).EmotePage == 3) {
			return ("Dio (Wryy)");
		}
		return "";
	}
}
