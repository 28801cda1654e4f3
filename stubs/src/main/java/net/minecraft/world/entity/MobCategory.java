// MobCategory: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.world.entity;

public enum MobCategory {
	MONSTER, CREATURE, AMBIENT, WATER_CREATURE, MISC
}
