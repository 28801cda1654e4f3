/*
 * Resolves skill slot 1 from the player's stand. The PlayerStand name selects which unlock check
 * to delegate to: Star Platinum goes to Star Finger, The World to Sweeping Kick, and Hierophant
 * Green to Emerald Splash.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnUnlockStandSkill1Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		{
			Entity _ent = entity;
			if (_ent != null && _ent instanceof Player) {
				// equals is case-sensitive, so a name like "star platinum" matches no branch and
				// the slot stays locked.
				if ((((JojoworModVariables.PlayerVariables) _ent.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand).equals("Star Platinum")) {
					return ReturnUnlockStarFingerProcedure.execute(entity);
				} else if ((((JojoworModVariables.PlayerVariables) _ent.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand).equals("The World")) {
					return ReturnUnlockSweepingKickProcedure.execute(entity);
				} else if ((((JojoworModVariables.PlayerVariables) _ent.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand).equals("Hierophant Green")) {
					return ReturnUnlockEmeraldSplashProcedure.execute(entity);
				}
			}
		}
		return false;
	}
}
