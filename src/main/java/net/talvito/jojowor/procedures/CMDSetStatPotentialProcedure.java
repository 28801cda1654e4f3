/*
 * Sets the StandPotential value stored on the entity named by the "name" argument to the "amount"
 * argument, then lowers it to a ceiling picked from that entity's PlayerStand: 80 for "The World",
 * 40 for "Hierophant Green", 100 for any other stand. The target is resolved again through
 * commandParameterEntity at each use, and every write is followed by syncPlayerVariables on it.
 * Afterwards a player who ran the command on someone else gets a chat confirmation, and a player
 * target gets an action-bar confirmation.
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

public class CMDSetStatPotentialProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		// If the selector cannot be resolved, commandParameterEntity has already sent the failure
		// text to the source, so returning here ends the command with that error and no data
		// change.
		if (entity == null || commandParameterEntity(arguments, "name") == null)
			return;
		{
			JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			// The raw amount is stored and synced first, and the cap branches below read it back
			// from the stored data. This method applies no lower bound, so a negative amount stays
			// as given.
			_vars.StandPotential = DoubleArgumentType.getDouble(arguments, "amount");
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		// Cap the value at the maximum allowed for the player's stand
		if ((commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("The World")) {
			// Only values above the ceiling change: 95 on "The World" becomes 80, while 70 stays
			// 70.
			if ((commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES)).StandPotential > 80) {
				{
					JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.StandPotential = 80;
					_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
				}
			}
		} else if ((commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Hierophant Green")) {
			if ((commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES)).StandPotential > 40) {
				{
					JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.StandPotential = 40;
					_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
				}
			}
		} else if ((commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES)).StandPotential > 100) {
			{
				// Every stand other than the two named ones shares the ceiling of 100, so 130
				// becomes 100.
				JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.StandPotential = 100;
				_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
			}
		}
		// When the sender targets itself, only the action-bar message below is sent. A source that
		// is not a player gets no chat line.
		if (commandParameterEntity(arguments, "name") != entity) {
			// The number shown is the amount argument, not the stored value, formatted with no
			// fraction digits: asking 150 for "The World" stores 80 but reports 150, and 42.7
			// shows as 43.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal(commandParameterEntity(arguments, "name").getDisplayName().getString()
						+ Component.translatable("jojowor.command.setstatpotential.confirmadmin").getString() + " " + new DecimalFormat("##").format(DoubleArgumentType.getDouble(arguments, "amount"))), false);
		}
		// The true flag sends this to the action bar instead of chat, and the isClientSide check
		// limits it to the server side.
		if (commandParameterEntity(arguments, "name") instanceof Player _player && !_player.level().isClientSide())
			_player.displayClientMessage(Component.literal(Component.translatable("jojowor.command.setstatpotential.confirmplayer").getString() + " "
					+ new DecimalFormat("##").format(DoubleArgumentType.getDouble(arguments, "amount"))), true);
	}

	/**
	 * Each call resolves the selector anew through EntityArgument.getEntity. When that throws
	 * CommandSyntaxException (for example, when no entity matches), the exception becomes a
	 * printed stack trace, a failure message to the command source, and a null result that execute
	 * treats as a reason to stop.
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
