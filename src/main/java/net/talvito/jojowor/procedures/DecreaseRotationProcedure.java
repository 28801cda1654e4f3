/*
 * Turns the stand rotation down by 15 for a server-side player whose block is in a loaded chunk,
 * but only while the rotation is above 0. It then syncs the new value.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.talvito.jojowor.network.JojoworModVariables;

public class DecreaseRotationProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Values that are not multiples of 15 can go negative. For example, 10 passes the check
		// and becomes -5, while 30 steps to 15 and then to 0, where it stops.
		if (entity instanceof ServerPlayer && world.hasChunkAt(BlockPos.containing(entity.getX(), entity.getY(), entity.getZ())) && entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandRotation > 0) {
			{
				JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.StandRotation = (entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandRotation - 15);
				_vars.syncPlayerVariables(entity);
			}
		}
	}
}
