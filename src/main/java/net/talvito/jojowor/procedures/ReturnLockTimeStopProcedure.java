/*
 * Lock check for Time Stop, which slot three uses for The World and slot four uses for Star
 * Platinum; it turns false once StandSkills lists the skill.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnLockTimeStopProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (entity instanceof Player && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkills.contains("Time Stop, ")) {
			return false;
		}
		return true;
	}
}
