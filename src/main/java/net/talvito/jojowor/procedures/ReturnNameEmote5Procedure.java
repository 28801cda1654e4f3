/*
 * Label for the fifth emote button. Only page 2 has a name, "Joseph (Duo)", and every other page,
 * including 1 and 3, returns an empty string.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnNameEmote5Procedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).EmotePage == 1) {
			return ("");
		} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).EmotePage == 2) {
			return ("Joseph (Duo)");
		} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).EmotePage == 3) {
			return ("");
		}
		return "";
	}
}
