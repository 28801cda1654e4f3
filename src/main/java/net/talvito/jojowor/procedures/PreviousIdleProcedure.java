/*
 * Counts a player's StandIdle value down by one per call, but only for a server player whose
 * current block position is in a loaded chunk.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.talvito.jojowor.network.JojoworModVariables;

public class PreviousIdleProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof ServerPlayer && world.hasChunkAt(BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()))) {
			// This check keeps the count from going below zero: a value of 3 reaches 0 after three
			// calls and then stays there.
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandIdle > 0) {
				JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.StandIdle = (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandIdle - 1;
				_vars.syncPlayerVariables(entity);
			}
		}
	}
}
