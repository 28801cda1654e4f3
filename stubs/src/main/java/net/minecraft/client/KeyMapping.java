// KeyMapping: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.client;

/** A named key binding: its default key and category, whether it is held, and its clicks not yet consumed. */
public class KeyMapping {
	private final String name;
	private final int defaultKey;
	private final String category;
	private boolean isDown;
	private int clickCount;

	public KeyMapping(String name, int defaultKey, String category) {
		this.name = name;
		this.defaultKey = defaultKey;
		this.category = category;
	}

	public String getName() {
		return name;
	}

	/** Pressing (up to down) also counts one click, as the keyboard does. */
	public void setDown(boolean value) {
		if (value && !isDown)
			clickCount++;
		isDown = value;
	}

	public boolean consumeClick() {
		if (clickCount == 0)
			return false;
		clickCount--;
		return true;
	}
}
