// Language: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.locale;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The English texts of every assets/<namespace>/lang/en_us.json on the classpath; a missing key shows as itself. */
public class Language {
	private static Language instance;
	private final Map<String, String> texts = new HashMap<>();

	/**
	 * Loads every en_us.json on the classpath once, while the game's instance holds the selected
	 * language and is replaced on resource reload.
	 */
	public static Language getInstance() {
		if (instance == null) {
			instance = new Language();
			instance.load();
		}
		return instance;
	}

	private void load() {
		try {
			Enumeration<java.net.URL> roots = Language.class.getClassLoader().getResources("assets");
			while (roots.hasMoreElements()) {
				java.net.URL root = roots.nextElement();
				if ("file".equals(root.getProtocol())) {
					java.io.File[] namespaces = new java.io.File(root.toURI()).listFiles();
					for (java.io.File ns : namespaces == null ? new java.io.File[0] : namespaces) {
						java.io.File lang = new java.io.File(ns, "lang/en_us.json");
						if (lang.isFile())
							try (InputStream in = new java.io.FileInputStream(lang)) {
								parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
							}
					}
				} else if (root.openConnection() instanceof java.net.JarURLConnection jar) {
					java.util.jar.JarFile file = jar.getJarFile();
					for (java.util.jar.JarEntry e : java.util.Collections.list(file.entries()))
						if (e.getName().matches("assets/[^/]+/lang/en_us\\.json"))
							try (InputStream in = file.getInputStream(e)) {
								parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
							}
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private void parse(String json) {
		Matcher m = Pattern.compile("\"((?:[^\"\\\\]|\\\\.)*)\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(json);
		while (m.find())
			texts.put(unescape(m.group(1)), unescape(m.group(2)));
	}

	private static String unescape(String s) {
		return s.replace("\\\"", "\"").replace("\\n", "\n").replace("\\\\", "\\");
	}

	public String getOrDefault(String key) {
		return texts.getOrDefault(key, key);
	}

	public boolean has(String key) {
		return texts.containsKey(key);
	}
}
