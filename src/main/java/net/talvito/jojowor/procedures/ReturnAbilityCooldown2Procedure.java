/*
 * Builds the cooldown text for the second button of the active bar. Bar 1 uses Cooldown2a with
 * label 2, and bar 2 uses Cooldown2b with label 7. A null entity, a non-player or any other bar
 * value returns an empty string.
 */
package net.talvito.jojowor.procedures;

import java.text.DecimalFormat;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnAbilityCooldown2Procedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		if (entity != null && entity instanceof Player) {
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityBar == 1) {
				return "\u00A7c2: " + new DecimalFormat("##").format((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Cooldown2a);
			}
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityBar == 2) {
				// DecimalFormat "##" rounds to a whole number, so a Cooldown2b of 12.6 produces
				// the label 7 followed by 13.
				return "\u00A7c7: " + new DecimalFormat("##").format((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Cooldown2b);
			}
		}
		return "";
	}
}
