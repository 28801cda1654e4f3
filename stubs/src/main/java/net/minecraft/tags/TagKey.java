// TagKey: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.tags;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** A named tag; its members come from data/<ns>/tags/<registry>/<path>.json on the classpath. */
public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
	public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
		return new TagKey<>(registry, location);
	}

	/** The ids listed by the tag file (nested #tags expanded); empty when there is no file. */
	public Set<ResourceLocation> values() {
		Set<ResourceLocation> out = new HashSet<>();
		String regPath = registry.location().getPath();
		String dir = switch (regPath) {
			case "entity_type", "block", "item", "damage_type" -> regPath;
			default -> regPath;
		};
		String path = "data/" + location.getNamespace() + "/tags/" + dir + "/" + location.getPath() + ".json";
		try (InputStream in = TagKey.class.getClassLoader().getResourceAsStream(path)) {
			if (in == null)
				return out;
			String json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			Matcher m = Pattern.compile("\"(#?[a-z0-9_.-]+:[a-z0-9_./-]+)\"").matcher(json);
			while (m.find()) {
				String v = m.group(1);
				if (v.startsWith("#"))
					out.addAll(new TagKey<>(registry, ResourceLocation.parse(v.substring(1))).values());
				else
					out.add(ResourceLocation.parse(v));
			}
		} catch (java.io.IOException e) {
			throw new IllegalStateException(e);
		}
		return out;
	}

	public boolean contains(T value) {
		ResourceLocation id = BuiltInRegistries.get(registry).getKey(value);
		return id != null && values().contains(id);
	}
}
