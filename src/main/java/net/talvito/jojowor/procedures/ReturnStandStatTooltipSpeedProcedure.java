/*
 * Builds the speed tooltip: the stat total with any effect bonus, a description, and a cooldown
 * line showing half the total as a percentage reduction.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.talvito.jojowor.init.JojoworModMobEffects;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnStandStatTooltipSpeedProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		double STATEFFECT = 0;
		// Living entities under GREATEST_HIGH get 20 added before both figures are computed.
		if (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(JojoworModMobEffects.GREATEST_HIGH)) {
			STATEFFECT = 20;
		} else {
			STATEFFECT = 0;
		}
		// Example: speed 25 without the effect shows 25 and "CD: -12.5%". The decimal separator
		// follows the default locale.
		return "§6§l" + Component.translatable("jojowor.keyword.speed" + "").getString() + ": §e"
				+ new java.text.DecimalFormat("##").format((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSpeed + STATEFFECT) + "\n§7§o" + Component.translatable("jojowor.description.speed" + "").getString()
				+ "\n§7--------------------\n§6CD: §e-" + new java.text.DecimalFormat("##.##").format(((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSpeed + STATEFFECT) / 2) + "%";
	}
}
