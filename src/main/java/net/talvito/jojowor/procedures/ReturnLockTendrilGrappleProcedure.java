/*
 * Lock check for Tendril Grapple; non-player entities always read as locked, because the Player
 * test must pass before the unlocked result can be returned.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnLockTendrilGrappleProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (entity instanceof Player && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkills.contains("Tendril Grapple, ")) {
			return false;
		}
		return true;
	}
}
