/*
 * Reports the state of one skin slot for the player's stand. It returns 2 when the slot's skin is
 * unlocked and worn, and 1 when it is unlocked but not worn. It returns 0 when the skin is locked,
 * the entity is not a player, or the stand has no skin in this slot.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnStandSkinSlot6Procedure {
	public static double execute(Entity entity) {
		if (entity == null)
			return 0;
		if (entity instanceof Player) {
			// Every path in this block returns, so the The World check runs only for other stands.
			if ((((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand).equals("Star Platinum"))) {
				// Unlocking is a substring test on a comma-separated list, so "Heaven, Green, "
				// counts as unlocked. A worn skin that is not in the list still yields 0.
				if ((((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkinsUnlocked).contains("Heaven, "))) {
					if ((((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin).equals("Heaven"))) {
						return 2;
					}
					return 1;
				}
				return 0;
			}
		}
		if (entity instanceof Player) {
			if ((((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand).equals("The World"))) {
				if ((((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkinsUnlocked).contains("Green, "))) {
					if ((((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin).equals("Green"))) {
						return 2;
					}
					return 1;
				}
				return 0;
			}
		}
		return 0;
	}
}
