/*
 * Carries an emote wheel button click from client to server and dispatches it to one of eight
 * emote procedures. The record travels as four ints, handleData accepts it only on the serverbound
 * flow and queues handleButtonAction on the main thread, and registerMessage registers the type,
 * codec and handler during common setup. The x, y and z fields serve only the loaded-chunk check;
 * the procedures receive just the world and the player.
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
import net.talvito.jojowor.procedures.UseEmote1Procedure;
import net.talvito.jojowor.procedures.UseEmote2Procedure;
import net.talvito.jojowor.procedures.UseEmote3Procedure;
import net.talvito.jojowor.procedures.UseEmote4Procedure;
import net.talvito.jojowor.procedures.UseEmote5Procedure;
import net.talvito.jojowor.procedures.UseEmote6Procedure;
import net.talvito.jojowor.procedures.UseEmote7Procedure;
import net.talvito.jojowor.procedures.UseEmote8Procedure;

/**
 * Buttons of the emote wheel: ids 0 to 7 start the emote of wheel slots 1 to 8.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record EmoteWheelButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {

	/**
	 * The namespace is written as a literal here instead of JojoworMod.MODID; the full id must
	 * match on both sides for the payload to resolve.
	 */
	public static final Type<EmoteWheelButtonMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("jojowor", "emote_wheel_buttons"));
	/**
	 * Encodes buttonID, x, y, z in that order; the decoder's constructor arguments are evaluated
	 * left to right, so each value lands back in the same slot.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, EmoteWheelButtonMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, EmoteWheelButtonMessage message) -> {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}, (RegistryFriendlyByteBuf buffer) -> new EmoteWheelButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public Type<EmoteWheelButtonMessage> type() {
		return TYPE;
	}

	/**
	 * Clientbound copies are dropped; an exception in the queued work disconnects the sender with
	 * the exception's message.
	 */
	public static void handleData(final EmoteWheelButtonMessage message, final IPayloadContext context) {
		if (context.flow() == PacketFlow.SERVERBOUND) {
			context.enqueueWork(() -> handleButtonAction(context.player(), message.buttonID, message.x, message.y, message.z)).exceptionally(e -> {
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	/**
	 * The chunk check uses the block coordinates carried in the packet, not the player's position,
	 * and returns before any emote when that chunk is not loaded.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.level();
		// security measure to prevent arbitrary chunk generation
		if (!world.hasChunkAt(new BlockPos(x, y, z)))
			return;
		// The ids are tested one after another; because they are distinct, at most one procedure
		// runs per click, and an id below 0 or above 7 runs none. For example, buttonID 4 skips
		// the first four checks and reaches UseEmote5Procedure.
		if (buttonID == 0) {

			UseEmote1Procedure.execute(world, entity);
		}
		if (buttonID == 1) {

			UseEmote2Procedure.execute(world, entity);
		}
		if (buttonID == 2) {

			UseEmote3Procedure.execute(world, entity);
		}
		if (buttonID == 3) {

			UseEmote4Procedure.execute(world, entity);
		}
		if (buttonID == 4) {

			UseEmote5Procedure.execute(world, entity);
		}
		if (buttonID == 5) {

			UseEmote6Procedure.execute(world, entity);
		}
		if (buttonID == 6) {

			UseEmote7Procedure.execute(world, entity);
		}
		if (buttonID == 7) {

			UseEmote8Procedure.execute(world, entity);
		}
	}

	/**
	 * Registers this payload during common setup, like the key messages, so clicks can be decoded
	 * once a world is joined.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		JojoworMod.addNetworkMessage(TYPE, STREAM_CODEC, EmoteWheelButtonMessage::handleData);
	}
}
