/*
 * Carries a wheel button press from the client to the server as a button id and a block position.
 * It is registered with JojoworMod during common setup. Only server-bound copies are handled, on
 * the main thread. handleButtonAction checks that the chunk at the sent position is loaded and
 * then runs the one procedure that matches the id, passing it only the player.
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
import net.talvito.jojowor.procedures.ChangeAbilityBarKeyProcedure;
import net.talvito.jojowor.procedures.WheelSelect1Procedure;
import net.talvito.jojowor.procedures.WheelSelect2Procedure;
import net.talvito.jojowor.procedures.WheelSelect3Procedure;
import net.talvito.jojowor.procedures.WheelSelect4Procedure;
import net.talvito.jojowor.procedures.WheelSelect5Procedure;

/**
 * Buttons of the ability wheel: ids 0 to 4 pick ability slots 1 to 5, and id 5 switches the
 * ability bar.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record AbilityWheelButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {

	/**
	 * The namespace here is the literal "jojowor", not JojoworMod.MODID, so the two have to stay
	 * equal for this id to sit beside the mod's other payloads.
	 */
	public static final Type<AbilityWheelButtonMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("jojowor", "ability_wheel_buttons"));
	/**
	 * The payload is sixteen bytes in the order buttonID, x, y, z, and the decoder reads them back
	 * in that same order.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, AbilityWheelButtonMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, AbilityWheelButtonMessage message) -> {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}, (RegistryFriendlyByteBuf buffer) -> new AbilityWheelButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public Type<AbilityWheelButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(final AbilityWheelButtonMessage message, final IPayloadContext context) {
		if (context.flow() == PacketFlow.SERVERBOUND) {
			// If a procedure throws, the sender is disconnected and shown the exception's message.
			context.enqueueWork(() -> handleButtonAction(context.player(), message.buttonID, message.x, message.y, message.z)).exceptionally(e -> {
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	/**
	 * The chunk check uses the x, y, z sent in the message, not the player's own position. The
	 * procedures themselves never receive those coordinates.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.level();
		// security measure to prevent arbitrary chunk generation
		if (!world.hasChunkAt(new BlockPos(x, y, z)))
			return;
		// The ids are checked one at a time, so at most one procedure runs. An id outside 0 to 5
		// passes every test and does nothing.
		if (buttonID == 0) {

			WheelSelect1Procedure.execute(entity);
		}
		if (buttonID == 1) {

			WheelSelect2Procedure.execute(entity);
		}
		if (buttonID == 2) {

			WheelSelect3Procedure.execute(entity);
		}
		if (buttonID == 3) {

			WheelSelect4Procedure.execute(entity);
		}
		if (buttonID == 4) {

			WheelSelect5Procedure.execute(entity);
		}
		if (buttonID == 5) {

			// Id 5 is the only button that does not select a slot, and, like the others, it
			// receives only the player.
			ChangeAbilityBarKeyProcedure.execute(entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Binds TYPE to this codec and handler when common setup runs.
		JojoworMod.addNetworkMessage(TYPE, STREAM_CODEC, AbilityWheelButtonMessage::handleData);
	}
}
