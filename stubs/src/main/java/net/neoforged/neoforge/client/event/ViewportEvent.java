// ViewportEvent: plain stand-in of NeoForge for the jojowor mod build; not the real code.
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;

/** Fired on the game bus while a frame sets up its camera. */
public abstract class ViewportEvent extends Event {
	/** The field of view of this frame, in degrees; handlers may change it. */
	public static class ComputeFov extends ViewportEvent {
		private double fov;

		public ComputeFov(double fov) {
			this.fov = fov;
		}

		public double getFOV() {
			return fov;
		}

		public void setFOV(double fov) {
			this.fov = fov;
		}
	}
}
