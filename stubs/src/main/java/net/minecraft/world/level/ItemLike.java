// ItemLike: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.world.level;

import net.minecraft.world.item.Item;

public interface ItemLike {
	Item asItem();
}
