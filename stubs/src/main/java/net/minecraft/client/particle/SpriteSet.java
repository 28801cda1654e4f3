// SpriteSet: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.client.particle;

/** The textures of one particle type; the host has none to draw. */
public interface SpriteSet {
}
