/*
 * Builds the EXP readout as current over maximum, both rounded to whole numbers by DecimalFormat
 * "##" and wrapped in Minecraft colour codes; for example, 40 and 100 give "§e40/100 §6§lEXP".
 */
package net.talvito.jojowor.procedures;

import java.text.DecimalFormat;

import net.minecraft.world.entity.Entity;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnPlayerEXPProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return "§e" + new DecimalFormat("##").format((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerEXP) + "/" + new DecimalFormat("##").format((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerMaxEXP) + " §6§lEXP";
	}
}
