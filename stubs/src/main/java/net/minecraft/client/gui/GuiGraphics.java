// GuiGraphics: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/** Draws nothing: keeps the texts, images and tooltips drawn on it, in order, for the host to print. */
public class GuiGraphics {
	public final List<String> texts = new ArrayList<>();
	public final List<String> images = new ArrayList<>();
	public final List<String> tooltips = new ArrayList<>();

	public int guiWidth() {
		return 427;
	}

	public int guiHeight() {
		return 240;
	}

	private int lastX, lastY;

	/** A text drawn again one pixel off the one before is its drop shadow, so it is kept once. */
	public int drawString(Font font, String text, int x, int y, int color, boolean shadow) {
		boolean shadowOfLast = !texts.isEmpty() && texts.get(texts.size() - 1).equals(text) && Math.abs(x - lastX) <= 1 && Math.abs(y - lastY) <= 1;
		if (text != null && !text.isEmpty() && !shadowOfLast)
			texts.add(text);
		lastX = x;
		lastY = y;
		return x + font.width(text);
	}

	public int drawString(Font font, Component text, int x, int y, int color, boolean shadow) {
		return drawString(font, text.getString(), x, y, color, shadow);
	}

	public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		images.add(texture + " at (" + x + ", " + y + ")" + (u != 0 || v != 0 ? " from (" + (int) u + ", " + (int) v + ")" : ""));
	}

	public void renderTooltip(Font font, Component text, int mouseX, int mouseY) {
		tooltips.add(text.getString());
	}

	public void renderComponentTooltip(Font font, List<Component> lines, int mouseX, int mouseY) {
		for (Component c : lines)
			tooltips.add(c.getString());
	}
}
