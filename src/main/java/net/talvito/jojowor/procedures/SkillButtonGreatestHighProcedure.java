package net.talvito.jojowor.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.talvito.jojowor.network.JojoworModVariables;

/**
 * Stand skills page, Greatest High. Learning it needs 40 stand potential and spends 5 stand skill
 * points, the cost ReturnStandSkillName2Procedure shows; a learned skill is then picked
 * (GUISelectedEntry) for the slot buttons. Short of it, the action bar says what is needed.
 */
public class SkillButtonGreatestHighProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (!(entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandSkills).contains("Greatest High, ")) {
			if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandPotential < 40 || entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandSkillPoints < 5) {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal((Component.translatable("jojowor.keyword.potential").getString() + ": 40, " + Component.translatable("jojowor.keyword.skillpoints").getString() + ": 5")), true);
				return;
			}
			{
				JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.StandSkills = _vars.StandSkills + "Greatest High, ";
				_vars.StandSkillPoints = _vars.StandSkillPoints - 5;
				_vars.syncPlayerVariables(entity);
			}
		}
		{
			JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.GUISelectedEntry = "Greatest High";
			_vars.syncPlayerVariables(entity);
		}
	}
}
