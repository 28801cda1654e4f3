/*
 * Reports whether a player has Tendril Bind unlocked by a substring search of StandSkills for
 * "Tendril Bind, ". Null or non-player entities give false.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnUnlockTendrilBindProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		{
			Entity _ent = entity;
			if (_ent != null && _ent instanceof Player) {
				if ((((JojoworModVariables.PlayerVariables) _ent.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkills).contains("Tendril Bind, ")) {
					return true;
				} else {
					return false;
				}
			}
		}
		return false;
	}
}
