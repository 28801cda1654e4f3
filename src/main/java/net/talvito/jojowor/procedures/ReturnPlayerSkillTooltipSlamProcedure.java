/*
 * Builds the tooltip text for the Slam skill from the entity's player variables. An owned Slam
 * shows damage and cooldown, computed from StandPower and StandSpeed while Shift is held and from
 * PlayerStrength and PlayerAgility otherwise. Greatest High adds 20 to the speed figure. An
 * unowned Slam shows fixed requirements of 15 intelligence and 1 skill point.
 */
package net.talvito.jojowor.procedures;

import java.text.DecimalFormat;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.talvito.jojowor.init.JojoworModMobEffects;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnPlayerSkillTooltipSlamProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		double bonus = 0;
		// Owned means the BaseSkills text contains Slam followed by a comma and space.
		if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).BaseSkills.contains("Slam, ")) {
			// Greatest High adds a flat bonus to the speed stat used for the cooldown
			if ((entity instanceof LivingEntity _livEnt0 && _livEnt0.hasEffect(JojoworModMobEffects.GREATEST_HIGH))) {
				bonus = 20;
			} else {
				bonus = 0;
			}
			// The Shift state is sampled each time this runs, so which stat set appears depends on
			// the key at that moment.
			if (Screen.hasShiftDown()) {
				// Shift view: damage is ceil(4 + StandPower / 12.5) and cooldown is floor(6 -
				// (StandSpeed + bonus) / 33). StandPower 25 and StandSpeed 66 without the effect
				// give ceil(6) = 6 damage and floor(4) = 4s.
				return "§f§l" + (Component.translatable("jojowor.ability.slam").getString()) + " §7" + (Component.translatable("jojowor.ability.active").getString()) + "\n" + "§6"
						+ (Component.translatable("jojowor.keyword.damage").getString()) + ": §e" + new DecimalFormat("##").format(Math.ceil((4 + (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandPower / 12.5))) + "\n"
						+ "§6" + (Component.translatable("jojowor.keyword.cooldown").getString()) + ": §e"
						+ new DecimalFormat("##").format(Math.floor((6 - ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSpeed + bonus) / 33))) + "s" + "\n" + "§7§l--------------------" + "\n" + "§7§o"
						+ (Component.translatable("jojowor.description.ability.slam").getString()) + "\n" + "§7§o" + (Component.translatable("jojowor.description.ability.standusable").getString());
			}
			// Player view: damage is ceil(2 + PlayerStrength / 25), so strength 75 gives 5, and
			// the cooldown formula runs on PlayerAgility. The shiftstand hint line appears only
			// here.
			return "§f§l" + (Component.translatable("jojowor.ability.slam").getString()) + " §7" + (Component.translatable("jojowor.ability.active").getString()) + "\n" + "§6"
					+ (Component.translatable("jojowor.keyword.damage").getString()) + ": §e" + new DecimalFormat("##").format(Math.ceil((2 + (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStrength / 25))) + "\n" + "§6"
					+ (Component.translatable("jojowor.keyword.cooldown").getString()) + ": §e"
					+ new DecimalFormat("##").format(Math.floor((6 - ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerAgility + bonus) / 33))) + "s" + "\n" + "§7§o"
					+ (Component.translatable("jojowor.description.ability.shiftstand").getString()) + "\n" + "§7§l--------------------" + "\n" + "§7§o"
					+ (Component.translatable("jojowor.description.ability.slam").getString()) + "\n" + "§7§o" + (Component.translatable("jojowor.description.ability.standusable").getString());
		}
		// Locked view: the requirements are fixed literals and no stat is read.
		return "§f§l" + (Component.translatable("jojowor.ability.slam").getString()) + " §7" + (Component.translatable("jojowor.ability.active").getString()) + "\n" + "§6" + (Component.translatable("jojowor.keyword.intelligence").getString())
				+ ": §e15" + "\n" + "§6" + (Component.translatable("jojowor.keyword.skillpoints").getString()) + ": §e1" + "\n" + "§7§l--------------------" + "\n" + "§7§o"
				+ (Component.translatable("jojowor.description.ability.slam").getString()) + "\n" + "§7§o" + (Component.translatable("jojowor.description.ability.standusable").getString());
	}
}
