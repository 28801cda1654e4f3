/*
 * Puts the entity picked by the "name" argument on the Zombie spec path and empties its spec
 * perks. Its specialization, skills and mastery stay as they are. It then sends a chat
 * confirmation to a calling player other than the target, and an action-bar line to the target.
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

public class CMDSetSpecPathZombieProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		if (commandParameterEntity(arguments, "name") == null)
			return;
		{
			JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.PlayerSpecPath = "Zombie";
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		{
			JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.SpecPerks = "";
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		// When players run the command on themselves, this chat line is skipped, so they see only
		// the action-bar message below.
		if ((commandParameterEntity(arguments, "name") != entity) && (entity instanceof Player _player && !_player.level().isClientSide()))
			_player.displayClientMessage(Component.literal(commandParameterEntity(arguments, "name").getDisplayName().getString() + Component.translatable("jojowor.command.setspecpath.confirmadmin").getString() + (" Zombie")), false);
		if (commandParameterEntity(arguments, "name") instanceof Player _player && !_player.level().isClientSide())
			_player.displayClientMessage(Component.literal(Component.translatable("jojowor.command.setspecspath.confirmplayer").getString() + (" Zombie")), true);
	}

	/**
	 * Resolves the selector again on each call. On a syntax error it prints the trace, sends the
	 * exception text to the command source as a failure and returns null. Execute turns that null
	 * into an early return.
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
