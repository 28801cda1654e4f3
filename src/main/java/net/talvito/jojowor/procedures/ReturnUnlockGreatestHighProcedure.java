/*
 * Reports whether a player has unlocked Greatest High: StandSkills must contain "Greatest High, "
 * with comma and space. Null or non-player entities yield false.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnUnlockGreatestHighProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		{
			Entity _ent = entity;
			if (_ent != null && _ent instanceof Player) {
				if ((((JojoworModVariables.PlayerVariables) _ent.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkills).contains("Greatest High, ")) {
					return true;
				} else {
					return false;
				}
			}
		}
		return false;
	}
}
