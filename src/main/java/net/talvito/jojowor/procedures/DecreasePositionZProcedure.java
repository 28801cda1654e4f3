/*
 * Moves the stand's Z offset 0.05 lower for a server-side player standing in a loaded chunk. It
 * stops once the offset is no longer above -1, and then syncs the new value.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.talvito.jojowor.network.JojoworModVariables;

public class DecreasePositionZProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// The step is applied after the limit test, so the offset can go just past -1. For
		// example, -0.97 passes the test and becomes -1.02.
		if (entity instanceof ServerPlayer && world.hasChunkAt(BlockPos.containing(entity.getX(), entity.getY(), entity.getZ())) && entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandOffsetZ > -1) {
			{
				JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.StandOffsetZ = (entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandOffsetZ - 0.05);
				_vars.syncPlayerVariables(entity);
			}
		}
	}
}
