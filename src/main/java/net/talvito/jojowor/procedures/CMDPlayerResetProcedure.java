/*
 * Resets a target's progression data to starting values and clears equipped base moves. execute
 * first writes level, experience, experience cap, skill points, the four stats and the two base
 * lists, each followed by syncPlayerVariables. It then sends confirmation messages, and last it
 * checks the ten ability slots, 1a to 5a and 1b to 5b. Any slot whose value is found in a fixed
 * list of base move names is set to "None". Every read and write goes back through
 * commandParameterEntity, so the target is resolved again each time.
 */
package net.talvito.jojowor.procedures;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class CMDPlayerResetProcedure {
	public static void execute(com.mojang.brigadier.context.CommandContext<CommandSourceStack> arguments, Entity entity) {
		// This guard is the only null check on the target. All later calls rely on the selector
		// still resolving when it is evaluated again.
		if (entity == null || commandParameterEntity(arguments, "name") == null)
			return;
		String moves = "";
		{
			JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name")
					.getData(JojoworModVariables.PLAYER_VARIABLES);
			// Level 1 with 0 experience and a cap of 100 is the starting point this command
			// restores. Those three writes go together, since none of the values is computed from
			// another.
			_vars.PlayerLevel = 1;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		{
			JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name")
					.getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.PlayerEXP = 0;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		{
			JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name")
					.getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.PlayerMaxEXP = 100;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		{
			JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name")
					.getData(JojoworModVariables.PLAYER_VARIABLES);
			// Skill points are set to 5, not increased by 5. So a player with 40 unspent points is
			// left with 5.
			_vars.PlayerSkillPoints = 5;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		{
			JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name")
					.getData(JojoworModVariables.PLAYER_VARIABLES);
			// All four stats go to 0. The add-stat commands can then raise each again up to their
			// cap of 100.
			_vars.PlayerStrength = 0;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		{
			JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name")
					.getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.PlayerVitality = 0;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		{
			JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name")
					.getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.PlayerAgility = 0;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		{
			JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name")
					.getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.PlayerIntelligence = 0;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		{
			JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name")
					.getData(JojoworModVariables.PLAYER_VARIABLES);
			// BaseSkills and BasePerks are emptied by assigning empty strings, replacing whatever
			// list text they held.
			_vars.BaseSkills = "";
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		{
			JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name")
					.getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.BasePerks = "";
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		// A runner who is a different player gets a chat line naming the target. A runner who
		// reset themselves gets only the action-bar line.
		if (!(commandParameterEntity(arguments, "name") == entity)) {
			if (entity instanceof Player _player71 && !_player71.level().isClientSide())
				_player71.displayClientMessage(Component.literal(commandParameterEntity(arguments, "name").getDisplayName().getString()
						+ Component.translatable("jojowor.command.resetplayer.confirmadmin").getString()), false);
		}
		// Both messages are sent before the ability slots are processed. The slot clearing below
		// still runs in the same call, after the target has been told.
		if (commandParameterEntity(arguments, "name") instanceof Player _player76 && !_player76.level().isClientSide())
			_player76.displayClientMessage(Component.literal(Component.translatable("jojowor.command.resetplayer.confirmplayer").getString()), true);
		// Base moves are unequipped from every ability slot
		moves = "Heavy Attack, Barrage, Uppercut, Slam, Leap, ";
		// String.contains does a substring test against the whole list. A slot holding "Barrage"
		// or "Heavy Attack" matches and is set to "None". A slot holding a name not in the list
		// keeps its value.
		if (moves.contains((commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES)).Ability1a)) {
			{
				JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name")
						.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.Ability1a = "None";
				_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
			}
		}
		// The same test and reset are repeated for each slot separately. Clearing one slot does
		// not affect the checks of the others.
		if (moves.contains((commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES)).Ability2a)) {
			{
				JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name")
						.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.Ability2a = "None";
				_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
			}
		}
		// Each slot is read fresh from the target's data before the test, and written and synced
		// on its own only when it matches.
		if (moves.contains((commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES)).Ability3a)) {
			{
				JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name")
						.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.Ability3a = "None";
				_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
			}
		}
		if (moves.contains((commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4a)) {
			{
				JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name")
						.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.Ability4a = "None";
				_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
			}
		}
		if (moves.contains((commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5a)) {
			{
				JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name")
						.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.Ability5a = "None";
				_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
			}
		}
		// The "b" slots, 1b to 5b, are handled just like the "a" slots. So a base move is cleared
		// from whichever of the ten slots holds it.
		if (moves.contains((commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES)).Ability1b)) {
			{
				JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name")
						.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.Ability1b = "None";
				_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
			}
		}
		if (moves.contains((commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES)).Ability2b)) {
			{
				JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name")
						.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.Ability2b = "None";
				_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
			}
		}
		if (moves.contains((commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES)).Ability3b)) {
			{
				JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name")
						.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.Ability3b = "None";
				_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
			}
		}
		if (moves.contains((commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4b)) {
			{
				JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name")
						.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.Ability4b = "None";
				_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
			}
		}
		// This is the last slot checked. After it the target's data holds the reset stats and no
		// base move in any slot.
		if (moves.contains((commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5b)) {
			{
				JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name")
						.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.Ability5b = "None";
				_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
			}
		}
	}

	/**
	 * On a CommandSyntaxException it prints the trace, reports the error text to the source as a
	 * failure and returns null. execute checks for that null only in its first guard.
	 */
	private static Entity commandParameterEntity(com.mojang.brigadier.context.CommandContext<CommandSourceStack> cmdctx, String paramName) {
		try {
			return EntityArgument.getEntity(cmdctx, paramName);
		} catch (CommandSyntaxException cse) {
			cse.printStackTrace();
			cmdctx.getSource().sendFailure(Component.literal(cse.getMessage()));
			return null;
		}
	}
}
