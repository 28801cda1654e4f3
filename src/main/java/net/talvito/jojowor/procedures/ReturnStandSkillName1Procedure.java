/*
 * Builds the multi-line tooltip for the first ability of the player's stand. The stand is picked
 * by exact match on PlayerStand, and the skill counts as learned when StandSkills contains its
 * name followed by a comma and a space. Learned Star Platinum and The World skills show stats
 * computed from the stand's stat fields; unlearned ones show fixed potential and skillpoints
 * values instead. Each text is built from ChatFormatting codes, translated keys and a bold dashed
 * separator, and an unknown stand or null entity gives an empty string.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.talvito.jojowor.init.JojoworModMobEffects;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnStandSkillName1Procedure {
	/**
	 * Reads PLAYER_VARIABLES anew for every field it needs rather than holding it in a local, so
	 * each value is whatever getData returns at call time.
	 */
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		double cooldown = 0;
		double bonus = 0;
		if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Star Platinum")) {
			// Matching on the name plus ", " relies on StandSkills being a list with that trailing
			// separator; a name stored without it is treated as not learned.
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkills
					.contains("Star Finger, ")) {
				// Damage is fixed at 4. Cooldown is floor(6 - StandSpeed / 33), printed without
				// decimals: a speed of 66 gives 6 - 2 = 4, shown as 4s.
				return ("" + ChatFormatting.WHITE + ChatFormatting.BOLD
						+ Component.translatable("jojowor.ability.starfinger").getString() + " "
						+ ChatFormatting.GRAY
						+ Component.translatable("jojowor.ability.active").getString() + "\n"
						+ ChatFormatting.GOLD
						+ Component.translatable("jojowor.keyword.damage").getString() + ": " + ChatFormatting.YELLOW
						+ "4\n" + ChatFormatting.GOLD
						+ Component.translatable("jojowor.keyword.cooldown").getString() + ": " + ChatFormatting.YELLOW
						+ new java.text.DecimalFormat("##")
								.format(Math.floor(6.0
										- ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSpeed / 33)))
						+ "s\n" + ChatFormatting.GRAY + ChatFormatting.BOLD
						+ "--------------------\n" + ChatFormatting.GRAY + ChatFormatting.ITALIC
						+ Component.translatable("jojowor.description.ability.starfinger").getString() + "\n"
						+ ChatFormatting.GRAY + ChatFormatting.ITALIC
						+ Component.translatable("jojowor.description.ability.starfingerbonus").getString());
			} else {
				// Unlearned view: potential 10 and skillpoints 1 are fixed text, and both
				// description lines still appear.
				return ("" + ChatFormatting.WHITE + ChatFormatting.BOLD
						+ Component.translatable("jojowor.ability.starfinger").getString() + " "
						+ ChatFormatting.GRAY
						+ Component.translatable("jojowor.ability.active").getString() + "\n"
						+ ChatFormatting.GOLD
						+ Component.translatable("jojowor.keyword.potential").getString() + ": " + ChatFormatting.YELLOW
						+ "10\n" + ChatFormatting.GOLD
						+ Component.translatable("jojowor.keyword.skillpoints").getString() + ": " + ChatFormatting.YELLOW
						+ "1\n" + ChatFormatting.GRAY + ChatFormatting.BOLD + "--------------------\n"
						+ ChatFormatting.GRAY + ChatFormatting.ITALIC
						+ Component.translatable("jojowor.description.ability.starfinger").getString() + "\n"
						+ ChatFormatting.GRAY + ChatFormatting.ITALIC
						+ Component.translatable("jojowor.description.ability.starfingerbonus").getString());
			}
		} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("The World")) {
			// Adds 20 to speed in the Sweeping Kick cooldown while the GREATEST_HIGH effect is
			// active; an entity that is not living gets 0.
			bonus = entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(JojoworModMobEffects.GREATEST_HIGH)
					? 20
					: 0;
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkills
					.contains("Sweeping Kick, ")) {
				// Damage is ceil(3 + StandPower / 14), so power 28 gives 5. Cooldown is floor(6 -
				// (StandSpeed + bonus) / 33); with the effect, speed 46 becomes 66 and the
				// cooldown is 6 - 2 = 4s. There is no bonus description line for this skill.
				return ("" + ChatFormatting.WHITE + ChatFormatting.BOLD
						+ Component.translatable("jojowor.ability.sweepingkick").getString() + " "
						+ ChatFormatting.GRAY
						+ Component.translatable("jojowor.ability.active").getString() + "\n"
						+ ChatFormatting.GOLD
						+ Component.translatable("jojowor.keyword.damage").getString() + ": " + ChatFormatting.YELLOW
						+ new java.text.DecimalFormat("##")
								.format(Math.ceil(3.0
										+ (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandPower / 14))
						+ "\n" + ChatFormatting.GOLD
						+ Component.translatable("jojowor.keyword.cooldown").getString() + ": " + ChatFormatting.YELLOW
						+ new java.text.DecimalFormat("##")
								.format(Math.floor(6.0
										- ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSpeed + bonus)
												/ 33))
						+ "s\n" + ChatFormatting.GRAY + ChatFormatting.BOLD + "--------------------\n"
						+ ChatFormatting.GRAY + ChatFormatting.ITALIC
						+ Component.translatable("jojowor.description.ability.sweepingkick").getString());
			} else {
				// Unlearned Sweeping Kick shows potential 10 and skillpoints 1.
				return ("" + ChatFormatting.WHITE + ChatFormatting.BOLD
						+ Component.translatable("jojowor.ability.sweepingkick").getString() + " "
						+ ChatFormatting.GRAY
						+ Component.translatable("jojowor.ability.active").getString() + "\n"
						+ ChatFormatting.GOLD
						+ Component.translatable("jojowor.keyword.potential").getString() + ": " + ChatFormatting.YELLOW
						+ "10\n" + ChatFormatting.GOLD
						+ Component.translatable("jojowor.keyword.skillpoints").getString() + ": " + ChatFormatting.YELLOW
						+ "1\n" + ChatFormatting.GRAY + ChatFormatting.BOLD + "--------------------\n"
						+ ChatFormatting.GRAY + ChatFormatting.ITALIC
						+ Component.translatable("jojowor.description.ability.sweepingkick").getString());
			}
		} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Hierophant Green")) {
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkills
					.contains("Emerald Splash, ")) {
				// Learned Emerald Splash shows no stat lines, only the name, the active tag, the
				// separator and its description.
				return ("" + ChatFormatting.WHITE + ChatFormatting.BOLD
						+ Component.translatable("jojowor.ability.emeraldsplash").getString() + " "
						+ ChatFormatting.GRAY
						+ Component.translatable("jojowor.ability.active").getString() + "\n" + ChatFormatting.GRAY
						+ ChatFormatting.BOLD + "--------------------\n" + ChatFormatting.GRAY + ChatFormatting.ITALIC
						+ Component.translatable("jojowor.description.ability.emeraldsplash").getString());
			} else {
				// Unlearned Emerald Splash lists potential 5 and skillpoints 1.
				return ("" + ChatFormatting.WHITE + ChatFormatting.BOLD
						+ Component.translatable("jojowor.ability.emeraldsplash").getString() + " "
						+ ChatFormatting.GRAY
						+ Component.translatable("jojowor.ability.active").getString() + "\n"
						+ ChatFormatting.GOLD
						+ Component.translatable("jojowor.keyword.potential").getString() + ": " + ChatFormatting.YELLOW
						+ "5\n" + ChatFormatting.GOLD
						+ Component.translatable("jojowor.keyword.skillpoints").getString() + ": " + ChatFormatting.YELLOW
						+ "1\n" + ChatFormatting.GRAY + ChatFormatting.BOLD + "--------------------\n"
						+ ChatFormatting.GRAY + ChatFormatting.ITALIC
						+ Component.translatable("jojowor.description.ability.emeraldsplash").getString());
			}
		} else {
			// Any other stand name has no first-slot skill, so nothing is shown.
			return "";
		}
	}
}
