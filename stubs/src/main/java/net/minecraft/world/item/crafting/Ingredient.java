// Ingredient: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.world.item.crafting;

import java.util.List;
import net.minecraft.world.item.ItemStack;

/** The stacks a recipe slot (or a repair) accepts. */
public class Ingredient {
	private final List<ItemStack> items;

	private Ingredient(List<ItemStack> items) {
		this.items = items;
	}

	public static Ingredient of(ItemStack... stacks) {
		return new Ingredient(List.of(stacks));
	}
}
