/*
 * Builds the agility stat tooltip. It shows the agility value, plus 20 under Greatest High, a
 * translated description, and three derived figures for movement speed, attack speed and cooldown
 * reduction.
 */
package net.talvito.jojowor.procedures;

import java.text.DecimalFormat;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.talvito.jojowor.init.JojoworModMobEffects;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnPlayerStatTooltipAgilityProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		double bonus = 0;
		// Greatest High adds a flat bonus to the shown agility
		if ((entity instanceof LivingEntity _livEnt0 && _livEnt0.hasEffect(JojoworModMobEffects.GREATEST_HIGH))) {
			bonus = 20;
		} else {
			bonus = 0;
		}
		// Every figure uses agility plus bonus. For example, 40 agility with the effect gives 60,
		// shown as SPD +.03 (60/2000), ATK SPD +1.2 (60/50) and CD -30% (60/2). The ##.## pattern
		// drops a leading zero and keeps at most two decimals.
		return "§6§l" + (Component.translatable("jojowor.keyword.agility").getString()) + ": §e"
				+ new DecimalFormat("##").format((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerAgility + bonus) + "\n" + "§7§o"
				+ (Component.translatable("jojowor.description.agility").getString()) + "\n" + "§7--------------------" + "\n" + "§6SPD: §e+"
				+ new DecimalFormat("##.##").format(((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerAgility + bonus) / 2000) + "\n" + "§6ATK SPD: §e"
				+ "+" + new DecimalFormat("##.##").format(((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerAgility + bonus) / 50) + "\n" + "§6CD: §e"
				+ "-" + new DecimalFormat("##.##").format(((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerAgility + bonus) / 2) + "%";
	}
}
