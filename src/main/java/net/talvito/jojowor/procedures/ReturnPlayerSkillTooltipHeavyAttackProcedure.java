/*
 * Builds the color-coded, multi-line tooltip text for the Heavy Attack skill from the entity's
 * player variables. If the skill is not in BaseSkills, it shows a locked view with fixed
 * requirements. If it is, damage and cooldown come from stand stats while Shift is held and from
 * the player's own stats otherwise. Owning Impaling Punch switches the Shift view to a stronger
 * damage formula.
 */
package net.talvito.jojowor.procedures;

import java.text.DecimalFormat;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.talvito.jojowor.init.JojoworModMobEffects;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnPlayerSkillTooltipHeavyAttackProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		double bonus = 0;
		double cooldown = 0;
		// Ownership is a plain substring test on the BaseSkills text, so the entry must read Heavy
		// Attack followed by a comma and space to match.
		if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).BaseSkills.contains("Heavy Attack, ")) {
			// Greatest High adds a flat bonus to the speed stat used for the cooldown
			if ((entity instanceof LivingEntity _livEnt0 && _livEnt0.hasEffect(JojoworModMobEffects.GREATEST_HIGH))) {
				bonus = 20;
			} else {
				bonus = 0;
			}
			// Screen.hasShiftDown reads the keyboard at the moment the text is built, so the same
			// stats give a different view depending on the key at that instant.
			if (Screen.hasShiftDown()) {
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkills.contains("Impaling Punch, ")) {
					// Damage is ceil(6 + StandPower / 10) and cooldown is floor(6 - (StandSpeed +
					// bonus) / 33) seconds. With StandPower 50, StandSpeed 50 and Greatest High
					// active, that is 11 damage and floor(6 - 70/33) = floor(3.88) = 3s. The
					// cooldown reaches 0s once speed plus bonus is 198.
					return "§f§l" + (Component.translatable("jojowor.ability.heavyattack").getString()) + " §7" + (Component.translatable("jojowor.ability.active").getString()) + "\n"
							+ "§6" + (Component.translatable("jojowor.keyword.damage").getString()) + ": §e" + new DecimalFormat("##").format(Math.ceil((6 + (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandPower / 10))) + "\n" + "§6"
							+ (Component.translatable("jojowor.keyword.cooldown").getString()) + ": §e" + new DecimalFormat("##").format(Math.floor((6 - ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSpeed + bonus) / 33))) + "s" + "\n"
							+ "§7§l--------------------" + "\n" + "§7§o" + (Component.translatable("jojowor.description.ability.heavyattack").getString()) + "\n" + "§7§o"
							+ (Component.translatable("jojowor.description.ability.standusable").getString());
				}
				// Without Impaling Punch, stand damage is ceil(4 + StandPower / 12.5), so
				// StandPower 50 gives 8 instead of 11; the cooldown formula is unchanged.
				return "§f§l" + (Component.translatable("jojowor.ability.heavyattack").getString()) + " §7" + (Component.translatable("jojowor.ability.active").getString()) + "\n" + "§6"
						+ (Component.translatable("jojowor.keyword.damage").getString()) + ": §e" + new DecimalFormat("##").format(Math.ceil((4 + (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandPower / 12.5))) + "\n" + "§6"
						+ (Component.translatable("jojowor.keyword.cooldown").getString()) + ": §e" + new DecimalFormat("##").format(Math.floor((6 - ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSpeed + bonus) / 33))) + "s" + "\n"
						+ "§7§l--------------------" + "\n" + "§7§o" + (Component.translatable("jojowor.description.ability.heavyattack").getString()) + "\n" + "§7§o"
						+ (Component.translatable("jojowor.description.ability.standusable").getString());
			}
			// Without Shift, damage is ceil(2 + PlayerStrength / 25), so strength 50 gives 4, and
			// the cooldown runs on PlayerAgility with the same bonus. The shiftstand hint line
			// sits above the divider only in this view.
			return "§f§l" + (Component.translatable("jojowor.ability.heavyattack").getString()) + " §7" + (Component.translatable("jojowor.ability.active").getString()) + "\n" + "§6"
					+ (Component.translatable("jojowor.keyword.damage").getString()) + ": §e" + new DecimalFormat("##").format(Math.ceil((2 + (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStrength / 25))) + "\n" + "§6"
					+ (Component.translatable("jojowor.keyword.cooldown").getString()) + ": §e" + new DecimalFormat("##").format(Math.floor((6 - ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerAgility + bonus) / 33))) + "s" + "\n" + "§7§o"
					+ (Component.translatable("jojowor.description.ability.shiftstand").getString()) + "\n" + "§7§l--------------------" + "\n" + "§7§o" + (Component.translatable("jojowor.description.ability.heavyattack").getString()) + "\n" + "§7§o"
					+ (Component.translatable("jojowor.description.ability.standusable").getString());
		}
		// Locked view reads no stats; the 0 intelligence and 1 skill point requirements are
		// literals in the string.
		return "§f§l" + (Component.translatable("jojowor.ability.heavyattack").getString()) + " §7" + (Component.translatable("jojowor.ability.active").getString()) + "\n" + "§6"
				+ (Component.translatable("jojowor.keyword.intelligence").getString()) + ": §e0" + "\n" + "§6" + (Component.translatable("jojowor.keyword.skillpoints").getString()) + ": §e1" + "\n" + "§7§l--------------------" + "\n"
				+ "§7§o" + (Component.translatable("jojowor.description.ability.heavyattack").getString()) + "\n" + "§7§o" + (Component.translatable("jojowor.description.ability.standusable").getString());
	}
}
