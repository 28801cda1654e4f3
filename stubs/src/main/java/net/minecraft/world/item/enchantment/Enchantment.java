// Enchantment: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceLocation;

/** An enchantment (data-driven in the game), known here by its id. */
public record Enchantment(ResourceLocation id) {
}
