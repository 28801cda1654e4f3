package net.talvito.jojowor.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.talvito.jojowor.network.JojoworModVariables;

/**
 * Player skills page, Leap. Learning it needs 20 intelligence and spends 1 player skill point, the
 * cost ReturnPlayerSkillTooltipLeapProcedure shows; a learned skill is then picked (GUISelectedEntry)
 * for the slot buttons. Short of it, the action bar says what is needed.
 */
public class SkillButtonLeapProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (!(entity.getData(JojoworModVariables.PLAYER_VARIABLES).BaseSkills).contains("Leap, ")) {
			if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerIntelligence < 20 || entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerSkillPoints < 1) {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal((Component.translatable("jojowor.keyword.intelligence").getString() + ": 20, " + Component.translatable("jojowor.keyword.skillpoints").getString() + ": 1")), true);
				return;
			}
			{
				JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.BaseSkills = _vars.BaseSkills + "Leap, ";
				_vars.PlayerSkillPoints = _vars.PlayerSkillPoints - 1;
				_vars.syncPlayerVariables(entity);
			}
		}
		{
			JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.GUISelectedEntry = "Leap";
			_vars.syncPlayerVariables(entity);
		}
	}
}
