package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.talvito.jojowor.network.JojoworModVariables;

/**
 * Equips the skill picked on a skills page (GUISelectedEntry) into Ability4a, when the player
 * has learned it (StandSkills or BaseSkills holds "<Name>, "). The pick is then cleared.
 */
public class GUISkillSlot4aProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (!(entity.getData(JojoworModVariables.PLAYER_VARIABLES).GUISelectedEntry).isEmpty()
				&& ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandSkills) + (entity.getData(JojoworModVariables.PLAYER_VARIABLES).BaseSkills)).contains(entity.getData(JojoworModVariables.PLAYER_VARIABLES).GUISelectedEntry + ", ")) {
			{
				JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.Ability4a = _vars.GUISelectedEntry;
				_vars.GUISelectedEntry = "";
				_vars.syncPlayerVariables(entity);
			}
		}
	}
}
