/*
 * Handles a command that adds an amount to a target's strength stat and caps the result at 100.
 * execute resolves the "name" argument anew through commandParameterEntity at each use, changes
 * the PlayerStrength field of that entity's PLAYER_VARIABLES data, and calls syncPlayerVariables
 * after each write. It then sends confirmation messages on the server side only.
 */
package net.talvito.jojowor.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.text.DecimalFormat;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class CMDAddStatStrengthProcedure {
	/**
	 * A null entity ends the call before the target argument is read, so nothing changes and no
	 * failure text is sent.
	 */
	public static void execute(com.mojang.brigadier.context.CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		// Null means the target did not resolve; the helper has already reported the failure to
		// the command source.
		if (commandParameterEntity(arguments, "name") == null)
			return;
		{
			JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name")
					.getData(JojoworModVariables.PLAYER_VARIABLES);
			// The amount is added as given, so a negative amount lowers the stat: 40 plus -15
			// stores 25.
			_vars.PlayerStrength = ((JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name")
					.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStrength + DoubleArgumentType.getDouble(arguments, "amount");
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		{
			// Only results above 100 are clamped, with a second write and sync: 95 plus 10 first
			// stores 105, then 100.
			if (((JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES))
					.PlayerStrength > 100) {
				{
					JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name")
							.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.PlayerStrength = 100;
					_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
				}
			}
		}
		if (!(commandParameterEntity(arguments, "name") == entity)) {
			// When the runner is a player other than the target, it gets a chat line (false). The
			// "##" pattern shows the amount with no fraction digits, so 7.6 shows as 8.
			if (entity instanceof Player _player48 && !_player48.level().isClientSide())
				_player48.displayClientMessage(
						Component.literal(new DecimalFormat("##").format(DoubleArgumentType.getDouble(arguments, "amount")) + " "
								+ Component.translatable("jojowor.command.addstatstrength.confirmadmin").getString() + " "
								+ commandParameterEntity(arguments, "name").getDisplayName().getString()),
						false);
		}
		// The target sees the stored value after any clamp on the action bar (true), so 95 plus 10
		// reports 100.
		if (commandParameterEntity(arguments, "name") instanceof Player _player53 && !_player53.level().isClientSide())
			_player53.displayClientMessage(Component.literal(Component.translatable("jojowor.command.addstatstrength.confirmplayer").getString() + " "
					+ new DecimalFormat("##").format((commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStrength)),
					true);
	}

	/**
	 * On a CommandSyntaxException it prints the trace, sends the message to the source as a
	 * failure and returns null.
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
