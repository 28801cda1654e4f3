/*
 * Builds StandStateSyncMessage packets on the server and sends them either to every player near a
 * given player or to one chosen player.
 */
package net.talvito.jojowor;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.PacketDistributor;

public class StandSyncManager {

    public static void broadcastStandState(Player player, String playerStand, boolean standSummoned, String skin) {
        // On a client-side level this does nothing, so only server-side calls reach the network.
        if (player.level() instanceof ServerLevel serverLevel) {
            var msg = new StandStateSyncMessage(
                    player.getUUID(),
                    playerStand,
                    standSummoned,
                    skin
            );

            // No player is excluded, so the subject player, at distance 0 from the centre, also
            // receives its own update along with everyone within 64 blocks.
            PacketDistributor.sendToPlayersNear(
                    serverLevel,
                    null,                 // excludedPlayer
                    player.getX(),
                    player.getY(),
                    player.getZ(),
                    64.0D,               // radio
                    msg,
                    new CustomPacketPayload[0]
            );
        }
    }

    public static void sendToPlayer(ServerPlayer target, String standName, boolean standSummoned, String skin) {
        // The message carries the target's own UUID, so the receiving client caches this state
        // under its own player.
        var msg = new StandStateSyncMessage(
                target.getUUID(),
                standName,
                standSummoned,
                skin
        );
        PacketDistributor.sendToPlayer(target, msg, new CustomPacketPayload[0]);
    }
}
