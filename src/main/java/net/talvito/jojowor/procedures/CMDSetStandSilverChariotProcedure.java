/*
 * Handles a command that turns the entity named by the "name" argument into a Silver Chariot user
 * with a fresh stand profile. execute resolves that target through commandParameterEntity on every
 * access. It overwrites the stand fields of the target's PlayerVariables one at a time and
 * confirms the change to the sender and the target. It then grants the obtain_stand advancement if
 * it is unfinished. Last, it clears each equipped ability slot whose value appears in the
 * world-wide AbilityIndex string.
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

public class CMDSetStandSilverChariotProcedure {
	/**
	 * Does nothing without a sender or when the target can't be resolved. Each field is written
	 * and synced on its own, and the target is resolved again from the arguments every time it is
	 * used.
	 */
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments, Entity sender) {
		// The sender is only needed for the admin message, but a null sender still stops the whole
		// command before anything is changed.
		if (sender == null)
			return;
		// When resolution fails, the helper has already sent the error to the command source, so
		// this return adds no message of its own.
		if (commandParameterEntity(arguments, "name") == null)
			return;
		// Holds the world's ability index; it is overwritten before it is first read, so its
		// starting value never matters.
		var indexAbilities = "";
		{
			// The blocks from here reset the stand profile to level 1 with 0 of 100 EXP and 5
			// skill points, with skills and perks emptied and every stat and potential set to 0.
			JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.PlayerStand = "Silver Chariot";
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		{
			JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.StandSkin = "Base";
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		{
			JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			// Unlocked skins are kept as one string with ", " after each entry, so "Base, " lists
			// the Base skin alone.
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
			// Skill points start at 5 and are not carried over from any earlier stand.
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
		// Only a sender acting on another entity gets the chat confirmation, built as target
		// display name + translated confirmadmin text + " Silver Chariot". When the sender targets
		// itself, it sees only the action-bar message below.
		if (commandParameterEntity(arguments, "name") != sender) {
			// The message is sent only from the server side, so the client never shows a
			// duplicate.
			if (sender instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal(commandParameterEntity(arguments, "name").getDisplayName().getString() + (Component.translatable("jojowor.command.setstand.confirmadmin").getString() + (" " + "Silver Chariot"))), false);
		}
		// A player target is told in the action bar (overlay flag true) rather than in chat. A
		// non-player target gets no message.
		if (commandParameterEntity(arguments, "name") instanceof Player _player && !_player.level().isClientSide())
			_player.displayClientMessage(Component.literal((Component.translatable("jojowor.command.setstand.confirmplayer").getString() + (" " + "Silver Chariot"))), (true));
		// Enters the grant branch unless the target is a server player who has already completed
		// obtain_stand. Non-player targets pass this test, but the inner check then skips them.
		if (!(commandParameterEntity(arguments, "name") instanceof ServerPlayer _plr0
				&& _plr0.level() instanceof ServerLevel && _plr0.getAdvancements().getOrStartProgress(_plr0.server.getAdvancements().get(ResourceLocation.parse("jojowor:obtain_stand"))).isDone())) {
			if (commandParameterEntity(arguments, "name") instanceof ServerPlayer _player) {
				AdvancementHolder _adv = _player.server.getAdvancements().get(ResourceLocation.parse("jojowor:obtain_stand"));
				// The inner lookup checks for a missing advancement before asking for progress.
				if (_adv != null) {
					AdvancementProgress _ap = _player.getAdvancements().getOrStartProgress(_adv);
					if (!_ap.isDone()) {
						// Completing the advancement means awarding each criterion that is still
						// remaining. Criteria already met are not awarded again.
						for (String criteria : _ap.getRemainingCriteria())
							_player.getAdvancements().award(_adv, criteria);
					}
				}
			}
		}
		// AbilityIndex is a single string held in the world's map variables. A slot is cleared
		// when its current value occurs anywhere in that string as a substring. For example, with
		// an index containing "Barrage", a slot holding "Barrage" or just "Bar" becomes "None".
		indexAbilities = JojoworModVariables.MapVariables.get(world).AbilityIndex;
		// Each of the ten slots (1a–5a, then 1b–5b) is tested the same way. The current value is
		// read fresh, then written and synced only when it matches.
		if (indexAbilities.contains((commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES)).Ability1a)) {
			JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.Ability1a = "None";
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		if (indexAbilities.contains((commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES)).Ability2a)) {
			JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.Ability2a = "None";
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		if (indexAbilities.contains((commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES)).Ability3a)) {
			JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.Ability3a = "None";
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		if (indexAbilities.contains((commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4a)) {
			JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.Ability4a = "None";
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		if (indexAbilities.contains((commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5a)) {
			JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.Ability5a = "None";
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		// The b-row slots follow the same rule as the a-row, so a match in either row is cleared
		// independently.
		if (indexAbilities.contains((commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES)).Ability1b)) {
			JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.Ability1b = "None";
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		if (indexAbilities.contains((commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES)).Ability2b)) {
			JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.Ability2b = "None";
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		if (indexAbilities.contains((commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES)).Ability3b)) {
			JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.Ability3b = "None";
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		if (indexAbilities.contains((commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4b)) {
			JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.Ability4b = "None";
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		if (indexAbilities.contains((commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5b)) {
			JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.Ability5b = "None";
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
	}

	/**
	 * Resolves an entity argument by name. If it can't be resolved, the exception is printed and
	 * reported to the command source, and null is returned.
	 */
	private static Entity commandParameterEntity(CommandContext<CommandSourceStack> arguments, String parameterName) {
		// EntityArgument.getEntity throws CommandSyntaxException when the selector doesn't resolve
		// to exactly one entity. That is the only failure caught here.
		try {
			return EntityArgument.getEntity(arguments, parameterName);
		} catch (CommandSyntaxException e) {
			e.printStackTrace();
			// The exception's message becomes the failure text shown to the command source, so the
			// player who ran the command sees why it stopped.
			arguments.getSource().sendFailure(Component.literal(e.getMessage()));
			return null;
		}
	}
}
