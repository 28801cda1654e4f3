/*
 * Gives the same three-state value as skin slot 6, but for the Green skin on Star Platinum and the
 * Black skin on The World: 2 when worn, 1 when only unlocked, 0 otherwise.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnStandSkinSlot7Procedure {
	public static double execute(Entity entity) {
		if (entity == null)
			return 0;
		if (entity instanceof Player) {
			if ((((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand).equals("Star Platinum"))) {
				// Example: with unlocked "Green, Black, " and StandSkin "Black", Star Platinum
				// gets 1 because Green is unlocked but not worn.
				if ((((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkinsUnlocked).contains("Green, "))) {
					if ((((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin).equals("Green"))) {
						return 2;
					}
					return 1;
				}
				return 0;
			}
		}
		if (entity instanceof Player) {
			if ((((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand).equals("The World"))) {
				// Only the entry with its trailing ", " matches, so "Black" stored without it
				// would not count.
				if ((((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkinsUnlocked).contains("Black, "))) {
					if ((((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin).equals("Black"))) {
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
