// EntityRenderer: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/** Draws one kind of entity; here render() only walks the code, nothing reaches a screen. */
public abstract class EntityRenderer<T extends Entity> {
	protected float shadowRadius;
	protected float shadowStrength = 1.0f;
	protected final EntityRendererProvider.Context context;

	protected EntityRenderer(EntityRendererProvider.Context context) {
		this.context = context;
	}

	public abstract ResourceLocation getTextureLocation(T entity);

	public void render(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
	}

	public boolean shouldRender(T entity, net.minecraft.client.renderer.culling.Frustum frustum, double camX, double camY, double camZ) {
		return true;
	}
}
