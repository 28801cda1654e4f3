/*
 * Draws the entity with a model built from its baked layer and a 0.5 shadow radius, always using
 * one fixed texture whatever the entity's state.
 */
package net.talvito.jojowor.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.talvito.jojowor.client.model.Modelpolnareff;
import net.talvito.jojowor.entity.JeanPierrePolnareffEntity;

public class JeanPierrePolnareffRenderer
        extends MobRenderer<JeanPierrePolnareffEntity, Modelpolnareff<JeanPierrePolnareffEntity>> {
    public JeanPierrePolnareffRenderer(EntityRendererProvider.Context context) {
        // 0.5f is the shadow radius passed to MobRenderer.
        super(context, new Modelpolnareff<>(context.bakeLayer(Modelpolnareff.LAYER_LOCATION)), 0.5f);
    }

    @Override
    public ResourceLocation getTextureLocation(JeanPierrePolnareffEntity entity) {
        return ResourceLocation.parse("jojowor:textures/entities/jean_pierre_polnareff.png");
    }
}
