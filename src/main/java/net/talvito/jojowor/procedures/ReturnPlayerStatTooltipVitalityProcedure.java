/*
 * Builds the Vitality tooltip from the stored vitality plus 20 while Greatest High is active. It
 * shows that sum, HP as sum / 5 rounded to a whole number, and ARMR as sum / 20 with up to two
 * decimals.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.talvito.jojowor.init.JojoworModMobEffects;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnPlayerStatTooltipVitalityProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// Greatest High adds a flat bonus to the displayed stat
		double GHMaxPlus = 0;
		if (entity instanceof LivingEntity _ent && _ent.hasEffect(JojoworModMobEffects.GREATEST_HIGH)) {
			GHMaxPlus = 20;
		} else {
			GHMaxPlus = 0;
		}
		// Example: vitality 50 with the effect gives 70, HP "+14" and ARMR "+3.5". The HP pattern
		// "##" drops fractions, so a sum of 72 gives 14.4, shown as "+14".
		return "\u00A76\u00A7l" + Component.translatable("jojowor.keyword.vitality").getString() + ": " + "\u00A7e"
				+ new java.text.DecimalFormat("##")
						.format(((entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerVitality) + GHMaxPlus))
				+ "\n" + "\u00A77\u00A7o" + Component.translatable("jojowor.description.vitality").getString() + "\n"
				+ "\u00A77\u00A7l--------------------" + "\n" + "\u00A76HP: " + "\u00A7e+"
				+ new java.text.DecimalFormat("##").format(
						(((entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerVitality) + GHMaxPlus) / 5))
				+ "\n" + "\u00A76ARMR: " + "\u00A7e+"
				+ new java.text.DecimalFormat("##.##").format(
						(((entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerVitality) + GHMaxPlus) / 20));
	}
}
