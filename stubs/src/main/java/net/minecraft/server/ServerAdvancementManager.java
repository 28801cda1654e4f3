// ServerAdvancementManager: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.server;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.resources.ResourceLocation;

/** Advancements read on demand from data/<ns>/advancement/<path>.json on the classpath; null when absent. */
public class ServerAdvancementManager {
	private final Map<ResourceLocation, AdvancementHolder> loaded = new HashMap<>();

	public AdvancementHolder get(ResourceLocation id) {
		if (loaded.containsKey(id))
			return loaded.get(id);
		AdvancementHolder holder = null;
		// On first request the JSON is read from the classpath and the result is cached, null
		// included; Minecraft instead loads every advancement from data packs on reload.
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("data/" + id.getNamespace() + "/advancement/" + id.getPath() + ".json")) {
			if (in != null) {
				String json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
				int c = json.indexOf("\"criteria\"");
				List<String> criteria = new ArrayList<>();
				if (c >= 0) {
					int depth = 0, start = json.indexOf('{', c);
					Matcher m = Pattern.compile("\"([^\"]+)\"\\s*:\\s*\\{|[{}]").matcher(json);
					m.region(start + 1, json.length());
					while (m.find()) {
						if (m.group(1) != null) {
							if (depth == 0)
								criteria.add(m.group(1));
							depth++;
						} else if (m.group().equals("{")) {
							depth++;
						} else if (depth-- == 0) {
							break;
						}
					}
				}
				Matcher t = Pattern.compile("\"title\"\\s*:\\s*\\{\\s*\"translate\"\\s*:\\s*\"([^\"]+)\"").matcher(json);
				holder = new AdvancementHolder(id, criteria, t.find() ? net.minecraft.network.chat.Component.translatable(t.group(1)) : net.minecraft.network.chat.Component.literal(id.toString()));
			}
		} catch (java.io.IOException e) {
			throw new IllegalStateException(e);
		}
		loaded.put(id, holder);
		return holder;
	}
}
