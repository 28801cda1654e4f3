// VertexConsumer: plain stand-in of Minecraft (Blaze3D) for the jojowor mod build; not the real code.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
	VertexConsumer NONE = new VertexConsumer() {
	};
}
