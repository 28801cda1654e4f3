/*
 * Returns the eighth skin label "skin: Blue", with the keyword translated, only when a player's
 * stand is Star Platinum; otherwise it returns an empty string.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnStandSkin8Procedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		if (entity instanceof Player) {
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Star Platinum")) {
				return Component.translatable("jojowor.keyword.skin").getString() + ": " + "Blue";
			}
		}
		return "";
	}
}
