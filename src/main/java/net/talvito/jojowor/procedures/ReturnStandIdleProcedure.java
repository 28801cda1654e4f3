/*
 * Formats StandIdle with the pattern "##", so no decimals are shown; a null entity gives "".
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnStandIdleProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return new java.text.DecimalFormat("##").format((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandIdle);
	}
}
