/*
 * Formats StandOffsetZ with the pattern "##.##", keeping at most two decimals, so 3.0 shows as "3"
 * and 1.5 as "1.5".
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnStandPositionZProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return new java.text.DecimalFormat("##.##").format((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandOffsetZ);
	}
}
