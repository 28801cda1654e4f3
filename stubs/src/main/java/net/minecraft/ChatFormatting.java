// ChatFormatting: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft;

public enum ChatFormatting {
	BLACK, DARK_BLUE, DARK_GREEN, DARK_AQUA, DARK_RED, DARK_PURPLE, GOLD, GRAY, DARK_GRAY, BLUE, GREEN, AQUA, RED, LIGHT_PURPLE, YELLOW, WHITE, OBFUSCATED, BOLD, STRIKETHROUGH, UNDERLINE, ITALIC, RESET;

	/** The formatting code as it appears in text: the section sign and its code character. */
	@Override
	public String toString() {
		return "\u00A7" + "0123456789abcdefklmnor".charAt(ordinal());
	}
}
