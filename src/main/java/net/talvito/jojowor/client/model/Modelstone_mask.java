/*
 * Builds a single 8-unit cube model and draws it with no animation: createBodyLayer defines the
 * part, the constructor fetches it from the baked root by name, and renderToBuffer draws it under
 * the caller's current transform.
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
 * The stone mask, worn on the head. Plain boxes stand in for the art.
 */
public class Modelstone_mask<T extends Entity> extends EntityModel<T> {
	// Baked with EntityRendererProvider.Context in the renderer and passed into the constructor;
	// registered in JojoworModModels.
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("jojowor", "modelstone_mask"), "main");
	public final ModelPart Head;

	public Modelstone_mask(ModelPart root) {
		// The name must match the one registered in createBodyLayer, or getChild fails when the
		// model is built.
		this.Head = root.getChild("Head");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();
		// The cube spans y −8 to 0 over a pivot at the origin, the same box and UV origin the
		// humanoid heads in this package use, so the same head texture layout fits it.
		partdefinition.addOrReplaceChild("Head", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, 0.0F));
		return LayerDefinition.create(meshdefinition, 64, 64);
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int rgb) {
		Head.render(poseStack, vertexConsumer, packedLight, packedOverlay, rgb);
	}

	/**
	 * Left empty, so the cube is never rotated here; any head turn has to come from the PoseStack
	 * or from a caller setting Head's rotations.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}
}
