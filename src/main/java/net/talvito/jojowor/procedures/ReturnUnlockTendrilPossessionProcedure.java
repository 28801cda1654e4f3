/*
 * Reports whether a player has unlocked Tendril Possession: StandSkills must contain "Tendril
 * Possession, " with the trailing separator. Null or non-player entities yield false.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnUnlockTendrilPossessionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		{
			Entity _ent = entity;
			if (_ent != null && _ent instanceof Player) {
				if ((((JojoworModVariables.PlayerVariables) _ent.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkills).contains("Tendril Possession, ")) {
					return true;
				} else {
					return false;
				}
			}
		}
		return false;
	}
}
