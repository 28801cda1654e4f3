/*
 * Turns a click on the settings page into a server action, using a button index and a block
 * position sent by the client. Four indexes switch to another menu; five flip one of the player's
 * settings. The path matches the other page messages: registration at common setup, a
 * serverbound-only handler queued onto the game thread, a disconnect with the exception message if
 * the work throws, and a loaded-chunk check before dispatch.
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
import net.talvito.jojowor.procedures.ButtonCooldownOverlayProcedure;
import net.talvito.jojowor.procedures.ButtonStandGlowProcedure;
import net.talvito.jojowor.procedures.ButtonStepAssistProcedure;
import net.talvito.jojowor.procedures.ButtonSwitchModeProcedure;
import net.talvito.jojowor.procedures.ButtonVoiceLinesProcedure;
import net.talvito.jojowor.procedures.OpenMenuGuildInfoProcedure;
import net.talvito.jojowor.procedures.OpenMenuPlayerStatsProcedure;
import net.talvito.jojowor.procedures.OpenMenuQuestMainProcedure;
import net.talvito.jojowor.procedures.OpenMenuStandStatsProcedure;

/**
 * Buttons of the settings page: the four top tabs, then the voice lines, step assist, switch
 * mode, cooldown overlay and stand glow toggles.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record SettingsMenuButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {

	/**
	 * This page's own payload id, kept apart from the quest pages' ids.
	 */
	public static final Type<SettingsMenuButtonMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("jojowor", "settings_menu_buttons"));
	/**
	 * Four ints, buttonID then x, y, z; the decoder reads them in the same order, so both lambdas
	 * must change together.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, SettingsMenuButtonMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, SettingsMenuButtonMessage message) -> {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}, (RegistryFriendlyByteBuf buffer) -> new SettingsMenuButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public Type<SettingsMenuButtonMessage> type() {
		return TYPE;
	}

	/**
	 * Packets flowing to the client are ignored. The action is queued so it runs on the game
	 * thread, not the network thread.
	 */
	public static void handleData(final SettingsMenuButtonMessage message, final IPayloadContext context) {
		if (context.flow() == PacketFlow.SERVERBOUND) {
			context.enqueueWork(() -> handleButtonAction(context.player(), message.buttonID, message.x, message.y, message.z)).exceptionally(e -> {
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	/**
	 * Indexes 0 to 3 open player stats, stand stats, guild info and main quests. There is no index
	 * for settings itself. Indexes 4 to 8 run the voice lines, step assist, switch mode, cooldown
	 * overlay and stand glow procedures. Each value matches only one if, so one click runs at most
	 * one procedure. Values of 9 or above, or below 0, do nothing; e.g. 6 runs only
	 * ButtonSwitchModeProcedure.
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

			OpenMenuGuildInfoProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 3) {

			OpenMenuQuestMainProcedure.execute(world, x, y, z, entity);
		}
		// From here on the procedures take only the player. The packet's coordinates still gate
		// them through the chunk check above, even though they are not passed on.
		if (buttonID == 4) {

			ButtonVoiceLinesProcedure.execute(entity);
		}
		if (buttonID == 5) {

			ButtonStepAssistProcedure.execute(entity);
		}
		if (buttonID == 6) {

			ButtonSwitchModeProcedure.execute(entity);
		}
		if (buttonID == 7) {

			ButtonCooldownOverlayProcedure.execute(entity);
		}
		if (buttonID == 8) {

			ButtonStandGlowProcedure.execute(entity);
		}
	}

	/**
	 * Registers type, codec and handleData at common setup.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		JojoworMod.addNetworkMessage(TYPE, STREAM_CODEC, SettingsMenuButtonMessage::handleData);
	}
}
