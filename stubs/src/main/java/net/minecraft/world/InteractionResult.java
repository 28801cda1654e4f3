// InteractionResult: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.world;

public enum InteractionResult {
	SUCCESS, CONSUME, PASS, FAIL
}
