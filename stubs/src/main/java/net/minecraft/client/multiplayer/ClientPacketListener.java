// ClientPacketListener: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.client.multiplayer;

import java.util.UUID;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

/** The client's connection to the single-player server; its player list mirrors the server's. */
public class ClientPacketListener {
	public PlayerInfo getPlayerInfo(UUID id) {
		MinecraftServer server = MinecraftServer.getInstance();
		ServerPlayer player = server == null ? null : server.getPlayerList().getPlayer(id);
		return player == null ? null : new PlayerInfo(player.gameMode.getGameModeForPlayer());
	}
}
