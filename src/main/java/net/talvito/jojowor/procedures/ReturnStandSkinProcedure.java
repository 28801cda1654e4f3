/*
 * Shows the equipped skin as the translated skin keyword, a colon and the raw StandSkin value;
 * unlike the other skin procedures, it reads the data of any non-null entity, not only players.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnStandSkinProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return Component.translatable("jojowor.keyword.skin").getString() + ": " + (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin;
	}
}
