/*
 * Adds a command-supplied amount to a target player's StandPrecision, caps the result and reports
 * it. execute resolves the "name" entity argument through commandParameterEntity at every use,
 * writes the field in that entity's PLAYER_VARIABLES data and calls syncPlayerVariables after each
 * write. The cap depends on the target's PlayerStand: 80 for "The World", 60 for "Hierophant
 * Green", 100 for any other value. Messages to the executor and target follow.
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

public class CMDAddStatPrecisionProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		// Stops with no change if the target cannot be resolved; commandParameterEntity has
		// already sent the failure to the source.
		if (commandParameterEntity(arguments, "name") == null)
			return;
		{
			// Added before capping, with no lower bound, so a negative amount can take the value
			// below zero.
			double _setval = ((JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES)).StandPrecision
					+ DoubleArgumentType.getDouble(arguments, "amount");
			commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES).StandPrecision = _setval;
			commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES).syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		// Exact, case-sensitive match; the first matching branch picks the cap, e.g. "The World"
		// at 70 given 15 is stored as 85 and then set to 80.
		if (((JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("The World")) {
			if (((JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES)).StandPrecision > 80) {
				{
					double _setval = 80;
					commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES).StandPrecision = _setval;
					commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES).syncPlayerVariables(commandParameterEntity(arguments, "name"));
				}
			}
		} else if (((JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Hierophant Green")) {
			// A "Hierophant Green" user at 55 given 10 ends at 60, with a second sync for the
			// capped value.
			if (((JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES)).StandPrecision > 60) {
				{
					double _setval = 60;
					commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES).StandPrecision = _setval;
					commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES).syncPlayerVariables(commandParameterEntity(arguments, "name"));
				}
			}
		} else {
			// Any other stand string, including an unmatched spelling, falls through to the cap of
			// 100.
			if (((JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES)).StandPrecision > 100) {
				{
					double _setval = 100;
					commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES).StandPrecision = _setval;
					commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES).syncPlayerVariables(commandParameterEntity(arguments, "name"));
				}
			}
		}
		// Reference comparison: only an executor other than the target gets the chat line, which
		// shows the requested amount, so a capped change still reports the full number.
		if (!(commandParameterEntity(arguments, "name") == entity)) {
			if (entity instanceof Player && !entity.level().isClientSide())
				((Player) entity).displayClientMessage(Component.literal(
						new java.text.DecimalFormat("##").format(DoubleArgumentType.getDouble(arguments, "amount")) + " " + (Component.translatable("jojowor.command.addstatprecision.confirmadmin").getString()) + " "
								+ (commandParameterEntity(arguments, "name").getDisplayName().getString())),
						false);
		}
		// The target's action-bar text shows the stored, capped value; DecimalFormat("##") drops
		// the fraction with half-even rounding, so 59.5 reads 60.
		if (commandParameterEntity(arguments, "name") instanceof Player && !commandParameterEntity(arguments, "name").level().isClientSide())
			((Player) commandParameterEntity(arguments, "name")).displayClientMessage(Component.literal((Component.translatable("jojowor.command.addstatprecision.confirmplayer").getString()) + " "
					+ (new java.text.DecimalFormat("##")
							.format(((JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES)).StandPrecision))),
					true);
	}

	/**
	 * Each call re-resolves the argument; on CommandSyntaxException it prints the trace, sends the
	 * message as a failure and returns null.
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
