/*
 * Handles a command that sets the stand skill points of the entity named by "name" to the double
 * "amount". It then confirms the change in chat to a sender acting on someone else, and in the
 * action bar to a player target. The target is resolved again on each use, and a failed resolution
 * stops the command once the helper has reported the error.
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

public class CMDSetStandSkillPointsProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity sender) {
		if (sender == null)
			return;
		if (commandParameterEntity(arguments, "name") == null)
			return;
		{
			JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			// The amount is stored as given, fractions included; only the messages round it.
			_vars.StandSkillPoints = DoubleArgumentType.getDouble(arguments, "amount");
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		if (commandParameterEntity(arguments, "name") != sender) {
			// DecimalFormat("##") prints no fraction digits and rounds half-even, so 7.6 is shown
			// as "8" and 2.5 as "2".
			if (sender instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal(commandParameterEntity(arguments, "name").getDisplayName().getString() + (Component.translatable("jojowor.command.setstandskillpoints.confirmadmin").getString() + (" " + new DecimalFormat("##").format(DoubleArgumentType.getDouble(arguments, "amount"))))), false);
		}
		// When sender and target are the same player, this action-bar line is the only
		// confirmation.
		if (commandParameterEntity(arguments, "name") instanceof Player _player && !_player.level().isClientSide())
			_player.displayClientMessage(Component.literal((Component.translatable("jojowor.command.setstandskillpoints.confirmplayer").getString() + (" " + new DecimalFormat("##").format(DoubleArgumentType.getDouble(arguments, "amount"))))), (true));
	}

	/**
	 * Returns null after reporting the syntax error to the command source, so every caller has to
	 * check before use.
	 */
	private static Entity commandParameterEntity(CommandContext<CommandSourceStack> arguments, String parameterName) {
		try {
			return EntityArgument.getEntity(arguments, parameterName);
		} catch (CommandSyntaxException e) {
			e.printStackTrace();
			arguments.getSource().sendFailure(Component.literal(e.getMessage()));
			return null;
		}
	}
}
