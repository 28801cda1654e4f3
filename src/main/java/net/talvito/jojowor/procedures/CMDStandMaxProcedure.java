/*
 * Handles a command that raises a targeted entity's stand progress to fixed top values. It checks
 * the source entity and the "name" entity argument first. It then overwrites level, experience,
 * experience cap and skill points, and sets five stats from a table chosen by the target's
 * PlayerStand string. Every field write fetches the target's PlayerVariables attachment again and
 * calls syncPlayerVariables right after it. The issuer is told in chat when the target is someone
 * else, and the target always sees an action-bar line; commandParameterEntity does the argument
 * lookup and reports failures to the command source.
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

public class CMDStandMaxProcedure {
	/**
	 * entity is the command's source entity, and the target always comes from the "name" argument.
	 * The target is never kept in a local: every commandParameterEntity call goes through
	 * EntityArgument.getEntity again, so each read, write and sync resolves the argument anew.
	 */
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		// Without a source entity or a resolvable target nothing is changed, not even the target.
		if (entity == null || commandParameterEntity(arguments, "name") == null)
			return;
		{
			// Each block reads the attachment, changes one field and syncs at once. Any path
			// through this method therefore syncs the target nine times: four progression fields
			// plus five stats.
			JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name")
					.getData(JojoworModVariables.PLAYER_VARIABLES);
			// Level and skill points both become 999 and StandEXP is zeroed, so the target ends at
			// that level with 0 experience against a StandMaxEXP of 25050.
			_vars.StandLevel = 999;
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
			_vars.StandMaxEXP = 25050;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		{
			JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name")
					.getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.StandSkillPoints = 999;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		// The stat table is picked by an exact, case-sensitive match on PlayerStand; only three
		// names have their own tables, tested in this order.
		if (((JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES))
				.PlayerStand.equals("Star Platinum")) {
			{
				JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name")
						.getData(JojoworModVariables.PLAYER_VARIABLES);
				// Star Platinum gets 100 in all five stats: power, speed, endurance, precision and
				// potential.
				_vars.StandPower = 100;
				_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
			}
			{
				JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name")
						.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.StandSpeed = 100;
				_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
			}
			{
				JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name")
						.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.StandEndurance = 100;
				_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
			}
			{
				JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name")
						.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.StandPrecision = 100;
				_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
			}
			{
				JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name")
						.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.StandPotential = 100;
				_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
			}
		} else if (((JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES))
				.PlayerStand.equals("The World")) {
			{
				// The World keeps 100 in power, speed and endurance but gets 80 in precision and
				// potential.
				JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name")
						.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.StandPower = 100;
				_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
			}
			{
				JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name")
						.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.StandSpeed = 100;
				_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
			}
			{
				JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name")
						.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.StandEndurance = 100;
				_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
			}
			{
				JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name")
						.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.StandPrecision = 80;
				_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
			}
			{
				JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name")
						.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.StandPotential = 80;
				_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
			}
		} else if (((JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES))
				.PlayerStand.equals("Hierophant Green")) {
			{
				// Hierophant Green gets 60 power, 80 speed, 80 endurance, 60 precision and 40
				// potential, the lowest table here.
				JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name")
						.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.StandPower = 60;
				_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
			}
			{
				JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name")
						.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.StandSpeed = 80;
				_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
			}
			{
				JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name")
						.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.StandEndurance = 80;
				_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
			}
			{
				JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name")
						.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.StandPrecision = 60;
				_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
			}
			{
				JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name")
						.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.StandPotential = 40;
				_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
			}
		} else {
			{
				// Any PlayerStand value that matches none of the three names lands here and gets
				// 100 in every stat, the same result as Star Platinum.
				JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name")
						.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.StandPower = 100;
				_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
			}
			{
				JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name")
						.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.StandSpeed = 100;
				_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
			}
			{
				JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name")
						.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.StandEndurance = 100;
				_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
			}
			{
				JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name")
						.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.StandPrecision = 100;
				_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
			}
			{
				JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name")
						.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.StandPotential = 100;
				_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
			}
		}
		// This is a reference comparison with the source entity. When the issuer targets itself,
		// the chat line is skipped and only the action-bar message below is shown.
		if (commandParameterEntity(arguments, "name") != entity) {
			{
				Entity _ent = entity;
				// The chat line is the target's display name followed by the translated text. The
				// false argument routes it to chat rather than the action bar. An issuer entity
				// that is not a Player gets nothing.
				if (_ent instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(
							Component.literal((commandParameterEntity(arguments, "name").getDisplayName().getString()
									+ Component.translatable("jojowor.command.maxstand.confirmadmin").getString())),
							false);
			}
		}
		{
			// The target is told on the action bar (true argument), but only if it is a Player and
			// this runs on the server side.
			Entity _ent = commandParameterEntity(arguments, "name");
			if (_ent instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal((Component.translatable("jojowor.command.maxstand.confirmplayer").getString())), true);
		}
	}

	/**
	 * Resolves the named entity argument. On a CommandSyntaxException, such as a selector that
	 * finds no entity or more than one, it prints the stack trace, sends the exception message to
	 * the command source as a failure and returns null.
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
