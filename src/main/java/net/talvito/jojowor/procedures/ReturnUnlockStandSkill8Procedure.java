/*
 * Skill slot 8 unlocks only for Hierophant Green, through the Coiled Body check. Any other stand
 * name gives false, and no Player type check is made.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnUnlockStandSkill8Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand).equals("Hierophant Green")) {
			return ReturnUnlockCoiledBodyProcedure.execute(entity);
		} else {
			return false;
		}
	}
}
