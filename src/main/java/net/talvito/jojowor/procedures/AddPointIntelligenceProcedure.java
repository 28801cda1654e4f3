/*
 * Spends a player's general skill points to raise their intelligence stat, which is capped at 100.
 * Only a ServerPlayer standing in a loaded chunk is affected. The amount offered is
 * AddPlayerSkillPoints, or all remaining PlayerSkillPoints when the player has fewer. Any part
 * that would push intelligence past 100 is left in the pool. Every write goes into the player's
 * JojoworModVariables data and is followed by a syncPlayerVariables call.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.talvito.jojowor.network.JojoworModVariables;

public class AddPointIntelligenceProcedure {
	/**
	 * Returns early for a null entity; players who are not ServerPlayer, are in an unloaded chunk,
	 * or already have 100 or more intelligence are left unchanged.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Holds how far the offered points would overshoot 100, so that part can be refunded by
		// charging less; it is 0 when nothing overshoots.
		double leftover_points = 0;
		if (entity instanceof ServerPlayer) {
			if (world.hasChunkAt(BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()))) {
				// Full-step branch: requires at least AddPlayerSkillPoints in the pool and
				// intelligence still below 100.
				if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerSkillPoints >= entity.getData(JojoworModVariables.PLAYER_VARIABLES).AddPlayerSkillPoints
						&& entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerIntelligence < 100) {
					// Overshoot case, e.g. intelligence 92, step 10, 15 points: leftover is 2,
					// intelligence becomes exactly 100, and 8 points are charged, leaving 7.
					if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerIntelligence + entity.getData(JojoworModVariables.PLAYER_VARIABLES).AddPlayerSkillPoints) > 100) {
						leftover_points = entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerIntelligence + entity.getData(JojoworModVariables.PLAYER_VARIABLES).AddPlayerSkillPoints
								- 100;
						{
							JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
							_vars.PlayerIntelligence = entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerIntelligence + entity.getData(JojoworModVariables.PLAYER_VARIABLES).AddPlayerSkillPoints
									- leftover_points;
							_vars.syncPlayerVariables(entity);
						}
						{
							JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
							// leftover comes from the values read before intelligence was raised,
							// so step minus leftover is the amount that actually went into the
							// stat.
							_vars.PlayerSkillPoints = entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerSkillPoints
									- (entity.getData(JojoworModVariables.PLAYER_VARIABLES).AddPlayerSkillPoints - leftover_points);
							_vars.syncPlayerVariables(entity);
						}
					} else {
						{
							JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
							// No overshoot: intelligence 60 with step 10 becomes 70, and the full
							// step is deducted just below.
							_vars.PlayerIntelligence = entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerIntelligence + entity.getData(JojoworModVariables.PLAYER_VARIABLES).AddPlayerSkillPoints;
							_vars.syncPlayerVariables(entity);
						}
						{
							JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
							_vars.PlayerSkillPoints = entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerSkillPoints - entity.getData(JojoworModVariables.PLAYER_VARIABLES).AddPlayerSkillPoints;
							_vars.syncPlayerVariables(entity);
						}
					}
				} else if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerSkillPoints < entity.getData(JojoworModVariables.PLAYER_VARIABLES).AddPlayerSkillPoints
						&& entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerIntelligence < 100) {
					// Partial branch: fewer points than the step, so the whole remaining pool is
					// offered. With intelligence 97 and 6 points, leftover is 3, intelligence
					// reaches 100, and 3 points stay in the pool.
					if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerIntelligence + entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerSkillPoints) > 100) {
						leftover_points = entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerIntelligence + entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerSkillPoints - 100;
						{
							JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
							_vars.PlayerIntelligence = entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerIntelligence + entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerSkillPoints
									- leftover_points;
							_vars.syncPlayerVariables(entity);
						}
						{
							JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
							// points - (points - leftover) simplifies to leftover, so only the
							// overshoot is kept.
							_vars.PlayerSkillPoints = entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerSkillPoints
									- (entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerSkillPoints - leftover_points);
							_vars.syncPlayerVariables(entity);
						}
					} else {
						{
							JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
							// The pool fits under the cap, so it is all moved into intelligence
							// and the write below sets the balance to 0.
							_vars.PlayerIntelligence = entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerIntelligence + entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerSkillPoints;
							_vars.syncPlayerVariables(entity);
						}
						{
							JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
							_vars.PlayerSkillPoints = entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerSkillPoints - entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerSkillPoints;
							_vars.syncPlayerVariables(entity);
						}
					}
				}
			}
		}
	}
}
