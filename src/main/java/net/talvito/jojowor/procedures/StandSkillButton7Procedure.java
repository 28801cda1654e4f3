/*
 * Maps the seventh stand skill button to a skill procedure chosen by the stand name: Star Platinum
 * and The World both run TimeShift, while Hierophant Green runs EmeraldBarrier.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.talvito.jojowor.network.JojoworModVariables;

public class StandSkillButton7Procedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// No Player check is made here, so any non-null entity whose stand data matches one of
		// these names triggers the skill.
		if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerStand.equals("Star Platinum")) {
			SkillButtonTimeShiftProcedure.execute(world, x, y, z, entity);
		}
		if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerStand.equals("The World")) {
			SkillButtonTimeShiftProcedure.execute(world, x, y, z, entity);
		}
		if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerStand.equals("Hierophant Green")) {
			SkillButtonEmeraldBarrierProcedure.execute(world, x, y, z, entity);
		}
	}
}
