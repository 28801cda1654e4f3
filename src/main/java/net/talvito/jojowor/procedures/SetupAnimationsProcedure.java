package net.talvito.jojowor.procedures;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.talvito.jojowor.JojoworMod;

/**
 * Player animations: "arrow", "blocking", and "" to stop. The animation a player plays is kept in
 * that player's persistent data under "PlayerAnimation" on the client. The client side of a caller
 * sets it directly; the server side sends JojoworModAnimationMessage to every player of the
 * dimension.
 */
public class SetupAnimationsProcedure {
	@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
	public static record JojoworModAnimationMessage(String animation, int entityId, boolean override) implements CustomPacketPayload {
		public static final Type<JojoworModAnimationMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(JojoworMod.MODID, "player_animation"));
		public static final StreamCodec<RegistryFriendlyByteBuf, JojoworModAnimationMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, JojoworModAnimationMessage message) -> {
			buffer.writeUtf(message.animation);
			buffer.writeInt(message.entityId);
			buffer.writeBoolean(message.override);
		}, (RegistryFriendlyByteBuf buffer) -> new JojoworModAnimationMessage(buffer.readUtf(), buffer.readInt(), buffer.readBoolean()));

		@Override
		public Type<JojoworModAnimationMessage> type() {
			return TYPE;
		}

		public static void handleData(final JojoworModAnimationMessage message, final IPayloadContext context) {
			// Only server-to-client packets act: the animated player is looked up in the
			// receiving client's level.
			if (context.flow() == PacketFlow.CLIENTBOUND) {
				context.enqueueWork(() -> {
					if (context.player().level().getEntity(message.entityId) instanceof Player _player)
						setAnimationClientside(_player, message.animation, message.override);
				}).exceptionally(e -> {
					context.connection().disconnect(Component.literal(e.getMessage()));
					return null;
				});
			}
		}

		@SubscribeEvent
		public static void registerMessage(FMLCommonSetupEvent event) {
			JojoworMod.addNetworkMessage(TYPE, STREAM_CODEC, JojoworModAnimationMessage::handleData);
		}
	}

	/**
	 * Starts the animation. Without override, an animation already playing is kept; "" always
	 * stops it.
	 */
	public static void setAnimationClientside(Player player, String animation, boolean override) {
		if (override || animation.isEmpty() || player.getPersistentData().getString("PlayerAnimation").isEmpty())
			player.getPersistentData().putString("PlayerAnimation", animation);
	}
}
