/*
 * Tells whether ability slot 2 is cooling down on the bar the player has selected. Bar 1 checks
 * Cooldown2a and bar 2 checks Cooldown2b, and a value above zero means true.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnCooldownTrue2Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (entity instanceof Player && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityBar == 1) {
			if (entity instanceof Player && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Cooldown2a > 0) {
				return true;
			}
		}
		if (entity instanceof Player && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityBar == 2) {
			if (entity instanceof Player && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Cooldown2b > 0) {
				return true;
			}
		}
		// Any other AbilityBar value, a non-player entity or a finished cooldown gives false.
		return false;
	}
}
