// ModelPart: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.client.model.geom;

import java.util.Map;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

/** A named part of a model with its pose and children; render() draws nothing. */
public final class ModelPart {
	public float x, y, z;
	public float xRot, yRot, zRot;
	public float xScale = 1, yScale = 1, zScale = 1;
	public boolean visible = true;
	private final Map<String, ModelPart> children;

	public ModelPart(Map<String, ModelPart> children) {
		this.children = children;
	}

	/** The cubes are left out: the stand-in draws nothing. */
	public ModelPart(java.util.List<?> cubes, Map<String, ModelPart> children) {
		this(children);
	}

	public ModelPart getChild(String name) {
		ModelPart p = children.get(name);
		if (p == null)
			throw new java.util.NoSuchElementException("Can't find part " + name);
		return p;
	}

	public void copyFrom(ModelPart other) {
		x = other.x;
		y = other.y;
		z = other.z;
		xRot = other.xRot;
		yRot = other.yRot;
		zRot = other.zRot;
	}

	public void render(PoseStack poseStack, VertexConsumer buffer, int light, int overlay) {
	}

	public void render(PoseStack poseStack, VertexConsumer buffer, int light, int overlay, int color) {
	}
}
