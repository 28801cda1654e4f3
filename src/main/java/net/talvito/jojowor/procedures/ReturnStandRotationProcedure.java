/*
 * Formats StandRotation as a whole number for any non-null entity, with no Player check; null
 * gives an empty string.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnStandRotationProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return new java.text.DecimalFormat("##")
				.format((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandRotation);
	}
}
