// PlayerModel: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.LivingEntity;

/** The player's biped with the outer skin layer (sleeves, trousers, jacket); slim arms are 3 wide. */
public class PlayerModel<T extends LivingEntity> extends HumanoidModel<T> {
	public final ModelPart leftSleeve, rightSleeve, leftPants, rightPants, jacket;

	public PlayerModel(ModelPart root, boolean slim) {
		super(root);
		leftSleeve = root.getChild("left_sleeve");
		rightSleeve = root.getChild("right_sleeve");
		leftPants = root.getChild("left_pants");
		rightPants = root.getChild("right_pants");
		jacket = root.getChild("jacket");
	}

	public static MeshDefinition createMesh(CubeDeformation deformation, boolean slim) {
		MeshDefinition mesh = HumanoidModel.createMesh(deformation, 0);
		PartDefinition root = mesh.getRoot();
		// Here slim narrows only the sleeves; the game's slim mesh also narrows the arms, lowers
		// arms and sleeves to 2.5, and adds ear and cloak parts.
		int arm = slim ? 3 : 4;
		root.addOrReplaceChild("left_sleeve", CubeListBuilder.create().addBox(-1, -2, -2, arm, 12, 4, deformation.extend(0.25f)), PartPose.offset(5, 2, 0));
		root.addOrReplaceChild("right_sleeve", CubeListBuilder.create().addBox(1 - arm, -2, -2, arm, 12, 4, deformation.extend(0.25f)), PartPose.offset(-5, 2, 0));
		root.addOrReplaceChild("left_pants", CubeListBuilder.create().addBox(-2, 0, -2, 4, 12, 4, deformation.extend(0.25f)), PartPose.offset(1.9f, 12, 0));
		root.addOrReplaceChild("right_pants", CubeListBuilder.create().addBox(-2, 0, -2, 4, 12, 4, deformation.extend(0.25f)), PartPose.offset(-1.9f, 12, 0));
		root.addOrReplaceChild("jacket", CubeListBuilder.create().addBox(-4, 0, -2, 8, 12, 4, deformation.extend(0.25f)), PartPose.ZERO);
		return mesh;
	}

	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		super.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		leftSleeve.copyFrom(leftArm);
		rightSleeve.copyFrom(rightArm);
		leftPants.copyFrom(leftLeg);
		rightPants.copyFrom(rightLeg);
		jacket.copyFrom(body);
	}
}
