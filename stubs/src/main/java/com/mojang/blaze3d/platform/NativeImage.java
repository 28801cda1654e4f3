// NativeImage: plain stand-in of Minecraft (Blaze3D) for the jojowor mod build; not the real code.
package com.mojang.blaze3d.platform;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import javax.imageio.ImageIO;

/** An image in memory, read from and written to PNG. */
public class NativeImage implements AutoCloseable {
	private final BufferedImage image;

	public NativeImage(int width, int height, boolean clear) {
		image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
	}

	private NativeImage(BufferedImage image) {
		this.image = image;
	}

	public static NativeImage read(InputStream in) throws IOException {
		BufferedImage img = ImageIO.read(in);
		if (img == null)
			throw new IOException("Not a PNG image");
		return new NativeImage(img);
	}

	public int getWidth() {
		return image.getWidth();
	}

	public int getHeight() {
		return image.getHeight();
	}

	public void copyFrom(NativeImage other) {
		image.getGraphics().drawImage(other.image, 0, 0, null);
	}

	public void writeToFile(File file) throws IOException {
		ImageIO.write(image, "png", file);
	}

	@Override
	public void close() {
	}
}
