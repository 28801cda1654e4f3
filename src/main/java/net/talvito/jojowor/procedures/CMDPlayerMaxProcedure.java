/*
 * Pushes a target's progression data to fixed maximum values in one command. It sets level,
 * experience, experience cap, skill points and the four stats strength, vitality, agility and
 * intelligence. Each of the eight fields is written in its own block, and each block calls
 * syncPlayerVariables, so the data is synced eight times. Confirmation messages follow, one in
 * chat for a different runner and one on the target's action bar.
 */
package net.talvito.jojowor.procedures;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class CMDPlayerMaxProcedure {
	public static void execute(com.mojang.brigadier.context.CommandContext<CommandSourceStack> arguments, Entity entity) {
		// Both checks happen before any write. Either a null entity or an unresolved target leaves
		// the data unchanged.
		if (entity == null || commandParameterEntity(arguments, "name") == null)
			return;
		{
			JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name")
					.getData(JojoworModVariables.PLAYER_VARIABLES);
			// Level is set to 999 and current experience to 0, so experience progress restarts at
			// this level.
			_vars.PlayerLevel = 999;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		{
			JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name")
					.getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.PlayerEXP = 0;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		{
			JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name")
					.getData(JojoworModVariables.PLAYER_VARIABLES);
			// The cap of 25050 is written as a fixed value. It is not derived from the level set
			// above.
			_vars.PlayerMaxEXP = 25050;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		{
			JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name")
					.getData(JojoworModVariables.PLAYER_VARIABLES);
			// The skill points replace the current count rather than adding to it. Any prior
			// total, higher or lower, becomes 999.
			_vars.PlayerSkillPoints = 999;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		{
			JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name")
					.getData(JojoworModVariables.PLAYER_VARIABLES);
			// Each of the four stats is set to 100. That is the same ceiling the add-stat commands
			// clamp to, so later additions through those commands cannot raise them.
			_vars.PlayerStrength = 100;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		{
			JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name")
					.getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.PlayerVitality = 100;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		{
			JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name")
					.getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.PlayerAgility = 100;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		{
			JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name")
					.getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.PlayerIntelligence = 100;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		// Compares by reference with the runner. A player who targets themselves gets only the
		// action-bar line below.
		if (!(commandParameterEntity(arguments, "name") == entity)) {
			if (entity instanceof Player _player92 && !_player92.level().isClientSide())
				_player92.displayClientMessage(Component.literal(commandParameterEntity(arguments, "name").getDisplayName().getString()
						+ Component.translatable("jojowor.command.maxplayer.confirmadmin").getString()), false);
		}
		// The target is told on the action bar, and only when it is a Player. A non-player target
		// still has its data changed but gets no message.
		if (commandParameterEntity(arguments, "name") instanceof Player _player97 && !_player97.level().isClientSide())
			_player97.displayClientMessage(Component.literal(Component.translatable("jojowor.command.maxplayer.confirmplayer").getString()), true);
	}

	/**
	 * Resolves "name" from the context. On a syntax error it prints the trace, sends the error
	 * text to the source as a failure and returns null.
	 */
	private static Entity commandParameterEntity(com.mojang.brigadier.context.CommandContext<CommandSourceStack> cmdctx, String paramName) {
		try {
			return EntityArgument.getEntity(cmdctx, paramName);
		} catch (CommandSyntaxException cse) {
			cse.printStackTrace();
			cmdctx.getSource().sendFailure(Component.literal(cse.getMessage()));
			return null;
		}
	}
}
