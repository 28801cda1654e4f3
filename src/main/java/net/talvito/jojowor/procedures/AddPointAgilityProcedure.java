/*
 * Spends a player's general skill points to raise their agility stat, which is capped at 100. A
 * server-side player in a loaded chunk spends AddPlayerSkillPoints if they have that many,
 * otherwise whatever points they have left. Any part that would push agility past 100 stays
 * unspent. Each changed field is written into the player's JojoworModVariables data, and each
 * write is followed by a syncPlayerVariables call.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.talvito.jojowor.network.JojoworModVariables;

public class AddPointAgilityProcedure {
	/**
	 * Does nothing for a null entity, an entity that is not a ServerPlayer, an unloaded chunk, or
	 * agility already at 100 or above; the result is stored in the player's variables, not
	 * returned.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// The part of the offered points that would go past 100; it stays 0 when the whole amount
		// fits.
		double leftover_points = 0;
		if (entity instanceof ServerPlayer) {
			if (world.hasChunkAt(BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()))) {
				// Full-step branch: the player holds at least AddPlayerSkillPoints, so that amount
				// is what gets offered.
				if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerSkillPoints >= entity.getData(JojoworModVariables.PLAYER_VARIABLES).AddPlayerSkillPoints
						&& entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerAgility < 100) {
					// Cap case, e.g. agility 95, step 10, 20 points: leftover is 5, agility
					// becomes exactly 100, and only 5 points are charged, leaving 15.
					if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerAgility + entity.getData(JojoworModVariables.PLAYER_VARIABLES).AddPlayerSkillPoints) > 100) {
						leftover_points = entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerAgility + entity.getData(JojoworModVariables.PLAYER_VARIABLES).AddPlayerSkillPoints - 100;
						{
							JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
							_vars.PlayerAgility = entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerAgility + entity.getData(JojoworModVariables.PLAYER_VARIABLES).AddPlayerSkillPoints - leftover_points;
							_vars.syncPlayerVariables(entity);
						}
						{
							JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
							// leftover was worked out before agility changed, so the charge is
							// step minus leftover and does not depend on the new agility value.
							_vars.PlayerSkillPoints = entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerSkillPoints - (entity.getData(JojoworModVariables.PLAYER_VARIABLES).AddPlayerSkillPoints - leftover_points);
							_vars.syncPlayerVariables(entity);
						}
					} else {
						{
							JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
							_vars.PlayerAgility = entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerAgility + entity.getData(JojoworModVariables.PLAYER_VARIABLES).AddPlayerSkillPoints;
							_vars.syncPlayerVariables(entity);
						}
						{
							JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
							_vars.PlayerSkillPoints = entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerSkillPoints - entity.getData(JojoworModVariables.PLAYER_VARIABLES).AddPlayerSkillPoints;
							_vars.syncPlayerVariables(entity);
						}
					}
				} else if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerSkillPoints < entity.getData(JojoworModVariables.PLAYER_VARIABLES).AddPlayerSkillPoints
						&& entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerAgility < 100) {
					// Partial branch: the player has fewer points than the step, so all remaining
					// points are offered. With agility 95 and 8 points, leftover is 3, agility
					// reaches 100, and 3 points remain.
					if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerAgility + entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerSkillPoints > 100) {
						leftover_points = entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerAgility + entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerSkillPoints - 100;
						{
							JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
							_vars.PlayerAgility = entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerAgility + entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerSkillPoints - leftover_points;
							_vars.syncPlayerVariables(entity);
						}
						{
							JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
							// points - (points - leftover) leaves exactly leftover, the part that
							// did not fit under the cap.
							_vars.PlayerSkillPoints = entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerSkillPoints - (entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerSkillPoints - leftover_points);
							_vars.syncPlayerVariables(entity);
						}
					} else {
						{
							// Under the cap, every remaining point moves into agility, e.g. 50
							// with 8 points becomes 58, and the write below sets the balance to 0.
							JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
							_vars.PlayerAgility = entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerAgility + entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerSkillPoints;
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
