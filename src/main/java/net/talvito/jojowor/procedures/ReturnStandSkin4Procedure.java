/*
 * Returns the fourth skin label for the current stand as the translated skin keyword, a colon and
 * a fixed name. Only Star Platinum, The World and Hierophant Green have one; every other case,
 * including a null entity or a non-player, gives an empty string.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnStandSkin4Procedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		if (entity instanceof Player) {
			// These names are the ones ReturnStandSkinSlot4Procedure checks, so the two must
			// change together.
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Star Platinum")) {
				return Component.translatable("jojowor.keyword.skin").getString() + ": " + "Manga";
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("The World")) {
				return Component.translatable("jojowor.keyword.skin").getString() + ": " + "Silver";
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Hierophant Green")) {
				return Component.translatable("jojowor.keyword.skin").getString() + ": " + "Pink";
			}
		}
		return "";
	}
}
