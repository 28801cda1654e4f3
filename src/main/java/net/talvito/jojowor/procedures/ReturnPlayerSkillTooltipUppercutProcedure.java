/*
 * Builds the tooltip text for the Uppercut skill from the entity's player variables. If BaseSkills
 * lists Uppercut, it shows damage and cooldown, from stand stats while Shift is held and from
 * player stats otherwise, with Greatest High adding 20 to the speed stat. If not, it shows fixed
 * requirements of 10 intelligence and 1 skill point.
 */
package net.talvito.jojowor.procedures;

import java.text.DecimalFormat;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.talvito.jojowor.init.JojoworModMobEffects;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnPlayerSkillTooltipUppercutProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		double bonus = 0;
		double cooldown = 0;
		// A match needs the name followed by a comma and space, because the BaseSkills text is
		// tested as a plain substring.
		if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).BaseSkills.contains("Uppercut, ")) {
			// Greatest High adds a flat bonus to the speed stat used for the cooldown
			if ((entity instanceof LivingEntity _livEnt0 && _livEnt0.hasEffect(JojoworModMobEffects.GREATEST_HIGH))) {
				bonus = 20;
			} else {
				bonus = 0;
			}
			// Shift is sampled when this runs, so two calls with the same stats can return
			// different views.
			if (Screen.hasShiftDown()) {
				// Stand damage is ceil(4 + StandPower / 12.5), so StandPower 100 gives 12.
				// Cooldown is floor(6 - (StandSpeed + bonus) / 33); StandSpeed 13 plus the 20
				// bonus gives floor(5) = 5s.
				return "§f§l" + (Component.translatable("jojowor.ability.uppercut").getString()) + " §7" + (Component.translatable("jojowor.ability.active").getString()) + "\n" + "§6"
						+ (Component.translatable("jojowor.keyword.damage").getString()) + ": §e" + new DecimalFormat("##").format(Math.ceil((4 + (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandPower / 12.5))) + "\n"
						+ "§6" + (Component.translatable("jojowor.keyword.cooldown").getString()) + ": §e"
						+ new DecimalFormat("##").format(Math.floor((6 - ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSpeed + bonus) / 33))) + "s" + "\n" + "§7§l--------------------" + "\n" + "§7§o"
						+ (Component.translatable("jojowor.description.ability.uppercut").getString()) + "\n" + "§7§o" + (Component.translatable("jojowor.description.ability.standusable").getString());
			}
			// Player damage is ceil(2 + PlayerStrength / 25), so strength 100 gives 6. The
			// cooldown uses PlayerAgility, and the shiftstand hint line appears only in this view.
			return "§f§l" + (Component.translatable("jojowor.ability.uppercut").getString()) + " §7" + (Component.translatable("jojowor.ability.active").getString()) + "\n" + "§6"
					+ (Component.translatable("jojowor.keyword.damage").getString()) + ": §e" + new DecimalFormat("##").format(Math.ceil((2 + (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStrength / 25))) + "\n" + "§6"
					+ (Component.translatable("jojowor.keyword.cooldown").getString()) + ": §e"
					+ new DecimalFormat("##").format(Math.floor((6 - ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerAgility + bonus) / 33))) + "s" + "\n" + "§7§o"
					+ (Component.translatable("jojowor.description.ability.shiftstand").getString()) + "\n" + "§7§l--------------------" + "\n" + "§7§o"
					+ (Component.translatable("jojowor.description.ability.uppercut").getString()) + "\n" + "§7§o" + (Component.translatable("jojowor.description.ability.standusable").getString());
		}
		// Locked view: nothing is computed, and the intelligence and skill point values are
		// written into the string.
		return "§f§l" + (Component.translatable("jojowor.ability.uppercut").getString()) + " §7" + (Component.translatable("jojowor.ability.active").getString()) + "\n" + "§6"
				+ (Component.translatable("jojowor.keyword.intelligence").getString()) + ": §e10" + "\n" + "§6" + (Component.translatable("jojowor.keyword.skillpoints").getString()) + ": §e1" + "\n" + "§7§l--------------------" + "\n"
				+ "§7§o" + (Component.translatable("jojowor.description.ability.uppercut").getString()) + "\n" + "§7§o" + (Component.translatable("jojowor.description.ability.standusable").getString());
	}
}
