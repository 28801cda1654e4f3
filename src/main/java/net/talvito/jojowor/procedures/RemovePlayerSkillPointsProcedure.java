/*
 * Lowers a server player's AddPlayerSkillPoints by one per call, but only while the player stands
 * in a loaded chunk.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.talvito.jojowor.network.JojoworModVariables;

public class RemovePlayerSkillPointsProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof ServerPlayer && world.hasChunkAt(BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()))) {
			// The count stops at 1, not 0: a value of 3 becomes 2, then 1, and further calls leave
			// it at 1, which is also the value PlayerLeaveProcedure resets it to.
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AddPlayerSkillPoints > 1) {
				JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.AddPlayerSkillPoints = (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AddPlayerSkillPoints - 1;
				_vars.syncPlayerVariables(entity);
			}
		}
	}
}
