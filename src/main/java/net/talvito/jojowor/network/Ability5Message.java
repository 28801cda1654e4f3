/*
 * Carries a key event from the client to the server as two ints. It is registered with JojoworMod
 * during common setup. On receipt, only server-bound copies are acted on, and the work is queued
 * to the main thread. There, pressAction checks that the player's chunk is loaded and then
 * dispatches on the event type.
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
import net.talvito.jojowor.procedures.AbilityKey5Procedure;

/**
 * Key message of ability_5: type 0 is the press and type 1 the release, and both run
 * AbilityKey5Procedure, which flips its flag on each call.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record Ability5Message(int eventType, int pressedms) implements CustomPacketPayload {
	public static final Type<Ability5Message> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(JojoworMod.MODID, "key_ability_5"));
	/**
	 * The payload is eight bytes: eventType and then pressedms. The decoder's readInt calls run
	 * left to right as Java evaluates arguments, which keeps the same order.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, Ability5Message> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, Ability5Message message) -> {
		buffer.writeInt(message.eventType);
		buffer.writeInt(message.pressedms);
	}, (RegistryFriendlyByteBuf buffer) -> new Ability5Message(buffer.readInt(), buffer.readInt()));

	@Override
	public Type<Ability5Message> type() {
		return TYPE;
	}

	public static void handleData(final Ability5Message message, final IPayloadContext context) {
		// Client-bound copies are dropped, so only the server reacts to the key.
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
	 * The position is read before the chunk check, and nothing runs if the chunk is not loaded.
	 */
	public static void pressAction(Player entity, int type, int pressedms) {
		Level world = entity.level();
		double x = entity.getX();
		double y = entity.getY();
		double z = entity.getZ();
		// security measure to prevent arbitrary chunk generation
		if (!world.hasChunkAt(entity.blockPosition()))
			return;
		// A tap that sends 0 and then 1 reaches the procedure twice. Any other type value does
		// nothing.
		if (type == 0) {

			AbilityKey5Procedure.execute(world, x, y, z, entity);
		}
		if (type == 1) {

			AbilityKey5Procedure.execute(world, x, y, z, entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Binds TYPE to this codec and handler, so the id string has to match on both sides.
		JojoworMod.addNetworkMessage(Ability5Message.TYPE, Ability5Message.STREAM_CODEC, Ability5Message::handleData);
	}
}
