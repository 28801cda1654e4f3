// PoseStack: plain stand-in of Minecraft (Blaze3D) for the jojowor mod build; not the real code.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;
import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

/** A stack of transforms; kept as matrices, nothing is drawn with them here. */
public class PoseStack {
	private final Deque<Pose> poses = new ArrayDeque<>();

	public PoseStack() {
		poses.push(new Pose(new Matrix4f(), new Matrix3f()));
	}

	public void pushPose() {
		Pose p = poses.peek();
		poses.push(new Pose(new Matrix4f(p.pose), new Matrix3f(p.normal)));
	}

	public void popPose() {
		poses.pop();
	}

	public Pose last() {
		return poses.peek();
	}

	public void translate(double x, double y, double z) {
		poses.peek().pose.translate((float) x, (float) y, (float) z);
	}

	public void scale(float x, float y, float z) {
		poses.peek().pose.scale(x, y, z);
	}

	public void mulPose(Quaternionf q) {
		poses.peek().pose.rotate(q);
		poses.peek().normal.rotate(q);
	}

	public static final class Pose {
		final Matrix4f pose;
		final Matrix3f normal;

		Pose(Matrix4f pose, Matrix3f normal) {
			this.pose = pose;
			this.normal = normal;
		}

		public Matrix4f pose() {
			return pose;
		}

		public Matrix3f normal() {
			return normal;
		}
	}
}
