/*
 * True only for a Player whose CurrentGuild string equals "None" exactly; a null entity or any
 * entity that is not a player gives false.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnPlayerNoGuildProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (entity instanceof Player && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).CurrentGuild.equals("None")) {
			return true;
		}
		return false;
	}
}
