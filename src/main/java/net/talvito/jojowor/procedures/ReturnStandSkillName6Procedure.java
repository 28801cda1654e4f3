/*
 * Builds the formatted text for the sixth skill slot by stand name. Star Platinum and The World
 * both show Time Counter with the same texts, and Hierophant Green shows Tendril Possession. Each
 * returns a stats text if the skill's marker string is found in StandSkills, and an unlock-cost
 * text otherwise. All displayed numbers are fixed literals, and any other stand name gives an
 * empty string.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.talvito.jojowor.init.JojoworModMobEffects;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnStandSkillName6Procedure {
	public static String execute(Entity entity) {
		// A null entity gives an empty string.
		if (entity == null)
			return "";
		double bonus = 0;
		double cooldown = 0;
		if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Star Platinum")) {
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkills.contains("Time Counter, ")) {
				// The owned text has a fixed 5s cooldown that does not depend on stats.
				return ("§f§l" + Component.translatable("jojowor.ability.passive.timecounter").getString() + " §7"
						+ Component.translatable("jojowor.ability.passive").getString()
						+ "\n§6" + Component.translatable("jojowor.keyword.cooldown").getString() + ": §e5s"
						+ "\n§7§l--------------------\n§7§o"
						+ Component.translatable("jojowor.description.ability.passive.timecounter").getString());
			} else {
				// Costs are 60 potential and 3 skill points.
				return ("§f§l" + Component.translatable("jojowor.ability.passive.timecounter").getString() + " §7"
						+ Component.translatable("jojowor.ability.passive").getString()
						+ "\n§6" + Component.translatable("jojowor.keyword.potential").getString() + ": §e60\n§6"
						+ Component.translatable("jojowor.keyword.skillpoints").getString() + ": §e3\n§7§l--------------------\n§7§o"
						+ Component.translatable("jojowor.description.ability.passive.timecounter").getString());
			}
		} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("The World")) {
			// bonus is set here from the Greatest High effect, but the texts below contain only
			// literal numbers.
			if ((entity instanceof LivingEntity livingEntity && livingEntity.hasEffect(JojoworModMobEffects.GREATEST_HIGH))) {
				bonus = 20;
			} else {
				bonus = 0;
			}
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkills.contains("Time Counter, ")) {
				// This matches the Star Platinum owned text exactly.
				return ("§f§l" + Component.translatable("jojowor.ability.passive.timecounter").getString() + " §7"
						+ Component.translatable("jojowor.ability.passive").getString()
						+ "\n§6" + Component.translatable("jojowor.keyword.cooldown").getString() + ": §e5s"
						+ "\n§7§l--------------------\n§7§o"
						+ Component.translatable("jojowor.description.ability.passive.timecounter").getString());
			} else {
				// This matches the Star Platinum cost text of 60 potential and 3 skill points.
				return ("§f§l" + Component.translatable("jojowor.ability.passive.timecounter").getString() + " §7"
						+ Component.translatable("jojowor.ability.passive").getString()
						+ "\n§6" + Component.translatable("jojowor.keyword.potential").getString() + ": §e60\n§6"
						+ Component.translatable("jojowor.keyword.skillpoints").getString() + ": §e3\n§7§l--------------------\n§7§o"
						+ Component.translatable("jojowor.description.ability.passive.timecounter").getString());
			}
		} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Hierophant Green")) {
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkills.contains("Tendril Possession, ")) {
				// An owned Tendril Possession shows only the name and the description.
				return ("§f§l" + Component.translatable("jojowor.ability.tendrilpossession").getString() + " §7"
						+ Component.translatable("jojowor.ability.active").getString()
						+ "\n§7§l--------------------\n§7§o"
						+ Component.translatable("jojowor.description.ability.tendrilpossession").getString());
			} else {
				// Costs are 30 potential and 5 skill points.
				return ("§f§l" + Component.translatable("jojowor.ability.tendrilpossession").getString() + " §7"
						+ Component.translatable("jojowor.ability.active").getString()
						+ "\n§6" + Component.translatable("jojowor.keyword.potential").getString() + ": §e30\n§6"
						+ Component.translatable("jojowor.keyword.skillpoints").getString() + ": §e5\n§7§l--------------------\n§7§o"
						+ Component.translatable("jojowor.description.ability.tendrilpossession").getString());
			}
		}
		// Any other stand name gives an empty string.
		return "";
	}
}
