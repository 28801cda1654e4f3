/*
 * Assigns the "Demon Steppa" stand through a command, but only to entities whose display name is
 * on a fixed list. execute reads the "name" message argument through commandParameterMessage and
 * compares it to the stand name. If the name or the user does not match, it only sends a refusal
 * message. Otherwise it resets the stand fields in the entity's PLAYER_VARIABLES attachment,
 * confirms the change, and sets to "None" any of the ten ability slots that hold one of the
 * stand's moves. Messages reach only Player entities on the server side.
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

public class CMDSupporterProcedure {
	/**
	 * Returns at once for a null entity, so no variables are read or changed and no message is
	 * sent.
	 */
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		// Stays empty unless the grant branch runs; there it becomes a comma-separated move list
		// that the slot checks search.
		String moves = "";

		// The argument is lowercased, so "Demon Steppa" and "DEMON STEPPA" both match. If reading
		// the argument fails, commandParameterMessage returns "" and the else branch sends the
		// refusal.
		if (commandParameterMessage(arguments, "name").toLowerCase().equals("demon steppa")) {
			// Only the listed supporter names may take this stand
			if (!(entity.getDisplayName().getString().equals("Dev") || entity.getDisplayName().getString().equals("ExampleSupporter"))) {
				// The refusal goes to chat (overlay false), and only for a player on the logical
				// server.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("<> " + "You do not have a Supporter Ability"), false);

			} else {
				{
					// Each block fetches the attachment again, changes one field and calls
					// syncPlayerVariables, so every field set here is followed by its own sync
					// call.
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
					// Only the base skin stays unlocked, written in the list form "name, " with a
					// trailing comma and space.
					_vars.StandSkinsUnlocked = "Base, ";
					_vars.syncPlayerVariables(entity);
				}
				{
					JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					// Skills and perks are cleared to empty strings, so the new stand starts with
					// none of the previous stand's unlocks.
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
					// Level 1, EXP 0, max EXP 100 and 5 skill points are the starting progression
					// values set for this stand.
					_vars.StandLevel = (double) 1;
					_vars.syncPlayerVariables(entity);
				}
				{
					JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.StandEXP = (double) 0;
					_vars.syncPlayerVariables(entity);
				}
				{
					JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.StandMaxEXP = (double) 100;
					_vars.syncPlayerVariables(entity);
				}
				{
					JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.StandSkillPoints = (double) 5;
					_vars.syncPlayerVariables(entity);
				}
				{
					JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					// Power, speed, endurance, precision and potential all start at 0.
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
				// The confirmation is shown above the hotbar (overlay true) and joins the
				// translated text with the stand name, for example "<translated text> Demon
				// Steppa".
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(
							Component.translatable("jojowor.command.setstand.confirmplayer").getString() + " " + "Demon Steppa"),
							true);
				// Unbind any ability slot that holds one of this stand's moves
				moves = moves + "Star Finger, Inhale, Eye Zoom, Time Stop, Sweeping Kick, Greatest High, ";
				// contains is a substring test on the whole list. A slot holding "Time Stop" is
				// cleared, and so is one holding only part of a name, such as "Stop". An empty
				// slot value also matches, because every string contains "". A slot holding "None"
				// or another stand's move is left as it is.
				if (moves
						.contains((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability1a)) {
					{
						JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						_vars.Ability1a = "None";
						_vars.syncPlayerVariables(entity);
					}
				}
				if (moves
						.contains((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability2a)) {
					{
						JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						_vars.Ability2a = "None";
						_vars.syncPlayerVariables(entity);
					}
				}
				if (moves
						.contains((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability3a)) {
					{
						JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						_vars.Ability3a = "None";
						_vars.syncPlayerVariables(entity);
					}
				}
				if (moves
						.contains((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4a)) {
					{
						JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						_vars.Ability4a = "None";
						_vars.syncPlayerVariables(entity);
					}
				}
				if (moves
						.contains((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5a)) {
					{
						JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						_vars.Ability5a = "None";
						_vars.syncPlayerVariables(entity);
					}
				}
				// The five "b" slots get the same substring test as the five "a" slots above, so a
				// move bound in either set is removed.
				if (moves
						.contains((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability1b)) {
					{
						JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						_vars.Ability1b = "None";
						_vars.syncPlayerVariables(entity);
					}
				}
				if (moves
						.contains((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability2b)) {
					{
						JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						_vars.Ability2b = "None";
						_vars.syncPlayerVariables(entity);
					}
				}
				if (moves
						.contains((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability3b)) {
					{
						JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						_vars.Ability3b = "None";
						_vars.syncPlayerVariables(entity);
					}
				}
				if (moves
						.contains((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4b)) {
					{
						JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						_vars.Ability4b = "None";
						_vars.syncPlayerVariables(entity);
					}
				}
				if (moves
						.contains((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5b)) {
					{
						JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						_vars.Ability5b = "None";
						_vars.syncPlayerVariables(entity);
					}
				}
			}
		} else {
			// Any other value in the "name" argument gets the same refusal message as a user who
			// is not on the list.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("<> " + "You do not have a Supporter Ability"), false);
		}
	}

	/**
	 * Returns the argument's text. If MessageArgument throws CommandSyntaxException, the stack
	 * trace is printed and "" is returned, so callers never receive null from this path.
	 */
	private static String commandParameterMessage(CommandContext<CommandSourceStack> arguments, String parameter) {
		try {
			return MessageArgument.getMessage(arguments, parameter).getString();
		} catch (CommandSyntaxException e) {
			e.printStackTrace();
		}
		return "";
	}
}
