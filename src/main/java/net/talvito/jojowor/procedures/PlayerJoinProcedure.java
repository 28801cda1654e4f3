/*
 * Runs when a player logs in and puts their stored player variables into a known state. On the
 * first login it marks the player as joined and sets MaxBlocks to 5. If the player left while
 * stand piloting, it ends piloting, moves them back to the saved pilot position and removes their
 * matching clone nearby. It then clears the held-key, summon, emote and ability flags and timers,
 * and sends the player their stand state. Finally it seeds the world's ability list if it is blank
 * and grants stand advancements the player qualifies for but has not received.
 */
package net.talvito.jojowor.procedures;

import java.util.Comparator;

import javax.annotation.Nullable;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.talvito.jojowor.JojoworMod;
import net.talvito.jojowor.StandSyncManager;
import net.talvito.jojowor.entity.PlayerCloneEntity;
import net.talvito.jojowor.network.JojoworModVariables;

@EventBusSubscriber
public class PlayerJoinProcedure {
    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        // The level the player is in at login serves as the world for map variables and for the
        // clone search.
        execute(event, event.getEntity().level(), event.getEntity());
    }

    /**
     * Lets other procedures run the same login reset; the event argument is not read by the body.
     */
    public static void execute(LevelAccessor world, Entity entity) {
        execute(null, world, entity);
    }

    private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
        if (entity == null)
            return;
        // JoinedWorld guards one-time setup, so MaxBlocks is set to 5 only on the first login, and
        // later changes to it survive relogs.
        if (!entity.getData(JojoworModVariables.PLAYER_VARIABLES).JoinedWorld) {
            {
                JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
                _vars.JoinedWorld = true;
                _vars.syncPlayerVariables(entity);
            }
            {
                JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
                _vars.MaxBlocks = 5;
                _vars.syncPlayerVariables(entity);
            }
        }
        // Piloting is ended on login: the flag is cleared and the player is returned to the saved
        // PilotX, PilotY and PilotZ, which clearing the flag does not change.
        if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandPiloting) {
            {
                JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
                _vars.StandPiloting = false;
                _vars.syncPlayerVariables(entity);
            }
            // teleportTo moves the entity on the server, and the connection teleport sends the
            // same position to the player's client with the current yaw and pitch, so both sides
            // agree.
            entity.teleportTo(entity.getData(JojoworModVariables.PLAYER_VARIABLES).PilotX, entity.getData(JojoworModVariables.PLAYER_VARIABLES).PilotY, entity.getData(JojoworModVariables.PLAYER_VARIABLES).PilotZ);
            if (entity instanceof ServerPlayer _serverPlayer)
                _serverPlayer.connection.teleport(entity.getData(JojoworModVariables.PLAYER_VARIABLES).PilotX, entity.getData(JojoworModVariables.PLAYER_VARIABLES).PilotY, entity.getData(JojoworModVariables.PLAYER_VARIABLES).PilotZ, entity.getYRot(), entity.getXRot());
            // The search box is built after the teleport, so it is a 10-block cube centred on the
            // pilot return point, and clones outside it stay in the world. Sorting by distance
            // does not change the outcome, since every match is discarded.
            for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(entity.position(), entity.position()).inflate(5.0), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(entity.position()))).toList()) {
                // A clone is removed only when its stored copy UUID string equals this player's
                // UUID string, and only on the server; clones of other players are kept.
                if (entityiterator instanceof PlayerCloneEntity && (entityiterator instanceof PlayerCloneEntity _datEntS ? _datEntS.getEntityData().get(PlayerCloneEntity.DATA_CopyUUID) : "").equals(entity.getStringUUID()) && !entityiterator.level().isClientSide())
                    entityiterator.discard();
            }
            // Written at debug level, so it shows only when debug logging is enabled for the mod's
            // logger.
            JojoworMod.LOGGER.debug((entity.getDisplayName().getString() + " is no longer Stand Piloting"));
        }
        {
            // From here every login resets transient input and ability state, whatever the checks
            // above found; each field is fetched, changed and synced to the client in its own
            // step.
            JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
            _vars.AbilityKey1 = false;
            _vars.syncPlayerVariables(entity);
        }
        {
            JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
            _vars.AbilityKey2 = false;
            _vars.syncPlayerVariables(entity);
        }
        {
            JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
            _vars.AbilityKey3 = false;
            _vars.syncPlayerVariables(entity);
        }
        {
            JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
            _vars.AbilityKey4 = false;
            _vars.syncPlayerVariables(entity);
        }
        {
            JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
            _vars.AbilityKey5 = false;
            _vars.syncPlayerVariables(entity);
        }
        {
            JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
            _vars.BlockKey = false;
            _vars.syncPlayerVariables(entity);
        }
        {
            // Both summon flags start false, so a stand that was out at logout counts as not
            // summoned after login.
            JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
            _vars.StandSummoned = false;
            _vars.syncPlayerVariables(entity);
        }
        {
            JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
            _vars.StandHalfSummoned = false;
            _vars.syncPlayerVariables(entity);
        }
        {
            JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
            _vars.HoldingAbility = false;
            _vars.syncPlayerVariables(entity);
        }
        {
            JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
            _vars.InstantDespawn = false;
            _vars.syncPlayerVariables(entity);
        }
        {
            JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
            _vars.ManualResummon = false;
            _vars.syncPlayerVariables(entity);
        }
        {
            JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
            _vars.UsingEmote = false;
            _vars.syncPlayerVariables(entity);
        }
        {
            // Cooldown and delay counters restart at 0, and the emote menu reopens on page 1.
            JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
            _vars.EffectDamageCooldown = 0;
            _vars.syncPlayerVariables(entity);
        }
        {
            JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
            _vars.InputDelay = 0;
            _vars.syncPlayerVariables(entity);
        }
        {
            JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
            _vars.EmotePage = 1;
            _vars.syncPlayerVariables(entity);
        }
        {
            JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
            _vars.EmoteCooldown = 0;
            _vars.syncPlayerVariables(entity);
        }
        {
            // String state such as the blocking state, selected GUI entry, held ability and used
            // emote is cleared to empty.
            JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
            _vars.BlockingState = "";
            _vars.syncPlayerVariables(entity);
        }
        {
            JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
            _vars.GUISelectedEntry = "";
            _vars.syncPlayerVariables(entity);
        }
        {
            JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
            _vars.AbilityHeld = "";
            _vars.syncPlayerVariables(entity);
        }
        {
            JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
            _vars.EmoteUsed = "";
            _vars.syncPlayerVariables(entity);
        }
        // The joining player learns their own stand state, as just reset, from the server.
        if (entity instanceof ServerPlayer _player)
            StandSyncManager.sendToPlayer(_player, entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerStand, entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandSummoned, entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandSkin);
        // The world-wide ability list is seeded when it is empty or holds only a pair of double
        // quotes; once filled it is not overwritten here, and syncData pushes the new value out.
        if ((JojoworModVariables.MapVariables.get(world).AbilityIndex).equals("") || (JojoworModVariables.MapVariables.get(world).AbilityIndex).equals("\"\"")) {
            // Entries are separated by a comma and a space, and the list ends with a trailing
            // separator.
            JojoworModVariables.MapVariables.get(world).AbilityIndex = "Star Finger, Inhale, Eye Zoom, Time Stop, Sweeping Kick, Greatest High, Emerald Splash, Tendril Grapple, Tendril Bind, Tendril Network, Stand Pilot, Tendril Possession, Emerald Barrier, ";
            JojoworModVariables.MapVariables.get(world).syncData(world);
        }
        // Advancements are considered only when the stand name is neither empty nor None. The
        // check repeats on every login, so a stand holder who lacks an advancement gets it at the
        // next login.
        if (!(entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerStand).isEmpty() && !(entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerStand).equals("None")) {
            // The outer test counts as not done for any entity that is not a server player on a
            // server level. The inner block then needs a ServerPlayer and a registered
            // advancement, and awarding each remaining criterion completes it.
            if (!(entity instanceof ServerPlayer _plr0 && _plr0.level() instanceof ServerLevel ? _plr0.getAdvancements().getOrStartProgress(_plr0.server.getAdvancements().get(ResourceLocation.parse("jojowor:obtain_stand"))).isDone() : false)) {
                if (entity instanceof ServerPlayer _player) {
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
            // Stand-specific advancements are checked after the general one, so a Star Platinum
            // holder can receive both obtain_stand and obtain_star_platinum on the same login.
            if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerStand).equals("Star Platinum")) {
                if (!(entity instanceof ServerPlayer _plr0 && _plr0.level() instanceof ServerLevel ? _plr0.getAdvancements().getOrStartProgress(_plr0.server.getAdvancements().get(ResourceLocation.parse("jojowor:obtain_star_platinum"))).isDone() : false)) {
                    if (entity instanceof ServerPlayer _player) {
                        AdvancementHolder _adv = _player.server.getAdvancements().get(ResourceLocation.parse("jojowor:obtain_star_platinum"));
                        if (_adv != null) {
                            AdvancementProgress _ap = _player.getAdvancements().getOrStartProgress(_adv);
                            if (!_ap.isDone()) {
                                for (String criteria : _ap.getRemainingCriteria())
                                    _player.getAdvancements().award(_adv, criteria);
                            }
                        }
                    }
                }
            }
            // The World follows the same pattern; the checks are independent ifs, but a stand name
            // can match at most one of them.
            if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerStand).equals("The World")) {
                if (!(entity instanceof ServerPlayer _plr0 && _plr0.level() instanceof ServerLevel ? _plr0.getAdvancements().getOrStartProgress(_plr0.server.getAdvancements().get(ResourceLocation.parse("jojowor:obtain_the_world"))).isDone() : false)) {
                    if (entity instanceof ServerPlayer _player) {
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
            }
        }
    }
}
