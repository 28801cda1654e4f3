/*
 * Returns one italic gray line: the translated points-added description, then AddPlayerSkillPoints
 * rounded to a whole number. A null entity gives an empty string.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnPlayerStatTooltipPointsAddProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return "\u00A77\u00A7o" + Component.translatable("jojowor.description.pointsadded").getString() + ": "
				+ new java.text.DecimalFormat("##")
						.format((entity.getData(JojoworModVariables.PLAYER_VARIABLES).AddPlayerSkillPoints));
	}
}
