// GeoRenderLayer: plain stand-in of GeckoLib for the jojowor mod build; not the real code.
package software.bernie.geckolib.renderer.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;
import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

/** An extra pass over a GeckoLib model, drawn after the model itself. */
public abstract class GeoRenderLayer<T extends Entity & GeoEntity> {
	protected final GeoEntityRenderer<T> renderer;

	protected GeoRenderLayer(GeoEntityRenderer<T> renderer) {
		this.renderer = renderer;
	}

	public void render(PoseStack poseStack, T animatable, BakedGeoModel bakedModel, MultiBufferSource bufferSource, float partialTick, int packedLight, int packedOverlay) {
	}
}
