/*
 * Sends a guild-page button press to the server and runs the menu procedure tied to that button
 * there. The record carries a button number and a block position. STREAM_CODEC packs them as four
 * ints. handleData accepts the packet only when it travels toward the server and queues
 * handleButtonAction on the main game thread. That method drops the press if the position's chunk
 * is not loaded, and otherwise picks one procedure by number.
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
import net.talvito.jojowor.procedures.OpenMenuPlayerStatsProcedure;
import net.talvito.jojowor.procedures.OpenMenuQuestMainProcedure;
import net.talvito.jojowor.procedures.OpenMenuSettingsProcedure;
import net.talvito.jojowor.procedures.OpenMenuStandStatsProcedure;

/**
 * Buttons of the guild page: the player, stand and quest tabs, and settings.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record MainScreenGuildInfoButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {

	/**
	 * Every page has its own payload id, so one button number means different things on different
	 * pages: 0 here opens player stats, while 0 on the emotes page opens stand stats.
	 */
	public static final Type<MainScreenGuildInfoButtonMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("jojowor", "main_screen_guild_info_buttons"));
	/**
	 * Writes buttonID, x, y and z as fixed four-byte ints, 16 bytes in all; the decoder reads them
	 * back in the same order because Java evaluates constructor arguments left to right.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, MainScreenGuildInfoButtonMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, MainScreenGuildInfoButtonMessage message) -> {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}, (RegistryFriendlyByteBuf buffer) -> new MainScreenGuildInfoButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public Type<MainScreenGuildInfoButtonMessage> type() {
		return TYPE;
	}

	/**
	 * Packets flowing to the client are ignored; if the queued work throws, the sender's
	 * connection is closed with the exception message as the reason.
	 */
	public static void handleData(final MainScreenGuildInfoButtonMessage message, final IPayloadContext context) {
		if (context.flow() == PacketFlow.SERVERBOUND) {
			context.enqueueWork(() -> handleButtonAction(context.player(), message.buttonID, message.x, message.y, message.z)).exceptionally(e -> {
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	/**
	 * Numbers outside 0 to 3 match no branch, so they do nothing after the chunk check.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.level();
		// security measure to prevent arbitrary chunk generation
		if (!world.hasChunkAt(new BlockPos(x, y, z)))
			return;
		if (buttonID == 0) {

			OpenMenuPlayerStatsProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 1) {

			OpenMenuStandStatsProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 2) {

			OpenMenuQuestMainProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 3) {

			OpenMenuSettingsProcedure.execute(world, x, y, z, entity);
		}
	}

	/**
	 * The class is a MOD-bus subscriber, so this static method is found and called during common
	 * setup without any manual hookup.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		JojoworMod.addNetworkMessage(TYPE, STREAM_CODEC, MainScreenGuildInfoButtonMessage::handleData);
	}
}
