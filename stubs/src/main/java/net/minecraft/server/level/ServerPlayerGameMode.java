// ServerPlayerGameMode: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.server.level;

import net.minecraft.world.level.GameType;

/** The game mode a server player is in. */
public class ServerPlayerGameMode {
	private final GameType gameType = GameType.SURVIVAL;

	public GameType getGameModeForPlayer() {
		return gameType;
	}
}
