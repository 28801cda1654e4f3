/*
 * Builds the skill-points tooltip: the count comes first, then the bold localized keyword, then
 * the localized description on the next line.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnStandStatTooltipSkillPointsProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// No effect bonus applies to skill points; the count is rounded to a whole number.
		return "§e" + new java.text.DecimalFormat("##").format((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkillPoints) + " §6§l" + Component.translatable("jojowor.keyword.skillpoints" + "").getString() + "\n§7§o"
				+ Component.translatable("jojowor.description.skillpoints" + "").getString();
	}
}
