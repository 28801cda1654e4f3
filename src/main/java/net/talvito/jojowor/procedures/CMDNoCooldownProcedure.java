/*
 * Sets the target player's NoCooldowns flag to the command's boolean "logic" argument and syncs
 * it. Only a target that is a Player is changed. After the change the runner is told in chat if it
 * is someone else, and the target is told on its action bar.
 */
package net.talvito.jojowor.procedures;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class CMDNoCooldownProcedure {
	public static void execute(com.mojang.brigadier.context.CommandContext<CommandSourceStack> arguments, Entity entity) {
		// Without an entity, nothing is read or changed.
		if (entity == null)
			return;
		if (!(commandParameterEntity(arguments, "name") == null)) {
			// A target that resolves but is not a Player is left unchanged, and nothing is sent.
			if (commandParameterEntity(arguments, "name") instanceof Player) {
				{
					JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name")
							.getData(JojoworModVariables.PLAYER_VARIABLES);
					// The value is stored exactly as given. Running it twice with the same value
					// leaves the flag as it was.
					_vars.NoCooldowns = BoolArgumentType.getBool(arguments, "logic");
					_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
				}
				if (!(commandParameterEntity(arguments, "name") == entity)) {
					// Runs only for a player runner who is not the target. The boolean is added to
					// the text as "true" or "false".
					if (entity instanceof Player _player49 && !_player49.level().isClientSide())
						_player49.displayClientMessage(
								Component.literal(commandParameterEntity(arguments, "name").getDisplayName().getString()
										+ Component.translatable("jojowor.command.nocooldown.confirmadmin").getString() + " "
										+ BoolArgumentType.getBool(arguments, "logic")),
								false);
				}
				// The instanceof check repeats the one above and also binds the player so the
				// message can be shown on its action bar (true).
				if (commandParameterEntity(arguments, "name") instanceof Player _player54 && !_player54.level().isClientSide())
					_player54.displayClientMessage(
							Component.literal(Component.translatable("jojowor.command.nocooldown.confirmplayer").getString() + " "
									+ BoolArgumentType.getBool(arguments, "logic")),
							true);
			}
		}
	}

	/**
	 * Unlike the helpers of the add-stat commands, this one only prints the trace and returns
	 * null. It sends nothing to the source, so an unresolved target ends the command silently.
	 */
	private static Entity commandParameterEntity(com.mojang.brigadier.context.CommandContext<CommandSourceStack> cmdctx, String paramName) {
		try {
			return EntityArgument.getEntity(cmdctx, paramName);
		} catch (CommandSyntaxException cse) {
			cse.printStackTrace();
			return null;
		}
	}
}
