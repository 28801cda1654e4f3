// MobSpawnType: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.world.entity;

public enum MobSpawnType {
	NATURAL, SPAWNER, SPAWN_EGG, COMMAND, MOB_SUMMONED, EVENT, TRIGGERED
}
