/*
 * Builds the formatted text for the fifth skill slot by stand name, either as a stats text once
 * the skill's marker is in StandSkills or as an unlock-cost text otherwise. Star Platinum and The
 * World share the same Enhanced Reflexes texts, and Hierophant Green shows Stand Pilot. Every
 * number is a fixed literal: no stand stat or effect is read, so the result depends only on the
 * stand name and the skills string.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnStandSkillName5Procedure {
	public static String execute(Entity entity) {
		// A null entity gives an empty string.
		if (entity == null)
			return "";
		if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Star Platinum")) {
			// The range of 2.5 and the 1s cooldown are constants and do not scale with any stand
			// stat.
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkills.contains("Enhanced Reflexes, ")) {
				return ("§f§l" + Component.translatable("jojowor.ability.passive.enhancedreflexes").getString() + " §7"
						+ Component.translatable("jojowor.ability.passive").getString()
						+ "\n§6" + Component.translatable("jojowor.keyword.range").getString() + ": §e2.5"
						+ "\n§6" + Component.translatable("jojowor.keyword.cooldown").getString() + ": §e1s"
						+ "\n§7§l--------------------\n§7§o"
						+ Component.translatable("jojowor.description.ability.passive.enhancedreflexes").getString());
			} else {
				// Costs are 40 potential and 5 skill points.
				return ("§f§l" + Component.translatable("jojowor.ability.passive.enhancedreflexes").getString() + " §7"
						+ Component.translatable("jojowor.ability.passive").getString()
						+ "\n§6" + Component.translatable("jojowor.keyword.potential").getString() + ": §e40\n§6"
						+ Component.translatable("jojowor.keyword.skillpoints").getString() + ": §e5\n§7§l--------------------\n§7§o"
						+ Component.translatable("jojowor.description.ability.passive.enhancedreflexes").getString());
			}
		} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("The World")) {
			// This text is identical to the Star Platinum branch, so a wording or value change
			// must be made in both places.
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkills.contains("Enhanced Reflexes, ")) {
				return ("§f§l" + Component.translatable("jojowor.ability.passive.enhancedreflexes").getString() + " §7"
						+ Component.translatable("jojowor.ability.passive").getString()
						+ "\n§6" + Component.translatable("jojowor.keyword.range").getString() + ": §e2.5"
						+ "\n§6" + Component.translatable("jojowor.keyword.cooldown").getString() + ": §e1s"
						+ "\n§7§l--------------------\n§7§o"
						+ Component.translatable("jojowor.description.ability.passive.enhancedreflexes").getString());
			} else {
				return ("§f§l" + Component.translatable("jojowor.ability.passive.enhancedreflexes").getString() + " §7"
						+ Component.translatable("jojowor.ability.passive").getString()
						+ "\n§6" + Component.translatable("jojowor.keyword.potential").getString() + ": §e40\n§6"
						+ Component.translatable("jojowor.keyword.skillpoints").getString() + ": §e5\n§7§l--------------------\n§7§o"
						+ Component.translatable("jojowor.description.ability.passive.enhancedreflexes").getString());
			}
		} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Hierophant Green")) {
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkills.contains("Stand Pilot, ")) {
				// An owned Stand Pilot shows no stat lines.
				return ("§f§l" + Component.translatable("jojowor.ability.standpilot").getString() + " §7"
						+ Component.translatable("jojowor.ability.active").getString()
						+ "\n§7§l--------------------\n§7§o"
						+ Component.translatable("jojowor.description.ability.standpilot").getString());
			} else {
				// Costs are 20 potential and 5 skill points.
				return ("§f§l" + Component.translatable("jojowor.ability.standpilot").getString() + " §7"
						+ Component.translatable("jojowor.ability.active").getString()
						+ "\n§6" + Component.translatable("jojowor.keyword.potential").getString() + ": §e20\n§6"
						+ Component.translatable("jojowor.keyword.skillpoints").getString() + ": §e5\n§7§l--------------------\n§7§o"
						+ Component.translatable("jojowor.description.ability.standpilot").getString());
			}
		}
		// Any other stand name gives an empty string.
		return "";
	}
}
