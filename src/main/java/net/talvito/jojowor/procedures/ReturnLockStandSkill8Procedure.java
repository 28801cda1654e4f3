/*
 * Only Hierophant Green has an eighth stand skill slot here, and its lock state comes from the
 * Coiled Body check; every other stand value reads as false.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnLockStandSkill8Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Hierophant Green"))) {
			return (ReturnLockCoiledBodyProcedure.execute(entity));
		}
		return false;
	}
}
