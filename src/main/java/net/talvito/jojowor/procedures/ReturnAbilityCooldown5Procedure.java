/*
 * Builds a red text label for the fifth ability slot: on ability bar 1 it reads "5: " plus
 * Cooldown5a, and on bar 2 it reads "10: " plus Cooldown5b.
 */
package net.talvito.jojowor.procedures;

import java.text.DecimalFormat;

import net.minecraft.ChatFormatting;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnAbilityCooldown5Procedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		if (entity instanceof Player && ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityBar == 1)) {
			// DecimalFormat("##") drops the fraction and rounds half-even, so a cooldown of 7.5
			// shows as "8" and 6.5 as "6".
			return ChatFormatting.RED + "5: " + new DecimalFormat("##").format((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Cooldown5a);
		} else if (entity instanceof Player && ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityBar == 2)) {
			return ChatFormatting.RED + "10: " + new DecimalFormat("##").format((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Cooldown5b);
		}
		// Null entities, non-players and any other AbilityBar value get an empty string.
		return "";
	}
}
