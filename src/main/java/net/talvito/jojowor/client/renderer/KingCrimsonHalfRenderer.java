/*
 * Draws the stand half through GeckoLib with no shadow, a fixed 1:1 scale, no death tilt and a
 * white tint whose alpha depends on who is looking. The owner viewing in first person gets a
 * no-outline render type and a fixed 0.2 alpha. Every other case uses a culled translucent type
 * and the entity's own fade alpha. A local player whose stand is None does not see it at all.
 */
package net.talvito.jojowor.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.talvito.jojowor.entity.KingCrimsonHalfEntity;
import net.talvito.jojowor.entity.model.KingCrimsonHalfModel;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * KingCrimsonHalfRenderer - Uses GeckoLib's GeoEntityRenderer
 */
public class KingCrimsonHalfRenderer extends GeoEntityRenderer<KingCrimsonHalfEntity> {

    public KingCrimsonHalfRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new KingCrimsonHalfModel());
        this.shadowRadius = 0.0f; // No shadow for spectral being
    }

    // getTextureLocation(entity) is not overridden here, so the texture comes
    // from the model's texture resource.

    @Override
    public net.minecraft.client.renderer.RenderType getRenderType(
            KingCrimsonHalfEntity entity,
            net.minecraft.resources.ResourceLocation texture,
            net.minecraft.client.renderer.MultiBufferSource bufferSource,
            float partialTick) {
        // The render type is chosen by the same owner-and-first-person test used in
        // getRenderColor. The no-outline type therefore pairs with the 0.2 alpha, and the
        // translucent type pairs with the fade alpha.
        var player = net.minecraft.client.Minecraft.getInstance().player;
        if (player != null && this.animatable.getOwnerUUID() != null
                && this.animatable.getOwnerUUID().equals(player.getUUID())
                && net.minecraft.client.Minecraft.getInstance().options.getCameraType().isFirstPerson()) {
            // Owner in First Person -> render without outline
            return net.minecraft.client.renderer.RenderType.entityNoOutline(getTextureLocation(entity));
        }
        // Everyone else -> TRANSLUCENT
        return net.minecraft.client.renderer.RenderType.entityTranslucentCull(getTextureLocation(entity));
    }

    @Override
    public void preRender(com.mojang.blaze3d.vertex.PoseStack poseStack,
            KingCrimsonHalfEntity animatable,
            software.bernie.geckolib.cache.object.BakedGeoModel model,
            net.minecraft.client.renderer.MultiBufferSource bufferSource,
            com.mojang.blaze3d.vertex.VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight,
            int packedOverlay, int color) {
        // Keep the stand at its normal size
        this.scaleHeight = 1.0f;
        // Both fields are set before super.preRender, so any earlier scale value is overwritten on
        // every draw, re-renders included.
        this.scaleWidth = 1.0f;
        super.preRender(poseStack, animatable, model, bufferSource, buffer, isReRender, partialTick, packedLight,
                packedOverlay, color);
    }

    @Override
    protected float getDeathMaxRotation(KingCrimsonHalfEntity entity) {
        return 0.0f; // Stands don't fall over when dying
    }

    @Override
    public software.bernie.geckolib.util.Color getRenderColor(KingCrimsonHalfEntity animatable, float partialTick,
            int packedLight) {
        float alpha;
        // An instance that has never ticked and is not found in its level by id is treated as a
        // preview drawn outside the world, and it is shown fully opaque.
        boolean isGuiPreview = animatable.tickCount == 0 && (animatable.level() == null
                || animatable.level().getEntity(animatable.getId()) == null);

        if (isGuiPreview) {
            alpha = 1.0f;
        } else {
            var player = net.minecraft.client.Minecraft.getInstance().player;
            if (player != null && animatable.getOwnerUUID() != null && animatable.getOwnerUUID().equals(player.getUUID())
                    && net.minecraft.client.Minecraft.getInstance().options.getCameraType().isFirstPerson()) {
                // 0.2 packs to an alpha byte of 51 in the colour built below.
                alpha = 0.2f;
            } else {
                // getFadeAlpha sets the opacity for every other viewer and for the owner in third
                // person.
                alpha = animatable.getFadeAlpha();
            }
        }

        // Only the top alpha byte varies; RGB stays white, so the tint changes opacity and never
        // hue.
        int alphaInt = (int) (alpha * 255.0f);
        int argb = (alphaInt << 24) | (0xFF << 16) | (0xFF << 8) | 0xFF;
        return new software.bernie.geckolib.util.Color(argb);
    }

    @Override
    public boolean shouldRender(KingCrimsonHalfEntity entity, net.minecraft.client.renderer.culling.Frustum frustum,
            double x, double y, double z) {
        var player = net.minecraft.client.Minecraft.getInstance().player;
        if (player != null) {
            // Hide if the local player has NO STAND
            net.talvito.jojowor.network.JojoworModVariables.PlayerVariables vars = player
                    .getData(net.talvito.jojowor.network.JojoworModVariables.PLAYER_VARIABLES);
            // A PlayerStand of None hides this entity from that viewer whoever owns it. Otherwise
            // the base renderer's frustum check decides.
            if ("None".equals(vars.PlayerStand)) {
                return false;
            }
        }
        return super.shouldRender(entity, frustum, x, y, z);
    }
}
