package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.talvito.jojowor.network.JojoworModVariables;

/**
 * Player skills page, Heavy Attack: a base skill the player has (BaseSkills holds "Heavy Attack, ", see
 * ReturnLockHeavyAttackProcedure) is picked (GUISelectedEntry) for the slot buttons. A locked one does nothing.
 */
public class SkillButtonHeavyAttackProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).BaseSkills).contains("Heavy Attack, ")) {
			{
				JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.GUISelectedEntry = "Heavy Attack";
				_vars.syncPlayerVariables(entity);
			}
		}
	}
}
