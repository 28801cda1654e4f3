/*
 * Reports whether a player has unlocked Tendril Grapple: StandSkills must contain "Tendril
 * Grapple, " including the comma and space. Null and non-player entities yield false.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnUnlockTendrilGrappleProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		{
			Entity _ent = entity;
			if (_ent != null && _ent instanceof Player) {
				if ((((JojoworModVariables.PlayerVariables) _ent.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkills).contains("Tendril Grapple, ")) {
					return true;
				} else {
					return false;
				}
			}
		}
		return false;
	}
}
