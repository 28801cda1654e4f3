/*
 * Carries a cycle-ability key event from client to server and runs CycleAbilityKeyProcedure for
 * the player who sent it. The record travels as two ints through STREAM_CODEC, handleData accepts
 * it only on the serverbound flow and queues pressAction on the main thread, and registerMessage
 * registers the type, codec and handler during common setup. Only the player entity is passed on;
 * the position read in pressAction is used for nothing but the loaded-chunk check.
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
import net.talvito.jojowor.procedures.CycleAbilityKeyProcedure;

/**
 * Key message of cycle_ability: type 0 is the press, which runs CycleAbilityKeyProcedure.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record CycleAbilityMessage(int eventType, int pressedms) implements CustomPacketPayload {
	/**
	 * The id has to match on both sides for the payload to reach this codec.
	 */
	public static final Type<CycleAbilityMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(JojoworMod.MODID, "key_cycle_ability"));
	/**
	 * eventType is written before pressedms and read back in that same order.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, CycleAbilityMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, CycleAbilityMessage message) -> {
		buffer.writeInt(message.eventType);
		buffer.writeInt(message.pressedms);
	}, (RegistryFriendlyByteBuf buffer) -> new CycleAbilityMessage(buffer.readInt(), buffer.readInt()));

	@Override
	public Type<CycleAbilityMessage> type() {
		return TYPE;
	}

	/**
	 * Only serverbound packets are handled; a failure in the queued work disconnects the sender,
	 * showing the exception's message.
	 */
	public static void handleData(final CycleAbilityMessage message, final IPayloadContext context) {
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
	 * Returns without acting when the player's own chunk is not loaded.
	 */
	public static void pressAction(Player entity, int type, int pressedms) {
		Level world = entity.level();
		double x = entity.getX();
		double y = entity.getY();
		double z = entity.getZ();
		// security measure to prevent arbitrary chunk generation
		if (!world.hasChunkAt(entity.blockPosition()))
			return;
		// A press (0) is the only value handled; every other eventType is ignored.
		if (type == 0) {

			CycleAbilityKeyProcedure.execute(entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		JojoworMod.addNetworkMessage(CycleAbilityMessage.TYPE, CycleAbilityMessage.STREAM_CODEC, CycleAbilityMessage::handleData);
	}
}
