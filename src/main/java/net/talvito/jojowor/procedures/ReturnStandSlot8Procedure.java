/*
 * Returns 23 when the stand is Hierophant Green and 0 otherwise or for null. No Player check gates
 * the data read here.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnStandSlot8Procedure {
	public static double execute(Entity entity) {
		if (entity == null)
			return 0;
		if ((((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand).equals("Hierophant Green"))) {
			return 23;
		}
		return 0;
	}
}
