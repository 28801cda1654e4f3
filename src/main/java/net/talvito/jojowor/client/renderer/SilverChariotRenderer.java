/*
 * Draws the Silver Chariot stand with GeckoLib, tinted white with a variable alpha, and draws the
 * stand's held items at its two hand bones. On every frame, preRender copies the entity's
 * main-hand and offhand stacks into fields. The item layer added in the constructor reads those
 * fields when it reaches the LeftHand and RightHand bones, so preRender has to run before the
 * layer. getRenderType and getRenderColor share one test: is the stand owned by the local player,
 * viewing in first person? If so, the stand gets a no-outline render type and 20% opacity.
 * shouldRender hides the stand whenever the local player's PlayerStand variable is "None".
 */
package net.talvito.jojowor.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.talvito.jojowor.entity.SilverChariotEntity;
import net.talvito.jojowor.entity.model.SilverChariotModel;
import net.talvito.jojowor.network.JojoworModVariables;

import org.jetbrains.annotations.Nullable;
import org.joml.Matrix4f;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.BlockAndItemGeoLayer;
import software.bernie.geckolib.util.Color;

/**
 * GeoEntityRenderer for {@link SilverChariotEntity}, rendering the entity's held items in its hand bones.
 */
public class SilverChariotRenderer extends GeoEntityRenderer<SilverChariotEntity> {

    /** {@code LeftHand}/{@code RightHand} bones follow the stand entity's offhand/mainhand
     *  so held items hang in the hands instead of floating in mid-air. */
    private static final String LEFT_HAND = "LeftHand";
    private static final String RIGHT_HAND = "RightHand";

    /**
     * Shared with the hand layer: preRender overwrites both fields on every frame, and the layer
     * only reads them. Both stay EMPTY until the first preRender call.
     */
    protected ItemStack mainHandItem = ItemStack.EMPTY;
    protected ItemStack offHandItem = ItemStack.EMPTY;

    public SilverChariotRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new SilverChariotModel());
        this.shadowRadius = 0f;
        // The layer asks each bone which stack to draw. A null answer draws nothing at that bone,
        // so items appear only on the two hand bones.
        addRenderLayer(new BlockAndItemGeoLayer<>(this) {
            @Nullable
            @Override
            protected ItemStack getStackForBone(GeoBone bone, SilverChariotEntity animatable) {
                // The mapping follows handedness. A right-handed stand puts the main-hand stack in
                // RightHand and the offhand stack in LeftHand. A left-handed stand swaps the two.
                return switch (bone.getName()) {
                    case LEFT_HAND -> animatable.isLeftHanded() ? mainHandItem : offHandItem;
                    case RIGHT_HAND -> animatable.isLeftHanded() ? offHandItem : mainHandItem;
                    default -> null;
                };
            }

            @Override
            protected ItemDisplayContext getTransformTypeForStack(GeoBone bone, ItemStack stack, SilverChariotEntity animatable) {
                // Both hand bones use the right-hand third-person transform, the left bone
                // included. Other bones get NONE, but getStackForBone never gives them a stack
                // anyway.
                return bone.getName().equals(LEFT_HAND) || bone.getName().equals(RIGHT_HAND) ? ItemDisplayContext.THIRD_PERSON_RIGHT_HAND : ItemDisplayContext.NONE;
            }

            @Override
            protected void renderStackForBone(PoseStack poseStack, GeoBone bone, ItemStack stack, SilverChariotEntity animatable, MultiBufferSource bufferSource, float partialTick, int packedLight,
                    int packedOverlay) {
                // The -90 degree turn about X is applied first. The shield offsets below are
                // therefore expressed in this rotated frame.
                poseStack.mulPose(Axis.XP.rotationDegrees(-90));

                if (stack.getItem() instanceof ShieldItem) {
                    // A reference comparison with the field set in preRender decides which hand
                    // holds the shield. This works because the stack passed here is the same
                    // object that getStackForBone returned.
                    if (stack == mainHandItem) {
                        poseStack.translate(0.0, 0.075, 0.025);
                    } else {
                        // A shield in the offhand is moved 0.375 along Z and turned 180 degrees
                        // about Y. A main-hand shield only gets a small 0.075/0.025 nudge.
                        poseStack.translate(0, 0, 0.375);
                        poseStack.mulPose(Axis.YP.rotationDegrees(180));
                    }
                }

                poseStack.scale(1, 1, 1);
                super.renderStackForBone(poseStack, bone, stack, animatable, bufferSource,
                        partialTick, packedLight, packedOverlay);
            }
        });
    }

    @Override
    public ResourceLocation getTextureLocation(SilverChariotEntity entity) {
        // An override texture stored on the entity takes priority over the texture name.
        if (entity.overrideTexture != null)
            return entity.overrideTexture;

        // The path is built from the entity's texture name. For example, a name of "abc" resolves
        // to jojowor:textures/entities/abc.png.
        String textureString = entity.getTexture();
        return ResourceLocation.parse("jojowor" + ":textures/entities/" + textureString + ".png");
    }

    @Override
    public RenderType getRenderType(SilverChariotEntity entity, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        // The texture argument is ignored and getTextureLocation is called again. The owner in
        // first person gets entityNoOutline. Every other viewer gets the translucent culled type,
        // so the alpha from getRenderColor blends.
        LocalPlayer player = Minecraft.getInstance().player;
        if (player != null && entity.getOwnerUUID() != null && entity.getOwnerUUID().equals(player.getUUID())
                && Minecraft.getInstance().options.getCameraType().isFirstPerson()) {
            return RenderType.entityNoOutline(getTextureLocation(entity));
        }
        return RenderType.entityTranslucentCull(getTextureLocation(entity));
    }

    @Override
    public void preRender(PoseStack poseStack, SilverChariotEntity entity, BakedGeoModel model, MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender, float partialTick,
            int packedLight, int packedOverlay, int color) {
        this.mainHandItem = entity.getMainHandItem();
        this.offHandItem = entity.getOffhandItem();
        // The current pose matrix is copied rather than referenced. Later pushes and transforms on
        // the pose stack therefore leave this snapshot of the entity's translation unchanged.
        this.entityRenderTranslations = new Matrix4f(poseStack.last().pose());
        // Width and height scale are reset to 1 on every frame, so the baked model is drawn at its
        // own size.
        this.scaleWidth = 1;
        this.scaleHeight = 1;
        super.preRender(poseStack, entity, model, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, color);
    }

    /**
     * A maximum of zero means the death animation applies no tilt, so a dying stand stays upright.
     */
    protected float getDeathMaxRotation(SilverChariotEntity entityLivingBaseIn) {
        return 0;
    }

    @Override
    public Color getRenderColor(SilverChariotEntity animatable, float partialTick, int packedLight) {
        // tickCount == 0 indique que l'entité n'a jamais tické → c'est la preview GUI
        boolean isGuiPreview = animatable.tickCount == 0 && (animatable.level() == null || animatable.level().getEntity(animatable.getId()) == null);
        
        float alpha;
        // The preview test needs an entity that has never ticked and either has no level or cannot
        // be found in its level by its own id.
        if (isGuiPreview) {
            // Cas preview GUI : opacité totale, pas besoin de toucher au stand.
            alpha = 1.0F;
        } else {
            // The same owner and first-person test as getRenderType fixes alpha at 0.2. Every
            // other viewer sees the entity's own fade value.
            LocalPlayer player = Minecraft.getInstance().player;
            if (player != null && animatable.getOwnerUUID() != null
                    && animatable.getOwnerUUID().equals(player.getUUID())
                    && Minecraft.getInstance().options.getCameraType().isFirstPerson()) {
                alpha = 0.2f;
            } else {
                alpha = animatable.getFadeAlpha();
            }
        }
        
        // Packs ARGB with white RGB. For example, 0.2 × 255 = 51.0 gives 51, i.e. 0x33FFFFFF, and
        // 1.0 gives 0xFFFFFFFF. The cast truncates, so 0.5 gives 127, not 128.
        int alphaInt = (int) (alpha * 255.0f);
        int color = (alphaInt << 24) | (255 << 16) | (255 << 8) | 255;
        return new Color(color);
    }

    @Override
    public boolean shouldRender(SilverChariotEntity entity, Frustum frustum, double x, double y, double z) {
        // The check uses the local player's stand variable, not the stand owner's. While it is
        // "None", every instance is hidden. With no local player, the normal frustum check
        // decides.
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
