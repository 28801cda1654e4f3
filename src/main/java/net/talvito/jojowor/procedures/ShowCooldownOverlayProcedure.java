/*
 * Decides whether the cooldown overlay is drawn: the player's ShowCooldowns must be on,
 * NoCooldowns off and the client's hideGui option off; a null entity gives false.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.talvito.jojowor.network.JojoworModVariables;

public class ShowCooldownOverlayProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).ShowCooldowns == true
				&& (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).NoCooldowns == false && Minecraft.getInstance().options.hideGui == false) {
			return true;
		}
		return false;
	}
}
