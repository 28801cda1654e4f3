// RenderPlayerEvent: plain stand-in of NeoForge for the jojowor mod build; not the real code.
package net.neoforged.neoforge.client.event;

import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.ICancellableEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

/** Fired on the game bus around drawing a player; cancelling Pre skips the drawing. */
public abstract class RenderPlayerEvent extends PlayerEvent {
	protected RenderPlayerEvent(Player player) {
		super(player);
	}

	public static class Pre extends RenderPlayerEvent implements ICancellableEvent {
		public Pre(Player player) {
			super(player);
		}
	}

	public static class Post extends RenderPlayerEvent {
		public Post(Player player) {
			super(player);
		}
	}
}
