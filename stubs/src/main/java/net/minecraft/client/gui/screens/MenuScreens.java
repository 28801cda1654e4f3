// MenuScreens: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.client.gui.screens;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

/** Screen constructors by menu type, filled from RegisterMenuScreensEvent. */
public class MenuScreens {
	private static final Map<MenuType<?>, ScreenConstructor<?, ?>> CONSTRUCTORS = new HashMap<>();

	public static <M extends AbstractContainerMenu, U extends Screen> void register(MenuType<? extends M> type, ScreenConstructor<M, U> constructor) {
		// A repeated type silently replaces its constructor in this stub, whereas Minecraft throws
		// on a duplicate registration.
		CONSTRUCTORS.put(type, constructor);
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public static Screen create(MenuType<?> type, AbstractContainerMenu menu, Inventory inventory, Component title) {
		ScreenConstructor c = CONSTRUCTORS.get(type);
		// Minecraft only logs a warning here instead of throwing.
		if (c == null)
			throw new IllegalStateException("No screen registered for menu type " + type);
		return c.create(menu, inventory, title);
	}

	@FunctionalInterface
	public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen> {
		U create(T menu, Inventory inventory, Component title);
	}
}
