// AnimationController: plain stand-in of GeckoLib for the jojowor mod build; not the real code.
package software.bernie.geckolib.animation;

import software.bernie.geckolib.animatable.GeoEntity;

/** One named animation channel of an animatable. Nothing is played here: it keeps what was asked for. */
public class AnimationController<T extends GeoEntity> {
	private final T animatable;
	private final String name;
	private final AnimationStateHandler<T> handler;
	private RawAnimation currentAnimation;
	private State state = State.STOPPED;

	public AnimationController(T animatable, String name, int transitionTicks, AnimationStateHandler<T> handler) {
		this.animatable = animatable;
		this.name = name;
		this.handler = handler;
	}

	public String getName() {
		return name;
	}

	public void setAnimation(RawAnimation animation) {
		if (animation != null && !animation.equals(currentAnimation)) {
			currentAnimation = animation;
			state = State.RUNNING;
		}
	}

	public State getAnimationState() {
		return state;
	}

	public void forceAnimationReset() {
		currentAnimation = null;
		state = State.STOPPED;
	}

	/** Asks the handler what to play now; STOP stops the channel. */
	public PlayState process(boolean moving) {
		PlayState result = handler.handle(new AnimationState<>(animatable, this, moving));
		if (result == PlayState.STOP)
			state = State.STOPPED;
		return result;
	}

	public enum State {
		RUNNING, TRANSITIONING, PAUSED, STOPPED
	}

	@FunctionalInterface
	public interface AnimationStateHandler<A extends GeoEntity> {
		PlayState handle(AnimationState<A> state);
	}
}
