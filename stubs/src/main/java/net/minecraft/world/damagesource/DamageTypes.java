// DamageTypes: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.world.damagesource;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface DamageTypes {
	ResourceKey<DamageType> GENERIC = key("generic");
	ResourceKey<DamageType> PLAYER_ATTACK = key("player_attack");
	ResourceKey<DamageType> MOB_ATTACK = key("mob_attack");
	ResourceKey<DamageType> THROWN = key("thrown");
	ResourceKey<DamageType> ARROW = key("arrow");
	ResourceKey<DamageType> FALL = key("fall");
	ResourceKey<DamageType> MAGIC = key("magic");
	ResourceKey<DamageType> EXPLOSION = key("explosion");

	/** Each vanilla type is also put into the damage type registry, for lookups through registryAccess(). */
	private static ResourceKey<DamageType> key(String name) {
		net.minecraft.core.registries.BuiltInRegistries.DAMAGE_TYPE.register(ResourceLocation.withDefaultNamespace(name), new DamageType(name));
		return ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.withDefaultNamespace(name));
	}
}
