/*
 * Builds the cooldown text for the third button of the active bar. Bar 1 pairs Cooldown3a with
 * label 3, and bar 2 pairs Cooldown3b with label 8. A null entity, a non-player or any other bar
 * value returns an empty string.
 */
package net.talvito.jojowor.procedures;

import java.text.DecimalFormat;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnAbilityCooldown3Procedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		if (entity != null && entity instanceof Player) {
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityBar == 1) {
				// The "##" pattern drops the fraction using half-even rounding, so 4.5 shows as 4
				// and 0.2 shows as 0.
				return "\u00A7c3: " + new DecimalFormat("##").format((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Cooldown3a);
			}
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityBar == 2) {
				return "\u00A7c8: " + new DecimalFormat("##").format((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Cooldown3b);
			}
		}
		return "";
	}
}
