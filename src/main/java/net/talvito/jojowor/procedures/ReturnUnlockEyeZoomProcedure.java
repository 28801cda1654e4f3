/*
 * Reports whether a player has Eye Zoom unlocked. For example, StandSkills "Star Finger, Eye Zoom,
 * " contains "Eye Zoom, " and gives true; non-players give false.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnUnlockEyeZoomProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		{
			Entity _ent = entity;
			if (_ent != null && _ent instanceof Player) {
				if ((((JojoworModVariables.PlayerVariables) _ent.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkills).contains("Eye Zoom, ")) {
					return true;
				} else {
					return false;
				}
			}
		}
		return false;
	}
}
