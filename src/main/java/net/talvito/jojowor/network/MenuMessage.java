/*
 * Carries the menu key's event from client to server as an event type and a held time in
 * milliseconds. On the server, event type 0 opens the player stats menu for the sender. Unlike the
 * page button messages, no position travels in the packet: pressAction uses the server's own copy
 * of the player's position, both for the chunk check and as the menu's coordinates.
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
import net.talvito.jojowor.procedures.OpenMenuPlayerStatsProcedure;

/**
 * Key message of menu: type 0 is the press, which runs OpenMenuPlayerStatsProcedure.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record MenuMessage(int eventType, int pressedms) implements CustomPacketPayload {
	/**
	 * The id is built from JojoworMod.MODID instead of a literal namespace.
	 */
	public static final Type<MenuMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(JojoworMod.MODID, "key_menu"));
	/**
	 * Two ints, eventType then pressedms, read back in the same order.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, MenuMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, MenuMessage message) -> {
		buffer.writeInt(message.eventType);
		buffer.writeInt(message.pressedms);
	}, (RegistryFriendlyByteBuf buffer) -> new MenuMessage(buffer.readInt(), buffer.readInt()));

	@Override
	public Type<MenuMessage> type() {
		return TYPE;
	}

	/**
	 * Serverbound only; the press is queued onto the game thread. If it throws, the connection is
	 * closed with the exception message.
	 */
	public static void handleData(final MenuMessage message, final IPayloadContext context) {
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
	 * Coordinates are the player's exact double position. Only type 0 acts. For example, a packet
	 * with eventType 1 passes the chunk check and then does nothing.
	 */
	public static void pressAction(Player entity, int type, int pressedms) {
		Level world = entity.level();
		double x = entity.getX();
		double y = entity.getY();
		double z = entity.getZ();
		// security measure to prevent arbitrary chunk generation
		if (!world.hasChunkAt(entity.blockPosition()))
			return;
		if (type == 0) {

			OpenMenuPlayerStatsProcedure.execute(world, x, y, z, entity);
		}
	}

	/**
	 * Registration at common setup on the mod bus.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		JojoworMod.addNetworkMessage(MenuMessage.TYPE, MenuMessage.STREAM_CODEC, MenuMessage::handleData);
	}
}
