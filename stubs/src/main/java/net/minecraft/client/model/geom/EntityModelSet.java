// EntityModelSet: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.client.model.geom;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.client.model.geom.builders.LayerDefinition;

/** The baked layers by location, filled from EntityRenderersEvent.RegisterLayerDefinitions. */
public class EntityModelSet {
	private static final Map<ModelLayerLocation, Supplier<LayerDefinition>> DEFINITIONS = new HashMap<>();

	public static void register(ModelLayerLocation layer, Supplier<LayerDefinition> definition) {
		DEFINITIONS.put(layer, definition);
	}

	public ModelPart bakeLayer(ModelLayerLocation layer) {
		Supplier<LayerDefinition> d = DEFINITIONS.get(layer);
		if (d == null)
			throw new IllegalArgumentException("No model for layer " + layer);
		return d.get().bakeRoot();
	}
}
