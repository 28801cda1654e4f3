/*
 * Sets the stand EXP of the entity picked by the "name" argument to the "amount" argument and
 * syncs it. It then shows the rounded amount as a chat confirmation to a calling player other than
 * the target, and as an action-bar line to a player target.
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

public class CMDSetStandEXPProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		if (commandParameterEntity(arguments, "name") == null)
			return;
		{
			JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			// The double is stored with its fraction and is not checked against level or maximum
			// EXP; only the messages round it.
			_vars.StandEXP = DoubleArgumentType.getDouble(arguments, "amount");
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		// DecimalFormat("##") prints no fraction digits and rounds half-even, so 12.5 shows as 12,
		// 13.5 as 14 and 250.7 as 251.
		if ((commandParameterEntity(arguments, "name") != entity) && (entity instanceof Player _player && !_player.level().isClientSide()))
			_player.displayClientMessage(Component.literal(
					commandParameterEntity(arguments, "name").getDisplayName().getString() + Component.translatable("jojowor.command.setstandexp.confirmadmin").getString() + (" ") + new DecimalFormat("##").format(DoubleArgumentType.getDouble(arguments, "amount"))),
					false);
		if (commandParameterEntity(arguments, "name") instanceof Player _player && !_player.level().isClientSide())
			_player.displayClientMessage(Component.literal(Component.translatable("jojowor.command.setstandexp.confirmplayer").getString() + (" ") + new DecimalFormat("##").format(DoubleArgumentType.getDouble(arguments, "amount"))), true);
	}

	/**
	 * Returns null after reporting a selector error, and execute treats that as a silent stop.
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
