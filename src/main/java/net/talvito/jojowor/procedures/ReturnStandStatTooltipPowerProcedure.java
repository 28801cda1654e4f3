/*
 * Builds the power tooltip: the stat total with any effect bonus, a description, and a damage line
 * showing the total divided by 3 as a percentage.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.talvito.jojowor.init.JojoworModMobEffects;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnStandStatTooltipPowerProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		double STATEFFECT = 0;
		// The bonus of 20 applies only to living entities that have GREATEST_HIGH.
		if (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(JojoworModMobEffects.GREATEST_HIGH)) {
			STATEFFECT = 20;
		} else {
			STATEFFECT = 0;
		}
		// Example: power 30 with the effect gives 50, shown as 50 and "DMG: +16.67%".
		return "§6§l" + Component.translatable("jojowor.keyword.power" + "").getString() + ": §e"
				+ new java.text.DecimalFormat("##").format((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandPower + STATEFFECT) + "\n§7§o" + Component.translatable("jojowor.description.power" + "").getString()
				+ "\n§7§l--------------------\n§6DMG: §e+" + new java.text.DecimalFormat("##.##").format(((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandPower + STATEFFECT) / 3) + "%";
	}
}
