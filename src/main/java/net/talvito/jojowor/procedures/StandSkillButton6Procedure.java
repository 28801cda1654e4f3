/*
 * Maps the sixth stand skill button to a skill procedure chosen by the player's stand name: Star
 * Platinum and The World both run TimeCounter, while Hierophant Green runs TendrilPossession.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.talvito.jojowor.network.JojoworModVariables;

public class StandSkillButton6Procedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Non-player entities and stand names outside these three do nothing, and since a name
		// equals at most one string, no more than one skill runs per call.
		if (entity instanceof Player) {
			if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerStand.equals("Star Platinum")) {
				SkillButtonTimeCounterProcedure.execute(world, x, y, z, entity);
			}
			if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerStand.equals("The World")) {
				SkillButtonTimeCounterProcedure.execute(world, x, y, z, entity);
			}
			if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerStand.equals("Hierophant Green")) {
				SkillButtonTendrilPossessionProcedure.execute(world, x, y, z, entity);
			}
		}
	}
}
