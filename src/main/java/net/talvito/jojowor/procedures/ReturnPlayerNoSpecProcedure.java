/*
 * Returns false for null and for a Player whose PlayerSpecilization is anything but "None". Every
 * other entity, including entities that are not players, gives true.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnPlayerNoSpecProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (entity instanceof Player && !(entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerSpecilization.equals("None")) {
			return false;
		}
		return true;
	}
}
