// GameType: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.world.level;

public enum GameType {
	SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR
}
