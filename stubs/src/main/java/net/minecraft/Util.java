// Util: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft;

import java.util.function.Consumer;

public final class Util {
	/** Hands the object to the initializer and returns it. */
	public static <T> T make(T object, Consumer<? super T> initializer) {
		initializer.accept(object);
		return object;
	}
}
