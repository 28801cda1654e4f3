/*
 * Adds a command-supplied amount to a target player's StandEndurance, caps the result and reports
 * it. execute resolves the "name" entity argument through commandParameterEntity at every use,
 * writes the field in that entity's PLAYER_VARIABLES data and calls syncPlayerVariables after each
 * write. The cap depends on the target's PlayerStand: 80 for "Hierophant Green", 100 otherwise.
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

public class CMDAddStatEnduranceProcedure {
	/**
	 * Nothing is read or written unless there is an executing entity and the target resolves; a
	 * failed lookup has already been reported by commandParameterEntity.
	 */
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		if (commandParameterEntity(arguments, "name") == null)
			return;
		{
			// The sum is stored before capping, and only an upper bound is applied, so a negative
			// amount can take the value below zero.
			double _setval = ((JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES)).StandEndurance
					+ DoubleArgumentType.getDouble(arguments, "amount");
			commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES).StandEndurance = _setval;
			commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES).syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		// Exact, case-sensitive match: a "Hierophant Green" user at 70 given 30 is stored as 100,
		// then cut to 80 and synced again.
		if (((JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Hierophant Green")) {
			if (((JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES)).StandEndurance > 80) {
				{
					double _setval = 80;
					commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES).StandEndurance = _setval;
					commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES).syncPlayerVariables(commandParameterEntity(arguments, "name"));
				}
			}
		} else {
			if (((JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES)).StandEndurance > 100) {
				{
					double _setval = 100;
					commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES).StandEndurance = _setval;
					commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES).syncPlayerVariables(commandParameterEntity(arguments, "name"));
				}
			}
		}
		// Reference comparison: the executor gets a chat line only when targeting someone else,
		// and it shows the requested amount, not the applied change (95 plus 10 reports 10 though
		// the stat ends at 100).
		if (!(commandParameterEntity(arguments, "name") == entity)) {
			if (entity instanceof Player && !entity.level().isClientSide())
				((Player) entity).displayClientMessage(Component.literal(
						new java.text.DecimalFormat("##").format(DoubleArgumentType.getDouble(arguments, "amount")) + " " + (Component.translatable("jojowor.command.addstatendurance.confirmadmin").getString()) + " "
								+ (commandParameterEntity(arguments, "name").getDisplayName().getString())),
						false);
		}
		// The target's action-bar text shows the stored, capped value; DecimalFormat("##") prints
		// no fraction and rounds half-even, so 79.5 reads 80 and 78.5 reads 78.
		if (commandParameterEntity(arguments, "name") instanceof Player && !commandParameterEntity(arguments, "name").level().isClientSide())
			((Player) commandParameterEntity(arguments, "name")).displayClientMessage(Component.literal((Component.translatable("jojowor.command.addstatendurance.confirmplayer").getString()) + " "
					+ (new java.text.DecimalFormat("##")
							.format(((JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES)).StandEndurance))),
					true);
	}

	/**
	 * Resolves the argument anew on each call; on CommandSyntaxException it prints the trace,
	 * sends the message to the command source as a failure and returns null.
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
