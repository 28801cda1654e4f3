// OverlayTexture: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
	public static final int NO_OVERLAY = 655360;
}
