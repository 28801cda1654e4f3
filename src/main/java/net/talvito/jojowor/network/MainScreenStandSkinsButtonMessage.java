/*
 * Carries a button press from the stand skins screen to the server and turns it into one procedure
 * call. Those calls switch menus, choose a skin, or adjust the stand's offset, rotation and idle
 * pose. The record holds a button index and a block position as four ints, which STREAM_CODEC
 * encodes. registerMessage gives TYPE, the codec and handleData to JojoworMod during common setup.
 * handleData acts only on serverbound packets and runs handleButtonAction on the main thread,
 * which checks that the position is loaded before dispatching on buttonID.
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
import net.talvito.jojowor.procedures.DecreasePositionXProcedure;
import net.talvito.jojowor.procedures.DecreasePositionYProcedure;
import net.talvito.jojowor.procedures.DecreasePositionZProcedure;
import net.talvito.jojowor.procedures.DecreaseRotationProcedure;
import net.talvito.jojowor.procedures.IncreasePositionXProcedure;
import net.talvito.jojowor.procedures.IncreasePositionYProcedure;
import net.talvito.jojowor.procedures.IncreasePositionZProcedure;
import net.talvito.jojowor.procedures.IncreaseRotationProcedure;
import net.talvito.jojowor.procedures.NextIdleProcedure;
import net.talvito.jojowor.procedures.OpenMenuGuildInfoProcedure;
import net.talvito.jojowor.procedures.OpenMenuPlayerStatsProcedure;
import net.talvito.jojowor.procedures.OpenMenuQuestMainProcedure;
import net.talvito.jojowor.procedures.OpenMenuSettingsProcedure;
import net.talvito.jojowor.procedures.OpenMenuStandSkillsProcedure;
import net.talvito.jojowor.procedures.OpenMenuStandStatsProcedure;
import net.talvito.jojowor.procedures.PreviousIdleProcedure;
import net.talvito.jojowor.procedures.StandPositionResetButtonProcedure;
import net.talvito.jojowor.procedures.StandSkinButtonBaseProcedure;
import net.talvito.jojowor.procedures.StandSkinButtonSkin2Procedure;
import net.talvito.jojowor.procedures.StandSkinButtonSkin3Procedure;
import net.talvito.jojowor.procedures.StandSkinButtonSkin4Procedure;
import net.talvito.jojowor.procedures.StandSkinButtonSkin5Procedure;
import net.talvito.jojowor.procedures.StandSkinButtonSkin6Procedure;
import net.talvito.jojowor.procedures.StandSkinButtonSkin7Procedure;
import net.talvito.jojowor.procedures.StandSkinButtonSkin8Procedure;

/**
 * Registered on the mod event bus, so the static registerMessage below receives
 * FMLCommonSetupEvent.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record MainScreenStandSkinsButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {

    /**
     * The channel id for this screen's presses must match between client and server builds.
     */
    public static final Type<MainScreenStandSkinsButtonMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("jojowor", "main_screen_stand_skins_buttons"));
    /**
     * Sixteen bytes on the wire: buttonID, x, y, z as ints, read back in the same order because
     * constructor arguments are evaluated left to right.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, MainScreenStandSkinsButtonMessage> STREAM_CODEC = StreamCodec.of(
            (RegistryFriendlyByteBuf buffer, MainScreenStandSkinsButtonMessage message) -> {
                buffer.writeInt(message.buttonID);
                buffer.writeInt(message.x);
                buffer.writeInt(message.y);
                buffer.writeInt(message.z);
            },
            (RegistryFriendlyByteBuf buffer) -> new MainScreenStandSkinsButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

    @Override
    public Type<MainScreenStandSkinsButtonMessage> type() {
        return TYPE;
    }

    /**
     * Packets received on the client side fall through without action.
     */
    public static void handleData(final MainScreenStandSkinsButtonMessage message, final IPayloadContext context) {
        if (context.flow() == PacketFlow.SERVERBOUND) {
            // The press is applied on the main server thread. A thrown exception completes the
            // future exceptionally, and the handler disconnects the sender with the exception
            // message as the reason.
            context.enqueueWork(() -> handleButtonAction(context.player(), message.buttonID, message.x, message.y, message.z)).exceptionally(e -> {
                context.connection().disconnect(Component.literal(e.getMessage()));
                return null;
            });
        }
    }

    /**
     * buttonID is tested by independent equality checks, so at most one procedure runs; an id
     * outside 0 to 24 does nothing. Ids 0 to 13 pass the world, position and player. Id 14 passes
     * only the player, and ids 15 to 24 pass the world and player, so for those the position
     * serves only the loaded check.
     */
    public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
        Level world = entity.level();
        // security measure to prevent arbitrary chunk generation
        if (!world.hasChunkAt(new BlockPos(x, y, z)))
            return;
        // Ids 0 to 4 run the procedures for the player stats, guild info, quest, stand stats and
        // stand skills screens.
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

            OpenMenuStandSkillsProcedure.execute(world, x, y, z, entity);
        }
        if (buttonID == 5) {

            // Id 5 selects the base skin and id 6 the second skin.
            StandSkinButtonBaseProcedure.execute(world, x, y, z, entity);
        }
        if (buttonID == 6) {

            StandSkinButtonSkin2Procedure.execute(world, x, y, z, entity);
        }
        if (buttonID == 7) {

            // Settings sits at id 7, between the skin ids. Skins 3 to 8 therefore use ids 8 to 13,
            // with skin = id − 5; for example, id 10 calls StandSkinButtonSkin5Procedure.
            OpenMenuSettingsProcedure.execute(world, x, y, z, entity);
        }
        if (buttonID == 8) {

            StandSkinButtonSkin3Procedure.execute(world, x, y, z, entity);
        }
        if (buttonID == 9) {

            StandSkinButtonSkin4Procedure.execute(world, x, y, z, entity);
        }
        if (buttonID == 10) {

            StandSkinButtonSkin5Procedure.execute(world, x, y, z, entity);
        }
        if (buttonID == 11) {

            StandSkinButtonSkin6Procedure.execute(world, x, y, z, entity);
        }
        if (buttonID == 12) {

            StandSkinButtonSkin7Procedure.execute(world, x, y, z, entity);
        }
        if (buttonID == 13) {

            StandSkinButtonSkin8Procedure.execute(world, x, y, z, entity);
        }
        if (buttonID == 14) {

            // The reset procedure takes only the player, not the world or the packet's position.
            StandPositionResetButtonProcedure.execute(entity);
        }
        if (buttonID == 15) {

            // Ids 15 to 20 pair up per axis. X lists decrease before increase (15, 16), while Y
            // and Z list increase first (17, 19) and decrease second (18, 20); the screen's arrows
            // have to send ids in exactly this pattern.
            DecreasePositionXProcedure.execute(world, entity);
        }
        if (buttonID == 16) {

            IncreasePositionXProcedure.execute(world, entity);
        }
        if (buttonID == 17) {

            IncreasePositionYProcedure.execute(world, entity);
        }
        if (buttonID == 18) {

            DecreasePositionYProcedure.execute(world, entity);
        }
        if (buttonID == 19) {

            IncreasePositionZProcedure.execute(world, entity);
        }
        if (buttonID == 20) {

            DecreasePositionZProcedure.execute(world, entity);
        }
        if (buttonID == 21) {

            // Ids 21 and 22 step the rotation down and up.
            DecreaseRotationProcedure.execute(world, entity);
        }
        if (buttonID == 22) {

            IncreaseRotationProcedure.execute(world, entity);
        }
        if (buttonID == 23) {

            // Ids 23 and 24 call the previous and next idle procedures with the world and player.
            PreviousIdleProcedure.execute(world, entity);
        }
        if (buttonID == 24) {

            NextIdleProcedure.execute(world, entity);
        }
    }

    /**
     * Runs at common setup and passes this record's id, codec and handler to JojoworMod for
     * registration.
     */
    @SubscribeEvent
    public static void registerMessage(FMLCommonSetupEvent event) {
        JojoworMod.addNetworkMessage(TYPE, STREAM_CODEC, MainScreenStandSkinsButtonMessage::handleData);
    }

}
