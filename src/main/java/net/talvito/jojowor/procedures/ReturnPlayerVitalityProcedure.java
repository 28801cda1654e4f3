/*
 * Returns the stored PlayerVitality as a whole-number string, without the Greatest High bonus the
 * tooltip adds. A null entity gives an empty string.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnPlayerVitalityProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return new java.text.DecimalFormat("##")
				.format((entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerVitality));
	}
}
