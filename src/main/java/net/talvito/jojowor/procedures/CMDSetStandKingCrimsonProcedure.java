/*
 * Resets a target player's stand data to King Crimson when a command runs, then confirms the
 * change and grants an advancement. The target comes from the command's "name" entity argument,
 * and the helper resolves it again at every use. If that resolution fails, the helper reports the
 * error to the command source and the run stops at the first check. Each stored value is written
 * through the target's player-variables attachment, one field at a time, with a sync call after
 * each. Last, the world-wide ability index is used to clear equipped ability slots.
 */
package net.talvito.jojowor.procedures;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.talvito.jojowor.network.JojoworModVariables;

public class CMDSetStandKingCrimsonProcedure {
	/**
	 * The entity parameter acts as the sender: it gets its own confirmation only when it is not
	 * the target. The world parameter supplies the map variables that hold the ability index.
	 */
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		// The target is resolved here only to test it. A failed resolution has already sent the
		// error text to the source, so the run ends before any data is touched.
		if (commandParameterEntity(arguments, "name") == null)
			return;
		// Move stays empty until it is filled from the ability index, after all stand fields are
		// reset.
		String Move = "";
		{
			// Each block below reads the attachment, overwrites one field and calls
			// syncPlayerVariables on the target, so there is one sync per field rather than one at
			// the end.
			String _setval = "King Crimson";
			JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.PlayerStand = _setval;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		{
			String _setval = "Base";
			JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.StandSkin = _setval;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		{
			// The unlocked-skins value is a comma-separated string with a trailing separator. It
			// is reset to hold only the base skin.
			String _setval = "Base" + ", ";
			JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.StandSkinsUnlocked = _setval;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		{
			// Skills and perks are both cleared to empty strings, so nothing from a previous stand
			// carries over.
			String _setval = "";
			JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.StandSkills = _setval;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		{
			String _setval = "";
			JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.StandPerks = _setval;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		{
			// Progress restarts at level 1 with no EXP. The max of 100 set below equals what the
			// level command computes for level 1: 100 + (1 - 1) * 25 = 100.
			double _setval = 1;
			JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.StandLevel = _setval;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		{
			double _setval = 0;
			JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.StandEXP = _setval;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		{
			double _setval = 100;
			JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.StandMaxEXP = _setval;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		{
			// The player gets 5 skill points to spend, and the five stats below (power, speed,
			// endurance, precision, potential) all start at 0.
			double _setval = 5;
			JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.StandSkillPoints = _setval;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		{
			double _setval = 0;
			JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.StandPower = _setval;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		{
			double _setval = 0;
			JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.StandSpeed = _setval;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		{
			double _setval = 0;
			JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.StandEndurance = _setval;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		{
			double _setval = 0;
			JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.StandPrecision = _setval;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		{
			double _setval = 0;
			JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.StandPotential = _setval;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		// This is a reference comparison. The sender gets a chat line (false, so not the action
		// bar) only when it targeted someone else. The line is the target's display name, then the
		// translated admin text, then the stand name.
		if (!(commandParameterEntity(arguments, "name") == entity)) {
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(
						Component.literal((commandParameterEntity(arguments, "name").getDisplayName().getString() + ("" + Component.translatable("jojowor.command.setstand.confirmadmin").getString() + " King Crimson"))), false);
		}
		// If the target is a player on the server side, it gets its own action-bar message (true),
		// including when it ran the command on itself.
		if (commandParameterEntity(arguments, "name") instanceof Player _player2 && !_player2.level().isClientSide())
			_player2.displayClientMessage(Component.literal(("" + Component.translatable("jojowor.command.setstand.confirmplayer").getString() + " King Crimson")), true);
		// The branch is entered when the target is not a server player, is not in a server level,
		// or has not finished the obtain_stand advancement. The inner checks then narrow it to
		// server players whose advancement exists and is unfinished.
		if (!(commandParameterEntity(arguments, "name") instanceof ServerPlayer _serverPlayer)
				|| (!(_serverPlayer.level() instanceof ServerLevel) || !_serverPlayer.getAdvancements().getOrStartProgress(_serverPlayer.server.getAdvancements().get(ResourceLocation.parse("jojowor:obtain_stand"))).isDone())) {
			if (commandParameterEntity(arguments, "name") instanceof ServerPlayer _player) {
				AdvancementHolder _adv = _player.server.getAdvancements().get(ResourceLocation.parse("jojowor:obtain_stand"));
				if (_adv != null) {
					AdvancementProgress _ap = _player.getAdvancements().getOrStartProgress(_adv);
					if (!_ap.isDone()) {
						// Awarding every remaining criterion completes the advancement, whatever
						// criteria it defines.
						for (String criteria : _ap.getRemainingCriteria())
							_player.getAdvancements().award(_adv, criteria);
					}
				}
			}
		}
		// Move now holds the ability index from the world's map variables. Each check below uses
		// String.contains, which is a substring match, so a slot whose current value appears
		// anywhere in that text is reset to "None".
		Move = JojoworModVariables.MapVariables.get(world).AbilityIndex;
		if (Move.contains(((JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES)).Ability1a)) {
			{
				String _setval = "None";
				JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.Ability1a = _setval;
				_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
			}
		}
		if (Move.contains(((JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES)).Ability2a)) {
			{
				String _setval = "None";
				JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.Ability2a = _setval;
				_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
			}
		}
		if (Move.contains(((JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES)).Ability3a)) {
			{
				String _setval = "None";
				JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.Ability3a = _setval;
				_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
			}
		}
		if (Move.contains(((JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4a)) {
			{
				String _setval = "None";
				JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.Ability4a = _setval;
				_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
			}
		}
		if (Move.contains(((JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5a)) {
			{
				String _setval = "None";
				JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.Ability5a = _setval;
				_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
			}
		}
		// The b-row slots get the same test as the a-row, which makes ten slots in all, each
		// synced separately when cleared.
		if (Move.contains(((JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES)).Ability1b)) {
			{
				String _setval = "None";
				JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.Ability1b = _setval;
				_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
			}
		}
		if (Move.contains(((JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES)).Ability2b)) {
			{
				String _setval = "None";
				JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.Ability2b = _setval;
				_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
			}
		}
		if (Move.contains(((JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES)).Ability3b)) {
			{
				String _setval = "None";
				JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.Ability3b = _setval;
				_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
			}
		}
		if (Move.contains(((JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4b)) {
			{
				String _setval = "None";
				JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.Ability4b = _setval;
				_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
			}
		}
		if (Move.contains(((JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5b)) {
			{
				String _setval = "None";
				JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.Ability5b = _setval;
				_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
			}
		}
	}

	/**
	 * Resolves the named entity argument from the context on every call, with no caching. On a
	 * CommandSyntaxException it prints the stack trace, sends the exception message as a failure
	 * to the command source and returns null.
	 */
	private static Entity commandParameterEntity(CommandContext<CommandSourceStack> context, String tag) {
		try {
			return EntityArgument.getEntity(context, tag);
		} catch (CommandSyntaxException e) {
			e.printStackTrace();
			context.getSource().sendFailure(Component.literal(e.getMessage()));
			return null;
		}
	}
}
