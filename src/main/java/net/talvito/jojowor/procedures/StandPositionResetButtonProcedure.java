/*
 * Puts the player's stand placement back to its default: offset 0.75, 0.5 and -0.75 on X, Y and Z,
 * with rotation 0.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.talvito.jojowor.network.JojoworModVariables;

public class StandPositionResetButtonProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The player variables are synced to the client after each single field change, which
		// makes four syncs per reset.
		entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandOffsetX = 0.75;
		entity.getData(JojoworModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
		entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandOffsetY = 0.5;
		entity.getData(JojoworModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
		entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandOffsetZ = -0.75;
		entity.getData(JojoworModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
		entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandRotation = 0;
		entity.getData(JojoworModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
	}
}
