/*
 * Formats PlayerLevel as a whole number with the "##" pattern, rounding any fraction; a null
 * entity gives an empty string.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnPlayerLevelProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return new java.text.DecimalFormat("##").format((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerLevel);
	}
}
