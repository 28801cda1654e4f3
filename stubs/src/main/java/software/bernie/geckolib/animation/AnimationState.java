// AnimationState: plain stand-in of GeckoLib for the jojowor mod build; not the real code.
package software.bernie.geckolib.animation;

import software.bernie.geckolib.animatable.GeoEntity;

/** What a controller's handler sees on one animation frame. */
public class AnimationState<T extends GeoEntity> {
	private final AnimationController<T> controller;
	private final boolean moving;

	public AnimationState(T animatable, AnimationController<T> controller, boolean moving) {
		this.controller = controller;
		this.moving = moving;
	}

	public AnimationController<T> getController() {
		return controller;
	}

	public PlayState setAndContinue(RawAnimation animation) {
		controller.setAnimation(animation);
		return PlayState.CONTINUE;
	}
}
