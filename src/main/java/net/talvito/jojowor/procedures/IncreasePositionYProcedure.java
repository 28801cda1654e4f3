/*
 * Raises the player's stand Y offset by 0.05 and syncs the player variables. This happens only for
 * a server player whose current chunk is loaded, and only while the offset is below 1.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.talvito.jojowor.network.JojoworModVariables;

public class IncreasePositionYProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof ServerPlayer && world.hasChunkAt(BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()))) {
			// The check comes before the addition, so the final step can overshoot: 0.97 becomes
			// 1.02, and from then on the offset stays put.
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandOffsetY < 1) {
				{
					JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.StandOffsetY = (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandOffsetY + 0.05;
					_vars.syncPlayerVariables(entity);
				}
			}
		}
	}
}
