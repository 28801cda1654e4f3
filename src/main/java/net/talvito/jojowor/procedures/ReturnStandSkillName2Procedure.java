/*
 * Builds the multi-line tooltip for the second ability of the player's stand, choosing the branch
 * by exact PlayerStand name and by whether StandSkills contains the skill's name followed by a
 * comma and a space. Learned Star Platinum and The World skills show range, duration and cooldown
 * figures derived from the stand's stats; Hierophant Green's learned skill shows only its text.
 * Unlearned skills show fixed potential and skillpoints values. Null entities and unknown stands
 * give an empty string.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnStandSkillName2Procedure {
	/**
	 * Every branch returns one string joined from ChatFormatting codes, translated keys and
	 * newlines; the dashed bold line separates the stats from the italic descriptions.
	 */
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		double cooldown = 0;
		// Each branch reads PLAYER_VARIABLES again instead of holding it in a local, so the stats
		// shown are those present at call time.
		if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Star Platinum")) {
			// Only the exact substring "Inhale, " marks the skill as learned; the trailing comma
			// and space are part of the match.
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkills
					.contains("Inhale, ")) {
				// Range is 4 + StandPrecision / 50, duration 5 + StandEndurance / 10 seconds and
				// cooldown floor(10 - StandSpeed / 20) seconds. Range and duration are not
				// floored, so the "##" format rounds them to a whole number instead. Example:
				// precision 100, endurance 50 and speed 100 show range 6, duration 10s and
				// cooldown 5s.
				return ("" + ChatFormatting.WHITE + ChatFormatting.BOLD
						+ Component.translatable("jojowor.ability.inhale").getString() + " "
						+ ChatFormatting.GRAY
						+ Component.translatable("jojowor.ability.active").getString() + "\n"
						+ ChatFormatting.GOLD
						+ Component.translatable("jojowor.keyword.range").getString() + ": " + ChatFormatting.YELLOW + new java.text.DecimalFormat("##")
								.format(4.0 + (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandPrecision / 50)
						+ "\n" + ChatFormatting.GOLD
						+ Component.translatable("jojowor.keyword.duration").getString() + ": " + ChatFormatting.YELLOW
						+ new java.text.DecimalFormat("##")
								.format(5.0 + (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandEndurance / 10)
						+ "s\n" + ChatFormatting.GOLD
						+ Component.translatable("jojowor.keyword.cooldown").getString() + ": " + ChatFormatting.YELLOW
						+ new java.text.DecimalFormat("##").format(
								Math.floor(10.0 - (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSpeed / 20))
						+ "s\n" + ChatFormatting.GRAY + ChatFormatting.BOLD
						+ "--------------------\n" + ChatFormatting.GRAY + ChatFormatting.ITALIC
						+ Component.translatable("jojowor.description.ability.inhale").getString() + "\n"
						+ ChatFormatting.GRAY + ChatFormatting.ITALIC
						+ Component.translatable("jojowor.description.ability.inhalebonus").getString());
			} else {
				// Unlearned Inhale shows potential 20 and skillpoints 3 along with both
				// description lines.
				return ("" + ChatFormatting.WHITE + ChatFormatting.BOLD
						+ Component.translatable("jojowor.ability.inhale").getString() + " "
						+ ChatFormatting.GRAY
						+ Component.translatable("jojowor.ability.active").getString() + "\n"
						+ ChatFormatting.GOLD
						+ Component.translatable("jojowor.keyword.potential").getString() + ": " + ChatFormatting.YELLOW
						+ "20\n" + ChatFormatting.GOLD
						+ Component.translatable("jojowor.keyword.skillpoints").getString() + ": " + ChatFormatting.YELLOW
						+ "3\n" + ChatFormatting.GRAY + ChatFormatting.BOLD + "--------------------\n"
						+ ChatFormatting.GRAY + ChatFormatting.ITALIC
						+ Component.translatable("jojowor.description.ability.inhale").getString() + "\n"
						+ ChatFormatting.GRAY + ChatFormatting.ITALIC
						+ Component.translatable("jojowor.description.ability.inhalebonus").getString());
			}
		} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("The World")) {
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkills
					.contains("Greatest High, ")) {
				// Duration is (100 + 3 × StandEndurance) / 20 seconds: endurance 20 gives 160 / 20
				// = 8s. Cooldown is floor(60 - StandSpeed / 3), so speed 30 gives 50s. No effect
				// bonus enters this cooldown.
				return ("" + ChatFormatting.WHITE + ChatFormatting.BOLD
						+ Component.translatable("jojowor.ability.greatesthigh").getString() + " "
						+ ChatFormatting.GRAY
						+ Component.translatable("jojowor.ability.active").getString() + "\n"
						+ ChatFormatting.GOLD
						+ Component.translatable("jojowor.keyword.duration").getString() + ": " + ChatFormatting.YELLOW
						+ new java.text.DecimalFormat("##")
								.format((100 + (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandEndurance * 3)
										/ 20)
						+ "s\n" + ChatFormatting.GOLD
						+ Component.translatable("jojowor.keyword.cooldown").getString() + ": " + ChatFormatting.YELLOW + new java.text.DecimalFormat("##")
								.format(Math.floor(60.0 - (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSpeed / 3))
						+ "s\n" + ChatFormatting.GRAY + ChatFormatting.BOLD
						+ "--------------------\n" + ChatFormatting.GRAY + ChatFormatting.ITALIC
						+ Component.translatable("jojowor.description.ability.greatesthigh").getString());
			} else {
				// Unlearned Greatest High lists the larger fixed values potential 40 and
				// skillpoints 5.
				return ("" + ChatFormatting.WHITE + ChatFormatting.BOLD
						+ Component.translatable("jojowor.ability.greatesthigh").getString() + " "
						+ ChatFormatting.GRAY
						+ Component.translatable("jojowor.ability.active").getString() + "\n"
						+ ChatFormatting.GOLD
						+ Component.translatable("jojowor.keyword.potential").getString() + ": " + ChatFormatting.YELLOW
						+ "40\n" + ChatFormatting.GOLD
						+ Component.translatable("jojowor.keyword.skillpoints").getString() + ": " + ChatFormatting.YELLOW
						+ "5\n" + ChatFormatting.GRAY + ChatFormatting.BOLD + "--------------------\n"
						+ ChatFormatting.GRAY + ChatFormatting.ITALIC
						+ Component.translatable("jojowor.description.ability.greatesthigh").getString());
			}
		} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Hierophant Green")) {
			// Hierophant Green's second skill is matched on "Tendril Grapple, " with the same
			// trailing separator.
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkills
					.contains("Tendril Grapple, ")) {
				// Learned Tendril Grapple has no computed lines; it shows the name, active tag,
				// separator and both description keys.
				return ("" + ChatFormatting.WHITE + ChatFormatting.BOLD
						+ Component.translatable("jojowor.ability.tendrilgrapple").getString() + " "
						+ ChatFormatting.GRAY
						+ Component.translatable("jojowor.ability.active").getString() + "\n" + ChatFormatting.GRAY
						+ ChatFormatting.BOLD + "--------------------\n" + ChatFormatting.GRAY + ChatFormatting.ITALIC
						+ Component.translatable("jojowor.description.ability.tendrilgrapple").getString() + "\n"
						+ ChatFormatting.GRAY + ChatFormatting.ITALIC
						+ Component.translatable("jojowor.description.ability.tendrilgrapplebonus").getString());
			} else {
				// Unlearned Tendril Grapple lists potential 10 and skillpoints 3.
				return ("" + ChatFormatting.WHITE + ChatFormatting.BOLD
						+ Component.translatable("jojowor.ability.tendrilgrapple").getString() + " "
						+ ChatFormatting.GRAY
						+ Component.translatable("jojowor.ability.active").getString() + "\n"
						+ ChatFormatting.GOLD
						+ Component.translatable("jojowor.keyword.potential").getString() + ": " + ChatFormatting.YELLOW
						+ "10\n" + ChatFormatting.GOLD
						+ Component.translatable("jojowor.keyword.skillpoints").getString() + ": " + ChatFormatting.YELLOW
						+ "3\n" + ChatFormatting.GRAY + ChatFormatting.BOLD + "--------------------\n"
						+ ChatFormatting.GRAY + ChatFormatting.ITALIC
						+ Component.translatable("jojowor.description.ability.tendrilgrapple").getString() + "\n"
						+ ChatFormatting.GRAY + ChatFormatting.ITALIC
						+ Component.translatable("jojowor.description.ability.tendrilgrapplebonus").getString());
			}
		} else {
			// Stands other than the three named ones have no second-slot text.
			return "";
		}
	}
}
