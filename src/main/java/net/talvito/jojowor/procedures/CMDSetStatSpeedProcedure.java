/*
 * Sets the StandSpeed value stored on the entity named by the "name" argument to the "amount"
 * argument, then caps it at 80 for the "Hierophant Green" stand and at 100 for every other stand.
 * The target is resolved through commandParameterEntity at each use, and syncPlayerVariables runs
 * after each write. After storing, a player sender aiming at another entity gets a chat
 * confirmation, and a player target gets an action-bar one.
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

public class CMDSetStatSpeedProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		// With no source entity or no resolved target, nothing is stored or reported.
		if (entity == null || commandParameterEntity(arguments, "name") == null)
			return;
		{
			JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			// The amount goes in uncapped and is synced, and the stand check below reads it back
			// and may overwrite it. There is no lower bound here.
			_vars.StandSpeed = DoubleArgumentType.getDouble(arguments, "amount");
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		// Cap the value at the maximum allowed for the player's stand
		if ((commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Hierophant Green")) {
			// On "Hierophant Green", 90 becomes 80, while 80 or less stays.
			if ((commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES)).StandSpeed > 80) {
				{
					JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.StandSpeed = 80;
					_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
				}
			}
		} else if ((commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES)).StandSpeed > 100) {
			{
				// All other stands, "The World" included, stop at 100, so 140 becomes 100.
				JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.StandSpeed = 100;
				_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
			}
		}
		// When the target is the sender, this chat line is skipped and only the action-bar message
		// is sent.
		if (commandParameterEntity(arguments, "name") != entity) {
			// The displayed amount is the argument as given, rounded to a whole number, not the
			// possibly capped stored speed: 140 stores 100 but reports 140.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal(commandParameterEntity(arguments, "name").getDisplayName().getString()
						+ Component.translatable("jojowor.command.setstatspeed.confirmadmin").getString() + " " + new DecimalFormat("##").format(DoubleArgumentType.getDouble(arguments, "amount"))), false);
		}
		// The true argument routes the text to the target's action bar, and the isClientSide test
		// keeps it server-side.
		if (commandParameterEntity(arguments, "name") instanceof Player _player && !_player.level().isClientSide())
			_player.displayClientMessage(Component.literal(Component.translatable("jojowor.command.setstatspeed.confirmplayer").getString() + " "
					+ new DecimalFormat("##").format(DoubleArgumentType.getDouble(arguments, "amount"))), true);
	}

	/**
	 * Looks the selector up again on every call. A CommandSyntaxException is printed, sent to the
	 * source as a failure message, and converted to null.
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
