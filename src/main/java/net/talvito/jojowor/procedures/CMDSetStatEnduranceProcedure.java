/*
 * Sets the target's stand endurance from the amount argument, then caps it by stand: 80 for
 * Hierophant Green and 100 for any other stand. The value is written and synced first, and the cap
 * check reads it back from the attachment, so an amount over the cap is synced twice, once as
 * given and once capped. Confirmation messages to the executor and the target follow, as in the
 * other stat commands.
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

public class CMDSetStatEnduranceProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		// Both null checks come first, so nothing is written when the executor is missing or the
		// target cannot be resolved.
		if (entity == null || CMDSetStatEnduranceProcedure.commandParameterEntity(arguments, "name") == null)
			return;
		{
			JojoworModVariables.PlayerVariables _vars = CMDSetStatEnduranceProcedure.commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.StandEndurance = DoubleArgumentType.getDouble(arguments, "amount");
			_vars.syncPlayerVariables(CMDSetStatEnduranceProcedure.commandParameterEntity(arguments, "name"));
		}
		// The cap depends on an exact, case-sensitive match of the PlayerStand string. For
		// example, an amount of 95 on Hierophant Green is stored as 80, while on any other stand
		// it stays 95.
		if (CMDSetStatEnduranceProcedure.commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES).PlayerStand
				.equals("Hierophant Green")) {
			if (CMDSetStatEnduranceProcedure.commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES).StandEndurance > 80) {
				{
					JojoworModVariables.PlayerVariables _vars = CMDSetStatEnduranceProcedure.commandParameterEntity(arguments, "name")
							.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.StandEndurance = 80.0;
					_vars.syncPlayerVariables(CMDSetStatEnduranceProcedure.commandParameterEntity(arguments, "name"));
				}
			}
		} else {
			// Only values above the cap are lowered; values below it, negative ones included, are
			// kept as given.
			if (CMDSetStatEnduranceProcedure.commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES).StandEndurance > 100) {
				{
					JojoworModVariables.PlayerVariables _vars = CMDSetStatEnduranceProcedure.commandParameterEntity(arguments, "name")
							.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.StandEndurance = 100.0;
					_vars.syncPlayerVariables(CMDSetStatEnduranceProcedure.commandParameterEntity(arguments, "name"));
				}
			}
		}
		// The executor gets a chat line only when targeting someone else. Both messages format the
		// amount argument with DecimalFormat("##"), which rounds half-even to a whole number, e.g.
		// 80.5 shows as 80.
		if (CMDSetStatEnduranceProcedure.commandParameterEntity(arguments, "name") != entity) {
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal((CMDSetStatEnduranceProcedure.commandParameterEntity(arguments, "name").getDisplayName().getString()
						+ Component.translatable("jojowor.command.setstatendurance.confirmadmin").getString() + " "
						+ new DecimalFormat("##").format(DoubleArgumentType.getDouble(arguments, "amount")))), false);
		}
		// A target that is a Player gets the confirmation on its action bar, on the server side
		// only.
		if (CMDSetStatEnduranceProcedure.commandParameterEntity(arguments, "name") instanceof Player _player && !_player.level().isClientSide())
			_player.displayClientMessage(Component.literal((Component.translatable("jojowor.command.setstatendurance.confirmplayer").getString() + " "
					+ new DecimalFormat("##").format(DoubleArgumentType.getDouble(arguments, "amount")))), true);
	}

	/**
	 * Returns null after sending the CommandSyntaxException message to the source as a failure.
	 */
	private static Entity commandParameterEntity(CommandContext<CommandSourceStack> arguments, String parameter) {
		try {
			return EntityArgument.getEntity(arguments, parameter);
		} catch (CommandSyntaxException e) {
			e.printStackTrace();
			arguments.getSource().sendFailure(Component.literal(e.getMessage()));
		}
		return null;
	}
}
