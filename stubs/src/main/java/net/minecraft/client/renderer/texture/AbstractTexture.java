// AbstractTexture: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.client.renderer.texture;

public abstract class AbstractTexture implements AutoCloseable {
	@Override
	public void close() {
	}
}
