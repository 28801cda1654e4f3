// TieredItem: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.world.item;

/** An item made of a tier; its durability is the tier's uses. */
public class TieredItem extends Item {
	private final Tier tier;

	public TieredItem(Tier tier, Properties properties) {
		super(properties.durability(tier.getUses()));
		this.tier = tier;
	}
}
