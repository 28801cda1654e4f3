/*
 * Holds one baked stand model and its texture location, both fixed at construction. The
 * constructor bakes the layer from the EntityModelSet and passes the root part to the factory. It
 * then parses namespace:path into the texture location. A failure in baking or in the factory
 * becomes a RuntimeException, and an unparsable location becomes an IllegalArgumentException.
 */
package net.talvito.jojowor;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.resources.ResourceLocation;

public class StandModelProvider implements IStandModelProvider {
    private final Object model;
    private final ResourceLocation texture;

    @FunctionalInterface
    public interface ModelFactory {
        /**
         * Receives the root part of the baked layer and returns the model, typed as Object like
         * getModel.
         */
        Object create(ModelPart part);
    }

    public StandModelProvider(ModelLayerLocation layerLocation, String textureNamespace, String texturePath, EntityModelSet modelSet, ModelFactory factory) {
        try {
            this.model = factory.create(modelSet.bakeLayer(layerLocation));
        } catch (Exception e) {
            throw new RuntimeException("Failed to create stand model instance", e);
        }

        // tryParse returns null rather than throwing, for example on uppercase letters in the
        // path, and that null is turned into the exception below.
        this.texture = ResourceLocation.tryParse(textureNamespace + ":" + texturePath);
        if (this.texture == null) {
            throw new IllegalArgumentException("Invalid ResourceLocation: " + textureNamespace + ":" + texturePath);
        }
    }

    @Override
    public Object getModel() {
        return model;
    }

    @Override
    public ResourceLocation getTexture() {
        return texture;
    }
}
