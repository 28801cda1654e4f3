/*
 * Reports whether the player's EXP percentage, StandEXP / StandMaxEXP * 100, is above zero, so an
 * empty bar gives false; null and non-player entities also give false.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnStandEXPSpriteVisualProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (entity != null && entity instanceof Player) {
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandEXP
					/ (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandMaxEXP * 100 > 0) {
				return true;
			}
		}
		return false;
	}
}
