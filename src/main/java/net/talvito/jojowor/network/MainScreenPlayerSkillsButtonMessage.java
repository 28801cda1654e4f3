/*
 * Sends a skills-page button press to the server and runs the matching procedure there. The
 * record's four ints are written and read by STREAM_CODEC. handleData handles only server-bound
 * packets and queues handleButtonAction on the main game thread. That method returns early when
 * the position's chunk is not loaded, then calls one procedure chosen by button number. Tabs,
 * skill cells and equipped slots all receive the level, the position and the player.
 * registerMessage adds the type, codec and handler during common setup.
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
import net.talvito.jojowor.procedures.GUISkillSlot1aProcedure;
import net.talvito.jojowor.procedures.GUISkillSlot1bProcedure;
import net.talvito.jojowor.procedures.GUISkillSlot2aProcedure;
import net.talvito.jojowor.procedures.GUISkillSlot2bProcedure;
import net.talvito.jojowor.procedures.GUISkillSlot3aProcedure;
import net.talvito.jojowor.procedures.GUISkillSlot3bProcedure;
import net.talvito.jojowor.procedures.GUISkillSlot4aProcedure;
import net.talvito.jojowor.procedures.GUISkillSlot4bProcedure;
import net.talvito.jojowor.procedures.GUISkillSlot5aProcedure;
import net.talvito.jojowor.procedures.GUISkillSlot5bProcedure;
import net.talvito.jojowor.procedures.OpenMenuGuildInfoProcedure;
import net.talvito.jojowor.procedures.OpenMenuPlayerEmotesProcedure;
import net.talvito.jojowor.procedures.OpenMenuPlayerSpecSkillsProcedure;
import net.talvito.jojowor.procedures.OpenMenuPlayerStatsProcedure;
import net.talvito.jojowor.procedures.OpenMenuQuestMainProcedure;
import net.talvito.jojowor.procedures.OpenMenuSettingsProcedure;
import net.talvito.jojowor.procedures.OpenMenuStandStatsProcedure;
import net.talvito.jojowor.procedures.SkillButtonBarrageProcedure;
import net.talvito.jojowor.procedures.SkillButtonHeavyAttackProcedure;
import net.talvito.jojowor.procedures.SkillButtonLeapProcedure;
import net.talvito.jojowor.procedures.SkillButtonSlamProcedure;
import net.talvito.jojowor.procedures.SkillButtonUppercutProcedure;

/**
 * Buttons of the player skills page, numbered as its screen creates them: 0 to 4 and 20, 21 are
 * tabs, 5 to 9 the skill cells (heavy attack, leap, uppercut, slam, barrage) and 10 to 19 the
 * equipped slots 1a to 5a, then 1b to 5b.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record MainScreenPlayerSkillsButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {

	/**
	 * Each page's payload id keeps its button numbering apart from the others; on this page, 4
	 * opens the specialization page rather than a player tab.
	 */
	public static final Type<MainScreenPlayerSkillsButtonMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("jojowor", "main_screen_player_skills_buttons"));
	/**
	 * Four fixed four-byte ints, 16 bytes in all, written in field order; the decoder reads them
	 * in that same order because constructor arguments are evaluated left to right.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, MainScreenPlayerSkillsButtonMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, MainScreenPlayerSkillsButtonMessage message) -> {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}, (RegistryFriendlyByteBuf buffer) -> new MainScreenPlayerSkillsButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public Type<MainScreenPlayerSkillsButtonMessage> type() {
		return TYPE;
	}

	/**
	 * Client-bound packets are ignored; if the queued work throws, the sender's connection is
	 * closed with the exception message as the reason.
	 */
	public static void handleData(final MainScreenPlayerSkillsButtonMessage message, final IPayloadContext context) {
		if (context.flow() == PacketFlow.SERVERBOUND) {
			context.enqueueWork(() -> handleButtonAction(context.player(), message.buttonID, message.x, message.y, message.z)).exceptionally(e -> {
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	/**
	 * The chunk check covers every button here, and every procedure below takes the same level,
	 * position and player, so an unloaded position stops tabs and skill buttons alike.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.level();
		// security measure to prevent arbitrary chunk generation
		if (!world.hasChunkAt(new BlockPos(x, y, z)))
			return;
		// The ifs are independent but test one value, so at most one branch runs; any id outside 0
		// to 21 does nothing.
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

			OpenMenuPlayerSpecSkillsProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 5) {

			// Skill cells run from 5 to 9 with no gaps, so the cell order on the screen must match
			// this order.
			SkillButtonHeavyAttackProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 6) {

			SkillButtonLeapProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 7) {

			SkillButtonUppercutProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 8) {

			SkillButtonSlamProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 9) {

			SkillButtonBarrageProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 10) {

			// The first row maps id 10 + n - 1 to slot na: id 13 gives n = 4 and runs slot 4a.
			GUISkillSlot1aProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 11) {

			GUISkillSlot2aProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 12) {

			GUISkillSlot3aProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 13) {

			GUISkillSlot4aProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 14) {

			GUISkillSlot5aProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 15) {

			// The second row restarts at 15: id 17 gives 17 - 14 = 3 and runs slot 3b.
			GUISkillSlot1bProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 16) {

			GUISkillSlot2bProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 17) {

			GUISkillSlot3bProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 18) {

			GUISkillSlot4bProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 19) {

			GUISkillSlot5bProcedure.execute(world, x, y, z, entity);
		}
		// The settings and emotes tabs come after the slots, at 20 and 21, not next to tabs 0 to
		// 4; the screen and this handler must agree on that numbering.
		if (buttonID == 20) {

			OpenMenuSettingsProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 21) {

			OpenMenuPlayerEmotesProcedure.execute(world, x, y, z, entity);
		}
	}

	/**
	 * Found through the MOD-bus subscriber annotation and called once during common setup to
	 * register this page's payload.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		JojoworMod.addNetworkMessage(TYPE, STREAM_CODEC, MainScreenPlayerSkillsButtonMessage::handleData);
	}
}
