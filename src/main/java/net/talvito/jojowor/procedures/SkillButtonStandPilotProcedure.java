package net.talvito.jojowor.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.talvito.jojowor.network.JojoworModVariables;

/**
 * Stand skills page, Stand Pilot. Learning it needs 20 stand potential and spends 5 stand skill
 * points, the cost ReturnStandSkillName5Procedure shows; a learned skill is then picked
 * (GUISelectedEntry) for the slot buttons. Short of it, the action bar says what is needed.
 */
public class SkillButtonStandPilotProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (!(entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandSkills).contains("Stand Pilot, ")) {
			if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandPotential < 20 || entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandSkillPoints < 5) {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal((Component.translatable("jojowor.keyword.potential").getString() + ": 20, " + Component.translatable("jojowor.keyword.skillpoints").getString() + ": 5")), true);
				return;
			}
			{
				JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.StandSkills = _vars.StandSkills + "Stand Pilot, ";
				_vars.StandSkillPoints = _vars.StandSkillPoints - 5;
				_vars.syncPlayerVariables(entity);
			}
		}
		{
			JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.GUISelectedEntry = "Stand Pilot";
			_vars.syncPlayerVariables(entity);
		}
	}
}
