/*
 * Turns the player's stand rotation by 15 and syncs the player variables. This happens only for a
 * server player whose current chunk is loaded, and only while the rotation is below 360.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.talvito.jojowor.network.JojoworModVariables;

public class IncreaseRotationProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof ServerPlayer && world.hasChunkAt(BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()))) {
			// Checked before adding, so 345 becomes 360 and stops, while 350 would become 365. The
			// value is never wrapped back to 0.
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandRotation < 360) {
				{
					JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.StandRotation = (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandRotation + 15;
					_vars.syncPlayerVariables(entity);
				}
			}
		}
	}
}
