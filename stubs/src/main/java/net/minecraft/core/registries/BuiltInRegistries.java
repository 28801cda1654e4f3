// BuiltInRegistries: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.core.registries;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

/** The game's registries, one per registry key, filled during the host's registration phase. */
public final class BuiltInRegistries {
	private static final Map<ResourceKey<?>, Registry<?>> ALL = new HashMap<>();
	public static final Registry<net.minecraft.world.entity.EntityType<?>> ENTITY_TYPE = of(Registries.ENTITY_TYPE);
	public static final Registry<net.minecraft.sounds.SoundEvent> SOUND_EVENT = of(Registries.SOUND_EVENT);
	public static final Registry<net.minecraft.world.item.Item> ITEM = of(Registries.ITEM);
	public static final Registry<net.minecraft.world.level.block.Block> BLOCK = of(Registries.BLOCK);
	public static final Registry<net.minecraft.world.effect.MobEffect> MOB_EFFECT = of(Registries.MOB_EFFECT);
	public static final Registry<net.minecraft.core.particles.ParticleType<?>> PARTICLE_TYPE = of(Registries.PARTICLE_TYPE);
	public static final Registry<net.minecraft.world.inventory.MenuType<?>> MENU = of(Registries.MENU);
	public static final Registry<net.minecraft.world.item.CreativeModeTab> CREATIVE_MODE_TAB = of(Registries.CREATIVE_MODE_TAB);
	/**
	 * Damage types get a built-in registry here; in the game they are data-driven, reached through
	 * a level's registry access and not through BuiltInRegistries.
	 */
	public static final Registry<net.minecraft.world.damagesource.DamageType> DAMAGE_TYPE = of(Registries.DAMAGE_TYPE);
	public static final Registry<net.minecraft.world.item.ArmorMaterial> ARMOR_MATERIAL = of(Registries.ARMOR_MATERIAL);

	private static <T> Registry<T> of(ResourceKey<Registry<T>> key) {
		Registry<T> r = new Registry<>(key);
		ALL.put(key, r);
		return r;
	}

	@SuppressWarnings("unchecked")
	public static <T> Registry<T> get(ResourceKey<? extends Registry<T>> key) {
		return (Registry<T>) ALL.computeIfAbsent(key, k -> new Registry<>((ResourceKey<Registry<T>>) k));
	}
}
