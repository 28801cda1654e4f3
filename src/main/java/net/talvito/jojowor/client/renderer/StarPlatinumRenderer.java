/*
 * Draws the Star Platinum stand through GeckoLib, with no shadow, fixed scale and a white ARGB
 * tint. The texture is picked by the entity, either an override location or a name turned into a
 * path under jojowor:textures/entities. One shared test, the local player owning the stand in
 * first person, switches both the render type and the alpha: no-outline and 0.2 in that case,
 * translucent culled and the entity's fade value otherwise. shouldRender hides the stand while the
 * local player's PlayerStand is "None".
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
import net.talvito.jojowor.entity.StarPlatinumEntity;
import net.talvito.jojowor.entity.model.StarPlatinumModel;
import net.talvito.jojowor.network.JojoworModVariables;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.util.Color;

public class StarPlatinumRenderer extends GeoEntityRenderer<StarPlatinumEntity> {
    public StarPlatinumRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new StarPlatinumModel());
        this.shadowRadius = 0f;
    }

    @Override
    public ResourceLocation getTextureLocation(StarPlatinumEntity entity) {
        // An override texture on the entity is returned as is, and the name-based path is skipped.
        if (entity.overrideTexture != null)
            return entity.overrideTexture;

        // For example, a texture name of "abc" parses to jojowor:textures/entities/abc.png.
        String textureString = entity.getTexture();
        return ResourceLocation.parse("jojowor" + ":textures/entities/" + textureString + ".png");
    }

    @Override
    public RenderType getRenderType(StarPlatinumEntity entity, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        // The texture argument is not used; getTextureLocation is called again. The owner in first
        // person gets entityNoOutline, everyone else entityTranslucentCull, so the alpha from
        // getRenderColor blends.
        LocalPlayer player = Minecraft.getInstance().player;
        if (player != null && animatable.getOwnerUUID() != null && animatable.getOwnerUUID().equals(player.getUUID())
                && Minecraft.getInstance().options.getCameraType().isFirstPerson()) {
            return RenderType.entityNoOutline(getTextureLocation(entity));
        }
        return RenderType.entityTranslucentCull(getTextureLocation(entity));
    }

    @Override
    public void preRender(PoseStack poseStack, StarPlatinumEntity entity, BakedGeoModel model, MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender, float partialTick,
            int packedLight, int packedOverlay, int color) {

        // Width and height scale are set to 1 each frame before the superclass applies them.
        this.scaleWidth = 1;
        this.scaleHeight = 1;
        super.preRender(poseStack, entity, model, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, color);
    }

    /**
     * Zero means no tilt is applied while the entity plays its death animation.
     */
    protected float getDeathMaxRotation(StarPlatinumEntity entityLivingBaseIn) {
        return 0;
    }

    @Override
    public Color getRenderColor(StarPlatinumEntity animatable, float partialTick, int packedLight) {
        // When an entity has never ticked (tickCount == 0) and has no level entity, it means we are in the GUI preview.
        // In this case, force full opacity.
        boolean isGuiPreview = animatable.tickCount == 0 && (animatable.level() == null || animatable.level().getEntity(animatable.getId()) == null);
        
        float alpha;
        if (isGuiPreview) {
            alpha = 1.0F;
        } else {
            // The owner in first person gets a fixed 0.2 alpha. Everyone else gets getFadeAlpha.
            LocalPlayer player = Minecraft.getInstance().player;
            if (player != null && animatable.getOwnerUUID() != null
                    && animatable.getOwnerUUID().equals(player.getUUID())
                    && Minecraft.getInstance().options.getCameraType().isFirstPerson()) {
                alpha = 0.2f;
            } else {
                alpha = animatable.getFadeAlpha();
            }
        }
        
        // The alpha is truncated into the top byte over white RGB. For example, 0.2 × 255 = 51.0
        // gives 51 (0x33FFFFFF), and 0.5 gives 127.
        int alphaInt = (int) (alpha * 255.0f);
        int color = (alphaInt << 24) | (255 << 16) | (255 << 8) | 255;
        return new Color(color);
    }

    @Override
    public boolean shouldRender(StarPlatinumEntity entity, Frustum frustum, double x, double y, double z) {
        // The local player's stand variable decides: "None" hides every Star Platinum instance.
        // With no local player, the superclass frustum check runs.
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
