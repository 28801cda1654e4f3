/*
 * Sets the StandPrecision value stored on the entity resolved from the "name" argument to the
 * "amount" argument, then clamps it from above by that entity's PlayerStand: 80 for "The World",
 * 60 for "Hierophant Green", 100 otherwise. The target is looked up again through
 * commandParameterEntity for each read and write, and each write is followed by
 * syncPlayerVariables on it. Confirmation messages go last, in chat to a player sender targeting
 * someone else and in the action bar to a player target.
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

public class CMDSetStatPrecisionProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		// With no source entity there is nothing to confirm to, so the command stops before
		// resolving the target.
		if (entity == null)
			return;
		// A failed lookup has already reported its error to the command source through
		// commandParameterEntity.
		if (commandParameterEntity(arguments, "name") == null)
			return;
		{
			JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			// The amount is stored before the stand is checked, so the cap compares against the
			// freshly stored value. Values below zero pass through unchanged.
			_vars.StandPrecision = DoubleArgumentType.getDouble(arguments, "amount");
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		// Cap the value at the maximum allowed for the player's stand
		if ((commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("The World")) {
			// For "The World", 85 becomes 80; 80 and below are kept.
			if ((commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES)).StandPrecision > 80) {
				{
					JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.StandPrecision = 80;
					_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
				}
			}
		} else if ((commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Hierophant Green")) {
			// For "Hierophant Green", 65 becomes 60; 60 and below are kept.
			if ((commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES)).StandPrecision > 60) {
				{
					JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.StandPrecision = 60;
					_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
				}
			}
		} else if ((commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES)).StandPrecision > 100) {
			{
				// Every other stand is limited to 100, so 101 becomes 100.
				JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.StandPrecision = 100;
				_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
			}
		}
		// A self-targeted command sends only the action-bar line, and a non-player source receives
		// no chat line.
		if (commandParameterEntity(arguments, "name") != entity) {
			// The shown figure is the amount argument, rounded to no decimals, so it can exceed
			// the stored value after a cap: 85 on "The World" stores 80 but prints 85.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal(commandParameterEntity(arguments, "name").getDisplayName().getString()
						+ Component.translatable("jojowor.command.setstatprecision.confirmadmin").getString() + " " + new DecimalFormat("##").format(DoubleArgumentType.getDouble(arguments, "amount"))),
						false);
		}
		// Passing true shows the message in the action bar instead of chat, and only on the server
		// side.
		if (commandParameterEntity(arguments, "name") instanceof Player _player && !_player.level().isClientSide())
			_player.displayClientMessage(Component.literal(Component.translatable("jojowor.command.setstatprecision.confirmplayer").getString() + " "
					+ new DecimalFormat("##").format(DoubleArgumentType.getDouble(arguments, "amount"))), true);
	}

	/**
	 * Resolves the named entity argument fresh on each call. On CommandSyntaxException it prints
	 * the stack trace, sends the message to the source as a failure, and returns null.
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
