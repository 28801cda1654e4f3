// DataComponentMap: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.core.component;

import java.util.HashMap;
import java.util.Map;

public class DataComponentMap {
	private final Map<DataComponentType<?>, Object> values = new HashMap<>();

	@SuppressWarnings("unchecked")
	public <T> T get(DataComponentType<? extends T> type) {
		return (T) values.get(type);
	}

	public <T> void set(DataComponentType<T> type, T value) {
		if (value == null)
			values.remove(type);
		else
			values.put(type, value);
	}

	public DataComponentMap copy() {
		DataComponentMap m = new DataComponentMap();
		m.values.putAll(values);
		return m;
	}
}
