/*
 * Reports whether a player has Time Shift unlocked. StandSkills must contain "Time Shift, " with
 * its trailing separator, and null or non-player entities give false.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnUnlockTimeShiftProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		{
			Entity _ent = entity;
			if (_ent != null && _ent instanceof Player) {
				if ((((JojoworModVariables.PlayerVariables) _ent.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkills).contains("Time Shift, ")) {
					return true;
				} else {
					return false;
				}
			}
		}
		return false;
	}
}
