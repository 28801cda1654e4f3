/*
 * Returns true only when PlayerStand exactly equals "Hierophant Green"; every other stand and a
 * null entity give false.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnStandHasSkill8Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Hierophant Green")) {
			return true;
		}
		return false;
	}
}
