// ShieldItem: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.world.item;

public class ShieldItem extends Item {
	public ShieldItem(Item.Properties properties) {
		super(properties);
	}
}
