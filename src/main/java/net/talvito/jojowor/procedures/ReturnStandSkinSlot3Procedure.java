/*
 * Reports the third skin slot state as 0, 1 or 2 (see the comment below) for the player's current
 * stand. The skin name for each stand is the one ReturnStandSkin3Procedure shows: Part 6, Manga or
 * Blue. The slot is unlocked when StandSkinsUnlocked contains the name plus ", " and equipped when
 * StandSkin equals the bare name.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnStandSkinSlot3Procedure {
	// 0 = locked, 1 = unlocked, 2 = currently equipped
	public static double execute(Entity entity) {
		if (entity == null)
			return 0;
		if (entity instanceof Player) {
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Star Platinum")) {
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkinsUnlocked.contains("Part 6, ")) {
					if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin.equals("Part 6")) {
						return 2;
					} else {
						return 1;
					}
				}
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("The World")) {
				// "Manga, " is also the entry checked for Star Platinum's fourth slot and
				// Hierophant Green's second, so one list entry unlocks all three.
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkinsUnlocked.contains("Manga, ")) {
					if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin.equals("Manga")) {
						return 2;
					} else {
						return 1;
					}
				}
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Hierophant Green")) {
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkinsUnlocked.contains("Blue, ")) {
					if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin.equals("Blue")) {
						return 2;
					} else {
						return 1;
					}
				}
			}
		}
		// A listed stand whose skin is not unlocked falls out of the inner if to this point, as do
		// unlisted stands, non-players and null entities; all of them give 0.
		return 0;
	}
}
