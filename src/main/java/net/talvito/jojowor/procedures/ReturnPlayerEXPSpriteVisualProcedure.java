/*
 * Decides whether the experience bar is shown at all: true only when the EXP percentage is above
 * zero, false for null or no progress.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnPlayerEXPSpriteVisualProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerEXP / (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerMaxEXP) * 100 > 0) {
			return true;
		}
		return false;
	}
}
