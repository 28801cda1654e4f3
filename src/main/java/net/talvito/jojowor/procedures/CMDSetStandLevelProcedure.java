/*
 * Sets a target player's stand level from a command's numeric "amount" argument, restarts EXP at
 * zero and recomputes the EXP cap from the new level. It then confirms the change to the target
 * and, when the sender is someone else, to the sender. The target comes from the "name" entity
 * argument, which the helper resolves again at each use.
 */
package net.talvito.jojowor.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.text.DecimalFormat;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class CMDSetStandLevelProcedure {
	/**
	 * The entity parameter is the sender. It gets a separate confirmation only when it is not the
	 * target.
	 */
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		// A failed target lookup has already reported its error to the source, so nothing is
		// written.
		if (entity == null || commandParameterEntity(arguments, "name") == null)
			return;
		{
			double _setval = DoubleArgumentType.getDouble(arguments, "amount");
			JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.StandLevel = _setval;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		{
			double _setval = 0;
			JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.StandEXP = _setval;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		{
			// This step reads back the level stored above, so it must stay after that write. Level
			// 5 gives 100 + 4 * 25 = 200, and level 1 gives 100.
			double _setval = 100 + (((JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES)).StandLevel - 1) * 25;
			JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.StandMaxEXP = _setval;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		// The sender's message formats the argument with DecimalFormat "##", which prints no
		// fraction digits, so an amount of 3.6 shows as 4.
		if (!(commandParameterEntity(arguments, "name") == entity)) {
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal((commandParameterEntity(arguments, "name").getDisplayName().getString()
						+ ("" + Component.translatable("jojowor.command.setstandlevel.confirmadmin").getString() + " " + new DecimalFormat("##").format((DoubleArgumentType.getDouble(arguments, "amount")))))), false);
		}
		// The target's message reads the stored StandLevel instead of the argument. It holds the
		// same value, written at the start of this method.
		if (commandParameterEntity(arguments, "name") instanceof Player _player2 && !_player2.level().isClientSide())
			_player2.displayClientMessage(Component.literal(("" + Component.translatable("jojowor.command.setstandlevel.confirmplayer").getString() + " "
					+ new DecimalFormat("##").format((((JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES)).StandLevel)))), true);
	}

	/**
	 * Resolves the entity argument afresh on each call. On failure it prints the trace, sends the
	 * message to the source as a failure and returns null.
	 */
	private static Entity commandParameterEntity(CommandContext<CommandSourceStack> context, String tag) {
		try {
			return EntityArgument.getEntity(context, tag);
		} catch (CommandSyntaxException e) {
			e.printStackTrace();
			context.getSource().sendFailure(Component.literal(e.getMessage()));
			return null;
		}
	}
}
