/*
 * Sends an emotes-page button press to the server and runs the matching procedure there. The four
 * ints travel through STREAM_CODEC. handleData queues server-bound presses on the main game
 * thread, and handleButtonAction checks the position's chunk and then branches on the button
 * number. The tab and settings buttons pass the level and position on to their procedures, while
 * the page arrows and emote buttons pass only the player.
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
import net.talvito.jojowor.procedures.EmoteButton1Procedure;
import net.talvito.jojowor.procedures.EmoteButton2Procedure;
import net.talvito.jojowor.procedures.EmoteButton3Procedure;
import net.talvito.jojowor.procedures.EmoteButton4Procedure;
import net.talvito.jojowor.procedures.EmoteButton5Procedure;
import net.talvito.jojowor.procedures.EmotePageLeftProcedure;
import net.talvito.jojowor.procedures.EmotePageRightProcedure;
import net.talvito.jojowor.procedures.EmoteSlotButton1Procedure;
import net.talvito.jojowor.procedures.EmoteSlotButton2Procedure;
import net.talvito.jojowor.procedures.EmoteSlotButton3Procedure;
import net.talvito.jojowor.procedures.EmoteSlotButton4Procedure;
import net.talvito.jojowor.procedures.EmoteSlotButton5Procedure;
import net.talvito.jojowor.procedures.EmoteSlotButton6Procedure;
import net.talvito.jojowor.procedures.EmoteSlotButton7Procedure;
import net.talvito.jojowor.procedures.EmoteSlotButton8Procedure;
import net.talvito.jojowor.procedures.OpenMenuGuildInfoProcedure;
import net.talvito.jojowor.procedures.OpenMenuPlayerSkillsProcedure;
import net.talvito.jojowor.procedures.OpenMenuPlayerSpecSkillsProcedure;
import net.talvito.jojowor.procedures.OpenMenuPlayerStatsProcedure;
import net.talvito.jojowor.procedures.OpenMenuQuestMainProcedure;
import net.talvito.jojowor.procedures.OpenMenuSettingsProcedure;
import net.talvito.jojowor.procedures.OpenMenuStandStatsProcedure;

/**
 * Buttons of the emotes page: tabs 0 to 5, settings 6, the page arrows 7 and 8, the five emote
 * cells 9 to 13 and the eight wheel slots 14 to 21.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record MainScreenPlayerEmotesButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {

	/**
	 * This id is separate from the other pages' ids, so only this handler reads this page's
	 * numbering.
	 */
	public static final Type<MainScreenPlayerEmotesButtonMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("jojowor", "main_screen_player_emotes_buttons"));
	/**
	 * Encodes the four record fields as 16 bytes in declaration order; the decoder restores that
	 * order because constructor arguments are evaluated left to right.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, MainScreenPlayerEmotesButtonMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, MainScreenPlayerEmotesButtonMessage message) -> {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}, (RegistryFriendlyByteBuf buffer) -> new MainScreenPlayerEmotesButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public Type<MainScreenPlayerEmotesButtonMessage> type() {
		return TYPE;
	}

	/**
	 * Only server-bound packets are handled; an exception from the queued work disconnects the
	 * sender, with the exception message shown as the reason.
	 */
	public static void handleData(final MainScreenPlayerEmotesButtonMessage message, final IPayloadContext context) {
		if (context.flow() == PacketFlow.SERVERBOUND) {
			context.enqueueWork(() -> handleButtonAction(context.player(), message.buttonID, message.x, message.y, message.z)).exceptionally(e -> {
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	/**
	 * The chunk check runs before every button, including those whose procedures never use the
	 * position, so a press whose position lies in an unloaded chunk does nothing at all.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.level();
		// security measure to prevent arbitrary chunk generation
		if (!world.hasChunkAt(new BlockPos(x, y, z)))
			return;
		// Each branch is a separate if, but buttonID holds a single value, so at most one runs;
		// ids below 0 or above 21 fall through with no effect.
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

			OpenMenuPlayerSpecSkillsProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 6) {

			OpenMenuSettingsProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 7) {

			// The arrows, emote cells and wheel slots act on the player alone and receive no level
			// or position.
			EmotePageLeftProcedure.execute(entity);
		}
		if (buttonID == 8) {

			EmotePageRightProcedure.execute(entity);
		}
		if (buttonID == 9) {

			// Cell ids are offset by 8 from the procedure number: id 12 gives 12 - 8 = 4 and runs
			// the fourth emote cell.
			EmoteButton1Procedure.execute(entity);
		}
		if (buttonID == 10) {

			EmoteButton2Procedure.execute(entity);
		}
		if (buttonID == 11) {

			EmoteButton3Procedure.execute(entity);
		}
		if (buttonID == 12) {

			EmoteButton4Procedure.execute(entity);
		}
		if (buttonID == 13) {

			EmoteButton5Procedure.execute(entity);
		}
		if (buttonID == 14) {

			// Slot ids are offset by 13: id 19 gives 19 - 13 = 6 and runs the sixth wheel slot.
			EmoteSlotButton1Procedure.execute(entity);
		}
		if (buttonID == 15) {

			EmoteSlotButton2Procedure.execute(entity);
		}
		if (buttonID == 16) {

			EmoteSlotButton3Procedure.execute(entity);
		}
		if (buttonID == 17) {

			EmoteSlotButton4Procedure.execute(entity);
		}
		if (buttonID == 18) {

			EmoteSlotButton5Procedure.execute(entity);
		}
		if (buttonID == 19) {

			EmoteSlotButton6Procedure.execute(entity);
		}
		if (buttonID == 20) {

			EmoteSlotButton7Procedure.execute(entity);
		}
		if (buttonID == 21) {

			EmoteSlotButton8Procedure.execute(entity);
		}
	}

	/**
	 * Registered during common setup through the mod's helper, with the same type, codec and
	 * handler used by the other pages.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		JojoworMod.addNetworkMessage(TYPE, STREAM_CODEC, MainScreenPlayerEmotesButtonMessage::handleData);
	}
}
