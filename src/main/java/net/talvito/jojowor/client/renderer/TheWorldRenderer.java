/*
 * Renders The World stand entity through GeckoLib with no shadow, a fixed 1:1 scale and no death
 * tilt. The texture comes from an override field when it is set, or otherwise from a name the
 * entity supplies. Visibility and blending follow the owner's view: shouldRender hides the entity
 * from local players whose PlayerStand is "None". getRenderType uses a no-outline type for the
 * owner in first person, and getRenderColor gives that owner 0.2 alpha and everyone else the
 * entity's fade alpha, with GUI previews at 1.
 */
package net.talvito.jojowor.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.talvito.jojowor.entity.TheWorldEntity;
import net.talvito.jojowor.entity.model.TheWorldModel;

import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.util.Color;

public class TheWorldRenderer extends GeoEntityRenderer<TheWorldEntity> {

    public TheWorldRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new TheWorldModel());
        this.shadowRadius = 0.0f;
    }

    @Override
    public ResourceLocation getTextureLocation(TheWorldEntity entity) {
        // A non-null overrideTexture wins outright, and the name from getTexture is not consulted.
        if (entity.overrideTexture != null) return entity.overrideTexture;

        String textureString = entity.getTexture();
        // The name is placed into a fixed path, so "abc" resolves to
        // jojowor:textures/entities/abc.png. ResourceLocation.parse throws if the result contains
        // characters not allowed in a resource location.
        return ResourceLocation.parse("jojowor:textures/entities/" + textureString + ".png");
    }

    @Override
    public RenderType getRenderType(TheWorldEntity entity, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        net.minecraft.client.player.LocalPlayer player = net.minecraft.client.Minecraft.getInstance().player;
        // The owner check uses the renderer's animatable field rather than the entity parameter,
        // after null-checking the player and owner UUID.
        if (player != null && this.animatable.getOwnerUUID() != null && this.animatable.getOwnerUUID().equals(player.getUUID())) {
            if (net.minecraft.client.Minecraft.getInstance().options.getCameraType().isFirstPerson()) {
                // The owner's first-person view uses the no-outline type. Both branches call
                // getTextureLocation, so the override texture applies in either case.
                return RenderType.entityNoOutline(getTextureLocation(entity));
            }
        }
        return RenderType.entityTranslucentCull(getTextureLocation(entity));
    }

    @Override
    public void preRender(PoseStack poseStack, TheWorldEntity entity, software.bernie.geckolib.cache.object.BakedGeoModel model, MultiBufferSource bufferSource, com.mojang.blaze3d.vertex.VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, int colour) {
        // Scales are reset to 1 every frame before super.preRender reads them.
        this.scaleHeight = 1.0f;
        this.scaleWidth = 1.0f;
        super.preRender(poseStack, entity, model, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, colour);
    }

    @Override
    protected float getDeathMaxRotation(TheWorldEntity entityLivingBaseIn) {
        // Zero keeps the model from tipping sideways while it dies.
        return 0.0F;
    }

    @Override
    public Color getRenderColor(TheWorldEntity animatable, float partialTick, int packedLight) {
        float alpha;
        // Tick 0 and not present in a level means the entity is drawn as an inventory/GUI preview
        boolean isGuiPreview = animatable.tickCount == 0 && (animatable.level() == null || animatable.level().getEntity(animatable.getId()) == null);

        if (isGuiPreview) {
            alpha = 1.0f;
        } else {
            net.minecraft.client.player.LocalPlayer player = net.minecraft.client.Minecraft.getInstance().player;
            // A null owner UUID or no local player means the entity is not treated as owned.
            boolean isOwner = player != null && animatable.getOwnerUUID() != null && animatable.getOwnerUUID().equals(player.getUUID());
            boolean isFirstPerson = net.minecraft.client.Minecraft.getInstance().options.getCameraType().isFirstPerson();
            if (isOwner && isFirstPerson) {
                alpha = 0.2f;
            } else {
                alpha = animatable.getFadeAlpha();
            }
        }

        // Alpha is scaled to 0 to 255 and shifted into the top byte over white, so 1.0 packs to
        // 0xFFFFFFFF and 0.2 to 0x33FFFFFF.
        int a = (int)(alpha * 255.0f);
        int r = 255, g = 255, b = 255;
        return new Color((a << 24) | (r << 16) | (g << 8) | b);
    }

    @Override
    public boolean shouldRender(TheWorldEntity entity, net.minecraft.client.renderer.culling.Frustum frustum, double x, double y, double z) {
        net.minecraft.client.player.LocalPlayer player = net.minecraft.client.Minecraft.getInstance().player;
        if (player != null) {
            net.talvito.jojowor.network.JojoworModVariables.PlayerVariables vars = player.getData(net.talvito.jojowor.network.JojoworModVariables.PLAYER_VARIABLES);
            // The stand check runs before frustum culling, and a null PlayerStand simply falls
            // through to super.
            if ("None".equals(vars.PlayerStand)) return false;
        }
        return super.shouldRender(entity, frustum, x, y, z);
    }
}
