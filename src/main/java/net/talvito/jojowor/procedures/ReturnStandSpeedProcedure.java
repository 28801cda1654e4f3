/*
 * Formats the player's StandSpeed as whole-number text for display. Non-players get "ERR" and a
 * null entity gets an empty string.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnStandSpeedProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		if (entity instanceof Player) {
			// No effect bonus is added here, unlike the speed tooltip.
			return new java.text.DecimalFormat("##").format((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSpeed);
		} else {
			return "ERR";
		}
	}
}
