/*
 * Spends general skill points (PlayerSkillPoints) to raise PlayerVitality, with a cap of 100. It
 * acts only for a ServerPlayer whose current chunk is loaded. A full AddPlayerSkillPoints step is
 * applied when the pool can pay for it; otherwise the whole pool is used. Either way, the increase
 * is clamped so vitality stops at 100 and the excess is returned to the pool. Vitality is written
 * and synced first, then the pool.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.talvito.jojowor.network.JojoworModVariables;

public class AddPointVitalityProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Stores the overshoot above 100 that is refused on the clamping paths; it stays 0
		// otherwise.
		double leftover_points = 0;
		// Skips non-server entities and entities whose chunk is not loaded, leaving their data
		// untouched.
		if (entity instanceof ServerPlayer && world.hasChunkAt(BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()))) {
			// The pool covers a full step and vitality is below the cap. If vitality is already
			// 100 or more, the call does nothing.
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerSkillPoints >= (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AddPlayerSkillPoints && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerVitality < 100) {
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerVitality + (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AddPlayerSkillPoints > 100) {
					// Example: vitality 92, step 10 gives leftover 2, so vitality becomes 100.
					leftover_points = (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerVitality + (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AddPlayerSkillPoints - 100;
					{
						JojoworModVariables.PlayerVariables _vars = (entity.getData(JojoworModVariables.PLAYER_VARIABLES));
						_vars.PlayerVitality = (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerVitality + (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AddPlayerSkillPoints - leftover_points;
						_vars.syncPlayerVariables(entity);
					}
					{
						JojoworModVariables.PlayerVariables _vars = (entity.getData(JojoworModVariables.PLAYER_VARIABLES));
						// Deducts step minus leftover, which is 8 in the example above, so the 2
						// refused points stay in the pool.
						_vars.PlayerSkillPoints = (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerSkillPoints - ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AddPlayerSkillPoints - leftover_points);
						_vars.syncPlayerVariables(entity);
					}
				} else {
					{
						JojoworModVariables.PlayerVariables _vars = (entity.getData(JojoworModVariables.PLAYER_VARIABLES));
						_vars.PlayerVitality = (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerVitality + (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AddPlayerSkillPoints;
						_vars.syncPlayerVariables(entity);
					}
					{
						JojoworModVariables.PlayerVariables _vars = (entity.getData(JojoworModVariables.PLAYER_VARIABLES));
						_vars.PlayerSkillPoints = (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerSkillPoints - (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AddPlayerSkillPoints;
						_vars.syncPlayerVariables(entity);
					}
				}
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerSkillPoints < (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AddPlayerSkillPoints && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerVitality < 100) {
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerVitality + (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerSkillPoints > 100) {
					// Example: vitality 99, pool 4 gives leftover 3; vitality becomes 100.
					leftover_points = (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerVitality + (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerSkillPoints - 100;
					{
						JojoworModVariables.PlayerVariables _vars = (entity.getData(JojoworModVariables.PLAYER_VARIABLES));
						_vars.PlayerVitality = (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerVitality + (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerSkillPoints - leftover_points;
						_vars.syncPlayerVariables(entity);
					}
					{
						JojoworModVariables.PlayerVariables _vars = (entity.getData(JojoworModVariables.PLAYER_VARIABLES));
						// This works out to leftover, so 3 points remain in the pool.
						_vars.PlayerSkillPoints = (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerSkillPoints - ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerSkillPoints - leftover_points);
						_vars.syncPlayerVariables(entity);
					}
				} else {
					{
						JojoworModVariables.PlayerVariables _vars = (entity.getData(JojoworModVariables.PLAYER_VARIABLES));
						_vars.PlayerVitality = (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerVitality + (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerSkillPoints;
						_vars.syncPlayerVariables(entity);
					}
					{
						JojoworModVariables.PlayerVariables _vars = (entity.getData(JojoworModVariables.PLAYER_VARIABLES));
						// Sets the pool to 0 after all of it has gone into vitality.
						_vars.PlayerSkillPoints = (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerSkillPoints - (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerSkillPoints;
						_vars.syncPlayerVariables(entity);
					}
				}
			}
		}
	}
}
