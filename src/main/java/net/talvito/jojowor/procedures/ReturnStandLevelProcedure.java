/*
 * Formats the player's StandLevel with the pattern "##", which shows no decimals, so 4.0 becomes
 * "4". A null entity gives "" and a non-player gives "ERR".
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnStandLevelProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		if (entity != null && entity instanceof Player) {
			return new java.text.DecimalFormat("##")
					.format((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandLevel);
		} else {
			return "ERR";
		}
	}
}
