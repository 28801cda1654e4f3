/*
 * Reports the state of the second skin slot as a number, using the meanings given in the comment
 * below. Each listed stand is tied to one skin name. The slot counts as unlocked if
 * StandSkinsUnlocked contains that name followed by ", ". It counts as equipped if StandSkin
 * equals the bare name. Null entities, non-players and unlisted stands all read as 0.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnStandSkin2SlotProcedure {
	// 0 = locked, 1 = unlocked, 2 = currently equipped
	public static double execute(Entity entity) {
		if (entity == null)
			return 0;
		if (entity instanceof Player) {
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Test")) {
				// The lookup includes the trailing ", ", so for example "Base, Mannequin, "
				// matches here while a list lacking that exact entry does not.
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkinsUnlocked.contains("Mannequin, ")) {
					// The equipped check runs only after the unlock check passes, so an equipped
					// skin that is missing from the list still reports 0.
					if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin.equals("Mannequin")) {
						return 2;
					} else {
						return 1;
					}
				} else {
					return 0;
				}
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Star Platinum")) {
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkinsUnlocked.contains("Part 4, ")) {
					if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin.equals("Part 4")) {
						return 2;
					} else {
						return 1;
					}
				} else {
					return 0;
				}
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("The World")) {
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkinsUnlocked.contains("Greatest High, ")) {
					if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin.equals("Greatest High")) {
						return 2;
					} else {
						return 1;
					}
				} else {
					return 0;
				}
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Hierophant Green")) {
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkinsUnlocked.contains("Manga, ")) {
					if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin.equals("Manga")) {
						return 2;
					} else {
						return 1;
					}
				} else {
					return 0;
				}
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Hermit Purple")) {
				// This is the same "Part 4, " entry that the Star Platinum branch checks, so one
				// entry in the list counts for either stand.
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkinsUnlocked.contains("Part 4, ")) {
					if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin.equals("Part 4")) {
						return 2;
					} else {
						return 1;
					}
				} else {
					return 0;
				}
			}
		}
		// Non-players and stands with no second skin end here as locked.
		return 0;
	}
}
