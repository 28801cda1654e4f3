/*
 * Lock check used by slot six for Hierophant Green: true means Tendril Possession is not yet in
 * StandSkills, and false means it is learned or the entity is null.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnLockTendrilPossessionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (entity instanceof Player && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkills.contains("Tendril Possession, ")) {
			return false;
		}
		return true;
	}
}
