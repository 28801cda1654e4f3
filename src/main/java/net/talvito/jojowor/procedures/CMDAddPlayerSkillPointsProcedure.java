/*
 * Adds "amount" to PlayerSkillPoints in the player-variables data of the entity named by "name".
 * It syncs the new value, then tells the passed-in entity and the target player. There is no cap,
 * so the stored value is simply the old value plus the amount. Every use of "name" resolves the
 * argument again through commandParameterEntity, and only the first lookup is checked for null.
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

public class CMDAddPlayerSkillPointsProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {

		// The passed-in entity is needed for the later comparison with the target and for the
		// admin message.
		if (entity == null)
			return;
		if (commandParameterEntity(arguments, "name") == null)
			return;

		{
			JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			// The new total is written back into _vars and then synced to the target, so clients
			// see the updated points.
			_vars.PlayerSkillPoints = (commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES).PlayerSkillPoints + DoubleArgumentType.getDouble(arguments, "amount"));
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		// The admin chat line is skipped when the passed-in entity is the target itself.
		// DecimalFormat("##") prints the amount with no fraction, so 3.0 shows as "3".
		if (commandParameterEntity(arguments, "name") != entity) {
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal((new DecimalFormat("##").format(DoubleArgumentType.getDouble(arguments, "amount")) + " "
						+ Component.translatable("jojowor.command.addplayerskillpoints.confirmadmin").getString() + " " + commandParameterEntity(arguments, "name").getDisplayName().getString())), false);
		}
		// Only a Player target on the server side gets the action-bar text, which starts with "+ "
		// followed by the amount.
		if (commandParameterEntity(arguments, "name") instanceof Player _player && !_player.level().isClientSide())
			_player.displayClientMessage(Component.literal(("+ " + new DecimalFormat("##").format(DoubleArgumentType.getDouble(arguments, "amount")) + " "
					+ Component.translatable("jojowor.command.addplayerskillpoints.confirmplayer").getString())), true);
	}

	/**
	 * Returns null after printing the stack trace and reporting the error to the command source
	 * when "name" cannot be resolved.
	 */
	private static Entity commandParameterEntity(CommandContext<CommandSourceStack> arguments, String parameter) {
		// Each call performs a fresh resolution of the argument rather than reusing an earlier
		// result.
		try {
			return EntityArgument.getEntity(arguments, parameter);
		} catch (CommandSyntaxException e) {
			// The trace goes to standard error, while the exception's message is shown to whoever
			// ran the command.
			e.printStackTrace();
			arguments.getSource().sendFailure(Component.literal(e.getMessage()));
		}
		return null;
	}
}
