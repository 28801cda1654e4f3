/*
 * Builds the tooltip text for the Leap skill, which has a cooldown line but no damage line. An
 * owned skill's cooldown uses StandSpeed while Shift is held and PlayerAgility otherwise, each
 * raised by 20 under Greatest High. An unowned skill shows fixed requirements of 20 intelligence
 * and 1 skill point.
 */
package net.talvito.jojowor.procedures;

import java.text.DecimalFormat;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.talvito.jojowor.init.JojoworModMobEffects;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnPlayerSkillTooltipLeapProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		double bonus = 0;
		double cooldown = 0;
		// Substring test on BaseSkills; the stored entry must read Leap followed by a comma and
		// space.
		if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).BaseSkills.contains("Leap, ")) {
			// Greatest High adds a flat bonus to the speed stat used for the cooldown
			if ((entity instanceof LivingEntity _livEnt0 && _livEnt0.hasEffect(JojoworModMobEffects.GREATEST_HIGH))) {
				bonus = 20;
			} else {
				bonus = 0;
			}
			if (Screen.hasShiftDown()) {
				// Cooldown is floor(6 - (StandSpeed + bonus) / 33) seconds. StandSpeed 0 gives 6s,
				// StandSpeed 33 gives 5s, and StandSpeed 100 gives floor(2.97) = 2s.
				return "§f§l" + (Component.translatable("jojowor.ability.leap").getString()) + " §7" + (Component.translatable("jojowor.ability.active").getString()) + "\n" + "§6"
						+ (Component.translatable("jojowor.keyword.cooldown").getString()) + ": §e" + new DecimalFormat("##").format(Math.floor((6 - ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSpeed + bonus) / 33))) + "s" + "\n"
						+ "§7§l--------------------" + "\n" + "§7§o" + (Component.translatable("jojowor.description.ability.leap").getString()) + "\n" + "§7§o"
						+ (Component.translatable("jojowor.description.ability.standusable").getString());
			}
			// Same cooldown formula, applied to PlayerAgility. This view also carries the
			// shiftstand hint line above the divider, which the Shift view leaves out.
			return "§f§l" + (Component.translatable("jojowor.ability.leap").getString()) + " §7" + (Component.translatable("jojowor.ability.active").getString()) + "\n" + "§6"
					+ (Component.translatable("jojowor.keyword.cooldown").getString()) + ": §e" + new DecimalFormat("##").format(Math.floor((6 - ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerAgility + bonus) / 33))) + "s" + "\n" + "§7§o"
					+ (Component.translatable("jojowor.description.ability.shiftstand").getString()) + "\n" + "§7§l--------------------" + "\n" + "§7§o" + (Component.translatable("jojowor.description.ability.leap").getString()) + "\n" + "§7§o"
					+ (Component.translatable("jojowor.description.ability.standusable").getString());
		}
		// Locked view reads no stats; the requirements are literals written into the string.
		return "§f§l" + (Component.translatable("jojowor.ability.leap").getString()) + " §7" + (Component.translatable("jojowor.ability.active").getString()) + "\n" + "§6"
				+ (Component.translatable("jojowor.keyword.intelligence").getString()) + ": §e20" + "\n" + "§6" + (Component.translatable("jojowor.keyword.skillpoints").getString()) + ": §e1" + "\n" + "§7§l--------------------" + "\n" + "§7§o"
				+ (Component.translatable("jojowor.description.ability.leap").getString()) + "\n" + "§7§o" + (Component.translatable("jojowor.description.ability.standusable").getString());
	}
}
