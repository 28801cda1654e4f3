/*
 * Adds a command-supplied amount to a target player's PlayerIntelligence, caps it at 100 and
 * reports the result. execute resolves the "name" entity argument through commandParameterEntity
 * at every use, writes the field in that entity's PLAYER_VARIABLES data and calls
 * syncPlayerVariables after each write, then messages the executor and the target.
 */
package net.talvito.jojowor.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class CMDAddStatIntelligenceProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		if (commandParameterEntity(arguments, "name") == null)
			return;
		{
			// The amount is added before capping and there is no lower bound, so a negative amount
			// can push the value below zero.
			double _setval = ((JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerIntelligence
					+ DoubleArgumentType.getDouble(arguments, "amount");
			commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES).PlayerIntelligence = _setval;
			commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES).syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		// One cap for every target, whatever their stand; 90 plus 25 is stored as 115, then set to
		// 100 and synced again.
		if (((JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerIntelligence > 100) {
			{
				double _setval = 100;
				commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES).PlayerIntelligence = _setval;
				commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES).syncPlayerVariables(commandParameterEntity(arguments, "name"));
			}
		}
		// Reference comparison: only an executor other than the target gets the chat line, and it
		// reports the requested amount rather than the change actually applied.
		if (!(commandParameterEntity(arguments, "name") == entity)) {
			if (entity instanceof Player && !entity.level().isClientSide())
				((Player) entity).displayClientMessage(Component.literal(
						new java.text.DecimalFormat("##").format(DoubleArgumentType.getDouble(arguments, "amount")) + " " + (Component.translatable("jojowor.command.addstatintelligence.confirmadmin").getString()) + " "
								+ (commandParameterEntity(arguments, "name").getDisplayName().getString())),
						false);
		}
		// The target sees the capped value on the action bar, formatted with no fraction digits
		// and half-even rounding.
		if (commandParameterEntity(arguments, "name") instanceof Player && !commandParameterEntity(arguments, "name").level().isClientSide())
			((Player) commandParameterEntity(arguments, "name")).displayClientMessage(Component.literal((Component.translatable("jojowor.command.addstatintelligence.confirmplayer").getString()) + " "
					+ (new java.text.DecimalFormat("##")
							.format(((JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerIntelligence))),
					true);
	}

	/**
	 * Re-resolves the argument on each call; a CommandSyntaxException is printed, sent to the
	 * source as a failure, and turned into null.
	 */
	private static Entity commandParameterEntity(CommandContext<CommandSourceStack> cmdctx, String cmdprm) {
		try {
			return EntityArgument.getEntity(cmdctx, cmdprm);
		} catch (CommandSyntaxException ex) {
			ex.printStackTrace();
			cmdctx.getSource().sendFailure(Component.literal(ex.getMessage()));
			return null;
		}
	}
}
