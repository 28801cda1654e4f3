/*
 * Builds the Intelligence tooltip from the stored intelligence, adding 20 while the Greatest High
 * effect is active, and shows the sum with an EXP multiplier of sum / 66.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.talvito.jojowor.init.JojoworModMobEffects;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnPlayerStatTooltipIntelligenceProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// Greatest High adds a flat bonus to the displayed stat
		double GHMaxPlus = 0;
		// Only living entities can carry the effect, so any other entity gets a bonus of 0.
		if (entity instanceof LivingEntity _ent && _ent.hasEffect(JojoworModMobEffects.GREATEST_HIGH)) {
			GHMaxPlus = 20;
		} else {
			GHMaxPlus = 0;
		}
		// Example: intelligence 112 with the effect gives 132, and 132 / 66 shows as "x2". A sum
		// of 50 gives 0.7575…, which "##.##" prints as "x.76".
		return "\u00A76\u00A7l" + Component.translatable("jojowor.keyword.intelligence").getString() + ": " + "\u00A7e"
				+ new java.text.DecimalFormat("##")
				.format(((entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerIntelligence) + GHMaxPlus))
				+ "\n" + "\u00A77\u00A7o" + Component.translatable("jojowor.description.intelligence").getString()
				+ "\n" + "\u00A77--------------------" + "\n" + "\u00A76EXP: " + "\u00A7ex"
				+ new java.text.DecimalFormat("##.##")
						.format((((entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerIntelligence)
								+ GHMaxPlus) / 66));
	}
}
