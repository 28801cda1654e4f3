/*
 * Runs the reset in a fixed order. It resolves the "name" target, overwrites fourteen stand fields
 * on its player-variable attachment with a sync after each, and sends the confirmations. It then
 * awards the obtain_stand advancement and clears ability slots found in the world-level
 * AbilityIndex string read through MapVariables. The world parameter is used only for that last
 * step. commandParameterEntity runs for every read and write, so the selector is evaluated many
 * times in one command.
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

/**
 * Gives the target Gold Experience and restarts all stand progress: Base skin, level 1, 0 of 100
 * EXP, 5 skill points, and every stat at 0. It then grants obtain_stand and
 * unequips moves listed in the world's ability index.
 */
public class CMDSetStandGoldExperienceProcedure {
	/**
	 * world must be the level whose map variables hold AbilityIndex. A null caller or an
	 * unresolved target returns before anything changes.
	 */
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null || commandParameterEntity(arguments, "name") == null)
			return;
		// This starting value is never read; it is replaced by the AbilityIndex before the slot
		// checks use it.
		String moves = "";
		{
			JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			// The stand name is written first. Each later block fetches the attachment again and
			// syncs after its own write.
			_vars.PlayerStand = "Gold Experience";
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		{
			JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.StandSkin = "Base";
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		{
			JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			// The unlocked list is a comma-and-space separated string with a trailing separator.
			// Resetting it to hold only Base drops any skins unlocked earlier.
			_vars.StandSkinsUnlocked = "Base, ";
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
		}
		{
			JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			// Skills and perks become empty strings, to match the fresh level 1 and 5 skill points
			// set below.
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
			// A fresh stand starts at 0 of 100 EXP. None of the procedures here checks the EXP
			// against this maximum.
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
			// All five stats restart at 0, whatever their previous values.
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
		// Both messages go out before the advancement and slot steps, so they confirm the stand
		// while later changes still run.
		if ((commandParameterEntity(arguments, "name") != entity) && (entity instanceof Player _player && !_player.level().isClientSide()))
			_player.displayClientMessage(Component.literal(commandParameterEntity(arguments, "name").getDisplayName().getString() + Component.translatable("jojowor.command.setstand.confirmadmin").getString() + (" Gold Experience")), false);
		// true puts the target's line on the action bar instead of in chat.
		if (commandParameterEntity(arguments, "name") instanceof Player _player && !_player.level().isClientSide())
			_player.displayClientMessage(Component.literal(Component.translatable("jojowor.command.setstand.confirmplayer").getString() + (" Gold Experience")), true);
		// Grant the obtain_stand advancement if the target has not completed it yet
		if ((!(commandParameterEntity(arguments, "name") instanceof ServerPlayer _plr24) || !(_plr24.level() instanceof ServerLevel
				&& _plr24.getAdvancements().getOrStartProgress(_plr24.server.getAdvancements().get(ResourceLocation.parse("jojowor:obtain_stand"))).isDone()))
				&& commandParameterEntity(arguments, "name") instanceof ServerPlayer _player) {
			// Reached for a ServerPlayer target unless its obtain_stand progress is already done
			// in a server level. The holder is looked up again here, and if the advancement is
			// missing, nothing is awarded.
			AdvancementHolder _adv = _player.server.getAdvancements().get(ResourceLocation.parse("jojowor:obtain_stand"));
			if (_adv != null) {
				AdvancementProgress _ap = _player.getAdvancements().getOrStartProgress(_adv);
				// Awarding each remaining criterion completes the advancement. An already finished
				// one skips the loop, so running the command again grants nothing twice.
				if (!_ap.isDone())
					for (String criteria : _ap.getRemainingCriteria())
						_player.getAdvancements().award(_adv, criteria);
			}
		}
		// Unequip any ability slot whose move is listed in the world's ability index
		moves = (JojoworModVariables.MapVariables.get(world).AbilityIndex);
		// contains is a plain substring test on the index text. With an index of "Barrage, Heal,
		// ", a slot holding "Heal", or only "Hea", is set to None while "Kick" stays. An empty
		// slot string always matches.
		if (moves.contains((commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES).Ability1a))) {
			{
				JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.Ability1a = "None";
				_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
			}
		}
		if (moves.contains((commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES).Ability2a))) {
			{
				JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.Ability2a = "None";
				_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
			}
		}
		if (moves.contains((commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES).Ability3a))) {
			{
				JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.Ability3a = "None";
				_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
			}
		}
		if (moves.contains((commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES).Ability4a))) {
			{
				JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.Ability4a = "None";
				_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
			}
		}
		if (moves.contains((commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES).Ability5a))) {
			{
				JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.Ability5a = "None";
				_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
			}
		}
		// The b row repeats the same test for its five slots. Each slot is judged alone, so any
		// subset of the ten a and b slots may be cleared in one run.
		if (moves.contains((commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES).Ability1b))) {
			{
				JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.Ability1b = "None";
				_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
			}
		}
		if (moves.contains((commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES).Ability2b))) {
			{
				JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.Ability2b = "None";
				_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
			}
		}
		if (moves.contains((commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES).Ability3b))) {
			{
				JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.Ability3b = "None";
				_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
			}
		}
		if (moves.contains((commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES).Ability4b))) {
			{
				JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.Ability4b = "None";
				_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
			}
		}
		if (moves.contains((commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES).Ability5b))) {
			{
				JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.Ability5b = "None";
				_vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
			}
		}
	}

	/**
	 * Each call resolves the selector again. On failure it prints the trace, reports the message
	 * to the command source and returns null, and the first check in execute stops on that null.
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
