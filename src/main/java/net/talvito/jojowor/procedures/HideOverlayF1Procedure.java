/*
 * Returns true for a player while the client GUI is shown, which F1 toggles; it reads client
 * options, so it works only on the client.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class HideOverlayF1Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (entity != null && entity instanceof Player && !Minecraft.getInstance().options.hideGui) {
			return true;
		}
		return false;
	}
}
