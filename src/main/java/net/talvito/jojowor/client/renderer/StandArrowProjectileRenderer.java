/*
 * Draws the stand arrow projectile with the Modelarrow_entity model and the stand_arrow texture,
 * turned each frame to the entity's yaw and pitch. Drawing goes through a per-texture cutout
 * buffer. The rotations stay inside a pushed pose, so they end before the base renderer runs.
 */
package net.talvito.jojowor.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.talvito.jojowor.client.model.Modelarrow_entity;
import net.talvito.jojowor.entity.StandArrowProjectileEntity;

public class StandArrowProjectileRenderer extends EntityRenderer<StandArrowProjectileEntity> {
	private static final ResourceLocation texture = ResourceLocation.parse("jojowor:textures/entities/stand_arrow.png");
	private final Modelarrow_entity<StandArrowProjectileEntity> model;

	public StandArrowProjectileRenderer(EntityRendererProvider.Context context) {
		super(context);
		// One model instance per renderer, baked from Modelarrow_entity.LAYER_LOCATION when the
		// renderer is created.
		model = new Modelarrow_entity<>(context.bakeLayer(Modelarrow_entity.LAYER_LOCATION));
	}

	/**
	 * Turns the model to the flight direction (yaw, then pitch) before drawing it.
	 */
	@Override
	public void render(StandArrowProjectileEntity entityIn, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferIn, int packedLightIn) {
		VertexConsumer vb = bufferIn.getBuffer(RenderType.entityCutout(this.getTextureLocation(entityIn)));
		poseStack.pushPose();
		poseStack.mulPose(Axis.YP.rotationDegrees(entityIn.getYRot() - 90));
		// Pitch term: xRot 0 gives a 90 degree Z turn, and xRot -30 gives 60. Because it is
		// multiplied after the yaw, it acts on the model's vertices before the yaw does.
		poseStack.mulPose(Axis.ZP.rotationDegrees(90 + entityIn.getXRot()));
		model.renderToBuffer(poseStack, vb, packedLightIn, OverlayTexture.NO_OVERLAY);
		poseStack.popPose();
		super.render(entityIn, entityYaw, partialTicks, poseStack, bufferIn, packedLightIn);
	}

	@Override
	public ResourceLocation getTextureLocation(StandArrowProjectileEntity entity) {
		return texture;
	}
}
