/*
 * Carries one player's stand name, summoned flag and skin from the server to clients, and stores
 * them in a client-side map keyed by player UUID. The codec writes the four fields and reads them
 * back in the same fixed order. handle defers the cache write to the client's main thread, and
 * ClientStandCache.get later returns the last state received for that player.
 */
package net.talvito.jojowor;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record StandStateSyncMessage(UUID playerId, String standName, boolean standSummoned, String skin) implements CustomPacketPayload {

    public static final Type<StandStateSyncMessage> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("jojowor", "stand_state_sync")
    );

    /**
     * Reads must mirror the write order (UUID, string, boolean, string), because swapping any pair
     * would misalign every later field.
     */
    public static final StreamCodec<FriendlyByteBuf, StandStateSyncMessage> STREAM_CODEC = StreamCodec.of(
            (buf, msg) -> {
                buf.writeUUID(msg.playerId());
                buf.writeUtf(msg.standName());
                buf.writeBoolean(msg.standSummoned());
                buf.writeUtf(msg.skin);
            },
            buf -> new StandStateSyncMessage(
                    buf.readUUID(),
                    buf.readUtf(),
                    buf.readBoolean(),
                    buf.readUtf()
            )
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(StandStateSyncMessage msg, IPayloadContext ctx) {
        ctx.enqueueWork(() -> {
            Minecraft mc = Minecraft.getInstance();
            // Packets that arrive while no world is loaded are dropped, not cached.
            if (mc.level == null) return;

            // cache cliente
            ClientStandCache.update(msg.playerId(), msg.standName(), msg.standSummoned(), msg.skin());
        });
    }

    public static class ClientStandCache {
        /**
         * Holds one entry per player UUID: put replaces the previous state, and get returns null
         * for a player that was never synced.
         */
        private static final ConcurrentHashMap<UUID, StandData> CACHE = new ConcurrentHashMap<>();

        public record StandData(String stand, boolean summoned, String skin) {}

        public static void update(UUID playerId, String stand, boolean summoned, String skin) {
            CACHE.put(playerId, new StandData(stand, summoned, skin));
        }

        public static StandData get(UUID playerId) {
            return CACHE.get(playerId);
        }
    }
}
