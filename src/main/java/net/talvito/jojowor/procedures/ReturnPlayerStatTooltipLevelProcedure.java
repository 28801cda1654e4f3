/*
 * Builds the Level tooltip: a gold bold label, then the stored PlayerLevel rounded to a whole
 * number, then an italic gray description on a second line.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnPlayerStatTooltipLevelProcedure {
	public static String execute(Entity entity) {
		// A null entity yields an empty tooltip.
		if (entity == null)
			return "";
		return "\u00A76\u00A7l" + Component.translatable("jojowor.keyword.level").getString() + ": " + "\u00A7e"
				+ new java.text.DecimalFormat("##")
				.format((entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerLevel)) + "\n" + "\u00A77\u00A7o"
				+ Component.translatable("jojowor.description.level").getString();
	}
}
