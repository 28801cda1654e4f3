/*
 * Assigns the stand "Hermit Purple" to the player named by the command's "name" argument and
 * resets that player's stand progress to starting values. execute resolves the target through
 * commandParameterEntity, which also reports resolution errors to the command source. It then
 * writes each field of the target's PlayerVariables and syncs after every write. Next it sends
 * confirmation messages, grants the obtain_stand advancement when it is still missing, and clears
 * each ability slot whose name is found in the world-wide AbilityIndex string. The null checks at
 * the top must run first, because the later steps call methods on the resolved target without
 * checking again.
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

public class CMDSetStandHermitPurpleProcedure {
	/**
	 * Takes the world, the command context and entity, which receives an extra confirmation when
	 * it is not the target. Returns silently when entity is null.
	 */
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		// If the target cannot be resolved, commandParameterEntity has already sent the failure
		// message, and returning here keeps the later steps from using a null target.
		if (commandParameterEntity(arguments, "name") == null)
			return;
		String AbilityIndex = "";
		{
			// Each block reads the target's attached PlayerVariables, changes one field, then
			// syncs, so every field change is synced on its own in the order written here.
			JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.PlayerStand = "Hermit Purple";
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		{
			JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.StandSkin = "Base";
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		{
			JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			// Unlocked skins are stored as one string with each name followed by ", ". Starting it
			// as "Base, " leaves only the base skin unlocked.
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
			// Progress restarts at level 1 with 0 of 100 EXP and 5 skill points to spend. Power,
			// speed, endurance, precision and potential below all go back to 0.
			_vars.StandLevel = 1;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		{
			JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.StandEXP = 0;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		{
			JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.StandMaxEXP = 100;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		{
			JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.StandSkillPoints = 5;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		{
			JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.StandPower = 0;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		{
			JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.StandSpeed = 0;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		{
			JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.StandEndurance = 0;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		{
			JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.StandPrecision = 0;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		{
			JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.StandPotential = 0;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		// The chat message goes to the issuing entity only when it targeted someone else. It shows
		// the target's display name, then the translated confirmadmin text, then " Hermit Purple".
		if (commandParameterEntity(arguments, "name") != entity) {
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal(commandParameterEntity(arguments, "name").getDisplayName().getString()
						+ Component.translatable("jojowor.command.setstand.confirmadmin").getString() + " Hermit Purple"), false);
		}
		// The target gets the confirmplayer text as an action-bar overlay, which the true flag
		// selects, instead of as a chat line.
		if (commandParameterEntity(arguments, "name") instanceof Player _player && !_player.level().isClientSide())
			_player.displayClientMessage(Component.literal(Component.translatable("jojowor.command.setstand.confirmplayer").getString() + " Hermit Purple"), true);
		// Award the obtain_stand advancement unless the target already has it
		if ((commandParameterEntity(arguments, "name") instanceof ServerPlayer _player && _player.level() instanceof ServerLevel)
				? _player.getAdvancements().getOrStartProgress(_player.server.getAdvancements().get(ResourceLocation.parse("jojowor:obtain_stand"))).isDone()
				: true) {
			if (commandParameterEntity(arguments, "name") instanceof ServerPlayer _player && !(_player.level() instanceof ServerLevel)) {
				AdvancementHolder _adv = _player.server.getAdvancements().get(ResourceLocation.parse("jojowor:obtain_stand"));
				if (_adv != null) {
					AdvancementProgress _ap = _player.getAdvancements().getOrStartProgress(_adv);
					if (!_ap.isDone()) {
						for (String criteria : _ap.getRemainingCriteria())
							_player.getAdvancements().award(_adv, criteria);
					}
				}
			}
		} else {
			// Reached only when the target is a server player in a ServerLevel whose obtain_stand
			// progress is not done. Every remaining criterion is awarded so the advancement
			// completes. An unknown advancement id leaves _adv null and skips the awarding.
			if (commandParameterEntity(arguments, "name") instanceof ServerPlayer _player) {
				AdvancementHolder _adv = _player.server.getAdvancements().get(ResourceLocation.parse("jojowor:obtain_stand"));
				if (_adv != null) {
					AdvancementProgress _ap = _player.getAdvancements().getOrStartProgress(_adv);
					if (!_ap.isDone()) {
						for (String criteria : _ap.getRemainingCriteria())
							_player.getAdvancements().award(_adv, criteria);
					}
				}
			}
		}
		// AbilityIndex is read from the world-wide map variables. Each ability slot, rows a and b,
		// 1 to 5, is reset to "None" when its current name occurs anywhere inside that string. The
		// test is a substring match, so with an index holding "Heavy Punch" a slot named "Punch"
		// is also cleared.
		AbilityIndex = JojoworModVariables.MapVariables.get(world).AbilityIndex;
		if (AbilityIndex.contains(commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES).Ability1a)) {
			{
				JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.Ability1a = "None";
				_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
			}
		}
		if (AbilityIndex.contains(commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES).Ability2a)) {
			{
				JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.Ability2a = "None";
				_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
			}
		}
		if (AbilityIndex.contains(commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES).Ability3a)) {
			{
				JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.Ability3a = "None";
				_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
			}
		}
		if (AbilityIndex.contains(commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES).Ability4a)) {
			{
				JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.Ability4a = "None";
				_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
			}
		}
		if (AbilityIndex.contains(commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES).Ability5a)) {
			{
				JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.Ability5a = "None";
				_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
			}
		}
		// The b-row slots get the same substring test and reset as the a-row above, and each one
		// writes and syncs separately.
		if (AbilityIndex.contains(commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES).Ability1b)) {
			{
				JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.Ability1b = "None";
				_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
			}
		}
		if (AbilityIndex.contains(commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES).Ability2b)) {
			{
				JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.Ability2b = "None";
				_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
			}
		}
		if (AbilityIndex.contains(commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES).Ability3b)) {
			{
				JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.Ability3b = "None";
				_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
			}
		}
		if (AbilityIndex.contains(commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES).Ability4b)) {
			{
				JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.Ability4b = "None";
				_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
			}
		}
		if (AbilityIndex.contains(commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES).Ability5b)) {
			{
				JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.Ability5b = "None";
				_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
			}
		}
	}

	/**
	 * Resolves the named entity argument. EntityArgument.getEntity throws CommandSyntaxException
	 * when the selector does not yield exactly one entity; then the stack trace is printed, the
	 * exception message is sent to the command source as a failure, and null is returned. Each
	 * call resolves the argument again instead of reusing an earlier result.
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
