/*
 * Reports the base skin slot state as 0, 1 or 2, per the comment below. It checks the same "Base"
 * name for every stand. The slot is 0 unless "Base, " is found in StandSkinsUnlocked.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnStandSkinBaseSlotProcedure {
	// 0 = locked, 1 = unlocked, 2 = currently equipped
	public static double execute(Entity entity) {
		if (entity == null)
			return 0;
		if (entity instanceof Player) {
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkinsUnlocked.contains("Base, ")) {
				// The result is 2 only when StandSkin equals the bare name "Base".
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin.equals("Base")) {
					return 2;
				} else {
					return 1;
				}
			}
		}
		return 0;
	}
}
