/*
 * Carries a change-bar key event from client to server and runs ChangeAbilityBarKeyProcedure for
 * the sending player. STREAM_CODEC packs the record as two ints, handleData accepts only
 * serverbound packets and queues pressAction on the main thread, and registerMessage registers
 * type, codec and handler during common setup. The procedure receives only the player entity, so
 * the world and coordinates read in pressAction serve the chunk check alone.
 */
package net.talvito.jojowor.network;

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
import net.talvito.jojowor.procedures.ChangeAbilityBarKeyProcedure;

/**
 * Key message of change_bar: type 0 is the press, which runs ChangeAbilityBarKeyProcedure.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record ChangeBarMessage(int eventType, int pressedms) implements CustomPacketPayload {
	/**
	 * The id must be identical on client and server so the payload resolves to this codec.
	 */
	public static final Type<ChangeBarMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(JojoworMod.MODID, "key_change_bar"));
	/**
	 * Field order on the wire is eventType then pressedms, read back in the same left-to-right
	 * order by the constructor call.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, ChangeBarMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, ChangeBarMessage message) -> {
		buffer.writeInt(message.eventType);
		buffer.writeInt(message.pressedms);
	}, (RegistryFriendlyByteBuf buffer) -> new ChangeBarMessage(buffer.readInt(), buffer.readInt()));

	@Override
	public Type<ChangeBarMessage> type() {
		return TYPE;
	}

	/**
	 * Clientbound packets are ignored; an exception in the queued work disconnects the sender with
	 * its message.
	 */
	public static void handleData(final ChangeBarMessage message, final IPayloadContext context) {
		if (context.flow() == PacketFlow.SERVERBOUND) {
			context.enqueueWork(() -> {
				pressAction(context.player(), message.eventType, message.pressedms);
			}).exceptionally(e -> {
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	/**
	 * Nothing runs when the chunk at the player's block position is not loaded.
	 */
	public static void pressAction(Player entity, int type, int pressedms) {
		Level world = entity.level();
		double x = entity.getX();
		double y = entity.getY();
		double z = entity.getZ();
		// security measure to prevent arbitrary chunk generation
		if (!world.hasChunkAt(entity.blockPosition()))
			return;
		// Only eventType 0 acts; 1 or any other value is ignored.
		if (type == 0) {

			ChangeAbilityBarKeyProcedure.execute(entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		JojoworMod.addNetworkMessage(ChangeBarMessage.TYPE, ChangeBarMessage.STREAM_CODEC, ChangeBarMessage::handleData);
	}
}
