/*
 * Resolves skill slot 7 by stand name. Star Platinum and The World both delegate to Time Shift,
 * sharing one StandSkills entry, while Hierophant Green delegates to Emerald Barrier.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnUnlockStandSkill7Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		{
			Entity _ent = entity;
			if (_ent != null && _ent instanceof Player) {
				if ((((JojoworModVariables.PlayerVariables) _ent.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand).equals("Star Platinum")) {
					return ReturnUnlockTimeShiftProcedure.execute(entity);
				} else if ((((JojoworModVariables.PlayerVariables) _ent.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand).equals("The World")) {
					return ReturnUnlockTimeShiftProcedure.execute(entity);
				} else if ((((JojoworModVariables.PlayerVariables) _ent.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand).equals("Hierophant Green")) {
					return ReturnUnlockEmeraldBarrierProcedure.execute(entity);
				}
			}
		}
		// Other stand names, non-players and null entities leave the slot locked.
		return false;
	}
}
