package net.talvito.jojowor.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.talvito.jojowor.network.JojoworModVariables;

/**
 * Player skills page, Slam. Learning it needs 15 intelligence and spends 1 player skill point, the
 * cost ReturnPlayerSkillTooltipSlamProcedure shows; a learned skill is then picked (GUISelectedEntry)
 * for the slot buttons. Short of it, the action bar says what is needed.
 */
public class SkillButtonSlamProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (!(entity.getData(JojoworModVariables.PLAYER_VARIABLES).BaseSkills).contains("Slam, ")) {
			if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerIntelligence < 15 || entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerSkillPoints < 1) {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal((Component.translatable("jojowor.keyword.intelligence").getString() + ": 15, " + Component.translatable("jojowor.keyword.skillpoints").getString() + ": 1")), true);
				return;
			}
			{
				JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.BaseSkills = _vars.BaseSkills + "Slam, ";
				_vars.PlayerSkillPoints = _vars.PlayerSkillPoints - 1;
				_vars.syncPlayerVariables(entity);
			}
		}
		{
			JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.GUISelectedEntry = "Slam";
			_vars.syncPlayerVariables(entity);
		}
	}
}
