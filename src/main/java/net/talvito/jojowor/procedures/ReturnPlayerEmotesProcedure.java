/*
 * Builds a localized heading from the player, emotes and part translation keys, then adds the
 * EmotePage number in parentheses, rounded to a whole number by the "##" pattern. A null entity
 * gives an empty string.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnPlayerEmotesProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return Component.translatable("jojowor.keyword.player").getString() + " " + Component.translatable("jojowor.keyword.emotes").getString() + " ("
				+ Component.translatable("jojowor.keyword.part").getString() + " " + new java.text.DecimalFormat("##").format((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).EmotePage)
				+ ")";
	}
}
