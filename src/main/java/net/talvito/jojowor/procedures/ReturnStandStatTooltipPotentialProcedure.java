/*
 * Builds the potential tooltip: the value plus any effect bonus, a description, and an EXP
 * multiplier line computed from the same total.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.talvito.jojowor.init.JojoworModMobEffects;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnStandStatTooltipPotentialProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		double STATEFFECT = 0;
		// GREATEST_HIGH adds a flat 20 to the total used in both figures.
		if (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(JojoworModMobEffects.GREATEST_HIGH)) {
			STATEFFECT = 20;
		} else {
			STATEFFECT = 0;
		}
		// The multiplier is the total divided by 66, shown with at most two decimals. For example,
		// 13 + 20 = 33 gives "x0.5".
		return "§6§l" + Component.translatable("jojowor.keyword.potential" + "").getString() + ": §e"
				+ new java.text.DecimalFormat("##").format((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandPotential + STATEFFECT) + "\n§7§o" + Component.translatable("jojowor.description.potential" + "").getString()
				+ "\n§7--------------------\n§6EXP: §ex" + new java.text.DecimalFormat("##.##").format(((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandPotential + STATEFFECT) / 66);
	}
}
