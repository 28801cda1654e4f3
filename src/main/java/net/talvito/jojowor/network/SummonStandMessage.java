/*
 * Carries the summon-stand key's event to the server as an event type and a held time in
 * milliseconds. On the server, event type 0 runs the stand summon procedure for the sender. No
 * position is sent: the server reads the player's own position, checks that its chunk is loaded,
 * and passes those coordinates to the procedure.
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
import net.talvito.jojowor.procedures.SummonStandKeyProcedure;

/**
 * Key message of summon_stand: type 0 is the press, which runs SummonStandKeyProcedure.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record SummonStandMessage(int eventType, int pressedms) implements CustomPacketPayload {
	/**
	 * Id built from the mod's namespace constant, separate from the menu key's id.
	 */
	public static final Type<SummonStandMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(JojoworMod.MODID, "key_summon_stand"));
	/**
	 * Two ints in the order eventType, pressedms; the decoder reads them in that order.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, SummonStandMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, SummonStandMessage message) -> {
		buffer.writeInt(message.eventType);
		buffer.writeInt(message.pressedms);
	}, (RegistryFriendlyByteBuf buffer) -> new SummonStandMessage(buffer.readInt(), buffer.readInt()));

	@Override
	public Type<SummonStandMessage> type() {
		return TYPE;
	}

	/**
	 * Acts only on serverbound packets and queues the press onto the game thread. An exception
	 * during that work disconnects the sender with its message.
	 */
	public static void handleData(final SummonStandMessage message, final IPayloadContext context) {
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
	 * The position is taken from the server's copy of the player, as doubles. Any event type other
	 * than 0, e.g. 1, passes the chunk check and then does nothing. pressedms is received but no
	 * branch here depends on it.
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

			SummonStandKeyProcedure.execute(world, x, y, z, entity);
		}
	}

	/**
	 * Common-setup registration on the mod event bus.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		JojoworMod.addNetworkMessage(SummonStandMessage.TYPE, SummonStandMessage.STREAM_CODEC, SummonStandMessage::handleData);
	}
}
