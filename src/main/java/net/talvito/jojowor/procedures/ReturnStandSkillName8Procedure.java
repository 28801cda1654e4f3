/*
 * Builds the colour-coded tooltip text for the Coiled Body passive, but only when the entity's
 * stand is Hierophant Green; a null entity or any other stand yields an empty string.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnStandSkillName8Procedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		double passivePrice = 0;
		if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Hierophant Green")) {
			// StandSkills is searched for the entry with its trailing ", " separator; if it is
			// found, the text has only the header, divider and description.
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkills.contains("Coiled Body, ")) {
				return "§f§l" + Component.translatable("jojowor.ability.passive.coiledbody").getString() + " " + "§7" + Component.translatable("jojowor.ability.passive").getString() + "\n§7§l--------------------\n§7§o" + Component.translatable("jojowor.description.ability.passive.coiledbody").getString() + "";
			} else {
				// Not yet in StandSkills: the same text with a potential cost of 25 and a
				// skill-point cost of 3 placed between the header and the divider.
				return "§f§l" + Component.translatable("jojowor.ability.passive.coiledbody").getString() + " " + "§7" + Component.translatable("jojowor.ability.passive").getString() + "\n§6" + Component.translatable("jojowor.keyword.potential").getString() + ": §e" + 25 + "\n§6" + Component.translatable("jojowor.keyword.skillpoints").getString() + ": §e" + 3 + "\n§7§l--------------------\n§7§o" + Component.translatable("jojowor.description.ability.passive.coiledbody").getString() + "";
			}
		}
		return "";
	}
}
