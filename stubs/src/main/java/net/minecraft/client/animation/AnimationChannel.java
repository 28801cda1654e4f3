// AnimationChannel: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.client.animation;

/** The keyframes of one property (here rotation) of one model part. */
public record AnimationChannel(Target target, Keyframe... keyframes) {
	public interface Target {
	}

	public interface Interpolation {
	}

	public static class Targets {
		public static final Target ROTATION = new Target() {
		};
	}

	public static class Interpolations {
		public static final Interpolation LINEAR = new Interpolation() {
		};
	}
}
