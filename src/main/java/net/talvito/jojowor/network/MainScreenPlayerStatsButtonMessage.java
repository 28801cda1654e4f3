/*
 * Carries a button press from the player stats screen to the server and turns it into one call to
 * a jojowor procedure. The record holds four ints, a button index and a block position, which
 * STREAM_CODEC encodes. During common setup, registerMessage hands TYPE, the codec and handleData
 * to JojoworMod. When a packet arrives, handleData drops anything not sent client to server and
 * queues handleButtonAction on the main thread. handleButtonAction checks that the position is
 * loaded and then dispatches on buttonID, so the sending screen and this record must agree on what
 * each index means.
 */
package net.talvito.jojowor.network;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.talvito.jojowor.JojoworMod;
import net.talvito.jojowor.procedures.AddPlayerSkillPointsProcedure;
import net.talvito.jojowor.procedures.AddPointAgilityProcedure;
import net.talvito.jojowor.procedures.AddPointIntelligenceProcedure;
import net.talvito.jojowor.procedures.AddPointStrengthProcedure;
import net.talvito.jojowor.procedures.AddPointVitalityProcedure;
import net.talvito.jojowor.procedures.OpenMenuGuildInfoProcedure;
import net.talvito.jojowor.procedures.OpenMenuPlayerEmotesProcedure;
import net.talvito.jojowor.procedures.OpenMenuPlayerSkillsProcedure;
import net.talvito.jojowor.procedures.OpenMenuPlayerSpecSkillsProcedure;
import net.talvito.jojowor.procedures.OpenMenuQuestMainProcedure;
import net.talvito.jojowor.procedures.OpenMenuSettingsProcedure;
import net.talvito.jojowor.procedures.OpenMenuStandStatsProcedure;
import net.talvito.jojowor.procedures.RemovePlayerSkillPointsProcedure;

/**
 * Registered on the mod event bus, so the static registerMessage below receives
 * FMLCommonSetupEvent.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record MainScreenPlayerStatsButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {

    /**
     * Sender and receiver match payloads by this namespace and path, so renaming it breaks the
     * link with any client that uses the old id.
     */
    public static final Type<MainScreenPlayerStatsButtonMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("jojowor", "main_screen_player_stats_buttons"));
    /**
     * The wire format is four big-endian ints, 16 bytes, in the order buttonID, x, y, z. Java
     * evaluates the decoder's constructor arguments left to right, so its readInt calls consume
     * the values in the same order.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, MainScreenPlayerStatsButtonMessage> STREAM_CODEC = StreamCodec.of(
            (RegistryFriendlyByteBuf buffer, MainScreenPlayerStatsButtonMessage message) -> {
                buffer.writeInt(message.buttonID);
                buffer.writeInt(message.x);
                buffer.writeInt(message.y);
                buffer.writeInt(message.z);
            },
            (RegistryFriendlyByteBuf buffer) -> new MainScreenPlayerStatsButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

    @Override
    public Type<MainScreenPlayerStatsButtonMessage> type() {
        return TYPE;
    }

    /**
     * Packets arriving client-bound are dropped silently; only the server acts on a press.
     */
    public static void handleData(final MainScreenPlayerStatsButtonMessage message, final IPayloadContext context) {
        if (context.flow() == PacketFlow.SERVERBOUND) {
            // Payload handling does not start on the main server thread, so the work is queued to
            // run there, where world and player state can be touched. If handleButtonAction
            // throws, the future completes exceptionally and the sender is disconnected with the
            // exception message as the reason.
            context.enqueueWork(() -> handleButtonAction(context.player(), message.buttonID, message.x, message.y, message.z)).exceptionally(e -> {
                context.connection().disconnect(Component.literal(e.getMessage()));
                return null;
            });
        }
    }

    /**
     * buttonID selects at most one procedure, because each test is an independent equality check
     * on one value; an id outside 0 to 12 does nothing. Ids 0, 1, 6, 7, 8, 11 and 12 pass the
     * world, the position and the player. Ids 2 to 5, 9 and 10 pass only the world and the player,
     * so for them the position matters only for the loaded check.
     */
    public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
        Level world = entity.level();
        // security measure to prevent arbitrary chunk generation
        if (!world.hasChunkAt(new BlockPos(x, y, z)))
            return;
        if (buttonID == 0) {

            OpenMenuQuestMainProcedure.execute(world, x, y, z, entity);
        }
        if (buttonID == 1) {

            OpenMenuPlayerSkillsProcedure.execute(world, x, y, z, entity);
        }
        if (buttonID == 2) {

            // Ids 2 to 5 run the four stat-point procedures in the order strength, vitality,
            // agility, intelligence; id 3, for example, runs AddPointVitalityProcedure.
            AddPointStrengthProcedure.execute(world, entity);
        }
        if (buttonID == 3) {

            AddPointVitalityProcedure.execute(world, entity);
        }
        if (buttonID == 4) {

            AddPointAgilityProcedure.execute(world, entity);
        }
        if (buttonID == 5) {

            AddPointIntelligenceProcedure.execute(world, entity);
        }
        if (buttonID == 6) {

            OpenMenuStandStatsProcedure.execute(world, x, y, z, entity);
        }
        if (buttonID == 7) {

            OpenMenuGuildInfoProcedure.execute(world, x, y, z, entity);
        }
        if (buttonID == 8) {

            OpenMenuPlayerSpecSkillsProcedure.execute(world, x, y, z, entity);
        }
        if (buttonID == 9) {

            // Id 9 removes and id 10 adds, so the screen's minus and plus buttons must send these
            // two numbers in this order.
            RemovePlayerSkillPointsProcedure.execute(world, entity);
        }
        if (buttonID == 10) {

            AddPlayerSkillPointsProcedure.execute(world, entity);
        }
        if (buttonID == 11) {

            OpenMenuSettingsProcedure.execute(world, x, y, z, entity);
        }
        if (buttonID == 12) {

            OpenMenuPlayerEmotesProcedure.execute(world, x, y, z, entity);
        }
    }

    /**
     * Runs at common setup and passes this record's id, codec and handler to JojoworMod for
     * registration.
     */
    @SubscribeEvent
    public static void registerMessage(FMLCommonSetupEvent event) {
        JojoworMod.addNetworkMessage(TYPE, STREAM_CODEC, MainScreenPlayerStatsButtonMessage::handleData);
    }

}
