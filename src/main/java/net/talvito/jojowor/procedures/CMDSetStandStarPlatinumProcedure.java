/*
 * Assigns the stand "Star Platinum" to the entity named by the command's "name" argument and
 * resets that entity's stand progression to a fixed starting state. `execute` first resolves the
 * target through `commandParameterEntity`, then writes each player variable and syncs it. It then
 * sends confirmation messages to the sender and to the target, and grants two advancements to a
 * server-side player target. Last, it clears any ability slot whose value appears in the
 * world-wide `AbilityIndex` string. The target is parsed again from the command context on every
 * use rather than held in a local.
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

public class CMDSetStandStarPlatinumProcedure {

    /**
     * Resolves an entity argument from the command context, returning null instead of throwing
     * when it cannot be parsed. Every call parses the argument again, so `execute` repeats this
     * lookup for each read and write it makes.
     */
    private static Entity commandParameterEntity(CommandContext<CommandSourceStack> arguments, String parameterName) {
        try {
            return EntityArgument.getEntity(arguments, parameterName);
        } catch (CommandSyntaxException e) {
            e.printStackTrace();
            // The exception text goes back to whoever ran the command as a failure message, so a
            // null return has already been reported and callers only need to stop.
            arguments.getSource().sendFailure(Component.literal(e.getMessage()));
            return null;
        }
    }

    /**
     * Runs the whole reset for one command invocation. Order matters: the null checks come first,
     * then the variable writes, messages, advancements and ability-slot cleanup.
     */
    public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments, Entity sender) {
        if (sender == null)
            return;
        // If the target cannot be resolved, nothing is written; the helper has already sent the
        // failure text.
        if (commandParameterEntity(arguments, "name") == null)
            return;
        // Holds the world's ability index as text; it stays empty until the variables and
        // advancements are done.
        String moves = "";
        {
            // Each block reads the target's `PLAYER_VARIABLES` attachment, changes one field, then
            // syncs. Fourteen blocks run here, so the target gets one sync per field instead of
            // one at the end.
            JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
            _vars.PlayerStand = "Star Platinum";
            _vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
        }
        {
            JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
            _vars.StandSkin = "Base";
            _vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
        }
        {
            JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
            // Resets the unlocked-skin list to just the base skin, keeping the `name, ` form with
            // its trailing separator.
            _vars.StandSkinsUnlocked = "Base, ";
            _vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
        }
        {
            JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
            // Skills and perks are emptied, so nothing carries over from a previous stand.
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
            // Starts progression at level 1 with 0 of 100 experience. Together with the 5 skill
            // points below and zeroed power, speed, endurance, precision and potential, the stand
            // begins fresh.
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
        // Only a player sender on the server side, acting on a different entity, gets this chat
        // line. It reads as the target's display name, the translated admin text, then " Star
        // Platinum". A player setting their own stand skips this and only sees the message below.
        if (!(commandParameterEntity(arguments, "name") == sender) && (sender instanceof Player _player && !_player.level().isClientSide())) {
            _player.displayClientMessage(
                    Component.literal(commandParameterEntity(arguments, "name").getDisplayName().getString() + (Component.translatable("jojowor.command.setstand.confirmadmin").getString() + " " + "Star Platinum")), false);
        }
        // The `true` argument puts the target's confirmation on the action bar instead of in chat.
        // Non-player targets get no message.
        if (commandParameterEntity(arguments, "name") instanceof Player _plrSndCmd && !_plrSndCmd.level().isClientSide()) {
            _plrSndCmd.displayClientMessage(Component.literal((Component.translatable("jojowor.command.setstand.confirmplayer").getString() + " " + "Star Platinum")), true);
        }
        // This condition passes only when the target is a `ServerPlayer` whose `obtain_stand`
        // progress is not done, or whose level is not a `ServerLevel`. A non-player target fails
        // the final `instanceof` check.
        if ((!(commandParameterEntity(arguments, "name") instanceof ServerPlayer _plr) || (!(_plr.level() instanceof ServerLevel)
                || !_plr.getAdvancements().getOrStartProgress(_plr.server.getAdvancements().get(ResourceLocation.parse("jojowor:obtain_stand"))).isDone()))
                && commandParameterEntity(arguments, "name") instanceof ServerPlayer _player) {
            AdvancementHolder _adv = _player.server.getAdvancements().get(ResourceLocation.parse("jojowor:obtain_stand"));
            // If the advancement is not registered on the server, granting is skipped.
            if (_adv != null) {
                AdvancementProgress _ap = _player.getAdvancements().getOrStartProgress(_adv);
                if (!_ap.isDone()) {
                    // Awarding every remaining criterion completes the advancement whatever
                    // criteria it defines; progress that is already done is left alone.
                    for (String criteria : _ap.getRemainingCriteria())
                        _player.getAdvancements().award(_adv, criteria);
                }
            }
        }
        // Same granting pattern as above for the `obtain_star_platinum` advancement, run after
        // `obtain_stand`.
        if ((!(commandParameterEntity(arguments, "name") instanceof ServerPlayer _plr) || (!(_plr.level() instanceof ServerLevel)
                || !_plr.getAdvancements().getOrStartProgress(_plr.server.getAdvancements().get(ResourceLocation.parse("jojowor:obtain_star_platinum")))
                        .isDone()))
                && commandParameterEntity(arguments, "name") instanceof ServerPlayer _player) {
            AdvancementHolder _adv = _player.server.getAdvancements().get(ResourceLocation.parse("jojowor:obtain_star_platinum"));
            if (_adv != null) {
                AdvancementProgress _ap = _player.getAdvancements().getOrStartProgress(_adv);
                if (!_ap.isDone()) {
                    for (String criteria : _ap.getRemainingCriteria())
                        _player.getAdvancements().award(_adv, criteria);
                }
            }
        }
        // Reads the world's `AbilityIndex` as one string. Each of the ten ability slots below is
        // checked against it by substring match.
        moves = (JojoworModVariables.MapVariables.get(world).AbilityIndex).toString();
        // A slot is reset to "None" when its current value occurs anywhere in the index. For
        // example, with an index of "Barrage, Punch, " a slot holding "Punch" becomes "None". An
        // empty slot value always matches, because every string contains the empty string.
        if (moves.contains((commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES).Ability1a).toString())) {
            {
                // Reading the attachment again here picks up the target's current data before the
                // slot is overwritten and synced.
                JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
                _vars.Ability1a = "None";
                _vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
            }
        }
        if (moves.contains((commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES).Ability2a).toString())) {
            {
                JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
                _vars.Ability2a = "None";
                _vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
            }
        }
        if (moves.contains((commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES).Ability3a).toString())) {
            {
                JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
                _vars.Ability3a = "None";
                _vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
            }
        }
        if (moves.contains((commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES).Ability4a).toString())) {
            {
                JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
                _vars.Ability4a = "None";
                _vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
            }
        }
        if (moves.contains((commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES).Ability5a).toString())) {
            {
                JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
                _vars.Ability5a = "None";
                _vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
            }
        }
        // The same check runs for the second set of slots, 1b to 5b, after the first set 1a to 5a.
        // Each slot is tested on its own, so any number of them may be cleared in one run.
        if (moves.contains((commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES).Ability1b).toString())) {
            {
                JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
                _vars.Ability1b = "None";
                _vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
            }
        }
        if (moves.contains((commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES).Ability2b).toString())) {
            {
                JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
                _vars.Ability2b = "None";
                _vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
            }
        }
        if (moves.contains((commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES).Ability3b).toString())) {
            {
                JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
                _vars.Ability3b = "None";
                _vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
            }
        }
        if (moves.contains((commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES).Ability4b).toString())) {
            {
                JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
                _vars.Ability4b = "None";
                _vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
            }
        }
        // This is the last slot check, after which the command ends. A slot whose value is absent
        // from the index keeps what it held.
        if (moves.contains((commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES).Ability5b).toString())) {
            {
                JojoworModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "name").getData(JojoworModVariables.PLAYER_VARIABLES);
                _vars.Ability5b = "None";
                _vars.syncPlayerVariables(commandParameterEntity(arguments, "name"));
            }
        }
    }
}
