/*
 * Gives the three-state value for the Blue skin slot, which exists only for Star Platinum: 2 when
 * Blue is worn, 1 when it is unlocked but not worn, 0 in every other case.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnStandSkinSlot8Procedure {
	public static double execute(Entity entity) {
		if (entity == null)
			return 0;
		if (entity instanceof Player) {
			if ((((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand).equals("Star Platinum"))) {
				if ((((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkinsUnlocked).contains("Blue, "))) {
					if ((((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin).equals("Blue"))) {
						return 2;
					}
					return 1;
				}
				return 0;
			}
		}
		// The World, any other stand and non-player entities all end here with 0.
		return 0;
	}
}
