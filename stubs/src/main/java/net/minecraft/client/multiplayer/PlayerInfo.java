// PlayerInfo: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.GameType;

/** What the client's player list knows of one player. */
public class PlayerInfo {
	private final GameType gameMode;

	public PlayerInfo(GameType gameMode) {
		this.gameMode = gameMode;
	}

	public GameType getGameMode() {
		return gameMode;
	}
}
