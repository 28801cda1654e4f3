/*
 * Carries a button press from the stand skills screen to the server and maps it to one of 28
 * jojowor procedure calls. The record holds four ints, a button index and a block position, which
 * STREAM_CODEC writes and reads in a fixed order. registerMessage gives TYPE, the codec and
 * handleData to JojoworMod during common setup. handleData acts only on client-to-server packets
 * and queues handleButtonAction on the main thread, disconnecting the sender if that work throws.
 * handleButtonAction refuses positions in unloaded chunks and then picks the procedure by
 * buttonID, so the sending screen must use the same numbering.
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
import net.talvito.jojowor.procedures.GUISkillSlot1aProcedure;
import net.talvito.jojowor.procedures.GUISkillSlot1bProcedure;
import net.talvito.jojowor.procedures.GUISkillSlot2aProcedure;
import net.talvito.jojowor.procedures.GUISkillSlot2bProcedure;
import net.talvito.jojowor.procedures.GUISkillSlot3aProcedure;
import net.talvito.jojowor.procedures.GUISkillSlot3bProcedure;
import net.talvito.jojowor.procedures.GUISkillSlot4aProcedure;
import net.talvito.jojowor.procedures.GUISkillSlot4bProcedure;
import net.talvito.jojowor.procedures.GUISkillSlot5aProcedure;
import net.talvito.jojowor.procedures.GUISkillSlot5bProcedure;
import net.talvito.jojowor.procedures.OpenMenuGuildInfoProcedure;
import net.talvito.jojowor.procedures.OpenMenuPlayerStatsProcedure;
import net.talvito.jojowor.procedures.OpenMenuQuestMainProcedure;
import net.talvito.jojowor.procedures.OpenMenuSettingsProcedure;
import net.talvito.jojowor.procedures.OpenMenuStandSkinsProcedure;
import net.talvito.jojowor.procedures.OpenMenuStandStatsProcedure;
import net.talvito.jojowor.procedures.StandSkillButton10Procedure;
import net.talvito.jojowor.procedures.StandSkillButton11Procedure;
import net.talvito.jojowor.procedures.StandSkillButton12Procedure;
import net.talvito.jojowor.procedures.StandSkillButton1Procedure;
import net.talvito.jojowor.procedures.StandSkillButton2Procedure;
import net.talvito.jojowor.procedures.StandSkillButton3Procedure;
import net.talvito.jojowor.procedures.StandSkillButton4Procedure;
import net.talvito.jojowor.procedures.StandSkillButton5Procedure;
import net.talvito.jojowor.procedures.StandSkillButton6Procedure;
import net.talvito.jojowor.procedures.StandSkillButton7Procedure;
import net.talvito.jojowor.procedures.StandSkillButton8Procedure;
import net.talvito.jojowor.procedures.StandSkillButton9Procedure;

/**
 * Registered on the mod event bus, so the static registerMessage below receives
 * FMLCommonSetupEvent.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record MainScreenStandSkillsButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {

    /**
     * Sender and receiver match payloads by this namespace and path. It differs from the ids used
     * by the sibling button messages, which keeps each screen's numbering separate.
     */
    public static final Type<MainScreenStandSkillsButtonMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("jojowor", "main_screen_stand_skills_buttons"));
    /**
     * Four ints, 16 bytes: buttonID, x, y, z. The decoder's constructor arguments are evaluated
     * left to right, so the reads line up with the writes.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, MainScreenStandSkillsButtonMessage> STREAM_CODEC = StreamCodec.of(
            (RegistryFriendlyByteBuf buffer, MainScreenStandSkillsButtonMessage message) -> {
                buffer.writeInt(message.buttonID);
                buffer.writeInt(message.x);
                buffer.writeInt(message.y);
                buffer.writeInt(message.z);
            },
            (RegistryFriendlyByteBuf buffer) -> new MainScreenStandSkillsButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

    @Override
    public Type<MainScreenStandSkillsButtonMessage> type() {
        return TYPE;
    }

    /**
     * Only serverbound packets are handled; a payload arriving on the client is ignored.
     */
    public static void handleData(final MainScreenStandSkillsButtonMessage message, final IPayloadContext context) {
        if (context.flow() == PacketFlow.SERVERBOUND) {
            // Queuing moves the dispatch onto the main server thread. An exception thrown there
            // completes the future exceptionally, and the handler disconnects the sender with the
            // exception message as the reason.
            context.enqueueWork(() -> handleButtonAction(context.player(), message.buttonID, message.x, message.y, message.z)).exceptionally(e -> {
                context.connection().disconnect(Component.literal(e.getMessage()));
                return null;
            });
        }
    }

    /**
     * Every branch compares buttonID with a different constant, so one packet runs at most one
     * procedure, and an id outside 0 to 27 does nothing. Ids 0 to 4 and 27 go to the menu
     * procedures with the world, position and player. The rest fall into the skill-slot and
     * stand-skill-button groups described below.
     */
    public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
        Level world = entity.level();
        // security measure to prevent arbitrary chunk generation
        if (!world.hasChunkAt(new BlockPos(x, y, z)))
            return;
        // Ids 0 to 4 run the procedures for the other screens: player stats, guild info, quests,
        // stand stats and stand skins.
        if (buttonID == 0) {

            OpenMenuPlayerStatsProcedure.execute(world, x, y, z, entity);
        }
        if (buttonID == 1) {

            OpenMenuGuildInfoProcedure.execute(world, x, y, z, entity);
        }
        if (buttonID == 2) {

            OpenMenuQuestMainProcedure.execute(world, x, y, z, entity);
        }
        if (buttonID == 3) {

            OpenMenuStandStatsProcedure.execute(world, x, y, z, entity);
        }
        if (buttonID == 4) {

            OpenMenuStandSkinsProcedure.execute(world, x, y, z, entity);
        }
        if (buttonID == 5) {

            // Ids 5 to 9 map in order to the slot 1a to 5a procedures, so the slot number is id −
            // 4; for example, id 7 calls GUISkillSlot3aProcedure.
            GUISkillSlot1aProcedure.execute(world, x, y, z, entity);
        }
        if (buttonID == 6) {

            GUISkillSlot2aProcedure.execute(world, x, y, z, entity);
        }
        if (buttonID == 7) {

            GUISkillSlot3aProcedure.execute(world, x, y, z, entity);
        }
        if (buttonID == 8) {

            GUISkillSlot4aProcedure.execute(world, x, y, z, entity);
        }
        if (buttonID == 9) {

            GUISkillSlot5aProcedure.execute(world, x, y, z, entity);
        }
        if (buttonID == 10) {

            // Ids 10 to 14 repeat the five slots with the b procedures, so the slot number is id −
            // 9; for example, id 12 calls GUISkillSlot3bProcedure.
            GUISkillSlot1bProcedure.execute(world, x, y, z, entity);
        }
        if (buttonID == 11) {

            GUISkillSlot2bProcedure.execute(world, x, y, z, entity);
        }
        if (buttonID == 12) {

            GUISkillSlot3bProcedure.execute(world, x, y, z, entity);
        }
        if (buttonID == 13) {

            GUISkillSlot4bProcedure.execute(world, x, y, z, entity);
        }
        if (buttonID == 14) {

            GUISkillSlot5bProcedure.execute(world, x, y, z, entity);
        }
        if (buttonID == 15) {

            // Ids 15 to 26 map to the StandSkillButton procedures numbered id − 14; for example,
            // id 15 calls button 1, id 22 calls button 8 and id 26 calls button 12.
            StandSkillButton1Procedure.execute(world, x, y, z, entity);
        }
        if (buttonID == 16) {

            StandSkillButton2Procedure.execute(world, x, y, z, entity);
        }
        if (buttonID == 17) {

            StandSkillButton3Procedure.execute(world, x, y, z, entity);
        }
        if (buttonID == 18) {

            StandSkillButton4Procedure.execute(world, x, y, z, entity);
        }
        if (buttonID == 19) {

            StandSkillButton5Procedure.execute(world, x, y, z, entity);
        }
        if (buttonID == 20) {

            StandSkillButton6Procedure.execute(world, x, y, z, entity);
        }
        if (buttonID == 21) {

            StandSkillButton7Procedure.execute(world, x, y, z, entity);
        }
        if (buttonID == 22) {

            StandSkillButton8Procedure.execute(world, x, y, z, entity);
        }
        if (buttonID == 23) {

            // Ids 23 to 26 call execute with no arguments, so neither the player nor the packet's
            // position reaches these four procedures. The loaded-chunk check above still gates
            // them.
            StandSkillButton9Procedure.execute();
        }
        if (buttonID == 24) {

            StandSkillButton10Procedure.execute();
        }
        if (buttonID == 25) {

            StandSkillButton11Procedure.execute();
        }
        if (buttonID == 26) {

            StandSkillButton12Procedure.execute();
        }
        if (buttonID == 27) {

            // Settings sits at id 27, after all the skill buttons, not next to the other menu ids
            // 0 to 4.
            OpenMenuSettingsProcedure.execute(world, x, y, z, entity);
        }
    }

    /**
     * Runs at common setup and passes this record's id, codec and handler to JojoworMod for
     * registration.
     */
    @SubscribeEvent
    public static void registerMessage(FMLCommonSetupEvent event) {
        JojoworMod.addNetworkMessage(TYPE, STREAM_CODEC, MainScreenStandSkillsButtonMessage::handleData);
    }

}
