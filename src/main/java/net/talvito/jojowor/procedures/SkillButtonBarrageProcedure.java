package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.talvito.jojowor.network.JojoworModVariables;

/**
 * Player skills page, Barrage: a base skill the player has (BaseSkills holds "Barrage, ", see
 * ReturnLockBarrageProcedure) is picked (GUISelectedEntry) for the slot buttons. A locked one does nothing.
 */
public class SkillButtonBarrageProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).BaseSkills).contains("Barrage, ")) {
			{
				JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.GUISelectedEntry = "Barrage";
				_vars.syncPlayerVariables(entity);
			}
		}
	}
}
