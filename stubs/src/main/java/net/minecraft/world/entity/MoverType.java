// MoverType: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.world.entity;

public enum MoverType {
	SELF, PLAYER, PISTON, SHULKER_BOX, SHULKER
}
