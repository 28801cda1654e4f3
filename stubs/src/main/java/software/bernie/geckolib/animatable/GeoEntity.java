// GeoEntity: plain stand-in of GeckoLib for the jojowor mod build; not the real code.
package software.bernie.geckolib.animatable;

import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;

/** An entity animated by GeckoLib: it names its animation controllers and keeps their cache. */
public interface GeoEntity {
	void registerControllers(AnimatableManager.ControllerRegistrar controllers);

	AnimatableInstanceCache getAnimatableInstanceCache();
}
