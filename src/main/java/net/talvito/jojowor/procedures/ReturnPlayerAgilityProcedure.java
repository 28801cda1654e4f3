/*
 * Shows PlayerAgility as a whole number via DecimalFormat "##", which rounds half-even, so 2.5
 * shows as "2" and 3.5 as "4"; a null entity gives "".
 */
package net.talvito.jojowor.procedures;

import java.text.DecimalFormat;

import net.minecraft.world.entity.Entity;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnPlayerAgilityProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return new DecimalFormat("##").format((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerAgility);
	}
}
