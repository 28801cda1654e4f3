// GeoBone: plain stand-in of GeckoLib for the jojowor mod build; not the real code.
package software.bernie.geckolib.cache.object;

/** One named bone of a baked model. */
public class GeoBone {
	private final String name;

	public GeoBone(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
