// ModConfigSpec: plain stand-in of NeoForge for the jojowor mod build; not the real code.
package net.neoforged.neoforge.common;

import java.util.ArrayList;
import java.util.List;

/** A config description: sections and values (this mod's spec has one empty section). */
public class ModConfigSpec {
	private final List<String> paths;

	private ModConfigSpec(List<String> paths) {
		this.paths = paths;
	}

	public static class Builder {
		private final List<String> stack = new ArrayList<>();
		private final List<String> paths = new ArrayList<>();

		public Builder push(String path) {
			stack.add(path);
			paths.add(String.join(".", stack));
			return this;
		}

		public Builder pop() {
			stack.remove(stack.size() - 1);
			return this;
		}

		public ModConfigSpec build() {
			return new ModConfigSpec(new ArrayList<>(paths));
		}
	}
}
