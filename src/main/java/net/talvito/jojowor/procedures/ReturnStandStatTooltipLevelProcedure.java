/*
 * Builds the stand level tooltip: the localized keyword, the level rounded to a whole number, then
 * the localized description on a new line.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnStandStatTooltipLevelProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// DecimalFormat "##" rounds half to even with no decimals, so a level of 2.5 shows as 2.
		return "§6§l" + Component.translatable("jojowor.keyword.level" + "").getString() + ": §e"
				+ new java.text.DecimalFormat("##").format((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandLevel) + "\n§7§o" + Component.translatable("jojowor.description.level" + "").getString();
	}
}
