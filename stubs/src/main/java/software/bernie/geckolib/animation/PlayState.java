// PlayState: plain stand-in of GeckoLib for the jojowor mod build; not the real code.
package software.bernie.geckolib.animation;

public enum PlayState {
	CONTINUE, STOP
}
