/*
 * Draws the entity with a model built from its baked layer and a 0.5 shadow radius, always using
 * one fixed texture whatever the entity's state.
 */
package net.talvito.jojowor.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.talvito.jojowor.entity.JotaroKujoEntity;

public class JotaroKujoRenderer
        extends MobRenderer<JotaroKujoEntity, net.talvito.jojowor.client.model.ModelJotaroKujo<JotaroKujoEntity>> {
    public JotaroKujoRenderer(EntityRendererProvider.Context context) {
        // 0.5f is the shadow radius passed to MobRenderer.
        super(context, new net.talvito.jojowor.client.model.ModelJotaroKujo<>(
                context.bakeLayer(net.talvito.jojowor.client.model.ModelJotaroKujo.LAYER_LOCATION)), 0.5f);
    }

    @Override
    public ResourceLocation getTextureLocation(JotaroKujoEntity entity) {
        return ResourceLocation.parse("jojowor:textures/entities/jotaro_kujo.png");
    }
}
