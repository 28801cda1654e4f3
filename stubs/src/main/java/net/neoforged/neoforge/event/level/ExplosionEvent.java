// ExplosionEvent: plain stand-in of NeoForge for the jojowor mod build; not the real code.
package net.neoforged.neoforge.event.level;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.Event;

/** An explosion in a level. */
public abstract class ExplosionEvent extends Event {
	private final Level level;

	protected ExplosionEvent(Level level) {
		this.level = level;
	}

	public Level getLevel() {
		return level;
	}

	/** Fired once the blocks and entities an explosion reaches are known; listeners may shorten both lists. */
	public static class Detonate extends ExplosionEvent {
		private final List<BlockPos> affectedBlocks;
		private final List<Entity> affectedEntities;

		public Detonate(Level level, List<BlockPos> affectedBlocks, List<Entity> affectedEntities) {
			super(level);
			this.affectedBlocks = affectedBlocks;
			this.affectedEntities = affectedEntities;
		}

		public List<BlockPos> getAffectedBlocks() {
			return affectedBlocks;
		}

		public List<Entity> getAffectedEntities() {
			return affectedEntities;
		}
	}
}
