/*
 * Draws the half-body test dummy through GeckoLib, with no shadow, fixed scale and a white tint.
 * Its render type is always translucent culled. Its alpha still follows the stand rules: full in a
 * GUI preview, 0.2 for the owner in first person, and otherwise the entity's fade value.
 * shouldRender hides it while the local player's PlayerStand is "None".
 */
package net.talvito.jojowor.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.talvito.jojowor.entity.TestDummyHalfEntity;
import net.talvito.jojowor.entity.model.TestDummyHalfModel;
import net.talvito.jojowor.network.JojoworModVariables;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.util.Color;

public class TestDummyHalfRenderer extends GeoEntityRenderer<TestDummyHalfEntity> {

    public TestDummyHalfRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new TestDummyHalfModel());
        this.shadowRadius = 0f;
    }

    /**
     * The type does not depend on the camera here, so the 0.2 first-person alpha from
     * getRenderColor is still blended. The texture argument is replaced by getTextureLocation.
     */
    @Override
    public RenderType getRenderType(TestDummyHalfEntity entity, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        // On utilise toujours le translucide, même en première personne
        return RenderType.entityTranslucentCull(getTextureLocation(entity));
    }

    @Override
    public void preRender(PoseStack poseStack, TestDummyHalfEntity entity, BakedGeoModel model, MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender, float partialTick,
            int packedLight, int packedOverlay, int color) {

        // Scale is reset to 1 on every frame before super.preRender reads it.
        this.scaleWidth = 1;
        this.scaleHeight = 1;
        super.preRender(poseStack, entity, model, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, color);
    }

    @Override
    protected float getDeathMaxRotation(TestDummyHalfEntity entityLivingBaseIn) {
        // Zero maximum rotation keeps the dummy upright during its death animation.
        return 0;
    }

    @Override
    public Color getRenderColor(TestDummyHalfEntity animatable, float partialTick, int packedLight) {
        // tickCount == 0 indicates the entity never ticked → it's the GUI preview.
        boolean isGuiPreview = animatable.tickCount == 0
                && (animatable.level() == null || animatable.level().getEntity(animatable.getId()) == null);

        float alpha;
        // A preview needs tickCount 0 and either no level or no entity with this id in the level.
        // Only then is alpha forced to 1.
        if (isGuiPreview) {
            alpha = 1.0F;
        } else {
            // Owner and first-person test: both the owner UUID and a local player must be present,
            // and the camera must be first person.
            LocalPlayer player = Minecraft.getInstance().player;
            if (player != null && animatable.getOwnerUUID() != null
                    && animatable.getOwnerUUID().equals(player.getUUID())
                    && Minecraft.getInstance().options.getCameraType().isFirstPerson()) {
                alpha = 0.2f;
            } else {
                alpha = animatable.getFadeAlpha();
            }
        }

        // Packs ARGB with RGB fixed at 255. For example, 0.2 gives 51, i.e. 0x33FFFFFF. The cast
        // truncates, so 0.999 gives 254.
        int alphaInt = (int) (alpha * 255.0f);
        int color = (alphaInt << 24) | (255 << 16) | (255 << 8) | 255;
        return new Color(color);
    }

    @Override
    public boolean shouldRender(TestDummyHalfEntity entity, Frustum frustum, double x, double y, double z) {
        // Visibility depends on the local player's stand, not on the dummy's owner. "None" hides
        // every instance, and a missing local player falls through to frustum culling.
        LocalPlayer player = Minecraft.getInstance().player;
        if (player != null) {
            JojoworModVariables.PlayerVariables vars = player.getData(JojoworModVariables.PLAYER_VARIABLES);
            if ("None".equals(vars.PlayerStand)) {
                return false;
            }
        }
        return super.shouldRender(entity, frustum, x, y, z);
    }
}
