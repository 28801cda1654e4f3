// AttributeMap: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.Holder;

public class AttributeMap {
	private final Map<Holder<Attribute>, AttributeInstance> instances = new LinkedHashMap<>();

	void put(AttributeInstance i) {
		instances.put(i.getAttribute(), i);
	}

	public boolean hasAttribute(Holder<Attribute> a) {
		return instances.containsKey(a);
	}

	public AttributeInstance getInstance(Holder<Attribute> a) {
		return instances.get(a);
	}

	public double getValue(Holder<Attribute> a) {
		AttributeInstance i = instances.get(a);
		return i == null ? a.value().getDefaultValue() : i.getValue();
	}
}
