package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.talvito.jojowor.network.JojoworModVariables;

/**
 * Player skills page, Slam: a base skill the player has (BaseSkills holds "Slam, ", see
 * ReturnLockSlamProcedure) is picked (GUISelectedEntry) for the slot buttons. A locked one does nothing.
 */
public class SkillButtonSlamProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).BaseSkills).contains("Slam, ")) {
			{
				JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.GUISelectedEntry = "Slam";
				_vars.syncPlayerVariables(entity);
			}
		}
	}
}
