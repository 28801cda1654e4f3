/*
 * Renders the test dummy mannequin with GeckoLib: no shadow, no death tilt, a fixed 1:1 scale, and
 * a translucent render type so the alpha from getRenderColor can blend. Before drawing,
 * shouldRender hides the entity from a local player whose PlayerStand is "None". When it is drawn,
 * getRenderColor picks full opacity for a GUI preview, 0.2 for the owner in first person, and the
 * entity's fade alpha otherwise.
 */
package net.talvito.jojowor.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.talvito.jojowor.entity.TestDummyMannequinEntity;
import net.talvito.jojowor.entity.model.TestDummyMannequinModel;

import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.util.Color;

public class TestDummyMannequinRenderer extends GeoEntityRenderer<TestDummyMannequinEntity> {

    public TestDummyMannequinRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new TestDummyMannequinModel());
        this.shadowRadius = 0.0f;
    }

    @Override
    public RenderType getRenderType(TestDummyMannequinEntity entity, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        // The texture argument is ignored and the texture is looked up again from the entity.
        // Translucent-cull is what lets the partial alpha from getRenderColor show.
        return RenderType.entityTranslucentCull(getTextureLocation(entity));
    }

    @Override
    public void preRender(PoseStack poseStack, TestDummyMannequinEntity entity, software.bernie.geckolib.cache.object.BakedGeoModel model, MultiBufferSource bufferSource, com.mojang.blaze3d.vertex.VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, int colour) {
        // Both scales are reset to 1 every frame before GeckoLib applies them, so no other value
        // left in these fields reaches the pose stack.
        this.scaleHeight = 1.0f;
        this.scaleWidth = 1.0f;
        super.preRender(poseStack, entity, model, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, colour);
    }

    @Override
    protected float getDeathMaxRotation(TestDummyMannequinEntity entityLivingBaseIn) {
        // Zero keeps the model upright during death instead of tipping it onto its side.
        return 0.0F;
    }

    @Override
    public Color getRenderColor(TestDummyMannequinEntity animatable, float partialTick, int packedLight) {
        float alpha;
        // Tick 0 and not present in a level means the entity is drawn as an inventory/GUI preview
        boolean isGuiPreview = animatable.tickCount == 0 && (animatable.level() == null || animatable.level().getEntity(animatable.getId()) == null);

        if (isGuiPreview) {
            alpha = 1.0f;
        } else {
            net.minecraft.client.player.LocalPlayer player = net.minecraft.client.Minecraft.getInstance().player;
            boolean isOwner = player != null && animatable.getOwnerUUID() != null && animatable.getOwnerUUID().equals(player.getUUID());
            boolean isFirstPerson = net.minecraft.client.Minecraft.getInstance().options.getCameraType().isFirstPerson();

            if (isOwner && isFirstPerson) {
                alpha = 0.2f;
            } else {
                alpha = animatable.getFadeAlpha();
            }
        }

        // Alpha becomes a byte in the top 8 bits over opaque white. For example, 0.2 gives
        // (int)51.0 = 51, so the colour is 0x33FFFFFF, and 1.0 gives 255, so it is 0xFFFFFFFF.
        int a = (int)(alpha * 255.0f);
        int r = 255;
        int g = 255;
        int b = 255;
        return new Color((a << 24) | (r << 16) | (g << 8) | b);
    }

    @Override
    public boolean shouldRender(TestDummyMannequinEntity entity, net.minecraft.client.renderer.culling.Frustum frustum, double x, double y, double z) {
        net.minecraft.client.player.LocalPlayer player = net.minecraft.client.Minecraft.getInstance().player;
        if (player != null) {
            net.talvito.jojowor.network.JojoworModVariables.PlayerVariables vars = player.getData(net.talvito.jojowor.network.JojoworModVariables.PLAYER_VARIABLES);
            // Calling equals on the literal means a null PlayerStand does not throw and falls
            // through to normal frustum culling, as does having no local player.
            if ("None".equals(vars.PlayerStand)) return false;
        }
        return super.shouldRender(entity, frustum, x, y, z);
    }
}
