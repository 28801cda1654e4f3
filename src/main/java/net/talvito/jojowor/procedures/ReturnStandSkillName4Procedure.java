/*
 * Builds the formatted text for a stand's fourth skill slot, choosing the content by the stand
 * name stored in the entity's player variables. For each of three stand names it returns one of
 * two texts: a stats text when the skill's marker appears in StandSkills, or an unlock-cost text
 * listing potential and skill points when it does not. Any other stand name gives an empty string.
 * Labels come from translation keys resolved through Component.translatable, and the § codes set
 * colour and style.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.talvito.jojowor.init.JojoworModMobEffects;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnStandSkillName4Procedure {
	public static String execute(Entity entity) {
		// A null entity yields an empty string rather than an exception.
		if (entity == null)
			return "";
		// Only the The World branch sets bonus, to 20 while the Greatest High effect is active; it
		// is added to StandSpeed in that branch's cooldown formula.
		double bonus = 0;
		double cooldown = 0;
		if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Star Platinum")) {
			// Ownership is a substring test on StandSkills, and the trailing ", " separator is
			// part of the marker.
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkills.contains("Time Stop, ")) {
				// Duration is round(20 + StandEndurance / 1.25) and cooldown is floor(120 -
				// StandSpeed / 1.66). For example, endurance 50 gives 60s and speed 50 gives
				// floor(89.88) = 89s.
				return ("§f§l" + Component.translatable("jojowor.ability.timestop").getString() + " §7"
						+ Component.translatable("jojowor.ability.active").getString() + "\n§6"
						+ Component.translatable("jojowor.keyword.duration").getString()
						+ ": §e"
						+ new java.text.DecimalFormat("##").format(Math.round(20 + (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandEndurance / 1.25))
						+ "s\n§6" + Component.translatable("jojowor.keyword.cooldown").getString() + ": §e"
						+ new java.text.DecimalFormat("##").format(Math.floor(120 - (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSpeed / 1.66))
						+ "s\n§7§l--------------------\n§7§o"
						+ Component.translatable("jojowor.description.ability.timestop").getString());
			} else {
				// Not yet owned: the stats lines are replaced with fixed costs of 50 potential and
				// 10 skill points.
				return ("§f§l" + Component.translatable("jojowor.ability.timestop").getString() + " §7"
						+ Component.translatable("jojowor.ability.active").getString() + "\n§6"
						+ Component.translatable("jojowor.keyword.potential").getString() + ": §e50\n§6"
						+ Component.translatable("jojowor.keyword.skillpoints").getString() + ": §e10\n§7§l--------------------\n§7§o"
						+ Component.translatable("jojowor.description.ability.timestop").getString());
			}
		} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("The World")) {
			// The pattern match checks the effect only on living entities; any other entity keeps
			// bonus at 0.
			if ((entity instanceof LivingEntity livingEntity && livingEntity.hasEffect(JojoworModMobEffects.GREATEST_HIGH))) {
				bonus = 20;
			} else {
				bonus = 0;
			}
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkills.contains("Impaling Punch, ")) {
				// Damage shows the gap ceil(6 + StandPower / 10) - ceil(4 + StandPower / 12.5);
				// power 50 gives 11 - 8 = +3. Cooldown is floor(6 - (StandSpeed + bonus) / 33);
				// speed 46 with bonus 20 gives 6 - 2 = 4s.
				return ("§f§l" + Component.translatable("jojowor.ability.passive.impalingpunch").getString() + " §7"
						+ Component.translatable("jojowor.ability.passive").getString() + "\n§6"
						+ Component.translatable("jojowor.keyword.damage").getString()
						+ ": §e+" + new java.text.DecimalFormat("##").format(Math.ceil(6 + (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandPower / 10) - Math.ceil(4 + (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandPower / 12.5))
						+ "\n§6" + Component.translatable("jojowor.keyword.duration").getString() + ": §e5s\n§6"
						+ Component.translatable("jojowor.keyword.cooldown").getString() + ": §e"
						+ new java.text.DecimalFormat("##").format(Math.floor(6 - ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSpeed + bonus) / 33))
						+ "s\n§7§l--------------------\n§7§o"
						+ Component.translatable("jojowor.description.ability.passive.impalingpunch").getString()
						+ "\n§7§o"
						+ Component.translatable("jojowor.description.ability.passive.impalingpunchbonus").getString());
			} else {
				// Costs are 30 potential and 3 skill points, and both description lines appear in
				// either case.
				return ("§f§l" + Component.translatable("jojowor.ability.passive.impalingpunch").getString() + " §7"
						+ Component.translatable("jojowor.ability.passive").getString() + "\n§6"
						+ Component.translatable("jojowor.keyword.potential").getString() + ": §e30\n§6"
						+ Component.translatable("jojowor.keyword.skillpoints").getString() + ": §e3\n§7§l--------------------\n§7§o"
						+ Component.translatable("jojowor.description.ability.passive.impalingpunch").getString()
						+ "\n§7§o"
						+ Component.translatable("jojowor.description.ability.passive.impalingpunchbonus").getString());
			}
		} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Hierophant Green")) {
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkills.contains("Tendril Network, ")) {
				// The owned text has no stat lines, only the name and the description.
				return ("§f§l" + Component.translatable("jojowor.ability.tendrilnetwork").getString() + " §7"
						+ Component.translatable("jojowor.ability.active").getString()
						+ "\n§7§l--------------------\n§7§o"
						+ Component.translatable("jojowor.description.ability.tendrilnetwork").getString());
			} else {
				// Costs are 20 potential and 3 skill points.
				return ("§f§l" + Component.translatable("jojowor.ability.tendrilnetwork").getString() + " §7"
						+ Component.translatable("jojowor.ability.active").getString()
						+ "\n§6" + Component.translatable("jojowor.keyword.potential").getString() + ": §e20\n§6"
						+ Component.translatable("jojowor.keyword.skillpoints").getString() + ": §e3\n§7§l--------------------\n§7§o"
						+ Component.translatable("jojowor.description.ability.tendrilnetwork").getString());
			}
		}
		// Reached for any stand name other than the three above.
		return "";
	}
}
