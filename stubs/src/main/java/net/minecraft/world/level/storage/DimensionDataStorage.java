// DimensionDataStorage: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.world.level.storage;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

/** A level's saved data by name; saved data is written to tags and read back when the world reloads. */
public class DimensionDataStorage {
	private final Map<String, SavedData> cache = new HashMap<>();
	private final Map<String, CompoundTag> saved = new HashMap<>();

	@SuppressWarnings("unchecked")
	public <T extends SavedData> T computeIfAbsent(SavedData.Factory<T> factory, String name) {
		return (T) cache.computeIfAbsent(name, n -> saved.containsKey(n) ? factory.deserializer().apply(saved.get(n), RegistryAccess.EMPTY) : factory.constructor().get());
	}

	/** Writes every loaded entry to its tag (the world save) and forgets the loaded objects. */
	public void save() {
		cache.forEach((n, d) -> saved.put(n, d.save(new CompoundTag(), RegistryAccess.EMPTY)));
		cache.clear();
	}
}
