/*
 * Gives the entity named by the command's "name" argument a fresh "Test" stand, but only when that
 * entity's display name is exactly "Dev". It writes starting values into the entity's
 * PLAYER_VARIABLES attachment, then shows the target a confirmation. It then clears any ability
 * slot whose value appears in the world's AbilityIndex string. Each use of the argument goes back
 * through commandParameterEntity, which reports a failed resolution to the command source and
 * returns null. If that first lookup yields null, the method returns before changing anything.
 */
package net.talvito.jojowor.procedures;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.talvito.jojowor.network.JojoworModVariables;

public class CMDSetStandTestProcedure {
    /**
     * The command must declare an entity argument named "name". The world is read only for the map
     * variables that hold AbilityIndex.
     */
    public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments) {
        // This stays empty unless the Dev branch runs, because it is assigned only just before the
        // ability slots are checked.
        String moves = "";
        // A null here means the argument could not be resolved. The helper has already sent the
        // failure to the command source, so returning quietly avoids a second message and keeps
        // the later dereferences from running on null.
        if (commandParameterEntity(arguments, "name") == null)
            return;

        // Only a target whose display name is "Dev" may receive the test stand
        if (commandParameterEntity(arguments, "name").getDisplayName().getString().equals("Dev")) {
            {
                // Each block fetches the attachment again, writes one field and syncs right away.
                // Fourteen fields are reset this way, so fourteen syncs run before the
                // confirmation. Keep the write before the sync in any new block, or the synced
                // state will miss the change.
                JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name")
                        .getData(JojoworModVariables.PLAYER_VARIABLES);
                _vars.PlayerStand = "Test";
                _vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
            }
            {
                JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name")
                        .getData(JojoworModVariables.PLAYER_VARIABLES);
                // The active skin is set to "Base", matching the only entry written into the
                // unlocked-skins string below.
                _vars.StandSkin = "Base";
                _vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
            }
            {
                JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name")
                        .getData(JojoworModVariables.PLAYER_VARIABLES);
                // The unlocked list is replaced rather than added to, so skins unlocked earlier
                // are lost. The trailing comma and space are part of the stored value.
                _vars.StandSkinsUnlocked = "Base, ";
                _vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
            }
            {
                JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name")
                        .getData(JojoworModVariables.PLAYER_VARIABLES);
                // Skills and perks are set to empty strings, so the new stand starts with neither.
                _vars.StandSkills = "";
                _vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
            }
            {
                JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name")
                        .getData(JojoworModVariables.PLAYER_VARIABLES);
                _vars.StandPerks = "";
                _vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
            }
            {
                JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name")
                        .getData(JojoworModVariables.PLAYER_VARIABLES);
                // These three writes reset progression: level 1, with 0 of 100 experience toward
                // the next value stored in StandMaxEXP.
                _vars.StandLevel = 1;
                _vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
            }
            {
                JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name")
                        .getData(JojoworModVariables.PLAYER_VARIABLES);
                _vars.StandEXP = 0;
                _vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
            }
            {
                JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name")
                        .getData(JojoworModVariables.PLAYER_VARIABLES);
                _vars.StandMaxEXP = 100;
                _vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
            }
            {
                JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name")
                        .getData(JojoworModVariables.PLAYER_VARIABLES);
                // The new stand gets 5 skill points to spend. The five stat fields that follow
                // (power, speed, endurance, precision, potential) all start at 0.
                _vars.StandSkillPoints = 5;
                _vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
            }
            {
                JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name")
                        .getData(JojoworModVariables.PLAYER_VARIABLES);
                _vars.StandPower = 0;
                _vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
            }
            {
                JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name")
                        .getData(JojoworModVariables.PLAYER_VARIABLES);
                _vars.StandSpeed = 0;
                _vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
            }
            {
                JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name")
                        .getData(JojoworModVariables.PLAYER_VARIABLES);
                _vars.StandEndurance = 0;
                _vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
            }
            {
                JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name")
                        .getData(JojoworModVariables.PLAYER_VARIABLES);
                _vars.StandPrecision = 0;
                _vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
            }
            {
                JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name")
                        .getData(JojoworModVariables.PLAYER_VARIABLES);
                _vars.StandPotential = 0;
                _vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
            }
            // The message goes only to a Player target and only on the logical server. Passing
            // true to displayClientMessage shows it above the hotbar rather than in chat. The text
            // is the translated key resolved to a string, then a space and the stand name, so it
            // reads "<translated text> Test".
            if(commandParameterEntity(arguments, "name") instanceof Player _player && !_player.level().isClientSide())
                _player.displayClientMessage(Component.literal(Component.translatable("jojowor.command.setstand.confirmplayer").getString() + " " + "Test"), true);
            // Reset every ability slot whose ability is listed in the world's ability index
            moves = JojoworModVariables.MapVariables.get(world).AbilityIndex;
            // String.contains is a substring test, not a list lookup. A slot is cleared when its
            // whole value appears anywhere in AbilityIndex. For example, with an index of "Alpha,
            // Beta, ", a slot holding "Beta" or just "Bet" is set to "None", while "Gamma" is left
            // alone. A slot holding "" always matches, because every string contains the empty
            // string, so it also becomes "None".
            if (moves.contains(((JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES)).Ability1a)) {
                {
                    JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
                    _vars.Ability1a = "None";
                    _vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
                }
            }
            if (moves.contains(((JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES)).Ability2a)) {
                {
                    JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
                    _vars.Ability2a = "None";
                    _vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
                }
            }
            if (moves.contains(((JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES)).Ability3a)) {
                {
                    JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
                    _vars.Ability3a = "None";
                    _vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
                }
            }
            if (moves.contains(((JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4a)) {
                {
                    JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
                    _vars.Ability4a = "None";
                    _vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
                }
            }
            if (moves.contains(((JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5a)) {
                {
                    JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
                    _vars.Ability5a = "None";
                    _vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
                }
            }
            // The second group of slots, 1b to 5b, uses the same substring rule. Each check is
            // independent, so any mix of the ten slots may be cleared in one run.
            if (moves.contains(((JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES)).Ability1b)) {
                {
                    JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
                    _vars.Ability1b = "None";
                    _vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
                }
            }
            if (moves.contains(((JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES)).Ability2b)) {
                {
                    JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
                    _vars.Ability2b = "None";
                    _vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
                }
            }
            if (moves.contains(((JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES)).Ability3b)) {
                {
                    JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
                    _vars.Ability3b = "None";
                    _vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
                }
            }
            if (moves.contains(((JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4b)) {
                {
                    JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
                    _vars.Ability4b = "None";
                    _vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
                }
            }
            if (moves.contains(((JojoworModVariables.PlayerVariables) commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5b)) {
                {
                    JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
                    _vars.Ability5b = "None";
                    _vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
                }
            }
        } else {
            // Here the target's display name is not "Dev". No variables change, and the refusal
            // goes to the target entity, not to whoever ran the command. If that target is not a
            // Player, nothing is shown to anyone.
            if(commandParameterEntity(arguments, "name") instanceof Player _player && !_player.level().isClientSide())
                _player.displayClientMessage(Component.literal("<> Developer Ability Only"), true);
        }
    }

    /**
     * The helper turns a failed argument lookup into a null result, so callers must check for
     * null. EntityArgument.getEntity throws CommandSyntaxException when the selector matches no
     * entity or more than one. Because execute calls this on every use, the argument is resolved
     * again each time rather than once per command.
     */
    private static Entity commandParameterEntity(CommandContext<CommandSourceStack> arguments, String parameter) {
        try {
            return EntityArgument.getEntity(arguments, parameter);
        } catch (CommandSyntaxException e) {
            // On failure, the stack trace goes to standard error, and the exception message is
            // sent to the command source as a red failure line before null is returned.
            e.printStackTrace();
            arguments.getSource().sendFailure(Component.literal(e.getMessage()));
            return null;
        }
    }
}
