// BlockAndItemGeoLayer: plain stand-in of GeckoLib for the jojowor mod build; not the real code.
package software.bernie.geckolib.renderer.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

/** Draws the item a subclass picks for each bone, at that bone. */
public class BlockAndItemGeoLayer<T extends Entity & GeoEntity> extends GeoRenderLayer<T> {
	public BlockAndItemGeoLayer(GeoEntityRenderer<T> renderer) {
		super(renderer);
	}

	protected ItemStack getStackForBone(GeoBone bone, T animatable) {
		return null;
	}

	protected ItemDisplayContext getTransformTypeForStack(GeoBone bone, ItemStack stack, T animatable) {
		return ItemDisplayContext.NONE;
	}

	/**
	 * Empty in this stub, so the layer never draws anything, unlike GeckoLib, whose version
	 * renders the stack at the bone through the game's item renderer.
	 */
	protected void renderStackForBone(PoseStack poseStack, GeoBone bone, ItemStack stack, T animatable, MultiBufferSource bufferSource, float partialTick, int packedLight, int packedOverlay) {
	}

	@Override
	public void render(PoseStack poseStack, T animatable, BakedGeoModel bakedModel, MultiBufferSource bufferSource, float partialTick, int packedLight, int packedOverlay) {
		for (GeoBone bone : bakedModel.topLevelBones()) {
			ItemStack stack = getStackForBone(bone, animatable);
			if (stack != null) {
				getTransformTypeForStack(bone, stack, animatable);
				renderStackForBone(poseStack, bone, stack, animatable, bufferSource, partialTick, packedLight, packedOverlay);
			}
		}
	}
}
