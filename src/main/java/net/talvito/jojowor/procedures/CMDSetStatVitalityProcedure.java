/*
 * Sets the PlayerVitality value stored on the entity chosen by the "name" argument to the "amount"
 * argument unchanged, with no cap for any stand, and calls syncPlayerVariables on that entity
 * afterwards. A player who ran the command on someone else receives a chat confirmation naming the
 * target, and a player target receives an action-bar confirmation.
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

public class CMDSetStatVitalityProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		// With no source entity or no resolved target, nothing is stored or reported.
		if (entity == null || commandParameterEntity(arguments, "name") == null)
			return;
		{
			JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			// The amount is stored without clamping, so 300 stays 300 and a negative value stays
			// negative.
			_vars.PlayerVitality = DoubleArgumentType.getDouble(arguments, "amount");
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		// When the sender is the target, only the action-bar message below is sent.
		if (commandParameterEntity(arguments, "name") != entity) {
			// The number is the amount argument rounded to a whole number, so 7.4 shows as 7 even
			// though 7.4 is stored.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal(commandParameterEntity(arguments, "name").getDisplayName().getString()
						+ Component.translatable("jojowor.command.setstatvitality.confirmadmin").getString() + " " + new DecimalFormat("##").format(DoubleArgumentType.getDouble(arguments, "amount"))),
						false);
		}
		// Passing true displays this in the action bar rather than chat, and only on the server
		// side.
		if (commandParameterEntity(arguments, "name") instanceof Player _player && !_player.level().isClientSide())
			_player.displayClientMessage(Component.literal(Component.translatable("jojowor.command.setstatvitality.confirmplayer").getString() + " "
					+ new DecimalFormat("##").format(DoubleArgumentType.getDouble(arguments, "amount"))), true);
	}

	/**
	 * Runs EntityArgument.getEntity again on each call. A CommandSyntaxException becomes a printed
	 * trace, a failure message to the source, and a null return.
	 */
	private static Entity commandParameterEntity(CommandContext<CommandSourceStack> arguments, String parameter) {
		try {
			return EntityArgument.getEntity(arguments, parameter);
		} catch (CommandSyntaxException e) {
			e.printStackTrace();
			arguments.getSource().sendFailure(Component.literal(e.getMessage()));
			return null;
		}
	}
}
