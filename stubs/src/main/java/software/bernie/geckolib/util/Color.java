// Color: plain stand-in of GeckoLib for the jojowor mod build; not the real code.
package software.bernie.geckolib.util;

/** A packed ARGB colour. */
public class Color {
	private final int argb;

	public Color(int argb) {
		this.argb = argb;
	}

	public int argbInt() {
		return argb;
	}
}
