/*
 * Formats the player's StandPotential with the pattern "##", which shows no decimals, so 2.0
 * becomes "2". A null entity gives "" and a non-player gives "ERR".
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnStandPotentialProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		if (entity != null && entity instanceof Player) {
			return new java.text.DecimalFormat("##")
					.format((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandPotential);
		} else {
			return "ERR";
		}
	}
}
