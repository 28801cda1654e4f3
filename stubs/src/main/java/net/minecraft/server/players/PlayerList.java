// PlayerList: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

/** The players on the server: login, logout and respawn, with the loader's player events. */
public class PlayerList {
	private final MinecraftServer server;
	private final List<ServerPlayer> players = new ArrayList<>();

	public PlayerList(MinecraftServer server) {
		this.server = server;
	}

	public List<ServerPlayer> getPlayers() {
		return players;
	}

	public ServerPlayer getPlayer(UUID uuid) {
		for (ServerPlayer p : players)
			if (p.getUUID().equals(uuid))
				return p;
		return null;
	}

	public void placeNewPlayer(ServerPlayer player) {
		players.add(player);
		player.level().addFreshEntity(player);
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
	}

	public void remove(ServerPlayer player) {
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
		player.level().removeEntity(player);
		players.remove(player);
	}

	/** Replaces a dead player with a new one at the world spawn; Clone lets mods copy data across. */
	public ServerPlayer respawn(ServerPlayer old, boolean keepEverything) {
		ServerLevel level = server.overworld();
		ServerPlayer fresh = new ServerPlayer(server, level, old.getGameProfile());
		fresh.setPos(0, 64, 0);
		if (keepEverything)
			fresh.getInventory().replaceWith(old.getInventory());
		NeoForge.EVENT_BUS.post(new PlayerEvent.Clone(fresh, old, !keepEverything));
		old.level().removeEntity(old);
		players.set(players.indexOf(old), fresh);
		level.addFreshEntity(fresh);
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(fresh, false));
		return fresh;
	}
}
