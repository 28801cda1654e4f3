/*
 * Reports the fourth skin slot state as 0, 1 or 2 (see the comment below) for the player's current
 * stand. The skin name for each stand is the one ReturnStandSkin4Procedure shows: Manga, Silver or
 * Pink. The slot is unlocked when StandSkinsUnlocked contains the name plus ", " and equipped when
 * StandSkin equals the bare name.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnStandSkinSlot4Procedure {
	// 0 = locked, 1 = unlocked, 2 = currently equipped
	public static double execute(Entity entity) {
		if (entity == null)
			return 0;
		if (entity instanceof Player) {
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Star Platinum")) {
				// This is the same "Manga, " entry that The World's third slot checks, so one
				// entry in the list reads as unlocked for both stands.
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkinsUnlocked.contains("Manga, ")) {
					if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin.equals("Manga")) {
						return 2;
					} else {
						return 1;
					}
				}
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("The World")) {
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkinsUnlocked.contains("Silver, ")) {
					if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin.equals("Silver")) {
						return 2;
					} else {
						return 1;
					}
				}
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Hierophant Green")) {
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkinsUnlocked.contains("Pink, ")) {
					if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin.equals("Pink")) {
						return 2;
					} else {
						return 1;
					}
				}
			}
		}
		// Locked skins on a listed stand reach this point by skipping the inner if, just as other
		// stands, non-players and null entities do, and all of them return 0.
		return 0;
	}
}
