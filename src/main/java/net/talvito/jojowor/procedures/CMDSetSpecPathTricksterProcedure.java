/*
 * Command handler that gives the entity named by the "name" argument the "Trickster" spec path and
 * clears its spec perks, syncing after each write. execute looks the target up through
 * commandParameterEntity each time it needs it, then sends messages to the command's entity and to
 * the target.
 */
package net.talvito.jojowor.procedures;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class CMDSetSpecPathTricksterProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		// If the target can't be resolved, the helper has already sent the failure, so execute
		// returns before changing anything.
		if (commandParameterEntity(arguments, "name") == null)
			return;
		{
			JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.PlayerSpecPath = "Trickster";
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		{
			JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			// Emptying the perks means none picked under the previous path stay set.
			_vars.SpecPerks = "";
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		// Compared by reference, so a player targeting themselves gets only the action-bar line
		// below; false sends this one to chat.
		if (commandParameterEntity(arguments, "name") != entity) {
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal(
						(commandParameterEntity(arguments, "name").getDisplayName().getString() + Component.translatable("jojowor.command.setspecpath.confirmadmin").getString() + " Trickster")), false);
		}
		if (commandParameterEntity(arguments, "name") instanceof Player _player && !_player.level().isClientSide()) {
			// Passing true shows this text above the hotbar rather than in chat.
			_player.displayClientMessage(Component.literal((Component.translatable("jojowor.command.setspecspath.confirmplayer").getString() + " Trickster")), true);
		}
	}

	private static Entity commandParameterEntity(CommandContext<CommandSourceStack> arguments, String parameter) {
		try {
			// On a CommandSyntaxException, such as a selector matching no entity, the error is
			// logged and sent to the source, and null is returned.
			return EntityArgument.getEntity(arguments, parameter);
		} catch (CommandSyntaxException e) {
			e.printStackTrace();
			arguments.getSource().sendFailure(Component.literal(e.getMessage()));
			return null;
		}
	}
}
