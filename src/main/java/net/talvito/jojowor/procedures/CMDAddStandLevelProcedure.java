/*
 * Adds "amount" to StandLevel for the entity named by "name" and caps the level at 999. It then
 * sets StandMaxEXP from the capped level. Each of the up to three writes is synced right away, and
 * confirmations follow. Every use of "name" resolves the argument again through
 * commandParameterEntity, so only the first lookup is checked for null.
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

public class CMDAddStandLevelProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {

		// Both the passed-in entity and the resolved target must exist before any value is
		// written.
		if (entity == null || commandParameterEntity(arguments, "name") == null)
			return;

		{
			JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.StandLevel = (commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES).StandLevel + DoubleArgumentType.getDouble(arguments, "amount"));
			// This sync happens before the cap, so an overflowing level is briefly sent uncapped.
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		// The cap is checked after adding. For example, 995 plus 10 gives 1005, which is stored as
		// 999.
		if (commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES).StandLevel > 999) {
			{
				JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.StandLevel = 999;
				_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
			}
		}
		{
			// This reads the level after the cap, so it must stay after it. Level 5 gives 100 + 4
			// * 25 = 200, and level 999 gives 25050.
			JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.StandMaxEXP = 100 + (commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES).StandLevel - 1) * 25;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		// The chat confirmation with the amount goes to the passed-in entity only when it is not
		// the target.
		if (commandParameterEntity(arguments, "name") != entity) {
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal((new DecimalFormat("##").format(DoubleArgumentType.getDouble(arguments, "amount")) + " "
						+ Component.translatable("jojowor.command.addstandlevel.confirmadmin").getString() + " " + commandParameterEntity(arguments, "name").getDisplayName().getString())), false);
		}
		// The target player sees the resulting stand level, not the amount, so an add that hit the
		// cap shows 999.
		if (commandParameterEntity(arguments, "name") instanceof Player _player && !_player.level().isClientSide())
			_player.displayClientMessage(Component
					.literal((Component.translatable("jojowor.command.addstandlevel.confirmplayer").getString() + " " + new DecimalFormat("##").format(commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES).StandLevel))),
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
