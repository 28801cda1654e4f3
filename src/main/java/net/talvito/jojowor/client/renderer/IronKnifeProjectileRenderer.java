/*
 * Draws the iron knife projectile entity on the client with the shared knife model and an iron
 * texture. The model is baked once in the constructor. Each frame, render fetches a cutout buffer
 * for the fixed texture and pushes the pose. It rotates by yaw and then by pitch, draws the model,
 * pops the pose and calls the base renderer.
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
import net.talvito.jojowor.client.model.Modelknife;
import net.talvito.jojowor.entity.IronKnifeProjectileEntity;

public class IronKnifeProjectileRenderer extends EntityRenderer<IronKnifeProjectileEntity> {
	/**
	 * A static location shared across instances. getTextureLocation returns it for every entity.
	 */
	private static final ResourceLocation texture = ResourceLocation.parse("jojowor:textures/entities/iron_knife.png");
	private final Modelknife<IronKnifeProjectileEntity> model;

	public IronKnifeProjectileRenderer(EntityRendererProvider.Context context) {
		super(context);
		// The model comes from its baked layer once and is reused on every render.
		model = new Modelknife<>(context.bakeLayer(Modelknife.LAYER_LOCATION));
	}

	/**
	 * Turns the model to the flight direction (yaw, then pitch) before drawing it.
	 */
	@Override
	public void render(IronKnifeProjectileEntity entityIn, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferIn, int packedLightIn) {
		// In cutout mode texels are drawn fully or skipped, never blended.
		VertexConsumer vb = bufferIn.getBuffer(RenderType.entityCutout(this.getTextureLocation(entityIn)));
		poseStack.pushPose();
		// 90 is subtracted from yaw: yaw 120 gives a 30 degree turn about Y.
		poseStack.mulPose(Axis.YP.rotationDegrees(entityIn.getYRot() - 90));
		// After the Y turn, about Z by 90 plus pitch: pitch -15 gives 75 degrees.
		poseStack.mulPose(Axis.ZP.rotationDegrees(90 + entityIn.getXRot()));
		model.renderToBuffer(poseStack, vb, packedLightIn, OverlayTexture.NO_OVERLAY);
		// The pop balances the push, so the base renderer and later entities start from the
		// untouched pose.
		poseStack.popPose();
		super.render(entityIn, entityYaw, partialTicks, poseStack, bufferIn, packedLightIn);
	}

	@Override
	public ResourceLocation getTextureLocation(IronKnifeProjectileEntity entity) {
		return texture;
	}
}
