package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.talvito.jojowor.network.JojoworModVariables;

/**
 * Routes skill slot 8 to the skill of the player's current stand. Only Hierophant Green has an
 * eighth skill (Coiled Body, see ReturnStandSkillName8Procedure).
 */
public class StandSkillButton8Procedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Player) {
			if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerStand.equals("Hierophant Green")) {
				SkillButtonCoiledBodyProcedure.execute(world, x, y, z, entity);
			}
		}
	}
}
