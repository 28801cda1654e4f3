// SwordItem: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.world.item;

import net.minecraft.world.item.component.ItemAttributeModifiers;

public class SwordItem extends TieredItem {
	public SwordItem(Tier tier, Properties properties) {
		super(tier, properties);
	}

	/** The main-hand attack damage and speed modifiers; they hold nothing in this stand-in. */
	public static ItemAttributeModifiers createAttributes(Tier tier, float damage, float speed) {
		return new ItemAttributeModifiers();
	}
}
