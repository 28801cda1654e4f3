/*
 * Sends a specialization-page button press to the server and opens the page that button points to.
 * STREAM_CODEC packs the button number and position as four ints. handleData queues server-bound
 * presses on the main game thread, and handleButtonAction checks that the position's chunk is
 * loaded before choosing a procedure by number. Every button here opens another menu page or
 * settings.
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
import net.talvito.jojowor.procedures.OpenMenuGuildInfoProcedure;
import net.talvito.jojowor.procedures.OpenMenuPlayerEmotesProcedure;
import net.talvito.jojowor.procedures.OpenMenuPlayerSkillsProcedure;
import net.talvito.jojowor.procedures.OpenMenuPlayerStatsProcedure;
import net.talvito.jojowor.procedures.OpenMenuQuestMainProcedure;
import net.talvito.jojowor.procedures.OpenMenuSettingsProcedure;
import net.talvito.jojowor.procedures.OpenMenuStandStatsProcedure;

/**
 * Buttons of the specialization page: the stand, guild and quest tabs, the player stats,
 * player skills and emotes tabs, and settings.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record MainScreenPlayerSpecSkillsButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {

	/**
	 * This page's own payload id; the same numbers on other pages lead to different procedures.
	 */
	public static final Type<MainScreenPlayerSpecSkillsButtonMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("jojowor", "main_screen_player_spec_skills_buttons"));
	/**
	 * Writes the four fields as 16 bytes in field order and reads them back in that order, relying
	 * on left-to-right argument evaluation.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, MainScreenPlayerSpecSkillsButtonMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, MainScreenPlayerSpecSkillsButtonMessage message) -> {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}, (RegistryFriendlyByteBuf buffer) -> new MainScreenPlayerSpecSkillsButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public Type<MainScreenPlayerSpecSkillsButtonMessage> type() {
		return TYPE;
	}

	/**
	 * Packets flowing to the client are ignored; an exception from the queued work disconnects the
	 * sender with the exception message.
	 */
	public static void handleData(final MainScreenPlayerSpecSkillsButtonMessage message, final IPayloadContext context) {
		if (context.flow() == PacketFlow.SERVERBOUND) {
			context.enqueueWork(() -> handleButtonAction(context.player(), message.buttonID, message.x, message.y, message.z)).exceptionally(e -> {
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	/**
	 * A press whose position lies in an unloaded chunk returns before any menu opens.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.level();
		// security measure to prevent arbitrary chunk generation
		if (!world.hasChunkAt(new BlockPos(x, y, z)))
			return;
		// Ids 0 to 6 each open a different page; none of them calls the specialization page's own
		// opener, and any other id is ignored.
		if (buttonID == 0) {

			OpenMenuStandStatsProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 1) {

			OpenMenuGuildInfoProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 2) {

			OpenMenuQuestMainProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 3) {

			OpenMenuPlayerStatsProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 4) {

			OpenMenuPlayerSkillsProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 5) {

			OpenMenuPlayerEmotesProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 6) {

			OpenMenuSettingsProcedure.execute(world, x, y, z, entity);
		}
	}

	/**
	 * Called during common setup through the MOD-bus subscriber to register this payload with the
	 * mod's network helper.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		JojoworMod.addNetworkMessage(TYPE, STREAM_CODEC, MainScreenPlayerSpecSkillsButtonMessage::handleData);
	}
}
