/*
 * Builds the skill point tooltip with the count first and the bold translated label after it, then
 * the italic description on a second line.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnPlayerStatTooltipSkillPointsProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// The "##" pattern rounds half-even, so a stored 2.5 shows as "2".
		return "\u00A7e" + new java.text.DecimalFormat("##")
				.format((entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerSkillPoints)) + " "
				+ "\u00A76\u00A7l" + Component.translatable("jojowor.keyword.skillpoints").getString() + "\n" + "\u00A77\u00A7o"
				+ Component.translatable("jojowor.description.skillpoints").getString();
	}
}
