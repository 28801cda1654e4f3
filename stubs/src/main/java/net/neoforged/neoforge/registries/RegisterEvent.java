// RegisterEvent: plain stand-in of NeoForge for the jojowor mod build; not the real code.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

/** Fired by the host once per registry; listeners add their entries to it. */
public class RegisterEvent extends Event implements IModBusEvent {
	private final ResourceKey<? extends Registry<?>> registryKey;

	public RegisterEvent(ResourceKey<? extends Registry<?>> registryKey) {
		this.registryKey = registryKey;
	}

	public ResourceKey<? extends Registry<?>> getRegistryKey() {
		return registryKey;
	}

	public <T> void register(ResourceKey<? extends Registry<T>> key, ResourceLocation id, Supplier<T> value) {
		if (key.equals(registryKey))
			BuiltInRegistries.get(key).register(id, value.get());
	}

	/** Hands the listener a helper that registers its entries into the named registry. */
	public <T> void register(ResourceKey<? extends Registry<T>> key, java.util.function.Consumer<RegisterHelper<T>> consumer) {
		if (key.equals(registryKey))
			consumer.accept((id, value) -> BuiltInRegistries.get(key).register(id, value));
	}

	@FunctionalInterface
	public interface RegisterHelper<T> {
		void register(ResourceLocation id, T value);
	}
}
