// GameRenderer: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.client.renderer;

public class GameRenderer {
	/** The shader for textured quads; the stand-in has no shaders. */
	public static Object getPositionTexShader() {
		return null;
	}
}
