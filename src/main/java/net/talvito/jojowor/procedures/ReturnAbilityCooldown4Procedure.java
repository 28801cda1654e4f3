/*
 * Builds a red text label for the fourth ability slot: on ability bar 1 it reads "4: " plus
 * Cooldown4a, and on bar 2 it reads "9: " plus Cooldown4b.
 */
package net.talvito.jojowor.procedures;

import java.text.DecimalFormat;

import net.minecraft.ChatFormatting;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnAbilityCooldown4Procedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		if (entity instanceof Player && ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityBar == 1)) {
			// DecimalFormat("##") drops the fraction and rounds half-even, so a cooldown of 12.5
			// shows as "12" and 13.5 as "14".
			return ChatFormatting.RED + "4: " + new DecimalFormat("##").format((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Cooldown4a);
		} else if (entity instanceof Player && ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityBar == 2)) {
			return ChatFormatting.RED + "9: " + new DecimalFormat("##").format((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Cooldown4b);
		}
		// Null entities, non-players and any other AbilityBar value get an empty string.
		return "";
	}
}
