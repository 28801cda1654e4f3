// Items: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Items {
	public static final Item AIR = register("air", new Item(new Item.Properties()));
	public static final Item ARROW = register("arrow", new Item(new Item.Properties()));
	public static final Item STICK = register("stick", new Item(new Item.Properties()));
	public static final Item IRON_INGOT = register("iron_ingot", new Item(new Item.Properties()));
	public static final Item DIAMOND = register("diamond", new Item(new Item.Properties()));
	/**
	 * A plain Item here, so using it does nothing, while Minecraft's bow is a BowItem.
	 */
	public static final Item BOW = register("bow", new Item(new Item.Properties().durability(384)));

	private static Item register(String name, Item item) {
		return BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace(name), item);
	}
}
