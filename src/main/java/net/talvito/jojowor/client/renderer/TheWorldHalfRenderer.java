/*
 * Renders the half-form stand entity through GeckoLib with no shadow, a fixed 1:1 scale and no
 * death tilt. shouldRender hides it from a local player whose PlayerStand is "None". For its owner
 * in first person, getRenderType switches to a no-outline type and getRenderColor lowers alpha to
 * 0.2. Everyone else gets a translucent-cull type with alpha from the entity's fade value, and GUI
 * previews stay fully opaque.
 */
package net.talvito.jojowor.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.talvito.jojowor.entity.TheWorldHalfEntity;
import net.talvito.jojowor.entity.model.TheWorldHalfModel;

import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.util.Color;

public class TheWorldHalfRenderer extends GeoEntityRenderer<TheWorldHalfEntity> {

    public TheWorldHalfRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new TheWorldHalfModel());
        this.shadowRadius = 0.0f;
    }

    @Override
    public RenderType getRenderType(TheWorldHalfEntity entity, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        // Ownership is read from the renderer's animatable field rather than the entity parameter,
        // and both the owner UUID and the local player are null-checked first.
        net.minecraft.client.player.LocalPlayer player = net.minecraft.client.Minecraft.getInstance().player;
        if (player != null && this.animatable.getOwnerUUID() != null && this.animatable.getOwnerUUID().equals(player.getUUID())) {
            if (net.minecraft.client.Minecraft.getInstance().options.getCameraType().isFirstPerson()) {
                // For the owner in first person, the no-outline entity type is used in place of
                // translucent-cull.
                return RenderType.entityNoOutline(getTextureLocation(entity));
            }
        }
        // Non-owners, and the owner in third person, get translucent-cull so the fade alpha
        // blends.
        return RenderType.entityTranslucentCull(getTextureLocation(entity));
    }

    @Override
    public void preRender(PoseStack poseStack, TheWorldHalfEntity entity, software.bernie.geckolib.cache.object.BakedGeoModel model, MultiBufferSource bufferSource, com.mojang.blaze3d.vertex.VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, int colour) {
        // The scales are forced back to 1 each frame before the parent applies them.
        this.scaleHeight = 1.0f;
        this.scaleWidth = 1.0f;
        super.preRender(poseStack, entity, model, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, colour);
    }

    @Override
    protected float getDeathMaxRotation(TheWorldHalfEntity entityLivingBaseIn) {
        // Returning zero suppresses the sideways death tilt.
        return 0.0F;
    }

    @Override
    public Color getRenderColor(TheWorldHalfEntity animatable, float partialTick, int packedLight) {
        float alpha;
        // Tick 0 and not present in a level means the entity is drawn as an inventory/GUI preview
        boolean isGuiPreview = animatable.tickCount == 0 && (animatable.level() == null || animatable.level().getEntity(animatable.getId()) == null);

        if (isGuiPreview) {
            alpha = 1.0f;
        } else {
            net.minecraft.client.player.LocalPlayer player = net.minecraft.client.Minecraft.getInstance().player;
            // Owner means the entity's owner UUID matches the local player's UUID, and a null on
            // either side counts as not the owner.
            boolean isOwner = player != null && animatable.getOwnerUUID() != null && animatable.getOwnerUUID().equals(player.getUUID());
            boolean isFirstPerson = net.minecraft.client.Minecraft.getInstance().options.getCameraType().isFirstPerson();
            if (isOwner && isFirstPerson) {
                alpha = 0.2f;
            } else {
                alpha = animatable.getFadeAlpha();
            }
        }

        // The alpha byte goes in the top 8 bits over white, so 0.2 packs to 51 << 24 | 0xFFFFFF =
        // 0x33FFFFFF.
        int a = (int)(alpha * 255.0f);
        int r = 255, g = 255, b = 255;
        return new Color((a << 24) | (r << 16) | (g << 8) | b);
    }

    @Override
    public boolean shouldRender(TheWorldHalfEntity entity, net.minecraft.client.renderer.culling.Frustum frustum, double x, double y, double z) {
        net.minecraft.client.player.LocalPlayer player = net.minecraft.client.Minecraft.getInstance().player;
        if (player != null) {
            net.talvito.jojowor.network.JojoworModVariables.PlayerVariables vars = player.getData(net.talvito.jojowor.network.JojoworModVariables.PLAYER_VARIABLES);
            // Players with no stand ("None") never see this entity, and a null PlayerStand falls
            // through to frustum culling.
            if ("None".equals(vars.PlayerStand)) return false;
        }
        return super.shouldRender(entity, frustum, x, y, z);
    }
}
