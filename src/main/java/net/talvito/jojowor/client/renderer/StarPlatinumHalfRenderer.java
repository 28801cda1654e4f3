/*
 * Draws the half-body Star Platinum entity through GeckoLib, with no shadow, fixed scale and a
 * white tint whose alpha depends on who is watching. The texture comes from the inherited
 * getTextureLocation. getRenderType and getRenderColor share one test: is the stand owned by the
 * local player, viewing in first person? That case gets a no-outline render type and 20% opacity.
 * Everyone else gets a translucent culled type and the entity's fade alpha. shouldRender hides the
 * entity while the local player's PlayerStand is "None".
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
import net.talvito.jojowor.entity.StarPlatinumHalfEntity;
import net.talvito.jojowor.entity.model.StarPlatinumHalfModel;
import net.talvito.jojowor.network.JojoworModVariables;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.util.Color;

public class StarPlatinumHalfRenderer extends GeoEntityRenderer<StarPlatinumHalfEntity> {
    public StarPlatinumHalfRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new StarPlatinumHalfModel());
        // A zero radius means no ground shadow is drawn under the stand.
        this.shadowRadius = 0f;
    }

    @Override
    public RenderType getRenderType(StarPlatinumHalfEntity entity, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        LocalPlayer player = Minecraft.getInstance().player;
        // The owner in first person gets entityNoOutline. Every other viewer gets
        // entityTranslucentCull. Either way, the texture argument is replaced by a fresh
        // getTextureLocation call.
        if (player != null && animatable.getOwnerUUID() != null && animatable.getOwnerUUID().equals(player.getUUID())
                && Minecraft.getInstance().options.getCameraType().isFirstPerson()) {
            return RenderType.entityNoOutline(getTextureLocation(entity));
        }
        return RenderType.entityTranslucentCull(getTextureLocation(entity));
    }

    @Override
    public void preRender(PoseStack poseStack, StarPlatinumHalfEntity entity, BakedGeoModel model, MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender, float partialTick,
            int packedLight, int packedOverlay, int color) {

        // Scale is reset to 1 before super.preRender on every frame, so the model keeps its baked
        // proportions.
        this.scaleWidth = 1;
        this.scaleHeight = 1;
        super.preRender(poseStack, entity, model, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, color);
    }

    /**
     * Zero maximum rotation keeps the body upright during the death animation.
     */
    protected float getDeathMaxRotation(StarPlatinumHalfEntity entityLivingBaseIn) {
        return 0;
    }

    @Override
    public Color getRenderColor(StarPlatinumHalfEntity animatable, float partialTick, int packedLight) {
        // tickCount == 0 indique que l'entité n'a jamais tické → c'est la preview GUI.
        boolean isGuiPreview = animatable.tickCount == 0 && (animatable.level() == null || animatable.level().getEntity(animatable.getId()) == null);
        
        float alpha;
        // Preview detection requires tickCount 0 and either no level or no entity with this id in
        // the level. A spawned entity that has not ticked yet can therefore still count as a
        // preview.
        if (isGuiPreview) {
            // Preview GUI : on force opacité totale
            alpha = 1.0F; 
        } else {
            // Jeu réel : géré par le fade normal ou par l'invisibilité
            LocalPlayer player = Minecraft.getInstance().player;
            // The owner looking through first person sees the stand at 0.2 alpha, whatever the
            // fade value is.
            if (player != null && animatable.getOwnerUUID() != null
                    && animatable.getOwnerUUID().equals(player.getUUID())
                    && Minecraft.getInstance().options.getCameraType().isFirstPerson()) {
                alpha = 0.2f;
            } else {
                alpha = animatable.getFadeAlpha();
            }
        }
        
        // Only the alpha byte varies; RGB stays at 255. For example, alpha 0.2 gives (int)51.0 =
        // 51, so the color is 0x33FFFFFF.
        int alphaInt = (int) (alpha * 255.0f);
        int color = (alphaInt << 24) | (255 << 16) | (255 << 8) | 255;
        return new Color(color);
    }

    @Override
    public boolean shouldRender(StarPlatinumHalfEntity entity, Frustum frustum, double x, double y, double z) {
        // Hides the entity whenever the local player's stand is "None", whoever owns this
        // instance. Otherwise the normal frustum culling applies.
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
