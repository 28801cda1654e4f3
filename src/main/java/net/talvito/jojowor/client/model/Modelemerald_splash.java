/*
 * Defines a one-box model for a flying shard: createBodyLayer makes a 1×1×8 bar on a 32×32
 * texture, the constructor keeps it, and renderToBuffer draws it. setupAnim leaves it unposed, so
 * any turning or aiming must come from transforms already on poseStack.
 */
package net.talvito.jojowor.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * An Emerald Splash shard, drawn by EmeraldSplashRenderer. Plain boxes stand in for the art.
 */
public class Modelemerald_splash<T extends Entity> extends EntityModel<T> {
	// Baked with EntityRendererProvider.Context in the renderer and passed into the constructor;
	// registered in JojoworModModels.
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("jojowor", "modelemerald_splash"), "main");
	/**
	 * The only part; "bb_main" must be spelt the same here and in createBodyLayer.
	 */
	public final ModelPart bb_main;

	public Modelemerald_splash(ModelPart root) {
		this.bb_main = root.getChild("bb_main");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();
		// The bar spans z -4 to 4 and is pushed to y 23.5–24.5 by its pivot at y 24. It needs
		// 2×(8+1)=18 by 9 pixels of texture, which fits in 32×32.
		partdefinition.addOrReplaceChild("bb_main", CubeListBuilder.create().texOffs(0, 0).addBox(-0.5F, -0.5F, -4.0F, 1.0F, 1.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 24.0F, 0.0F));
		return LayerDefinition.create(meshdefinition, 32, 32);
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int rgb) {
		// Light, overlay and colour reach the box exactly as the caller passed them.
		bb_main.render(poseStack, vertexConsumer, packedLight, packedOverlay, rgb);
	}

	/**
	 * Empty: the part is never rotated by this model.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}
}
