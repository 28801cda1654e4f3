/*
 * Handles a command that grants the supporter-only "Demon Steppa" stand by name. The "name"
 * argument is read through commandParameterMessage and compared ignoring case, then the player's
 * display name is checked against a fixed list. A match resets the stand fields in the player's
 * PLAYER_VARIABLES attachment to starting values and clears every equipped ability slot holding
 * one of this stand's moves. Any other outcome only sends a chat message.
 */
package net.talvito.jojowor.procedures;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.MessageArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class CMDSupporterAbilitiesProcedure {
	/**
	 * Each PlayerVariables write below is followed by its own syncPlayerVariables call, so every
	 * field change is synced as soon as it is made rather than once at the end.
	 */
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		String moves = "";
		// An unreadable argument comes back as "" from commandParameterMessage and falls to the
		// "not a Supporter Ability" branch. Only case is ignored, not spacing, so "Demon STEPPA"
		// matches but "demon  steppa" with two spaces does not.
		if (commandParameterMessage(arguments, "name").toLowerCase().equals("demon steppa")) {
			// Access is decided only by the exact display-name text of the entity running the
			// command, compared with three fixed names.
			if (entity.getDisplayName().getString().equals("Dev") || entity.getDisplayName().getString().equals("ExampleSupporter") || entity.getDisplayName().getString().equals("ExampleCreator")) {
				{
					JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.PlayerStand = "Demon Steppa";
					_vars.syncPlayerVariables(entity);
				}
				{
					JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.StandSkin = "Base";
					_vars.syncPlayerVariables(entity);
				}
				{
					JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					// The unlocked-skins list is a comma-separated string with a trailing ", ",
					// and granting the stand resets it to just the base skin.
					_vars.StandSkinsUnlocked = "Base, ";
					_vars.syncPlayerVariables(entity);
				}
				{
					JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.StandSkills = "";
					_vars.syncPlayerVariables(entity);
				}
				{
					JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.StandPerks = "";
					_vars.syncPlayerVariables(entity);
				}
				{
					JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					// Level 1, 0 EXP out of 100 and 5 skill points are the fresh-stand starting
					// values; the five stat fields below are then zeroed.
					_vars.StandLevel = 1.0;
					_vars.syncPlayerVariables(entity);
				}
				{
					JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.StandEXP = 0.0;
					_vars.syncPlayerVariables(entity);
				}
				{
					JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.StandMaxEXP = 100.0;
					_vars.syncPlayerVariables(entity);
				}
				{
					JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.StandSkillPoints = 5.0;
					_vars.syncPlayerVariables(entity);
				}
				{
					JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.StandPower = (double) 0;
					_vars.syncPlayerVariables(entity);
				}
				{
					JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.StandSpeed = (double) 0;
					_vars.syncPlayerVariables(entity);
				}
				{
					JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.StandEndurance = (double) 0;
					_vars.syncPlayerVariables(entity);
				}
				{
					JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.StandPrecision = (double) 0;
					_vars.syncPlayerVariables(entity);
				}
				{
					JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.StandPotential = (double) 0;
					_vars.syncPlayerVariables(entity);
				}
				// The second argument true shows the confirmation on the action bar, while the
				// refusal messages further down pass false and go to chat.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal((Component.translatable("jojowor.command.setstand.confirmplayer").getString()) + " " + "Demon Steppa"), true);
				// The move names are joined into one comma-separated string so each slot can be
				// checked with a substring test.
				moves = "Star Finger, Inhale, Eye Zoom, Time Stop, Sweeping Kick, Greatest High, ";
				// A slot is cleared when its value is a substring of the move list. For example
				// "Time Stop" and "Time" both match, and an empty slot "" always matches, so it
				// becomes "None". "None" itself is not in the list and is left alone. The same
				// test runs for all ten slots, 1a to 5a and 1b to 5b.
				if (moves.contains(entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability1a)) {
					{
						JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						_vars.Ability1a = "None";
						_vars.syncPlayerVariables(entity);
					}
				}
				if (moves.contains(entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability2a)) {
					{
						JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						_vars.Ability2a = "None";
						_vars.syncPlayerVariables(entity);
					}
				}
				if (moves.contains(entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability3a)) {
					{
						JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						_vars.Ability3a = "None";
						_vars.syncPlayerVariables(entity);
					}
				}
				if (moves.contains(entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability4a)) {
					{
						JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						_vars.Ability4a = "None";
						_vars.syncPlayerVariables(entity);
					}
				}
				if (moves.contains(entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability5a)) {
					{
						JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						_vars.Ability5a = "None";
						_vars.syncPlayerVariables(entity);
					}
				}
				if (moves.contains(entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability1b)) {
					{
						JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						_vars.Ability1b = "None";
						_vars.syncPlayerVariables(entity);
					}
				}
				if (moves.contains(entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability2b)) {
					{
						JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						_vars.Ability2b = "None";
						_vars.syncPlayerVariables(entity);
					}
				}
				if (moves.contains(entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability3b)) {
					{
						JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						_vars.Ability3b = "None";
						_vars.syncPlayerVariables(entity);
					}
				}
				if (moves.contains(entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability4b)) {
					{
						JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						_vars.Ability4b = "None";
						_vars.syncPlayerVariables(entity);
					}
				}
				if (moves.contains(entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability5b)) {
					{
						JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						_vars.Ability5b = "None";
						_vars.syncPlayerVariables(entity);
					}
				}
			} else {
				// Reached when the name matches the stand but the display-name check fails.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("<> You do not have this Supporter Ability"), false);
			}
		} else {
			// The client-side check keeps the message from being shown a second time on the
			// logical client.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("<> This is not a Supporter Ability"), false);
		}
	}

	/**
	 * Reads a message-type argument as plain text. A CommandSyntaxException is printed and turned
	 * into an empty string, so callers never see the exception.
	 */
	private static String commandParameterMessage(CommandContext<CommandSourceStack> context, String parameter) {
		try {
			return MessageArgument.getMessage(context, parameter).getString();
		} catch (CommandSyntaxException e) {
			e.printStackTrace();
			return "";
		}
	}
}
