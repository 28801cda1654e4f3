/*
 * Builds the cooldown text for the first button of the active bar. Bar 1 shows Cooldown1a after
 * the label 1, and bar 2 shows Cooldown1b after the label 6. Other bar values, non-players and
 * null entities give an empty string.
 */
package net.talvito.jojowor.procedures;

import java.text.DecimalFormat;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnAbilityCooldown1Procedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		if (entity != null && entity instanceof Player) {
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityBar == 1) {
				// The "##" pattern prints no fraction and rounds half-even, so 2.5 prints as 2 and
				// 3.5 as 4. The section-sign code comes before the label.
				return "\u00A7c1: " + new DecimalFormat("##").format((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Cooldown1a);
			}
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityBar == 2) {
				return "\u00A7c6: " + new DecimalFormat("##").format((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Cooldown1b);
			}
		}
		return "";
	}
}
