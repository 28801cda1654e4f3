/*
 * Draws the entity with a model built from its baked layer and a 0.5 shadow radius, always using
 * one fixed texture whatever the entity's state.
 */
package net.talvito.jojowor.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.talvito.jojowor.client.model.Modelnoriaki_kakyoin;
import net.talvito.jojowor.entity.NoriakiKakyoinEntity;

public class NoriakiKakyoinRenderer
        extends MobRenderer<NoriakiKakyoinEntity, Modelnoriaki_kakyoin<NoriakiKakyoinEntity>> {
    public NoriakiKakyoinRenderer(EntityRendererProvider.Context context) {
        // 0.5f is the shadow radius passed to MobRenderer.
        super(context, new Modelnoriaki_kakyoin<>(context.bakeLayer(Modelnoriaki_kakyoin.LAYER_LOCATION)), 0.5f);
    }

    @Override
    public ResourceLocation getTextureLocation(NoriakiKakyoinEntity entity) {
        return ResourceLocation.parse("jojowor:textures/entities/noriaki_kakyoin.png");
    }
}
