/*
 * Handles a command that puts a targeted entity's stand progress back to starting values: level 1,
 * zero experience against a cap of 100, five skill points, all five stats at 0, and StandSkills
 * and StandPerks emptied. Each field change re-reads the target's PlayerVariables attachment and
 * syncs it at once. The issuer and the target get confirmations the same way as in
 * CMDStandMaxProcedure. After that, any of the ten ability slots whose value occurs in a fixed
 * move list is set to "None". commandParameterEntity resolves the "name" argument and reports
 * failures to the command source.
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

public class CMDStandResetProcedure {
	/**
	 * entity is the command's source, and the target is fetched from the "name" argument each time
	 * it is needed. It is never held in a local, so every read, write and sync resolves it again
	 * through EntityArgument.getEntity.
	 */
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		// Both guards return before any write. A missing source entity stops the command silently,
		// while a failed target lookup has already sent a failure message to the source.
		if (entity == null)
			return;
		if (commandParameterEntity(arguments, "name") == null)
			return;
		// Holds the move list that is searched when clearing ability slots. It gets its real value
		// further down, before the first read.
		String moves = "";
		{
			JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name")
					.getData(JojoworModVariables.PLAYER_VARIABLES);
			// These are the starting progression values: level 1, StandEXP 0 against a StandMaxEXP
			// of 100, and 5 skill points.
			_vars.StandLevel = 1;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		{
			JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name")
					.getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.StandEXP = 0;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		{
			JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name")
					.getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.StandMaxEXP = 100;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		{
			JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name")
					.getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.StandSkillPoints = 5;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		{
			JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name")
					.getData(JojoworModVariables.PLAYER_VARIABLES);
			// All five stats drop to 0 no matter what PlayerStand holds. The max command, by
			// contrast, chooses its values per stand.
			_vars.StandPower = 0;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		{
			JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name")
					.getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.StandSpeed = 0;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		{
			JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name")
					.getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.StandEndurance = 0;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		{
			JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name")
					.getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.StandPrecision = 0;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		{
			JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name")
					.getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.StandPotential = 0;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		{
			JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name")
					.getData(JojoworModVariables.PLAYER_VARIABLES);
			// StandSkills and StandPerks are emptied outright, whatever they held before.
			_vars.StandSkills = "";
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		{
			JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name")
					.getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.StandPerks = "";
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		// This is a reference comparison with the issuer. Resetting someone else sends the issuer
		// a chat line with the target's display name followed by the translated text; resetting
		// oneself skips it.
		if (commandParameterEntity(arguments, "name") != entity) {
			{
				Entity _ent = entity;
				if (_ent instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal((commandParameterEntity(arguments, "name").getDisplayName().getString()
							+ Component.translatable("jojowor.command.resetstand.confirmadmin").getString())), false);
			}
		}
		{
			// The target is notified on the action bar (true argument), but only if it is a Player
			// on the server side. This happens before the ability slots below are cleared.
			Entity _ent = commandParameterEntity(arguments, "name");
			if (_ent instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal((Component.translatable("jojowor.command.resetstand.confirmplayer").getString())), true);
		}
		// Ability slots holding any of these moves are cleared to "None"
		moves = "Star Finger, Inhale, Eye Zoom, Time Stop, Sweeping Kick, Greatest High, ";
		// Matching uses String.contains on the whole list, so a slot is cleared whenever its value
		// is any substring of the list. "Time Stop" matches, and so does a fragment such as
		// "Finger" or "Kick". "None" does not occur in the list, so a slot already holding it is
		// left alone. The commas and trailing separator are never split or parsed.
		if (moves.contains(((JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name")
				.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability1a)) {
			{
				JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name")
						.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.Ability1a = "None";
				_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
			}
		}
		if (moves.contains(((JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name")
				.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability2a)) {
			{
				JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name")
						.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.Ability2a = "None";
				_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
			}
		}
		if (moves.contains(((JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name")
				.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability3a)) {
			{
				JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name")
						.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.Ability3a = "None";
				_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
			}
		}
		if (moves.contains(((JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name")
				.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4a)) {
			{
				JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name")
						.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.Ability4a = "None";
				_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
			}
		}
		if (moves.contains(((JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name")
				.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5a)) {
			{
				JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name")
						.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.Ability5a = "None";
				_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
			}
		}
		// The same test then runs over the five b slots. Each slot is checked and synced on its
		// own, so anywhere from none to all ten slots may be cleared in one call.
		if (moves.contains(((JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name")
				.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability1b)) {
			{
				JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name")
						.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.Ability1b = "None";
				_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
			}
		}
		if (moves.contains(((JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name")
				.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability2b)) {
			{
				JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name")
						.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.Ability2b = "None";
				_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
			}
		}
		if (moves.contains(((JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name")
				.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability3b)) {
			{
				JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name")
						.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.Ability3b = "None";
				_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
			}
		}
		if (moves.contains(((JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name")
				.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4b)) {
			{
				JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name")
						.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.Ability4b = "None";
				_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
			}
		}
		if (moves.contains(((JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name")
				.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5b)) {
			{
				JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name")
						.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.Ability5b = "None";
				_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
			}
		}
	}

	/**
	 * Resolves the named entity argument. On a CommandSyntaxException, such as a selector that
	 * matches no entity or several, it prints the stack trace, sends the exception message to the
	 * command source as a failure and returns null, which the first guard in execute turns into an
	 * early return.
	 */
	private static Entity commandParameterEntity(CommandContext<CommandSourceStack> arguments, String parameterName) {
		try {
			return EntityArgument.getEntity(arguments, parameterName);
		} catch (CommandSyntaxException e) {
			e.printStackTrace();
			arguments.getSource().sendFailure(Component.literal(e.getMessage()));
			return null;
		}
	}
}
