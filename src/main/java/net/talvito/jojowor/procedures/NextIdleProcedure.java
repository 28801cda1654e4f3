/*
 * Advances the StandIdle counter for a server-side player whose chunk is loaded and whose stand is
 * Hierophant Green, Star Platinum or The World. The counter is capped at 2, and each increment is
 * synced to the client.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.talvito.jojowor.network.JojoworModVariables;

public class NextIdleProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Client players and entities in unloaded chunks are skipped; players with any other stand
		// keep their counter unchanged.
		if (entity instanceof ServerPlayer && world.hasChunkAt(BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()))) {
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Hierophant Green")) {
				// Example: 0 becomes 1, then 1 becomes 2, and from then on it stays at 2.
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandIdle < 2) {
					{
						JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						_vars.StandIdle = (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandIdle + 1;
						_vars.syncPlayerVariables(entity);
					}
				}
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Star Platinum")) {
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandIdle < 2) {
					{
						JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						_vars.StandIdle = (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandIdle + 1;
						_vars.syncPlayerVariables(entity);
					}
				}
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("The World")) {
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandIdle < 2) {
					{
						JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						_vars.StandIdle = (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandIdle + 1;
						_vars.syncPlayerVariables(entity);
					}
				}
			}
		}
	}
}
