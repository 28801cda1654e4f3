/*
 * Renders the test dummy as a GeckoLib model that casts no shadow, keeps a 1:1 scale and does not
 * tilt on death. shouldRender first hides it from any local player whose PlayerStand is "None".
 * getRenderColor then tints it white with an alpha chosen by context, and the translucent render
 * type makes that alpha visible.
 */
package net.talvito.jojowor.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.talvito.jojowor.entity.TestDummyEntity;
import net.talvito.jojowor.entity.model.TestDummyModel;

import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.util.Color;

public class TestDummyRenderer extends GeoEntityRenderer<TestDummyEntity> {

    public TestDummyRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new TestDummyModel());
        this.shadowRadius = 0.0f;
    }

    @Override
    public RenderType getRenderType(TestDummyEntity entity, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        // The texture is fetched from getTextureLocation rather than taken from the parameter, and
        // translucent-cull blending is needed for alpha below 1.
        return RenderType.entityTranslucentCull(getTextureLocation(entity));
    }

    @Override
    public void preRender(PoseStack poseStack, TestDummyEntity entity, software.bernie.geckolib.cache.object.BakedGeoModel model, MultiBufferSource bufferSource, com.mojang.blaze3d.vertex.VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, int colour) {
        // Reset to 1 before super.preRender every frame, so the model is always drawn at its
        // authored size.
        this.scaleHeight = 1.0f;
        this.scaleWidth = 1.0f;
        super.preRender(poseStack, entity, model, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, colour);
    }

    @Override
    protected float getDeathMaxRotation(TestDummyEntity entityLivingBaseIn) {
        // No rotation is applied as the entity dies, so the model stays upright.
        return 0.0F;
    }

    @Override
    public Color getRenderColor(TestDummyEntity animatable, float partialTick, int packedLight) {
        float alpha;
        // Tick 0 and not present in a level means the entity is drawn as an inventory/GUI preview
        boolean isGuiPreview = animatable.tickCount == 0 && (animatable.level() == null || animatable.level().getEntity(animatable.getId()) == null);

        if (isGuiPreview) {
            // A preview is always drawn fully opaque, with no owner or camera checks.
            alpha = 1.0f;
        } else {
            net.minecraft.client.player.LocalPlayer player = net.minecraft.client.Minecraft.getInstance().player;
            boolean isOwner = player != null && animatable.getOwnerUUID() != null && animatable.getOwnerUUID().equals(player.getUUID());
            boolean isFirstPerson = net.minecraft.client.Minecraft.getInstance().options.getCameraType().isFirstPerson();

            if (isOwner && isFirstPerson) {
                // The owner in first-person view sees the entity at 0.2 alpha.
                alpha = 0.2f;
            } else {
                alpha = animatable.getFadeAlpha();
            }
        }

        // Packs alpha into bits 24 to 31 of an ARGB int with white RGB, so 0.5 gives (int)127.5 =
        // 127, which is 0x7FFFFFFF.
        int a = (int)(alpha * 255.0f);
        int r = 255;
        int g = 255;
        int b = 255;
        return new Color((a << 24) | (r << 16) | (g << 8) | b);
    }

    @Override
    public boolean shouldRender(TestDummyEntity entity, net.minecraft.client.renderer.culling.Frustum frustum, double x, double y, double z) {
        net.minecraft.client.player.LocalPlayer player = net.minecraft.client.Minecraft.getInstance().player;
        if (player != null) {
            net.talvito.jojowor.network.JojoworModVariables.PlayerVariables vars = player.getData(net.talvito.jojowor.network.JojoworModVariables.PLAYER_VARIABLES);
            // The stand check runs before frustum culling, and a null PlayerStand or a missing
            // player skips it safely.
            if ("None".equals(vars.PlayerStand)) return false;
        }
        return super.shouldRender(entity, frustum, x, y, z);
    }
}
