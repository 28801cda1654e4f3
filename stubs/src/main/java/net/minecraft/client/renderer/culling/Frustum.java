// Frustum: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.client.renderer.culling;

public class Frustum {
}
