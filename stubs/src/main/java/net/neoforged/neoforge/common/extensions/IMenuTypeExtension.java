// IMenuTypeExtension: plain stand-in of NeoForge for the jojowor mod build; not the real code.
package net.neoforged.neoforge.common.extensions;

import net.neoforged.neoforge.network.IContainerFactory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public interface IMenuTypeExtension<T> {
	static <T extends AbstractContainerMenu> MenuType<T> create(IContainerFactory<T> factory) {
		return new MenuType<>(factory::create);
	}
}
