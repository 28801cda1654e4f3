/*
 * Adds one point per call to the player's AddPlayerSkillPoints counter, capped at 100, and only
 * for server-side players.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.talvito.jojowor.network.JojoworModVariables;
import net.talvito.jojowor.network.JojoworModVariables.PlayerVariables;

public class AddPlayerSkillPointsProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Only server players standing in a loaded chunk are counted; any other entity is ignored.
		if (entity instanceof ServerPlayer && world.hasChunkAt(BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()))) {
			// Cap check: a value of 99 becomes 100, and later calls leave it there.
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AddPlayerSkillPoints < 100) {
				{
					double _setval = (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AddPlayerSkillPoints + 1;
					PlayerVariables _vars = (PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.AddPlayerSkillPoints = _setval;
					_vars.syncPlayerVariables(entity);
				}
			}
		}
	}
}
