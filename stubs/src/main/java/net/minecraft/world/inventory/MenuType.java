// MenuType: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.world.inventory;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

public class MenuType<T extends AbstractContainerMenu> {
	private final ExtendedFactory<T> factory;

	public MenuType(ExtendedFactory<T> factory) {
		this.factory = factory;
	}

	public T create(int id, Inventory inventory, RegistryFriendlyByteBuf extraData) {
		return factory.create(id, inventory, extraData);
	}

	@FunctionalInterface
	public interface ExtendedFactory<T> {
		T create(int id, Inventory inventory, RegistryFriendlyByteBuf extraData);
	}
}
