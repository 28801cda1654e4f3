/*
 * Sets the entity picked by the "name" argument to the Vampirism specialization with the Vampire
 * spec path, empties its spec skills and perks, and zeroes its mastery. Each field is read,
 * written and synced in its own block, five syncs in order. After that, a calling player other
 * than the target gets a chat confirmation, and a player target gets an action-bar line.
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

public class CMDSetSpecVampirismProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		// commandParameterEntity has already reported any selector failure to the command source,
		// so this return adds no message of its own.
		if (commandParameterEntity(arguments, "name") == null)
			return;
		{
			JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.PlayerSpecilization = "Vampirism";
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		{
			JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			// The path string is "Vampire" while the specialization above is "Vampirism", and both
			// confirmations name Vampirism.
			_vars.PlayerSpecPath = "Vampire";
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		{
			JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.SpecSkills = "";
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		{
			JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.SpecPerks = "";
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		{
			JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.PlayerSpecMastery = 0;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		// Skipped when the caller targets itself or is not a player on the server side.
		if ((commandParameterEntity(arguments, "name") != entity) && (entity instanceof Player _player && !_player.level().isClientSide()))
			_player.displayClientMessage(Component.literal(commandParameterEntity(arguments, "name").getDisplayName().getString() + Component.translatable("jojowor.command.setspec.confirmadmin").getString() + (" Vampirism")), false);
		if (commandParameterEntity(arguments, "name") instanceof Player _player && !_player.level().isClientSide())
			_player.displayClientMessage(Component.literal(Component.translatable("jojowor.command.setspec.confirmplayer").getString() + (" Vampirism")), true);
	}

	/**
	 * Each call runs the selector again against the command source. A failure prints the trace,
	 * sends the exception message as a command failure and yields null.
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
