/*
 * Builds the Strength tooltip from the stored strength plus 20 while Greatest High is active. It
 * shows that sum, ATK as sum / 50 and DMG as sum / 3 percent, all from the same adjusted value.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.talvito.jojowor.init.JojoworModMobEffects;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnPlayerStatTooltipStrengthProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// Greatest High adds a flat bonus to the displayed stat
		double GHMaxPlus = 0;
		// Only living entities are checked for the effect; any other entity gets no bonus.
		if (entity instanceof LivingEntity _ent && _ent.hasEffect(JojoworModMobEffects.GREATEST_HIGH)) {
			GHMaxPlus = 20;
		} else {
			GHMaxPlus = 0;
		}
		// Example: strength 30 with the effect gives 50, so ATK shows "+1". DMG is 50 / 3 =
		// 16.666…, formatted as "+16.67%".
		return "\u00A76\u00A7l" + Component.translatable("jojowor.keyword.strength").getString() + ": " + "\u00A7e"
				+ new java.text.DecimalFormat("##")
						.format(((entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerStrength) + GHMaxPlus))
				+ "\n" + "\u00A77\u00A7o" + Component.translatable("jojowor.description.strength").getString() + "\n"
				+ "\u00A77\u00A7l--------------------" + "\n" + "\u00A76ATK: " + "\u00A7e+"
				+ new java.text.DecimalFormat("##.##").format(
						(((entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerStrength) + GHMaxPlus) / 50))
				+ "\n" + "\u00A76DMG: " + "\u00A7e+"
				+ new java.text.DecimalFormat("##.##").format(
						(((entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerStrength) + GHMaxPlus) / 3))
				+ "%";
	}
}
