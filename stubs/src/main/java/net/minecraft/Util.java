// Util: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

public final class Util {
	private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool(r -> {
		Thread t = new Thread(r, "Worker-Main");
		t.setDaemon(true);
		return t;
	});

	/** The shared pool for work kept off the game threads. */
	public static ExecutorService backgroundExecutor() {
		return BACKGROUND;
	}

	/** Hands the object to the initializer and returns it. */
	public static <T> T make(T object, Consumer<? super T> initializer) {
		initializer.accept(object);
		return object;
	}
}
