// RegistryAccess: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.core;

public interface RegistryAccess extends HolderLookup.Provider {
	RegistryAccess EMPTY = new RegistryAccess() {
	};

	default <T> HolderLookup.RegistryLookup<T> lookupOrThrow(net.minecraft.resources.ResourceKey<? extends net.minecraft.core.Registry<T>> key) {
		return k -> registryOrThrow(key).getHolder(k).orElseThrow(() -> new IllegalStateException("Missing element " + k));
	}

	default <T> net.minecraft.core.Registry<T> registryOrThrow(net.minecraft.resources.ResourceKey<? extends net.minecraft.core.Registry<T>> key) {
		return net.minecraft.core.registries.BuiltInRegistries.get(key);
	}
}
