package net.talvito.jojowor.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.talvito.jojowor.network.JojoworModVariables;

/**
 * Stand skills page, Emerald Barrier. Learning it needs 35 stand potential and spends 10 stand skill
 * points, the cost ReturnStandSkillName7Procedure shows; a learned skill is then picked
 * (GUISelectedEntry) for the slot buttons. Short of it, the action bar says what is needed.
 */
public class SkillButtonEmeraldBarrierProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (!(entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandSkills).contains("Emerald Barrier, ")) {
			if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandPotential < 35 || entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandSkillPoints < 10) {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal((Component.translatable("jojowor.keyword.potential").getString() + ": 35, " + Component.translatable("jojowor.keyword.skillpoints").getString() + ": 10")), true);
				return;
			}
			{
				JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.StandSkills = _vars.StandSkills + "Emerald Barrier, ";
				_vars.StandSkillPoints = _vars.StandSkillPoints - 10;
				_vars.syncPlayerVariables(entity);
			}
		}
		{
			JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.GUISelectedEntry = "Emerald Barrier";
			_vars.syncPlayerVariables(entity);
		}
	}
}
