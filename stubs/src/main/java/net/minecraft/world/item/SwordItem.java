// SwordItem: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.world.item;

import net.minecraft.world.item.component.ItemAttributeModifiers;

public class SwordItem extends TieredItem {
	public SwordItem(Tier tier, Properties properties) {
		super(tier, properties);
	}

	/** The main-hand attack damage modifier: the damage plus the tier's bonus (the speed is not stood in). */
	public static ItemAttributeModifiers createAttributes(Tier tier, float damage, float speed) {
		return new ItemAttributeModifiers(damage + tier.getAttackDamageBonus());
	}
}
