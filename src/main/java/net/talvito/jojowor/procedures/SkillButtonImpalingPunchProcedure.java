package net.talvito.jojowor.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.talvito.jojowor.network.JojoworModVariables;

/**
 * Stand skills page, Impaling Punch. Learning it needs 30 stand potential and spends 3 stand skill
 * points, the cost ReturnStandSkillName4Procedure shows; a learned skill is then picked
 * (GUISelectedEntry) for the slot buttons. Short of it, the action bar says what is needed.
 */
public class SkillButtonImpalingPunchProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (!(entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandSkills).contains("Impaling Punch, ")) {
			if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandPotential < 30 || entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandSkillPoints < 3) {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal((Component.translatable("jojowor.keyword.potential").getString() + ": 30, " + Component.translatable("jojowor.keyword.skillpoints").getString() + ": 3")), true);
				return;
			}
			{
				JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.StandSkills = _vars.StandSkills + "Impaling Punch, ";
				_vars.StandSkillPoints = _vars.StandSkillPoints - 3;
				_vars.syncPlayerVariables(entity);
			}
		}
		{
			JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.GUISelectedEntry = "Impaling Punch";
			_vars.syncPlayerVariables(entity);
		}
	}
}
