/*
 * Resolves skill slot 4 by stand name. Star Platinum uses ReturnUnlockTimeStopProcedure, the same
 * check as The World's slot 3; The World uses Impaling Punch, and Hierophant Green uses Tendril
 * Network.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnUnlockStandSkill4Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		{
			Entity _ent = entity;
			if (_ent != null && _ent instanceof Player) {
				if ((((JojoworModVariables.PlayerVariables) _ent.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand).equals("Star Platinum")) {
					return ReturnUnlockTimeStopProcedure.execute(entity);
				} else if ((((JojoworModVariables.PlayerVariables) _ent.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand).equals("The World")) {
					return ReturnUnlockImpalingPunchProcedure.execute(entity);
				} else if ((((JojoworModVariables.PlayerVariables) _ent.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand).equals("Hierophant Green")) {
					return ReturnUnlockTendrilNetworkProcedure.execute(entity);
				}
			}
		}
		// Unmatched stand names, non-players and null entities report false.
		return false;
	}
}
