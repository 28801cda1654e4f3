/*
 * Turns the stored PlayerStand id into a display name. It compares the id against six known ids
 * and returns the translated text of the matching key; an id that matches none is returned
 * unchanged.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnStandNameProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// Non-players skip the matching but still reach the final line, which reads their attached
		// variables.
		if (entity != null && entity instanceof Player) {
			// The comparisons use equals, so case and spacing must match exactly; "star platinum"
			// would not match.
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Star Platinum")) {
				return Component.translatable("jojowor.stand.starplatinum").getString();
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("The World")) {
				return Component.translatable("jojowor.stand.theworld").getString();
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("King Crimson")) {
				return Component.translatable("jojowor.stand.kingcrimson").getString();
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Gold Experience")) {
				return Component.translatable("jojowor.stand.goldexperience").getString();
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Test")) {
				return Component.translatable("jojowor.stand.test").getString();
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Hierophant Green")) {
				return Component.translatable("jojowor.stand.hierophantgreen").getString();
			}
		}
		// Unrecognised ids, and every non-player, get the raw PlayerStand string, so an id "Foo"
		// is shown as "Foo".
		return ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand);
	}
}
