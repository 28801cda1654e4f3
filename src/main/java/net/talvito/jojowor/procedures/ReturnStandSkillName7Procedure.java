/*
 * Builds the formatted text for the seventh skill slot by stand name. Star Platinum and The World
 * show Time Shift, with range and cooldown computed from StandPrecision and StandSpeed once the
 * skill is owned. Hierophant Green shows Emerald Barrier with two description lines. Unowned
 * skills show fixed potential and skill-point costs, and an unknown stand gives an empty string.
 * Only the The World branch sets bonus, so the Greatest High effect changes only that stand's
 * cooldown.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.talvito.jojowor.init.JojoworModMobEffects;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnStandSkillName7Procedure {
	public static String execute(Entity entity) {
		// A null entity gives an empty string.
		if (entity == null)
			return "";
		// In the Star Platinum branch bonus stays 0, so its cooldown depends on StandSpeed alone.
		double bonus = 0;
		double cooldown = 0;
		if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Star Platinum")) {
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkills.contains("Time Shift, ")) {
				// The range 5 + StandPrecision / 10 is passed to DecimalFormat("##") without
				// flooring, so any fraction is rounded half-even; precision 40 gives "9". Cooldown
				// is floor(10 - StandSpeed / 20); speed 50 gives floor(7.5) = 7s.
				return ("§f§l" + Component.translatable("jojowor.ability.passive.timeshift").getString() + " §7"
						+ Component.translatable("jojowor.ability.passive").getString()
						+ "\n§6" + Component.translatable("jojowor.keyword.range").getString() + ": §e"
						+ new java.text.DecimalFormat("##").format(5 + (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandPrecision / 10)
						+ "\n§6" + Component.translatable("jojowor.keyword.cooldown").getString() + ": §e"
						+ new java.text.DecimalFormat("##").format(Math.floor(10 - ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSpeed + bonus) / 20))
						+ "s\n§7§l--------------------\n§7§o"
						+ Component.translatable("jojowor.description.ability.passive.timeshift").getString());
			} else {
				// Costs are 70 potential and 5 skill points.
				return ("§f§l" + Component.translatable("jojowor.ability.passive.timeshift").getString() + " §7"
						+ Component.translatable("jojowor.ability.passive").getString()
						+ "\n§6" + Component.translatable("jojowor.keyword.potential").getString() + ": §e70\n§6"
						+ Component.translatable("jojowor.keyword.skillpoints").getString() + ": §e5\n§7§l--------------------\n§7§o"
						+ Component.translatable("jojowor.description.ability.passive.timeshift").getString());
			}
		} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("The World")) {
			// The 20-point bonus applies only when the entity is living and has the Greatest High
			// effect.
			if ((entity instanceof LivingEntity livingEntity && livingEntity.hasEffect(JojoworModMobEffects.GREATEST_HIGH))) {
				bonus = 20;
			} else {
				bonus = 0;
			}
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkills.contains("Time Shift, ")) {
				// The formulas are the same as for Star Platinum, with bonus added to speed; speed
				// 50 plus bonus 20 gives floor(10 - 3.5) = 6s.
				return ("§f§l" + Component.translatable("jojowor.ability.passive.timeshift").getString() + " §7"
						+ Component.translatable("jojowor.ability.passive").getString()
						+ "\n§6" + Component.translatable("jojowor.keyword.range").getString() + ": §e"
						+ new java.text.DecimalFormat("##").format(5 + (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandPrecision / 10)
						+ "\n§6" + Component.translatable("jojowor.keyword.cooldown").getString() + ": §e"
						+ new java.text.DecimalFormat("##").format(Math.floor(10 - ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSpeed + bonus) / 20))
						+ "s\n§7§l--------------------\n§7§o"
						+ Component.translatable("jojowor.description.ability.passive.timeshift").getString());
			} else {
				// The costs match Star Platinum at 70 potential and 5 skill points.
				return ("§f§l" + Component.translatable("jojowor.ability.passive.timeshift").getString() + " §7"
						+ Component.translatable("jojowor.ability.passive").getString()
						+ "\n§6" + Component.translatable("jojowor.keyword.potential").getString() + ": §e70\n§6"
						+ Component.translatable("jojowor.keyword.skillpoints").getString() + ": §e5\n§7§l--------------------\n§7§o"
						+ Component.translatable("jojowor.description.ability.passive.timeshift").getString());
			}
		} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Hierophant Green")) {
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkills.contains("Emerald Barrier, ")) {
				// The owned text has no stats lines but keeps the second, bonus description line.
				return ("§f§l" + Component.translatable("jojowor.ability.emeraldbarrier").getString() + " §7"
						+ Component.translatable("jojowor.ability.active").getString()
						+ "\n§7§l--------------------\n§7§o"
						+ Component.translatable("jojowor.description.ability.emeraldbarrier").getString() + "\n§7§o"
						+ Component.translatable("jojowor.description.ability.emeraldbarrierbonus").getString());
			} else {
				// Costs are 35 potential and 10 skill points.
				return ("§f§l" + Component.translatable("jojowor.ability.emeraldbarrier").getString() + " §7"
						+ Component.translatable("jojowor.ability.active").getString()
						+ "\n§6" + Component.translatable("jojowor.keyword.potential").getString() + ": §e35\n§6"
						+ Component.translatable("jojowor.keyword.skillpoints").getString() + ": §e10\n§7§l--------------------\n§7§o"
						+ Component.translatable("jojowor.description.ability.emeraldbarrier").getString() + "\n§7§o"
						+ Component.translatable("jojowor.description.ability.emeraldbarrierbonus").getString());
			}
		}
		// Any other stand name gives an empty string.
		return "";
	}
}
