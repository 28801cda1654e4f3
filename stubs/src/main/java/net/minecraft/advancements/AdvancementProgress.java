// AdvancementProgress: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.advancements;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class AdvancementProgress {
	private final AdvancementHolder advancement;
	private final Set<String> done = new LinkedHashSet<>();

	public AdvancementProgress(AdvancementHolder advancement) {
		this.advancement = advancement;
	}

	public boolean isDone() {
		// Needs every criterion; the game's requirement groups can be met by any one.
		return done.containsAll(advancement.criteria());
	}

	public Iterable<String> getRemainingCriteria() {
		List<String> l = new ArrayList<>(advancement.criteria());
		l.removeAll(done);
		return l;
	}

	public boolean grantProgress(String criterion) {
		return advancement.criteria().contains(criterion) && done.add(criterion);
	}
}
