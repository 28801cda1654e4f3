/*
 * Builds a colour-coded text line showing a player's stand EXP and maximum EXP as whole numbers.
 */
package net.talvito.jojowor.procedures;

import java.text.DecimalFormat;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnStandEXPProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		if (entity instanceof Player) {
			// The "##" pattern keeps no fraction digits, so 12.6 prints as "13". The § codes are
			// Minecraft formatting: yellow for the numbers, then gold bold for the "EXP" label.
			return "§e" + new DecimalFormat("##").format((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandEXP) + "/" + new DecimalFormat("##").format((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandMaxEXP) + " §6§lEXP";
		}
		return "ERR";
	}
}
