// Font: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.client.gui;

/** Measures text as 6 pixels a character; draws nothing. */
public class Font {
	public final int lineHeight = 9;

	public int width(String text) {
		return text == null ? 0 : text.length() * 6;
	}
}
