/*
 * GeckoLib renderer for the Gold Experience entity. Its texture comes from an override field when
 * one is set, and otherwise from a name the entity supplies. Visibility depends on the local
 * player: hidden when their stand variable is "None", drawn without outline for the first-person
 * owner, and tinted white with an alpha taken from the entity's fade value. Scale is fixed at 1
 * each frame, and death rotation is disabled.
 */
package net.talvito.jojowor.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.talvito.jojowor.entity.GoldExperienceEntity;
import net.talvito.jojowor.entity.model.GoldExperienceModel;
import net.talvito.jojowor.network.JojoworModVariables;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.util.Color;

public class GoldExperienceRenderer extends GeoEntityRenderer<GoldExperienceEntity> {

	public GoldExperienceRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new GoldExperienceModel());
		// No shadow is drawn beneath it.
		this.shadowRadius = 0f;
	}

	@Override
	public ResourceLocation getTextureLocation(GoldExperienceEntity entity) {
		// A set override wins outright. Otherwise the entity's texture name becomes a path, so a
		// name "gold" resolves to jojowor:textures/entities/gold.png.
		if (entity.overrideTexture != null) return entity.overrideTexture;

		final String textureString = entity.getTexture();
		return ResourceLocation.parse("jojowor:textures/entities/" + textureString + ".png");
	}

	@Override
	public RenderType getRenderType(GoldExperienceEntity entity, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		var localPlayer = Minecraft.getInstance().player;
		// The owner viewing in first person gets a render type without outline
		if (localPlayer != null && this.animatable.getOwnerUUID() != null && this.animatable.getOwnerUUID().equals(localPlayer.getUUID()) && Minecraft.getInstance().options.getCameraType().isFirstPerson()) {
			return RenderType.entityNoOutline(getTextureLocation(entity));
		}

		return RenderType.entityTranslucentCull(getTextureLocation(entity));
	}

	@Override
	public void preRender(
			PoseStack poseStack,
			GoldExperienceEntity goldExperienceEntity,
			BakedGeoModel model,
			MultiBufferSource bufferSource,
			VertexConsumer buffer, boolean isReRender,
			float partialTick,
			int packedLight,
			int packedOverlay,
			int color) {
		// Resetting both scales before super means the base render always uses scale 1.
		float scale = 1f;
		this.scaleWidth = scale;
		this.scaleHeight = scale;
		super.preRender(poseStack, goldExperienceEntity, model, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, color);
	}

	@Override
	protected float getDeathMaxRotation(GoldExperienceEntity entityLivingBaseIn) {
		return 0f;
	}

	@Override
	public Color getRenderColor(GoldExperienceEntity animatable, float partialTick, int packedLight) {
		float alpha;

		// Not yet ticked and not present in a level, e.g. a GUI preview: full alpha
		boolean isGuiPreview = animatable.tickCount == 0 && (animatable.level() == null || animatable.level().getEntity(animatable.getId()) == null);

		if (isGuiPreview) {
			alpha = 1;
		} else {
			var localPlayer = Minecraft.getInstance().player;
			// The owner viewing in first person sees it mostly transparent
			if (localPlayer != null && animatable.getOwnerUUID() != null && animatable.getOwnerUUID().equals(localPlayer.getUUID()) && Minecraft.getInstance().options.getCameraType().isFirstPerson()) {
				alpha = 0.2F;
			} else {
				alpha = animatable.getFadeAlpha();
			}
		}

		// Alpha is scaled to 0..255 and placed in the top byte over full white. For example, 0.2
		// gives 51, so the color is 0x33FFFFFF.
		int alphaInt = (int) (alpha * 255f);

		int argb = (alphaInt << 24) | (0xFF << 16) | (0xFF << 8) | 0xFF;
		return new Color(argb);
	}

	@Override
	public boolean shouldRender(GoldExperienceEntity p_entity, Frustum p_camera, double p_camX, double p_camY, double p_camZ) {
		var localPlayer = Minecraft.getInstance().player;

		if (localPlayer != null) {
			final var localPlayerStand = localPlayer.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerStand;
			// The constant-first comparison tolerates a null stand value without hiding the
			// entity. If there is no local player, only the base frustum test decides.
			if ("None".equals(localPlayerStand)) {
				return false;
			}
		}
		return super.shouldRender(p_entity, p_camera, p_camX, p_camY, p_camZ);
	}
}
