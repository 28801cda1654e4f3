/*
 * Renders the DIO entity with a model baked from its layer definition and a 0.5 shadow radius. It
 * uses one fixed texture whatever the entity's state.
 */
package net.talvito.jojowor.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.talvito.jojowor.client.model.Modeldio;
import net.talvito.jojowor.entity.DIOEntity;

public class DIORenderer
		extends MobRenderer<DIOEntity, Modeldio<DIOEntity>> {
	public DIORenderer(EntityRendererProvider.Context context) {
		super(context, new Modeldio<>(context.bakeLayer(Modeldio.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(DIOEntity entity) {
		return ResourceLocation.parse("jojowor:textures/entities/dio.png");
	}
}
