// MobEffectCategory: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.world.effect;

public enum MobEffectCategory {
	BENEFICIAL, HARMFUL, NEUTRAL
}
