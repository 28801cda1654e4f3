// Enchantments: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** Keys of the vanilla enchantments the mod reads; each is put into the enchantment registry. */
public class Enchantments {
	public static final ResourceKey<Enchantment> SHARPNESS = register("sharpness");
	public static final ResourceKey<Enchantment> KNOCKBACK = register("knockback");
	public static final ResourceKey<Enchantment> PIERCING = register("piercing");

	private static ResourceKey<Enchantment> register(String name) {
		ResourceLocation id = ResourceLocation.withDefaultNamespace(name);
		BuiltInRegistries.get(Registries.ENCHANTMENT).register(id, new Enchantment(id));
		return ResourceKey.create(Registries.ENCHANTMENT, id);
	}
}
