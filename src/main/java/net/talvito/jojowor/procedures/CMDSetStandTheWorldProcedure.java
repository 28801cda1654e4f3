/*
 * Resets a chosen target's stand data to a fresh The World state from a single static command
 * entry point. execute resolves the target through commandParameterEntity on every access and
 * writes each player variable in its own fetch, assign and sync block. It then sends confirmation
 * messages, grants two advancements and finally compares each of ten ability slots with the
 * world-wide AbilityIndex string. The only shared state is the target's PLAYER_VARIABLES
 * attachment and the world's map variables. Nothing is cached between steps, so each block reads
 * the data again after the writes made before it.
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
 * Command procedure that gives the "name" target the stand The World. It resets that target's
 * stand progress and stats, grants two advancements, clears ability slots listed in
 * the world's ability index, and then reports the change.
 */
public class CMDSetStandTheWorldProcedure {
	/**
	 * The entity is whoever runs the command. The target comes from the "name" argument and is
	 * resolved again from the context at every use. A null executor or a target that cannot be
	 * resolved makes the command return before anything is changed.
	 */
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments, Entity entity) {
		// Both guards run before any write, so a bad selector leaves the target untouched; the
		// second check may already have sent a failure message to the command source through
		// commandParameterEntity.
		if (entity == null || CMDSetStandTheWorldProcedure.commandParameterEntity(arguments, "name") == null)
			return;
		// The empty start value is overwritten with the world's AbilityIndex before moves is first
		// read.
		String moves = "";
		{
			// Each block below fetches the target's PLAYER_VARIABLES, changes one field and calls
			// syncPlayerVariables with the same target, so every single field change is followed
			// by its own sync call before the next block reads the data again.
			JojoworModVariables.PlayerVariables _vars = CMDSetStandTheWorldProcedure.commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.PlayerStand = "The World";
			_vars.syncPlayerVariables(CMDSetStandTheWorldProcedure.commandParameterEntity(arguments, "name"));
		}
		{
			JojoworModVariables.PlayerVariables _vars = CMDSetStandTheWorldProcedure.commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.StandSkin = "Base";
			_vars.syncPlayerVariables(CMDSetStandTheWorldProcedure.commandParameterEntity(arguments, "name"));
		}
		{
			JojoworModVariables.PlayerVariables _vars = CMDSetStandTheWorldProcedure.commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			// The unlocked-skins list is reset to Base alone, written with a trailing comma and
			// space.
			_vars.StandSkinsUnlocked = "Base, ";
			_vars.syncPlayerVariables(CMDSetStandTheWorldProcedure.commandParameterEntity(arguments, "name"));
		}
		{
			JojoworModVariables.PlayerVariables _vars = CMDSetStandTheWorldProcedure.commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			// Skills and perks are cleared to empty strings instead of being carried over from the
			// previous stand.
			_vars.StandSkills = "";
			_vars.syncPlayerVariables(CMDSetStandTheWorldProcedure.commandParameterEntity(arguments, "name"));
		}
		{
			JojoworModVariables.PlayerVariables _vars = CMDSetStandTheWorldProcedure.commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.StandPerks = "";
			_vars.syncPlayerVariables(CMDSetStandTheWorldProcedure.commandParameterEntity(arguments, "name"));
		}
		{
			JojoworModVariables.PlayerVariables _vars = CMDSetStandTheWorldProcedure.commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			// Progress restarts at level 1 with 0 of 100 experience and 5 skill points to spend.
			_vars.StandLevel = 1;
			_vars.syncPlayerVariables(CMDSetStandTheWorldProcedure.commandParameterEntity(arguments, "name"));
		}
		{
			JojoworModVariables.PlayerVariables _vars = CMDSetStandTheWorldProcedure.commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.StandEXP = 0;
			_vars.syncPlayerVariables(CMDSetStandTheWorldProcedure.commandParameterEntity(arguments, "name"));
		}
		{
			JojoworModVariables.PlayerVariables _vars = CMDSetStandTheWorldProcedure.commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.StandMaxEXP = 100;
			_vars.syncPlayerVariables(CMDSetStandTheWorldProcedure.commandParameterEntity(arguments, "name"));
		}
		{
			JojoworModVariables.PlayerVariables _vars = CMDSetStandTheWorldProcedure.commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.StandSkillPoints = 5;
			_vars.syncPlayerVariables(CMDSetStandTheWorldProcedure.commandParameterEntity(arguments, "name"));
		}
		{
			JojoworModVariables.PlayerVariables _vars = CMDSetStandTheWorldProcedure.commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			// The five stand stats, from power through speed, endurance and precision to
			// potential, all start at 0.
			_vars.StandPower = 0;
			_vars.syncPlayerVariables(CMDSetStandTheWorldProcedure.commandParameterEntity(arguments, "name"));
		}
		{
			JojoworModVariables.PlayerVariables _vars = CMDSetStandTheWorldProcedure.commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.StandSpeed = 0;
			_vars.syncPlayerVariables(CMDSetStandTheWorldProcedure.commandParameterEntity(arguments, "name"));
		}
		{
			JojoworModVariables.PlayerVariables _vars = CMDSetStandTheWorldProcedure.commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.StandEndurance = 0;
			_vars.syncPlayerVariables(CMDSetStandTheWorldProcedure.commandParameterEntity(arguments, "name"));
		}
		{
			JojoworModVariables.PlayerVariables _vars = CMDSetStandTheWorldProcedure.commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.StandPrecision = 0;
			_vars.syncPlayerVariables(CMDSetStandTheWorldProcedure.commandParameterEntity(arguments, "name"));
		}
		{
			JojoworModVariables.PlayerVariables _vars = CMDSetStandTheWorldProcedure.commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.StandPotential = 0;
			_vars.syncPlayerVariables(CMDSetStandTheWorldProcedure.commandParameterEntity(arguments, "name"));
		}
		// Compares with the executor by reference. When someone sets another entity's stand, the
		// executor gets a chat line (false selects chat) built from the target's display name, the
		// translated admin text and the stand name. Running the command on oneself skips this
		// message.
		if (CMDSetStandTheWorldProcedure.commandParameterEntity(arguments, "name") != entity) {
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component
						.literal((CMDSetStandTheWorldProcedure.commandParameterEntity(arguments, "name").getDisplayName().getString()
								+ Component.translatable("jojowor.command.setstand.confirmadmin").getString() + " " + "The World")),
						false);
		}
		// If the target is a Player, it gets the translated confirmation and the stand name on its
		// action bar (true), and only on the server side.
		if (CMDSetStandTheWorldProcedure.commandParameterEntity(arguments, "name") instanceof Player _player && !_player.level().isClientSide())
			_player.displayClientMessage(Component.literal((Component.translatable("jojowor.command.setstand.confirmplayer").getString() + " " + "The World")), true);
		// Granting runs only when the target is not already a ServerPlayer in a ServerLevel that
		// has completed obtain_stand. The inner code then looks up the advancement holder, skips
		// it when the server has none under that id, and awards every remaining criterion so the
		// progress ends complete.
		if (!(CMDSetStandTheWorldProcedure.commandParameterEntity(arguments, "name") instanceof ServerPlayer _plr24
				&& _plr24.level() instanceof ServerLevel
				&& _plr24.getAdvancements().getOrStartProgress(_plr24.server.getAdvancements().get(ResourceLocation.parse("jojowor:obtain_stand"))).isDone())) {
			if (CMDSetStandTheWorldProcedure.commandParameterEntity(arguments, "name") instanceof ServerPlayer _player) {
				AdvancementHolder _adv = _player.server.getAdvancements().get(ResourceLocation.parse("jojowor:obtain_stand"));
				if (_adv != null) {
					AdvancementProgress _ap = _player.getAdvancements().getOrStartProgress(_adv);
					if (!_ap.isDone()) {
						// Awarding each remaining criterion one by one completes the advancement
						// however many criteria it defines.
						for (String criteria : _ap.getRemainingCriteria())
							_player.getAdvancements().award(_adv, criteria);
					}
				}
			}
		}
		// The same granting steps for obtain_the_world run after obtain_stand, so the two are
		// awarded in that order.
		if (!(CMDSetStandTheWorldProcedure.commandParameterEntity(arguments, "name") instanceof ServerPlayer _plr28
				&& _plr28.level() instanceof ServerLevel
				&& _plr28.getAdvancements().getOrStartProgress(_plr28.server.getAdvancements().get(ResourceLocation.parse("jojowor:obtain_the_world"))).isDone())) {
			if (CMDSetStandTheWorldProcedure.commandParameterEntity(arguments, "name") instanceof ServerPlayer _player) {
				AdvancementHolder _adv = _player.server.getAdvancements().get(ResourceLocation.parse("jojowor:obtain_the_world"));
				if (_adv != null) {
					AdvancementProgress _ap = _player.getAdvancements().getOrStartProgress(_adv);
					if (!_ap.isDone()) {
						for (String criteria : _ap.getRemainingCriteria())
							_player.getAdvancements().award(_adv, criteria);
					}
				}
			}
		}
		// AbilityIndex is one world-level string; the checks below test each slot value as a
		// substring of it.
		moves = JojoworModVariables.MapVariables.get(world).AbilityIndex;
		// Ten slots, 1a to 5a and then 1b to 5b, are checked the same way. A slot whose value
		// appears anywhere inside AbilityIndex is set to None and synced, and any other value is
		// kept. Because this is a substring test, a slot holding Punch would also match an index
		// that only lists Heavy Punch.
		if (moves.contains(CMDSetStandTheWorldProcedure.commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES).Ability1a)) {
			{
				JojoworModVariables.PlayerVariables _vars = CMDSetStandTheWorldProcedure.commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.Ability1a = "None";
				_vars.syncPlayerVariables(CMDSetStandTheWorldProcedure.commandParameterEntity(arguments, "name"));
			}
		}
		if (moves.contains(CMDSetStandTheWorldProcedure.commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES).Ability2a)) {
			{
				JojoworModVariables.PlayerVariables _vars = CMDSetStandTheWorldProcedure.commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.Ability2a = "None";
				_vars.syncPlayerVariables(CMDSetStandTheWorldProcedure.commandParameterEntity(arguments, "name"));
			}
		}
		if (moves.contains(CMDSetStandTheWorldProcedure.commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES).Ability3a)) {
			{
				JojoworModVariables.PlayerVariables _vars = CMDSetStandTheWorldProcedure.commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.Ability3a = "None";
				_vars.syncPlayerVariables(CMDSetStandTheWorldProcedure.commandParameterEntity(arguments, "name"));
			}
		}
		if (moves.contains(CMDSetStandTheWorldProcedure.commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES).Ability4a)) {
			{
				JojoworModVariables.PlayerVariables _vars = CMDSetStandTheWorldProcedure.commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.Ability4a = "None";
				_vars.syncPlayerVariables(CMDSetStandTheWorldProcedure.commandParameterEntity(arguments, "name"));
			}
		}
		if (moves.contains(CMDSetStandTheWorldProcedure.commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES).Ability5a)) {
			{
				JojoworModVariables.PlayerVariables _vars = CMDSetStandTheWorldProcedure.commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.Ability5a = "None";
				_vars.syncPlayerVariables(CMDSetStandTheWorldProcedure.commandParameterEntity(arguments, "name"));
			}
		}
		// The b slots follow the same rule as the a slots above.
		if (moves.contains(CMDSetStandTheWorldProcedure.commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES).Ability1b)) {
			{
				JojoworModVariables.PlayerVariables _vars = CMDSetStandTheWorldProcedure.commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.Ability1b = "None";
				_vars.syncPlayerVariables(CMDSetStandTheWorldProcedure.commandParameterEntity(arguments, "name"));
			}
		}
		if (moves.contains(CMDSetStandTheWorldProcedure.commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES).Ability2b)) {
			{
				JojoworModVariables.PlayerVariables _vars = CMDSetStandTheWorldProcedure.commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.Ability2b = "None";
				_vars.syncPlayerVariables(CMDSetStandTheWorldProcedure.commandParameterEntity(arguments, "name"));
			}
		}
		if (moves.contains(CMDSetStandTheWorldProcedure.commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES).Ability3b)) {
			{
				JojoworModVariables.PlayerVariables _vars = CMDSetStandTheWorldProcedure.commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.Ability3b = "None";
				_vars.syncPlayerVariables(CMDSetStandTheWorldProcedure.commandParameterEntity(arguments, "name"));
			}
		}
		if (moves.contains(CMDSetStandTheWorldProcedure.commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES).Ability4b)) {
			{
				JojoworModVariables.PlayerVariables _vars = CMDSetStandTheWorldProcedure.commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.Ability4b = "None";
				_vars.syncPlayerVariables(CMDSetStandTheWorldProcedure.commandParameterEntity(arguments, "name"));
			}
		}
		if (moves.contains(CMDSetStandTheWorldProcedure.commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES).Ability5b)) {
			{
				JojoworModVariables.PlayerVariables _vars = CMDSetStandTheWorldProcedure.commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.Ability5b = "None";
				_vars.syncPlayerVariables(CMDSetStandTheWorldProcedure.commandParameterEntity(arguments, "name"));
			}
		}
	}

	/**
	 * Resolves the named entity argument from the context each time it is called. On
	 * CommandSyntaxException it prints the stack trace, sends the exception message to the command
	 * source as a failure and returns null, so each failing lookup reports again.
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
