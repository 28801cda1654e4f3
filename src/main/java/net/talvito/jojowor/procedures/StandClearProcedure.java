/*
 * Wipes a player's stand progress back to a fresh state and tells other clients about it. Execute
 * first clears the summon flags and raises InstantDespawn, then hands off to
 * StandDesummoningProcedure while PlayerStand still holds the old stand name. After that it resets
 * name, skin, unlocked skins, skills, perks, level, experience, skill points and the five stats.
 * Any of the ten ability slots holding a move from the fixed list is set to "None". Last, a server
 * player's new state is passed to StandSyncManager.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.talvito.jojowor.StandSyncManager;
import net.talvito.jojowor.network.JojoworModVariables;

/**
 * Stateless holder for a single static entry point; all state it touches lives in the player's
 * attached PLAYER_VARIABLES data.
 */
public class StandClearProcedure {
    /**
     * Each reset block writes one field and then calls syncPlayerVariables, so one run sends many
     * separate syncs. A null entity returns at once, and a non-player entity passes through with
     * nothing changed, because every block is guarded by instanceof Player.
     */
    public static void execute(LevelAccessor world, Entity entity) {
        if (entity == null)
            return;
        // Stays empty until it is filled with the move list just before the ability slots are
        // checked.
        String StandMoves = "";
        // The summon flags are cleared before the desummoning call below, so that call already
        // sees the stand as not summoned.
        if (entity != null && entity instanceof Player) {
            (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSummoned = false;
            (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);
        }
        if (entity != null && entity instanceof Player) {
            (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandHalfSummoned = false;
            (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);
        }
        // InstantDespawn is raised before StandDesummoningProcedure runs, so the flag is already
        // true when that procedure reads the player's data.
        if (entity != null && entity instanceof Player) {
            (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).InstantDespawn = true;
            (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);
        }
        if (entity != null && entity instanceof Player) {
            // Runs before PlayerStand is set to "None", so the desummoning step still sees which
            // stand the player had.
            StandDesummoningProcedure.execute(world, entity);
        }
        if (entity != null && entity instanceof Player) {
            (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand = "None";
            (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);
        }
        if (entity != null && entity instanceof Player) {
            (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin = "Base";
            (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);
        }
        // The unlocked list keeps the same "name, " comma-and-space layout as the move list below,
        // with only the base skin left in it.
        if (entity != null && entity instanceof Player) {
            (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkinsUnlocked = "Base, ";
            (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);
        }
        if (entity != null && entity instanceof Player) {
            (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkills = "";
            (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);
        }
        if (entity != null && entity instanceof Player) {
            (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandPerks = "";
            (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);
        }
        // Progress restarts at level 1 with 0 of 100 experience and 5 skill points to spend.
        if (entity != null && entity instanceof Player) {
            (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandLevel = 1;
            (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);
        }
        if (entity != null && entity instanceof Player) {
            (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandEXP = 0;
            (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);
        }
        if (entity != null && entity instanceof Player) {
            (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandMaxEXP = 100;
            (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);
        }
        if (entity != null && entity instanceof Player) {
            (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkillPoints = 5;
            (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);
        }
        // The five stats, Power, Speed, Endurance, Precision and Potential, all drop to 0.
        if (entity != null && entity instanceof Player) {
            (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandPower = 0;
            (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);
        }
        if (entity != null && entity instanceof Player) {
            (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSpeed = 0;
            (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);
        }
        if (entity != null && entity instanceof Player) {
            (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandEndurance = 0;
            (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);
        }
        if (entity != null && entity instanceof Player) {
            (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandPrecision = 0;
            (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);
        }
        if (entity != null && entity instanceof Player) {
            (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandPotential = 0;
            (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);
        }
        // Slots are matched against this list with String.contains, which is a substring test
        // rather than a whole-name match. For example, a slot holding "Time" would match because
        // the list contains "Time Stop", and it would be cleared. A slot holding "None" does not
        // appear in the list and is left as it is.
        StandMoves = "Star Finger, Inhale, Eye Zoom, Time Stop, Sweeping Kick, Greatest High, Emerald Splash, Tendril Grapple, Tendril Bind, Tendril Network, Stand Pilot, Tendril Possession, Emerald Barrier, ";
        // Each of the five "a" slots and then the five "b" slots gets the same test. A matching
        // slot is set to "None" and synced, and slots holding moves not in the list keep their
        // value.
        if (entity instanceof Player && StandMoves.contains((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability1a)) {
            if (entity != null && entity instanceof Player) {
                (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability1a = "None";
                (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);
            }
        }
        if (entity instanceof Player && StandMoves.contains((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability2a)) {
            if (entity != null && entity instanceof Player) {
                (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability2a = "None";
                (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);
            }
        }
        if (entity instanceof Player && StandMoves.contains((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability3a)) {
            if (entity != null && entity instanceof Player) {
                (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability3a = "None";
                (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);
            }
        }
        if (entity instanceof Player && StandMoves.contains((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4a)) {
            if (entity != null && entity instanceof Player) {
                (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4a = "None";
                (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);
            }
        }
        if (entity instanceof Player && StandMoves.contains((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5a)) {
            if (entity != null && entity instanceof Player) {
                (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5a = "None";
                (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);
            }
        }
        // The "b" slots repeat the "a" pattern, so together they cover all ten ability slots.
        if (entity instanceof Player && StandMoves.contains((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability1b)) {
            if (entity != null && entity instanceof Player) {
                (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability1b = "None";
                (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);
            }
        }
        if (entity instanceof Player && StandMoves.contains((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability2b)) {
            if (entity != null && entity instanceof Player) {
                (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability2b = "None";
                (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);
            }
        }
        if (entity instanceof Player && StandMoves.contains((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability3b)) {
            if (entity != null && entity instanceof Player) {
                (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability3b = "None";
                (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);
            }
        }
        if (entity instanceof Player && StandMoves.contains((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4b)) {
            if (entity != null && entity instanceof Player) {
                (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4b = "None";
                (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);
            }
        }
        if (entity instanceof Player && StandMoves.contains((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5b)) {
            if (entity != null && entity instanceof Player) {
                (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5b = "None";
                (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);
            }
        }

        // Broadcast the cleared stand state
        if (entity instanceof ServerPlayer player && !player.level().isClientSide()) {
            // Runs only for a ServerPlayer on the server side, and only after every field above
            // has been reset.
            JojoworModVariables.PlayerVariables vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
            if (vars != null) {
                // By this point the earlier steps have set PlayerStand to "None", StandSummoned to
                // false and StandSkin to "Base", so the broadcast normally carries those values.
                // The null fallbacks send the same defaults if a field is missing.
                String standName = vars.PlayerStand != null ? vars.PlayerStand : "None";
                boolean standSummoned = vars.StandSummoned;
                String standSkin = vars.StandSkin != null ? vars.StandSkin : "Base";
                // Sends the player together with the stand name, the summoned flag and the skin to
                // StandSyncManager, which handles passing the cleared state on.
                StandSyncManager.broadcastStandState(player, standName, standSummoned, standSkin);
            }
        }
    }
}
