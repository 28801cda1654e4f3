/*
 * Adds "amount" to PlayerAgility for the entity named by "name" and caps the stored value at 100.
 * The new value is synced after adding, and again after capping when the cap applies. The
 * passed-in entity is told the amount in chat, unless it is the target, and a target player sees
 * the resulting agility on the action bar. Every use of "name" resolves the argument again through
 * commandParameterEntity.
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

public class CMDAddStatAgilityProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {

		// The command needs both the passed-in entity and the resolved target before it writes
		// anything.
		if (entity == null || commandParameterEntity(arguments, "name") == null)
			return;

		{
			JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.PlayerAgility = (commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES).PlayerAgility + DoubleArgumentType.getDouble(arguments, "amount"));
			// This sync can send a value above 100 before the check below caps it.
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		// Only values above 100 are reset. For example, 90 plus 25 gives 115, which becomes 100,
		// while exactly 100 is kept.
		if (commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES).PlayerAgility > 100) {
			{
				JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.PlayerAgility = 100;
				_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
			}
		}
		// The chat confirmation goes to the passed-in entity only when it differs from the target.
		if (commandParameterEntity(arguments, "name") != entity) {
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal((new DecimalFormat("##").format(DoubleArgumentType.getDouble(arguments, "amount")) + " "
						+ Component.translatable("jojowor.command.addstatagility.confirmadmin").getString() + " " + commandParameterEntity(arguments, "name").getDisplayName().getString())), false);
		}
		// The action-bar text shows the stored agility after any cap, not the amount. It is
		// formatted with no fraction, so 100.0 shows as "100".
		if (commandParameterEntity(arguments, "name") instanceof Player _player && !_player.level().isClientSide())
			_player.displayClientMessage(Component
					.literal((Component.translatable("jojowor.command.addstatagility.confirmplayer").getString() + " " + new DecimalFormat("##").format(commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES).PlayerAgility))),
					true);
	}

	/**
	 * Returns null after printing the stack trace and sending the exception text to the command
	 * source as a failure.
	 */
	private static Entity commandParameterEntity(CommandContext<CommandSourceStack> arguments, String parameter) {
		try {
			return EntityArgument.getEntity(arguments, parameter);
		} catch (CommandSyntaxException e) {
			e.printStackTrace();
			arguments.getSource().sendFailure(Component.literal(e.getMessage()));
		}
		return null;
	}
}
