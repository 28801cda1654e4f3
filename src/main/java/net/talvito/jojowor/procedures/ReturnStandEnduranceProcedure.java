/*
 * Formats the player's StandEndurance with the pattern "##", which shows no decimals, so 7.6
 * becomes "8". A null entity gives "" and a non-player gives "ERR".
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnStandEnduranceProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		if (entity != null && entity instanceof Player) {
			return new java.text.DecimalFormat("##")
					.format((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandEndurance);
		} else {
			return "ERR";
		}
	}
}
