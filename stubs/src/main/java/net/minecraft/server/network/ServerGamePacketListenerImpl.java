// ServerGamePacketListenerImpl: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.server.network;

import net.minecraft.network.Connection;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
	private final ServerPlayer player;
	private final Connection connection = new Connection();

	public ServerGamePacketListenerImpl(ServerPlayer player) {
		this.player = player;
	}

	/** Moves the player and tells the client, which copies the position. */
	public void teleport(double x, double y, double z, float yRot, float xRot) {
		player.teleportTo(x, y, z);
		player.setYRot(yRot);
		player.setXRot(xRot);
		net.minecraft.client.Minecraft mc = net.minecraft.client.Minecraft.getInstance();
		if (mc.player != null && mc.player.getUUID().equals(player.getUUID()))
			mc.player.moveTo(x, y, z, yRot, xRot);
	}

	public Connection getConnection() {
		return connection;
	}

	public void disconnect(net.minecraft.network.chat.Component reason) {
		connection.disconnect(reason);
	}
}
