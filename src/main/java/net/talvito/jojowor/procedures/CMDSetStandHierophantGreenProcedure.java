/*
 * Resets a target player's stand data to Hierophant Green with starting stats when a command runs.
 * The execute method resolves the "name" entity argument through commandParameterEntity and
 * overwrites each PlayerVariables field, syncing after every write. It then messages the issuer
 * and the target and grants the jojowor:obtain_stand advancement if it is not done. Last, it
 * clears any ability slot whose current value appears in the world-wide AbilityIndex string. The
 * target is looked up again from the command context at every step rather than kept in a local.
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

public class CMDSetStandHierophantGreenProcedure {
	/**
	 * The world is used only to read the map variables holding AbilityIndex; entity is the
	 * command's executor, and the player actually changed is the one named by the "name" argument.
	 */
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments, Entity entity) {
		// Returning here, before any write, means a bad selector leaves the target untouched; the
		// helper has already sent the failure text, and since the early return stops the method
		// only one such message goes out.
		if (entity == null || commandParameterEntity(arguments, "name") == null)
			return;
		// Holds the AbilityIndex string once it is read further down; the empty value is never
		// used.
		String moves = "";
		{
			// Each block fetches the attachment, changes one field and syncs it, so every field
			// below is synced on its own rather than in one batch.
			JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.PlayerStand = "Hierophant Green";
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		{
			JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.StandSkin = "Base";
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		{
			JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			// The unlocked list is cut back to the base skin alone, kept in the same "name, " form
			// with its trailing separator.
			_vars.StandSkinsUnlocked = "Base, ";
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		{
			JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.StandSkills = "";
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		{
			JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.StandPerks = "";
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		{
			JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			// Levelling restarts at level 1 with 0 of 100 EXP; all these numeric fields are
			// doubles, so the literals are cast.
			_vars.StandLevel = (double) 1;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		{
			JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.StandEXP = (double) 0;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		{
			JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.StandMaxEXP = (double) 100;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		{
			JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			// The player gets 5 skill points to spend, while the five stat fields below all start
			// at 0.
			_vars.StandSkillPoints = (double) 5;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		{
			JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.StandPower = (double) 0;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		{
			JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.StandSpeed = (double) 0;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		{
			JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.StandEndurance = (double) 0;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		{
			JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.StandPrecision = (double) 0;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		{
			JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.StandPotential = (double) 0;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		// The comparison is by reference, so an admin targeting another player gets a chat line
		// naming that player, while a player targeting themselves skips this and sees only the
		// message below.
		if (!(commandParameterEntity(arguments, "name") == entity)) {
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal((commandParameterEntity(arguments, "name").getDisplayName().getString()
						+ (Component.translatable("jojowor.command.setstand.confirmadmin").getString() + " " + "Hierophant Green"))), false);
		}
		// Passing true shows the confirmation on the action bar above the hotbar rather than in
		// chat.
		if (commandParameterEntity(arguments, "name") instanceof Player _player && !_player.level().isClientSide())
			_player.displayClientMessage(Component.literal((Component.translatable("jojowor.command.setstand.confirmplayer").getString() + " " + "Hierophant Green")), true);
		// The negated test enters the block when the target is not a server player or has not
		// finished the advancement; the inner checks then narrow it to server players and guard
		// against the advancement being absent from the server.
		if (!(commandParameterEntity(arguments, "name") instanceof ServerPlayer _plrCldCheck26 && _plrCldCheck26.level() instanceof ServerLevel
				&& _plrCldCheck26.getAdvancements().getOrStartProgress(_plrCldCheck26.server.getAdvancements().get(ResourceLocation.parse("jojowor:obtain_stand"))).isDone())) {
			if (commandParameterEntity(arguments, "name") instanceof ServerPlayer _player) {
				AdvancementHolder _adv = _player.server.getAdvancements().get(ResourceLocation.parse("jojowor:obtain_stand"));
				if (_adv != null) {
					AdvancementProgress _ap = _player.getAdvancements().getOrStartProgress(_adv);
					if (!_ap.isDone()) {
						// Awarding every remaining criterion completes the advancement in one call
						// sequence, whatever criteria it defines.
						for (String criteria : _ap.getRemainingCriteria())
							_player.getAdvancements().award(_adv, criteria);
					}
				}
			}
		}
		// AbilityIndex comes from world-wide map data, not from the player, so every target is
		// checked against the same list.
		moves = JojoworModVariables.MapVariables.get(world).AbilityIndex;
		// This is a plain substring test: with AbilityIndex "Alpha, Beta, " a slot holding "Beta"
		// or even "Alp" is reset to "None", and an empty slot always matches because contains("")
		// is true.
		if (moves.contains((((JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES)).Ability1a))) {
			{
				JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.Ability1a = "None";
				_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
			}
		}
		if (moves.contains((((JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES)).Ability2a))) {
			{
				JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.Ability2a = "None";
				_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
			}
		}
		if (moves.contains((((JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES)).Ability3a))) {
			{
				JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.Ability3a = "None";
				_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
			}
		}
		if (moves.contains((((JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4a))) {
			{
				JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.Ability4a = "None";
				_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
			}
		}
		if (moves.contains((((JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5a))) {
			{
				JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.Ability5a = "None";
				_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
			}
		}
		// The second row of slots, suffixed b, goes through the same substring test against the
		// same index string.
		if (moves.contains((((JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES)).Ability1b))) {
			{
				JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.Ability1b = "None";
				_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
			}
		}
		if (moves.contains((((JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES)).Ability2b))) {
			{
				JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.Ability2b = "None";
				_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
			}
		}
		if (moves.contains((((JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES)).Ability3b))) {
			{
				JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.Ability3b = "None";
				_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
			}
		}
		if (moves.contains((((JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4b))) {
			{
				JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.Ability4b = "None";
				_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
			}
		}
		// This is the last slot checked; slots whose value is not found in the index keep what
		// they held before the command.
		if (moves.contains((((JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5b))) {
			{
				JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.Ability5b = "None";
				_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
			}
		}
	}

	/**
	 * Turns the checked exception into a null return, so callers test for null instead of
	 * catching; on failure the parse error text is also sent to the command source.
	 */
	private static Entity commandParameterEntity(CommandContext<CommandSourceStack> arguments, String parameter) {
		try {
			// Each call parses the argument again from the context, so repeated calls in execute
			// reselect the entity rather than reuse one result; the call throws when the selector
			// matches no entity or more than one.
			return EntityArgument.getEntity(arguments, parameter);
		} catch (CommandSyntaxException e) {
			e.printStackTrace();
			arguments.getSource().sendFailure(Component.literal(e.getMessage()));
			return null;
		}
	}
}
