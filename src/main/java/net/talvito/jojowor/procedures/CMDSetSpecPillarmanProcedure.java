/*
 * Makes the entity picked by the "name" argument a Pillarman in both specialization and spec path.
 * It restarts spec progress by emptying skills and perks and setting mastery to 0. Each field is
 * written on the attachment and synced on its own, so five syncs go out in order. Confirmations
 * follow, in chat for a calling player other than the target and on the action bar for the target.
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

public class CMDSetSpecPillarmanProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		// A null caller or an unresolved target stops the command before any field changes, so a
		// failed selector leaves the old spec in place.
		if (entity == null || commandParameterEntity(arguments, "name") == null)
			return;
		{
			JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.PlayerSpecilization = "Pillarman";
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		{
			JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.PlayerSpecPath = "Pillarman";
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
			// Mastery returns to 0 along with the emptied skill and perk strings, so no progress
			// carries over into the new spec.
			_vars.PlayerSpecMastery = 0;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		// The second argument, false, sends the line to chat. The target's message below passes
		// true, which uses the action bar instead.
		if ((commandParameterEntity(arguments, "name") != entity) && (entity instanceof Player _player && !_player.level().isClientSide()))
			_player.displayClientMessage(Component.literal(commandParameterEntity(arguments, "name").getDisplayName().getString() + Component.translatable("jojowor.command.setspec.confirmadmin").getString() + (" Pillarman")), false);
		if (commandParameterEntity(arguments, "name") instanceof Player _player && !_player.level().isClientSide())
			_player.displayClientMessage(Component.literal(Component.translatable("jojowor.command.setspec.confirmplayer").getString() + (" Pillarman")), true);
	}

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
