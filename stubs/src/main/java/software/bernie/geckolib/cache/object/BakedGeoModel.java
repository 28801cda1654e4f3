// BakedGeoModel: plain stand-in of GeckoLib for the jojowor mod build; not the real code.
package software.bernie.geckolib.cache.object;

import java.util.List;

/** A model read from its geometry file: here only its bones, none when no file is read. */
public record BakedGeoModel(List<GeoBone> topLevelBones) {
}
