/*
 * Returns the label for the second skin choice of the player's current stand: the translated skin
 * keyword, a colon and a fixed skin name picked by exact match on PlayerStand. Null entities,
 * non-players and stands not listed get an empty string. The names are the same ones
 * ReturnStandSkin2SlotProcedure looks for in StandSkinsUnlocked and StandSkin, so renaming one
 * means renaming both.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnStandSkin2Procedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		if (entity instanceof Player) {
			// Matches are exact and case-sensitive; Star Platinum and Hermit Purple both map to
			// "Part 4".
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Test")) {
				return Component.translatable("jojowor.keyword.skin").getString() + ": " + "Mannequin";
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Star Platinum")) {
				return Component.translatable("jojowor.keyword.skin").getString() + ": " + "Part 4";
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("The World")) {
				return Component.translatable("jojowor.keyword.skin").getString() + ": " + "Greatest High";
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Hierophant Green")) {
				return Component.translatable("jojowor.keyword.skin").getString() + ": " + "Manga";
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Hermit Purple")) {
				return Component.translatable("jojowor.keyword.skin").getString() + ": " + "Part 4";
			}
		}
		return "";
	}
}
