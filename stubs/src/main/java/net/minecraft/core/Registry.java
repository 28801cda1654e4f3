// Registry: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** A registry: ids to values, filled by the host when the mod's DeferredRegisters fire. */
public class Registry<T> implements Iterable<T> {
	private final ResourceKey<? extends Registry<T>> key;
	private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();

	public Registry(ResourceKey<? extends Registry<T>> key) {
		this.key = key;
	}

	public ResourceKey<? extends Registry<T>> key() {
		return key;
	}

	public <V extends T> V register(ResourceLocation id, V value) {
		// A repeated id silently replaces the earlier value here; the game rejects duplicate
		// registration.
		byId.put(id, value);
		return value;
	}

	public T get(ResourceLocation id) {
		return byId.get(id);
	}

	public T get(ResourceKey<T> key) {
		return byId.get(key.location());
	}

	public Optional<Holder.Reference<T>> getHolder(ResourceKey<T> key) {
		T v = get(key);
		return v == null ? Optional.empty() : Optional.of(new Holder.Reference<>(key, v));
	}

	public Holder<T> getHolderOrThrow(ResourceKey<T> key) {
		return getHolder(key).orElseThrow(() -> new IllegalStateException("Missing key " + key));
	}

	public Holder<T> wrapAsHolder(T value) {
		// The game returns the registered reference holder for a registered value; here the holder
		// is direct, so is(id) on it gives false.
		return Holder.direct(value);
	}

	public ResourceLocation getKey(T value) {
		for (Map.Entry<ResourceLocation, T> e : byId.entrySet())
			if (e.getValue() == value)
				return e.getKey();
		return null;
	}

	public boolean containsKey(ResourceLocation id) {
		return byId.containsKey(id);
	}

	public Set<ResourceLocation> keySet() {
		return byId.keySet();
	}

	@Override
	public java.util.Iterator<T> iterator() {
		return byId.values().iterator();
	}
}
