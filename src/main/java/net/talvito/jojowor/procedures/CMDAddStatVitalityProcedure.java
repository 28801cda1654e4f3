/*
 * Works the same way as the strength command, but on PlayerVitality. It adds the "amount" argument
 * to the target's stored vitality and clamps anything above 100 back to 100, syncing after each
 * write. The runner and the target are then told the outcome through separate messages.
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

public class CMDAddStatVitalityProcedure {
	public static void execute(com.mojang.brigadier.context.CommandContext<CommandSourceStack> arguments, Entity entity) {
		// The || short-circuits, so a null entity returns before the target is resolved and no
		// failure message is sent. An unresolved target returns after the helper has reported it.
		if (entity == null || commandParameterEntity(arguments, "name") == null)
			return;
		{
			JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name")
					.getData(JojoworModVariables.PLAYER_VARIABLES);
			// A negative amount is applied as given. For example, 30 plus -5 stores 25.
			_vars.PlayerVitality = ((JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name")
					.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerVitality + DoubleArgumentType.getDouble(arguments, "amount");
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		{
			// The check reads the value just written: 98 plus 4 stores 102, then 100 is written
			// and synced again.
			if (((JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES))
					.PlayerVitality > 100) {
				{
					JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name")
							.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.PlayerVitality = 100;
					_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
				}
			}
		}
		if (!(commandParameterEntity(arguments, "name") == entity)) {
			// This message goes only to a different runner who is a player, in chat. It shows the
			// requested amount rounded to a whole number, not the clamped change.
			if (entity instanceof Player _player48 && !_player48.level().isClientSide())
				_player48.displayClientMessage(
						Component.literal(new DecimalFormat("##").format(DoubleArgumentType.getDouble(arguments, "amount")) + " "
								+ Component.translatable("jojowor.command.addstatvitality.confirmadmin").getString() + " "
								+ commandParameterEntity(arguments, "name").getDisplayName().getString()),
						false);
		}
		// The action-bar message reads the vitality after clamping, so the target sees the final
		// value.
		if (commandParameterEntity(arguments, "name") instanceof Player _player53 && !_player53.level().isClientSide())
			_player53.displayClientMessage(Component.literal(Component.translatable("jojowor.command.addstatvitality.confirmplayer").getString() + " "
					+ new DecimalFormat("##").format((commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerVitality)),
					true);
	}

	/**
	 * Re-resolves the selector on every call. A syntax error is printed and sent to the source as
	 * a failure, and the method returns null.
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
