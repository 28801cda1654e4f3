/*
 * Reports whether a player has Time Counter unlocked by searching StandSkills for "Time Counter,
 * ", comma and space included. Null and non-player entities give false.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnUnlockTimeCounterProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		{
			Entity _ent = entity;
			if (_ent != null && _ent instanceof Player) {
				if ((((JojoworModVariables.PlayerVariables) _ent.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkills).contains("Time Counter, ")) {
					return true;
				} else {
					return false;
				}
			}
		}
		return false;
	}
}
