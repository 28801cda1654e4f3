/*
 * Builds the multi-line tooltip for the third ability of the player's stand, picked by exact
 * PlayerStand name and by whether StandSkills contains the skill name followed by a comma and a
 * space. Learned Star Platinum and The World skills show range, duration and cooldown numbers
 * derived from stand stats, while unlearned ones list fixed potential and skillpoints values.
 * Hierophant Green's learned skill shows only its name and description. A null entity or unknown
 * stand yields an empty string.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.talvito.jojowor.init.JojoworModMobEffects;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnStandSkillName3Procedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		double cooldown = 0;
		double bonus = 0;
		// String.equals requires an exact, case-sensitive stand name.
		if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Star Platinum")) {
			// "Eye Zoom, " must appear with its trailing separator for the skill to count as
			// learned.
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkills
					.contains("Eye Zoom, ")) {
				// Range is 5 + StandPrecision / 15 and cooldown floor(4 - StandSpeed / 50)
				// seconds; precision 30 and speed 100 show range 7 and cooldown 2s. Range is not
				// floored, so the "##" format rounds any fraction to a whole number.
				return ("" + ChatFormatting.WHITE + ChatFormatting.BOLD
						+ Component.translatable("jojowor.ability.eyezoom").getString() + " "
						+ ChatFormatting.GRAY
						+ Component.translatable("jojowor.ability.active").getString() + "\n" + ChatFormatting.GOLD
						+ Component.translatable("jojowor.keyword.range").getString() + ": " + ChatFormatting.YELLOW
						+ new java.text.DecimalFormat("##")
								.format(5.0 + (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandPrecision / 15)
						+ "\n" + ChatFormatting.GOLD
						+ Component.translatable("jojowor.keyword.cooldown").getString() + ": " + ChatFormatting.YELLOW
						+ new java.text.DecimalFormat("##")
								.format(Math.floor(4.0 - (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSpeed / 50))
						+ "s\n" + ChatFormatting.GRAY + ChatFormatting.BOLD + "--------------------\n"
						+ ChatFormatting.GRAY + ChatFormatting.ITALIC
						+ Component.translatable("jojowor.description.ability.eyezoom").getString() + "\n"
						+ ChatFormatting.GRAY + ChatFormatting.ITALIC
						+ Component.translatable("jojowor.description.ability.eyezoombonus").getString());
			} else {
				// Unlearned Eye Zoom lists potential 30 and skillpoints 5 and keeps both
				// description lines.
				return ("" + ChatFormatting.WHITE + ChatFormatting.BOLD
						+ Component.translatable("jojowor.ability.eyezoom").getString() + " "
						+ ChatFormatting.GRAY
						+ Component.translatable("jojowor.ability.active").getString() + "\n"
						+ ChatFormatting.GOLD
						+ Component.translatable("jojowor.keyword.potential").getString() + ": " + ChatFormatting.YELLOW
						+ "30\n" + ChatFormatting.GOLD
						+ Component.translatable("jojowor.keyword.skillpoints").getString() + ": " + ChatFormatting.YELLOW
						+ "5\n" + ChatFormatting.GRAY + ChatFormatting.BOLD + "--------------------\n"
						+ ChatFormatting.GRAY + ChatFormatting.ITALIC
						+ Component.translatable("jojowor.description.ability.eyezoom").getString() + "\n"
						+ ChatFormatting.GRAY + ChatFormatting.ITALIC
						+ Component.translatable("jojowor.description.ability.eyezoombonus").getString());
			}
		} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("The World")) {
			// bonus becomes 20 only for a living entity with the GREATEST_HIGH effect, otherwise
			// 0; the Time Stop figures below are computed from StandEndurance and StandSpeed
			// alone.
			bonus = entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(JojoworModMobEffects.GREATEST_HIGH)
					? 20
					: 0;
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkills
					.contains("Time Stop, ")) {
				// Duration is Math.round(20 + StandEndurance / 0.55) seconds, so endurance 11
				// gives 20 + 20 = 40s. Cooldown is floor(120 - StandSpeed / 1.66), starting at
				// 120s for speed 0 and falling by one second per roughly 1.66 speed. Both divisors
				// are doubles, so the results are fractional before rounding or flooring.
				return ("" + ChatFormatting.WHITE + ChatFormatting.BOLD
						+ Component.translatable("jojowor.ability.timestop").getString() + " "
						+ ChatFormatting.GRAY
						+ Component.translatable("jojowor.ability.active").getString() + "\n"
						+ ChatFormatting.GOLD
						+ Component.translatable("jojowor.keyword.duration").getString() + ": " + ChatFormatting.YELLOW
						+ new java.text.DecimalFormat("##")
								.format(Math.round(
										20.0 + (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandEndurance / 0.55))
						+ "s\n" + ChatFormatting.GOLD
						+ Component.translatable("jojowor.keyword.cooldown").getString() + ": " + ChatFormatting.YELLOW + new java.text.DecimalFormat("##")
						.format(Math.floor(120.0 - (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSpeed / 1.66))
						+ "s\n" + ChatFormatting.GRAY
						+ ChatFormatting.BOLD + "--------------------\n" + ChatFormatting.GRAY + ChatFormatting.ITALIC
						+ Component.translatable("jojowor.description.ability.timestop").getString());
			} else {
				// Unlearned Time Stop lists the largest fixed values in this file: potential 50
				// and skillpoints 10.
				return ("" + ChatFormatting.WHITE + ChatFormatting.BOLD
						+ Component.translatable("jojowor.ability.timestop").getString() + " "
						+ ChatFormatting.GRAY
						+ Component.translatable("jojowor.ability.active").getString() + "\n"
						+ ChatFormatting.GOLD
						+ Component.translatable("jojowor.keyword.potential").getString() + ": " + ChatFormatting.YELLOW
						+ "50\n" + ChatFormatting.GOLD
						+ Component.translatable("jojowor.keyword.skillpoints").getString() + ": " + ChatFormatting.YELLOW
						+ "10\n" + ChatFormatting.GRAY + ChatFormatting.BOLD + "--------------------\n"
						+ ChatFormatting.GRAY + ChatFormatting.ITALIC
						+ Component.translatable("jojowor.description.ability.timestop").getString());
			}
		} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Hierophant Green")) {
			// Hierophant Green's third skill is matched on "Tendril Bind, ".
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkills
					.contains("Tendril Bind, ")) {
				// Learned Tendril Bind shows no numbers and has no bonus description line.
				return ("" + ChatFormatting.WHITE + ChatFormatting.BOLD
						+ Component.translatable("jojowor.ability.tendrilbind").getString() + " "
						+ ChatFormatting.GRAY
						+ Component.translatable("jojowor.ability.active").getString() + "\n" + ChatFormatting.GRAY
						+ ChatFormatting.BOLD + "--------------------\n" + ChatFormatting.GRAY + ChatFormatting.ITALIC
						+ Component.translatable("jojowor.description.ability.tendrilbind").getString());
			} else {
				// Unlearned Tendril Bind lists potential 15 and skillpoints 3.
				return ("" + ChatFormatting.WHITE + ChatFormatting.BOLD
						+ Component.translatable("jojowor.ability.tendrilbind").getString() + " "
						+ ChatFormatting.GRAY
						+ Component.translatable("jojowor.ability.active").getString() + "\n"
						+ ChatFormatting.GOLD
						+ Component.translatable("jojowor.keyword.potential").getString() + ": " + ChatFormatting.YELLOW
						+ "15\n" + ChatFormatting.GOLD
						+ Component.translatable("jojowor.keyword.skillpoints").getString() + ": " + ChatFormatting.YELLOW
						+ "3\n" + ChatFormatting.GRAY + ChatFormatting.BOLD + "--------------------\n"
						+ ChatFormatting.GRAY + ChatFormatting.ITALIC
						+ Component.translatable("jojowor.description.ability.tendrilbind").getString());
			}
		} else {
			// Any stand other than the three checked above gets an empty third-slot tooltip.
			return "";
		}
	}
}
