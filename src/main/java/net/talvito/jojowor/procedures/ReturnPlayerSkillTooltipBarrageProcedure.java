/*
 * Builds the hover text for the Barrage ability, using § codes for colour and style. If BaseSkills
 * lists Barrage, it shows damage, cooldown and duration worked out from stats, and switches to
 * stand stats while Shift is held. Otherwise it shows fixed intelligence and skill point lines.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.talvito.jojowor.init.JojoworModMobEffects;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnPlayerSkillTooltipBarrageProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		double TooltipBonus = 0;
		double TooltipTotalCooldown = 0;
		// This is a substring match, so the comma and space must appear in BaseSkills exactly as
		// written.
		if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).BaseSkills.contains("Barrage, ")) {
			// While GREATEST_HIGH is active, 20 is added to the stats in the damage and cooldown
			// formulas. An entity that is not living gets a bonus of 0.
			TooltipBonus = 0 + (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(JojoworModMobEffects.GREATEST_HIGH) ? 20 : 0);
			// With Shift held, damage is ceil(2 + (StandPower + bonus) / 50), so StandPower 100
			// without the effect gives 4. Cooldown is floor(10 - (StandSpeed + bonus) / 20)
			// seconds. Duration is 5 + StandEndurance / 20 and ignores the bonus.
			if (Screen.hasShiftDown()) {
				return ""

						+ ("§f§l" + Component.translatable("jojowor.ability.barrage").getString() + " §7" + Component.translatable("jojowor.ability.active").getString() + "\n" + "§6"
								+ Component.translatable("jojowor.keyword.damage").getString() + ": §e"
								+ new java.text.DecimalFormat("##").format(Math.ceil(2 + ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandPower + TooltipBonus) / 50)) + "\n§6"
								+ Component.translatable("jojowor.keyword.cooldown").getString() + ": §e"
								+ new java.text.DecimalFormat("##").format(Math.floor(10 - ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSpeed + TooltipBonus) / 20)) + "s\n§6"
								+ Component.translatable("jojowor.keyword.duration").getString() + ": §e"
								+ new java.text.DecimalFormat("##").format(5 + (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandEndurance / 20) + "s\n§7§l--------------------\n§7§o"
								+ Component.translatable("jojowor.description.ability.barrage").getString() + "\n§7§o" + Component.translatable("jojowor.description.ability.standusable").getString());
			} else {
				// Without Shift, the player's own stats are used. Because TooltipBonus is a double
				// the divisions keep fractions, so PlayerStrength 150 gives ceil(2.5) = 3 damage,
				// and PlayerAgility 40 gives an 8s cooldown and a 7s duration. A line pointing to
				// the Shift view is added.
				return ""

						+ ("§f§l" + Component.translatable("jojowor.ability.barrage").getString() + " §7" + Component.translatable("jojowor.ability.active").getString() + "\n" + "§6"
								+ Component.translatable("jojowor.keyword.damage").getString() + ": §e"
								+ new java.text.DecimalFormat("##").format(Math.ceil(1 + ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStrength + TooltipBonus) / 100)) + "\n§6"
								+ Component.translatable("jojowor.keyword.cooldown").getString() + ": §e"
								+ new java.text.DecimalFormat("##").format(Math.floor(10 - ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerAgility + TooltipBonus) / 20)) + "s\n§6"
								+ Component.translatable("jojowor.keyword.duration").getString() + ": §e"
								+ new java.text.DecimalFormat("##").format(5 + (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerAgility / 20) + "s\n" + "§7§o"
								+ Component.translatable("jojowor.description.ability.shiftstand").getString() + "\n§7§l--------------------\n§7§o"
								+ Component.translatable("jojowor.description.ability.barrage").getString() + "\n§7§o" + Component.translatable("jojowor.description.ability.standusable").getString());
			}
		} else {
			// Without the skill, the figures are fixed text and no player variable is read.
			return ""

					+ ("§f§l" + Component.translatable("jojowor.ability.barrage").getString() + " §7" + Component.translatable("jojowor.ability.active").getString() + "\n" + "§6"
							+ Component.translatable("jojowor.keyword.intelligence").getString() + ": §e5\n§6" + Component.translatable("jojowor.keyword.skillpoints").getString()
							+ ": §e1\n" + "§7§l--------------------\n" + "§7§o" + Component.translatable("jojowor.description.ability.barrage").getString() + "\n§7§o"
							+ Component.translatable("jojowor.description.ability.standusable").getString());
		}
	}
}
