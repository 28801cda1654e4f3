/*
 * Resolves skill slot 5 by stand name. Star Platinum and The World share the Enhanced Reflexes
 * check, so one "Enhanced Reflexes, " entry unlocks the slot for either stand. Hierophant Green
 * uses Stand Pilot.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnUnlockStandSkill5Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		{
			Entity _ent = entity;
			if (_ent != null && _ent instanceof Player) {
				if ((((JojoworModVariables.PlayerVariables) _ent.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand).equals("Star Platinum")) {
					return ReturnUnlockEnhancedReflexesProcedure.execute(entity);
				} else if ((((JojoworModVariables.PlayerVariables) _ent.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand).equals("The World")) {
					return ReturnUnlockEnhancedReflexesProcedure.execute(entity);
				} else if ((((JojoworModVariables.PlayerVariables) _ent.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand).equals("Hierophant Green")) {
					return ReturnUnlockStandPilotProcedure.execute(entity);
				}
			}
		}
		// Other stand names, non-players and null entities leave the slot locked.
		return false;
	}
}
