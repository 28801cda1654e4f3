// PacketDistributor: plain stand-in of NeoForge for the jojowor mod build; not the real code.
package net.neoforged.neoforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.Connection;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/** Sends payloads across sides: encodes with the registered codec, decodes, and runs the handler there. */
public final class PacketDistributor {
	private PacketDistributor() {
	}

	private static java.util.List<Runnable> heldForServer;

	/**
	 * Unlike NeoForge, this delivers only when a client player and a server share this process and
	 * the server has that player; otherwise the payloads are dropped.
	 */
	public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
		Player client = Minecraft.getInstance().player;
		MinecraftServer server = MinecraftServer.getInstance();
		if (client == null || server == null)
			return;
		ServerPlayer target = server.getPlayerList().getPlayer(client.getUUID());
		if (target == null)
			return;
		java.util.List<CustomPacketPayload> all = new java.util.ArrayList<>(java.util.List.of(payloads));
		all.add(0, payload);
		for (CustomPacketPayload p : all) {
			Runnable send = () -> deliver(p, PacketFlow.SERVERBOUND, target, target.connection.getConnection());
			if (heldForServer != null)
				heldForServer.add(send);
			else
				send.run();
		}
	}

	/**
	 * Runs one client input (a click) and only then delivers what it sent to the server, as a real
	 * connection does: the client's own handling comes first, the server's answer after it.
	 */
	public static void afterClientInput(Runnable clientInput) {
		heldForServer = new java.util.ArrayList<>();
		try {
			clientInput.run();
		} finally {
			java.util.List<Runnable> held = heldForServer;
			heldForServer = null;
			held.forEach(Runnable::run);
		}
	}

	/**
	 * Unlike NeoForge, this delivers only if this player is the local client player, and any other
	 * player gets nothing.
	 */
	public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload, CustomPacketPayload... payloads) {
		Player client = Minecraft.getInstance().player;
		if (client != null && client.getUUID().equals(player.getUUID())) {
			deliver(payload, PacketFlow.CLIENTBOUND, client, player.connection.getConnection());
			for (CustomPacketPayload p : payloads)
				deliver(p, PacketFlow.CLIENTBOUND, client, player.connection.getConnection());
		}
	}

	/** To every player of the level within radius of the point, except the excluded one (may be null). */
	public static void sendToPlayersNear(ServerLevel level, ServerPlayer excluded, double x, double y, double z, double radius, CustomPacketPayload payload, CustomPacketPayload... payloads) {
		for (ServerPlayer p : level.players())
			if (p != excluded && p.distanceToSqr(x, y, z) < radius * radius)
				sendToPlayer(p, payload, payloads);
	}

	public static void sendToAllPlayers(CustomPacketPayload payload) {
		MinecraftServer server = MinecraftServer.getInstance();
		if (server != null)
			for (ServerPlayer p : server.getPlayerList().getPlayers())
				sendToPlayer(p, payload);
	}

	public static void sendToPlayersInDimension(ServerLevel level, CustomPacketPayload payload) {
		for (ServerPlayer p : level.players())
			sendToPlayer(p, payload);
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static void deliver(CustomPacketPayload payload, PacketFlow flow, Player receiver, Connection connection) {
		PayloadRegistrar.Registration reg = PayloadRegistrar.REGISTERED.get(payload.type());
		if (reg == null)
			throw new IllegalStateException("Payload type not registered: " + payload.type().id());
		RegistryFriendlyByteBuf out = new RegistryFriendlyByteBuf();
		((StreamCodec) reg.codec()).encode(out, payload);
		// The handler runs on the decoded copy inside the send call itself, not later after a trip
		// over a network as in NeoForge.
		CustomPacketPayload decoded = (CustomPacketPayload) ((StreamCodec) reg.codec()).decode(new RegistryFriendlyByteBuf(out.toByteArray()));
		IPayloadContext context = new IPayloadContext() {
			@Override
			public PacketFlow flow() {
				return flow;
			}

			@Override
			public Player player() {
				return receiver;
			}

			@Override
			public Connection connection() {
				return connection;
			}
		};
		((IPayloadHandler) reg.handler()).handle(decoded, context);
	}
}
