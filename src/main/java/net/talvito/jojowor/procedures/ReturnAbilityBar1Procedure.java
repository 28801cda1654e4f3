/*
 * True only when the entity is a player whose AbilityBar value equals 1. A null entity, a
 * non-player or any other bar value gives false.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnAbilityBar1Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (entity != null && entity instanceof Player) {
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityBar == 1) {
				return true;
			}
		}
		return false;
	}
}
