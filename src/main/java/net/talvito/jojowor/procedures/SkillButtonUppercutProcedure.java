package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.talvito.jojowor.network.JojoworModVariables;

/**
 * Player skills page, Uppercut: a base skill the player has (BaseSkills holds "Uppercut, ", see
 * ReturnLockUppercutProcedure) is picked (GUISelectedEntry) for the slot buttons. A locked one does nothing.
 */
public class SkillButtonUppercutProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).BaseSkills).contains("Uppercut, ")) {
			{
				JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.GUISelectedEntry = "Uppercut";
				_vars.syncPlayerVariables(entity);
			}
		}
	}
}
