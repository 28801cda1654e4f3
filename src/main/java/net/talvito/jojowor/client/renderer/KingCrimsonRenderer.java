/*
 * Draws the stand through GeckoLib with no shadow, a fixed 1:1 scale and no death tilt, picking
 * its texture from an override or the entity's texture name. When the local player owns it and
 * views in first person, it gets a no-outline render type and a fixed 0.2 alpha. Every other
 * viewer gets a culled translucent type with the entity's fade alpha. Players whose stand is None
 * never see it.
 */
package net.talvito.jojowor.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.talvito.jojowor.entity.KingCrimsonEntity;
import net.talvito.jojowor.entity.model.KingCrimsonModel;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * KingCrimsonRenderer - Uses GeckoLib's GeoEntityRenderer
 */
public class KingCrimsonRenderer extends GeoEntityRenderer<KingCrimsonEntity> {

    public KingCrimsonRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new KingCrimsonModel());
        this.shadowRadius = 0.0f; // No shadow for spectral being
    }

    /**
     * An overrideTexture on the entity wins. Otherwise getTexture() names a file under the mod's
     * entity textures, so a name x becomes jojowor:textures/entities/x.png.
     */
    @Override
    public net.minecraft.resources.ResourceLocation getTextureLocation(KingCrimsonEntity entity) {
        if (entity.overrideTexture != null) {
            return entity.overrideTexture;
        }
        String textureString = entity.getTexture();
        return net.minecraft.resources.ResourceLocation.parse("jojowor:textures/entities/" + textureString + ".png");
    }

    @Override
    public net.minecraft.client.renderer.RenderType getRenderType(
            KingCrimsonEntity entity,
            net.minecraft.resources.ResourceLocation texture,
            net.minecraft.client.renderer.MultiBufferSource bufferSource,
            float partialTick) {
        // The texture argument is ignored, and the location is recomputed through
        // getTextureLocation so the override rule holds here too. The owner-and-first-person test
        // matches the one in getRenderColor.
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
            KingCrimsonEntity animatable,
            software.bernie.geckolib.cache.object.BakedGeoModel model,
            net.minecraft.client.renderer.MultiBufferSource bufferSource,
            com.mojang.blaze3d.vertex.VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight,
            int packedOverlay, int color) {
        // Keep the stand at its normal size
        this.scaleHeight = 1.0f;
        // Resetting both scale fields before super.preRender means no earlier scale value carries
        // into this draw.
        this.scaleWidth = 1.0f;
        super.preRender(poseStack, animatable, model, bufferSource, buffer, isReRender, partialTick, packedLight,
                packedOverlay, color);
    }

    @Override
    protected float getDeathMaxRotation(KingCrimsonEntity entity) {
        return 0.0f; // Stands don't fall over when dying
    }

    @Override
    public software.bernie.geckolib.util.Color getRenderColor(KingCrimsonEntity animatable, float partialTick,
            int packedLight) {
        float alpha;
        // An instance with a tick count of zero that its level cannot find by id is treated as a
        // preview outside the world, and it gets full opacity.
        boolean isGuiPreview = animatable.tickCount == 0 && (animatable.level() == null
                || animatable.level().getEntity(animatable.getId()) == null);

        if (isGuiPreview) {
            alpha = 1.0f;
        } else {
            var player = net.minecraft.client.Minecraft.getInstance().player;
            if (player != null && animatable.getOwnerUUID() != null && animatable.getOwnerUUID().equals(player.getUUID())
                    && net.minecraft.client.Minecraft.getInstance().options.getCameraType().isFirstPerson()) {
                // The owner in first person always sees the stand at 0.2, which packs to an alpha
                // byte of 51.
                alpha = 0.2f;
            } else {
                // Other viewers, and the owner in third person, get whatever getFadeAlpha returns.
                alpha = animatable.getFadeAlpha();
            }
        }

        // The alpha is truncated to a byte and placed over white RGB, so only opacity changes. For
        // example, 1.0 gives 255 and 0.2 gives 51.
        int alphaInt = (int) (alpha * 255.0f);
        int argb = (alphaInt << 24) | (0xFF << 16) | (0xFF << 8) | 0xFF;
        return new software.bernie.geckolib.util.Color(argb);
    }

    @Override
    public boolean shouldRender(KingCrimsonEntity entity, net.minecraft.client.renderer.culling.Frustum frustum,
            double x, double y, double z) {
        var player = net.minecraft.client.Minecraft.getInstance().player;
        if (player != null) {
            // Hide if the local player has NO STAND
            net.talvito.jojowor.network.JojoworModVariables.PlayerVariables vars = player
                    .getData(net.talvito.jojowor.network.JojoworModVariables.PLAYER_VARIABLES);
            // A None stand hides the entity regardless of owner; otherwise visibility falls to the
            // base frustum check.
            if ("None".equals(vars.PlayerStand)) {
                return false;
            }
        }
        return super.shouldRender(entity, frustum, x, y, z);
    }
}
