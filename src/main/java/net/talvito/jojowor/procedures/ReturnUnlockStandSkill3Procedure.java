/*
 * Resolves skill slot 3 by stand name. Star Platinum uses the Eye Zoom check, The World uses
 * ReturnUnlockTimeStopProcedure, and Hierophant Green uses Tendril Bind.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnUnlockStandSkill3Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		{
			Entity _ent = entity;
			if (_ent != null && _ent instanceof Player) {
				if ((((JojoworModVariables.PlayerVariables) _ent.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand).equals("Star Platinum")) {
					return ReturnUnlockEyeZoomProcedure.execute(entity);
				} else if ((((JojoworModVariables.PlayerVariables) _ent.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand).equals("The World")) {
					return ReturnUnlockTimeStopProcedure.execute(entity);
				} else if ((((JojoworModVariables.PlayerVariables) _ent.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand).equals("Hierophant Green")) {
					return ReturnUnlockTendrilBindProcedure.execute(entity);
				}
			}
		}
		// Unmatched stand names, non-players and null entities all report the slot as locked.
		return false;
	}
}
