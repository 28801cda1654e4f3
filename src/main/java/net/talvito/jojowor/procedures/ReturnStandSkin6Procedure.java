/*
 * Returns the sixth skin label as the translated skin keyword, a colon and a fixed name, for Star
 * Platinum or The World only. Any other stand, a non-player or a null entity gives an empty
 * string.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnStandSkin6Procedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		if (entity instanceof Player) {
			// Matching on PlayerStand is exact and case-sensitive, so "the world" would fall
			// through to the empty result.
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Star Platinum")) {
				return Component.translatable("jojowor.keyword.skin").getString() + ": " + "Heaven";
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("The World")) {
				return Component.translatable("jojowor.keyword.skin").getString() + ": " + "Green";
			}
		}
		return "";
	}
}
