/*
 * Sets the target player's intelligence stat to the requested amount and confirms the change to
 * the executor and the target. execute is the only entry point, and commandParameterEntity
 * resolves the "name" argument again at each use.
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

public class CMDSetStatIntelligenceProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		// Nothing is written unless both the executor and the resolved target are present.
		if (entity == null || CMDSetStatIntelligenceProcedure.commandParameterEntity(arguments, "name") == null)
			return;
		{
			JojoworModVariables.PlayerVariables _vars = CMDSetStatIntelligenceProcedure.commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			// The amount is stored as given, with no range check here, then synced for the same
			// target.
			_vars.PlayerIntelligence = DoubleArgumentType.getDouble(arguments, "amount");
			_vars.syncPlayerVariables(CMDSetStatIntelligenceProcedure.commandParameterEntity(arguments, "name"));
		}
		// An executor setting someone else's stat gets a chat line. The amount is rounded
		// half-even to a whole number by DecimalFormat("##"), so 7.5 shows as 8 and 6.5 as 6.
		if (CMDSetStatIntelligenceProcedure.commandParameterEntity(arguments, "name") != entity) {
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal((CMDSetStatIntelligenceProcedure.commandParameterEntity(arguments, "name").getDisplayName().getString()
						+ Component.translatable("jojowor.command.setstatintelligence.confirmadmin").getString() + " "
						+ new DecimalFormat("##").format(DoubleArgumentType.getDouble(arguments, "amount")))), false);
		}
		// A target that is a Player gets the action-bar confirmation, on the server side only.
		if (CMDSetStatIntelligenceProcedure.commandParameterEntity(arguments, "name") instanceof Player _player && !_player.level().isClientSide())
			_player.displayClientMessage(Component.literal((Component.translatable("jojowor.command.setstatintelligence.confirmplayer").getString() + " "
					+ new DecimalFormat("##").format(DoubleArgumentType.getDouble(arguments, "amount")))), true);
	}

	/**
	 * Returns null after reporting a CommandSyntaxException to the command source as a failure.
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
