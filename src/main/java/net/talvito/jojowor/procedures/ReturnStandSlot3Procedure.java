/*
 * Maps the player's stand name to a fixed value for slot 3: 8 for Star Platinum, 13 for The World,
 * 18 for Hierophant Green. Any other stand, a non-player or null gives 0.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnStandSlot3Procedure {
	public static double execute(Entity entity) {
		if (entity == null)
			return 0;
		// Non-player entities skip every block and fall through to 0.
		if (entity instanceof Player) {
			if ((((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand).equals("Star Platinum"))) {
				return 8;
			}
		}
		if (entity instanceof Player) {
			if ((((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand).equals("The World"))) {
				return 13;
			}
		}
		if (entity instanceof Player) {
			if ((((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand).equals("Hierophant Green"))) {
				return 18;
			}
		}
		return 0;
	}
}
