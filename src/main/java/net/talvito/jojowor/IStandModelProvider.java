/*
 * Pairs a stand model object with its texture and maps a stand name and skin name to a provider.
 * create normalises the skin into a path suffix and builds a texture path in the jojowor
 * namespace. It then returns a StandModelProvider that bakes the stand's model layer. Unknown
 * stand names give null, which callers must check.
 */
package net.talvito.jojowor;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.resources.ResourceLocation;
import net.talvito.jojowor.client.model.Modelhermit_purple;
import net.talvito.jojowor.client.model.Modeltest_model;

public interface IStandModelProvider {
    /**
     * Typed as Object because each stand has its own model class; callers test the type before
     * rendering.
     */
    Object getModel();
    ResourceLocation getTexture();

    static IStandModelProvider create(String standName, String skin, EntityModelSet modelSet) {
        // A null or empty skin falls back to the base texture.
        String actualSkin = (skin == null || skin.isEmpty()) ? "Base" : skin;
        // Example: "Night Sky" becomes "night_sky", and "Base" becomes "base".
        String safeSkin = actualSkin.replace(" ", "_").toLowerCase();

        // standName must not be null, since a String switch throws NullPointerException on null.
        return switch (standName) {
            case "Hermit Purple" -> {
                String texturePath = "textures/entities/stand_hermitpurple";
                // Example: skin "Night Sky" gives
                // textures/entities/stand_hermitpurple_night_sky.png, while the base skin gives
                // stand_hermitpurple.png.
                if (!"base".equals(safeSkin)) {
                    texturePath += "_" + safeSkin;
                }
                texturePath += ".png";
                yield new StandModelProvider(
                        Modelhermit_purple.LAYER_LOCATION,
                        "jojowor",
                        texturePath,
                        modelSet,
                        Modelhermit_purple::new
                );
            }

            case "Test" -> {
                String texturePath = "textures/entities/test_texture";
                if (!"base".equals(safeSkin)) {
                    texturePath += "_" + safeSkin;
                }
                texturePath += ".png";
                yield new StandModelProvider(
                        Modeltest_model.LAYER_LOCATION,
                        "jojowor",
                        texturePath,
                        modelSet,
                        Modeltest_model::new
                );
            }

            // Any stand without a case here has no model, and callers skip rendering it.
            default -> null;
        };
    }
}
