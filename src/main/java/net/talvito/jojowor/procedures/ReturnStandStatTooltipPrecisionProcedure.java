/*
 * Builds the precision tooltip with the same layout as endurance: a heading with the localized
 * keyword and value, an italic description, a divider and the shared localized note.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.talvito.jojowor.init.JojoworModMobEffects;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnStandStatTooltipPrecisionProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		double STATEFFECT = 0;
		// The bonus is 20 while GREATEST_HIGH is active and 0 otherwise, so precision 12 reads 32
		// under the effect.
		if (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(JojoworModMobEffects.GREATEST_HIGH)) {
			STATEFFECT = 20;
		} else {
			STATEFFECT = 0;
		}
		// The total is rounded to a whole number, half to even, before it is shown.
		return "§6§l" + Component.translatable("jojowor.keyword.precision" + "").getString() + ": §e"
				+ new java.text.DecimalFormat("##").format((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandPrecision + STATEFFECT) + "\n§7§o" + Component.translatable("jojowor.description.precision" + "").getString()
				+ "\n§7--------------------\n§6§o" + Component.translatable("jojowor.description.varied" + "").getString();
	}
}
