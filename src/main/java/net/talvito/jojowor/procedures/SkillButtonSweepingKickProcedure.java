package net.talvito.jojowor.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.talvito.jojowor.network.JojoworModVariables;

/**
 * Stand skills page, Sweeping Kick. Learning it needs 10 stand potential and spends 1 stand skill
 * point, the cost ReturnStandSkillName1Procedure shows; a learned skill is then picked
 * (GUISelectedEntry) for the slot buttons. Short of it, the action bar says what is needed.
 */
public class SkillButtonSweepingKickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (!(entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandSkills).contains("Sweeping Kick, ")) {
			if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandPotential < 10 || entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandSkillPoints < 1) {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal((Component.translatable("jojowor.keyword.potential").getString() + ": 10, " + Component.translatable("jojowor.keyword.skillpoints").getString() + ": 1")), true);
				return;
			}
			{
				JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.StandSkills = _vars.StandSkills + "Sweeping Kick, ";
				_vars.StandSkillPoints = _vars.StandSkillPoints - 1;
				_vars.syncPlayerVariables(entity);
			}
		}
		{
			JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.GUISelectedEntry = "Sweeping Kick";
			_vars.syncPlayerVariables(entity);
		}
	}
}
