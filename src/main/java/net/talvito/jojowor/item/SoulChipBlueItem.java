/*
 * Defines a plain inventory item with no behaviour of its own, stacking to 64 at common rarity.
 */
package net.talvito.jojowor.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class SoulChipBlueItem extends Item {
	public SoulChipBlueItem() {
		super(new Item.Properties().stacksTo(64).rarity(Rarity.COMMON));
	}
}
