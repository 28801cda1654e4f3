/*
 * Returns the player's stored Emote1 name, or an empty string when the entity is null.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnEmoteSlot1NameProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Emote1;
	}
}
