// ItemSupplier: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.item.ItemStack;

/** A thrown thing drawn as an item (ThrownItemRenderer). */
public interface ItemSupplier {
	ItemStack getItem();
}
