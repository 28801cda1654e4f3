// MultiBufferSource: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.client.renderer;

public interface MultiBufferSource {
	MultiBufferSource NONE = type -> com.mojang.blaze3d.vertex.VertexConsumer.NONE;

	com.mojang.blaze3d.vertex.VertexConsumer getBuffer(RenderType type);
}
