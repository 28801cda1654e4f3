/*
 * Formats a player's StandPrecision as a whole-number string; a null entity gives an empty string
 * and any entity that is not a Player gives ERR.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnStandPrecisionProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		if ((entity != null && entity instanceof Player)) {
			return new java.text.DecimalFormat("##")
					.format((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandPrecision);
		}
		return "ERR";
	}
}
