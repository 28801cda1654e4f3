// GeoEntityRenderer: plain stand-in of GeckoLib for the jojowor mod build; not the real code.
package software.bernie.geckolib.renderer;

import java.util.ArrayList;
import java.util.List;
import org.joml.Matrix4f;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;
import software.bernie.geckolib.util.Color;

/**
 * Draws a GeckoLib entity from its model. render() walks the steps (animation controllers, pre-render,
 * texture, render type, colour, layers) and nothing reaches a screen.
 */
public class GeoEntityRenderer<T extends Entity & GeoEntity> extends EntityRenderer<T> {
	protected final GeoModel<T> model;
	protected final List<GeoRenderLayer<T>> renderLayers = new ArrayList<>();
	protected T animatable;
	protected float scaleWidth = 1;
	protected float scaleHeight = 1;
	protected Matrix4f entityRenderTranslations = new Matrix4f();

	public GeoEntityRenderer(EntityRendererProvider.Context context, GeoModel<T> model) {
		super(context);
		this.model = model;
	}

	public GeoEntityRenderer<T> addRenderLayer(GeoRenderLayer<T> layer) {
		renderLayers.add(layer);
		return this;
	}

	@Override
	public ResourceLocation getTextureLocation(T animatable) {
		return model.getTextureResource(animatable);
	}

	public RenderType getRenderType(T animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		return RenderType.entityCutoutNoCull(texture);
	}

	public void preRender(PoseStack poseStack, T animatable, BakedGeoModel model, MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, int colour) {
	}

	public Color getRenderColor(T animatable, float partialTick, int packedLight) {
		return new Color(0xFFFFFFFF);
	}

	protected float getDeathMaxRotation(T animatable) {
		return 90f;
	}

	@Override
	public void render(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
		// Nothing is drawn: unlike GeckoLib, no bones are rendered, and the controllers run once
		// per call, counting the entity as moving above about 0.001 blocks per tick (squared speed
		// over 1.0E-6).
		animatable = entity;
		for (AnimationController<?> controller : entity.getAnimatableInstanceCache().getManager().getAnimationControllers().values())
			controller.process(entity.getDeltaMovement().lengthSqr() > 1.0E-6);
		// The baked model always has no bones here, so layers find none, where GeckoLib reads the
		// geometry named by the model.
		BakedGeoModel baked = new BakedGeoModel(List.of());
		RenderType type = getRenderType(entity, getTextureLocation(entity), bufferSource, partialTick);
		VertexConsumer buffer = type == null ? VertexConsumer.NONE : bufferSource.getBuffer(type);
		preRender(poseStack, entity, baked, bufferSource, buffer, false, partialTick, packedLight, 0, getRenderColor(entity, partialTick, packedLight).argbInt());
		for (GeoRenderLayer<T> layer : renderLayers)
			layer.render(poseStack, entity, baked, bufferSource, partialTick, packedLight, 0);
	}
}
