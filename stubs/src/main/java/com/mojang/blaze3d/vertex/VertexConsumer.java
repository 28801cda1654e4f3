// VertexConsumer: plain stand-in of Minecraft (Blaze3D) for the jojowor mod build; not the real code.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
	VertexConsumer NONE = new VertexConsumer() {
	};

	default VertexConsumer addVertex(float x, float y, float z) {
		return this;
	}

	default VertexConsumer setColor(int r, int g, int b, int a) {
		return this;
	}

	default VertexConsumer setColor(int argb) {
		return this;
	}

	default VertexConsumer setUv(float u, float v) {
		return this;
	}

	default VertexConsumer setOverlay(int overlay) {
		return this;
	}

	default VertexConsumer setLight(int light) {
		return this;
	}

	default VertexConsumer setNormal(float x, float y, float z) {
		return this;
	}
}
