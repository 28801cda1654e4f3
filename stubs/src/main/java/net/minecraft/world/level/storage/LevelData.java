// LevelData: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.world.level.storage;

import net.minecraft.world.level.GameRules;

public class LevelData {
	private final GameRules gameRules = new GameRules();
	private long gameTime;
	private long dayTime = 1000;

	public GameRules getGameRules() {
		return gameRules;
	}

	public long getGameTime() {
		return gameTime;
	}

	public long getDayTime() {
		return dayTime;
	}

	/** Advances the clocks by one tick. */
	public void tick() {
		gameTime++;
		dayTime++;
	}
}
