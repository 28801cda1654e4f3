/*
 * Carries a press on the main stand stats screen to the server as a button index plus block
 * coordinates, and turns it into one server-side action. STREAM_CODEC writes the four ints in the
 * order buttonID, x, y, z and reads them back in that same order. registerMessage connects TYPE,
 * the codec and handleData to the mod's network during common setup. handleData acts only on
 * serverbound packets and moves the work to the game thread, where handleButtonAction picks a
 * procedure by index.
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
import net.talvito.jojowor.procedures.AddPlayerSkillPointsProcedure;
import net.talvito.jojowor.procedures.AddPointEnduranceProcedure;
import net.talvito.jojowor.procedures.AddPointPotentialProcedure;
import net.talvito.jojowor.procedures.AddPointPowerProcedure;
import net.talvito.jojowor.procedures.AddPointPrecisionProcedure;
import net.talvito.jojowor.procedures.AddPointSpeedProcedure;
import net.talvito.jojowor.procedures.OpenMenuGuildInfoProcedure;
import net.talvito.jojowor.procedures.OpenMenuPlayerStatsProcedure;
import net.talvito.jojowor.procedures.OpenMenuQuestMainProcedure;
import net.talvito.jojowor.procedures.OpenMenuSettingsProcedure;
import net.talvito.jojowor.procedures.OpenMenuStandSkillsProcedure;
import net.talvito.jojowor.procedures.OpenMenuStandSkinsProcedure;
import net.talvito.jojowor.procedures.RemovePlayerSkillPointsProcedure;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record MainScreenStandStatsButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {

	/**
	 * Identifier in the jojowor namespace that ties this payload to its registered codec and
	 * handler.
	 */
	public static final Type<MainScreenStandStatsButtonMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("jojowor", "main_screen_stand_stats_buttons"));
	/**
	 * The decoder reads four ints in the same order the encoder writes them; reordering either
	 * side would put button and coordinate values into the wrong fields.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, MainScreenStandStatsButtonMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, MainScreenStandStatsButtonMessage message) -> {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}, (RegistryFriendlyByteBuf buffer) -> new MainScreenStandStatsButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));
	@Override
	public Type<MainScreenStandStatsButtonMessage> type() {
		return TYPE;
	}

	/**
	 * Copies flowing toward the client are ignored. enqueueWork defers the action to the game
	 * thread, and if it throws, the exceptionally branch disconnects the sender with the exception
	 * message as the reason.
	 */
	public static void handleData(final MainScreenStandStatsButtonMessage message, final IPayloadContext context) {
		if (context.flow() == PacketFlow.SERVERBOUND) {
			context.enqueueWork(() -> handleButtonAction(context.player(), message.buttonID, message.x, message.y, message.z)).exceptionally(e -> {
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	/**
	 * Indices 0 to 12 each map to exactly one procedure, and any other value matches no branch and
	 * does nothing. Indices 0 to 4 and 12 call the OpenMenu procedures with the world and
	 * position, 5 and 6 pass the world and player to the skill point procedures, and 7 to 11 pass
	 * only the player. For example, buttonID 9 calls AddPointEnduranceProcedure.execute(entity).
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.level();
		// ignore presses for positions in unloaded chunks
		if (!world.hasChunkAt(new BlockPos(x, y, z)))
			return;
		if (buttonID == 0) {

			OpenMenuPlayerStatsProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 1) {

			OpenMenuGuildInfoProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 2) {

			OpenMenuQuestMainProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 3) {

			OpenMenuStandSkillsProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 4) {

			OpenMenuStandSkinsProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 5) {

			RemovePlayerSkillPointsProcedure.execute(world, entity);
		}
		if (buttonID == 6) {

			AddPlayerSkillPointsProcedure.execute(world, entity);
		}
		if (buttonID == 7) {

			AddPointPowerProcedure.execute(entity);
		}
		if (buttonID == 8) {

			AddPointSpeedProcedure.execute(entity);
		}
		if (buttonID == 9) {

			AddPointEnduranceProcedure.execute(entity);
		}
		if (buttonID == 10) {

			AddPointPrecisionProcedure.execute(entity);
		}
		if (buttonID == 11) {

			AddPointPotentialProcedure.execute(entity);
		}
		if (buttonID == 12) {

			OpenMenuSettingsProcedure.execute(world, x, y, z, entity);
		}
	}

	/**
	 * Registration happens at common setup, so the payload type is known to the network before any
	 * packet of this type is handled.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		JojoworMod.addNetworkMessage(TYPE, STREAM_CODEC, MainScreenStandStatsButtonMessage::handleData);
	}
}
