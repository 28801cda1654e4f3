// RenderSystem: plain stand-in of Minecraft (Blaze3D) for the jojowor mod build; not the real code.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;
import com.mojang.blaze3d.platform.GlStateManager;

/** Render state switches; the stand-in draws nothing, so they do nothing. */
public class RenderSystem {
	public static void setShaderColor(float r, float g, float b, float a) {
	}

	public static void setShaderTexture(int unit, net.minecraft.resources.ResourceLocation texture) {
	}

	public static void enableBlend() {
	}

	public static void disableBlend() {
	}

	public static void defaultBlendFunc() {
	}

	public static void enableDepthTest() {
	}

	public static void disableDepthTest() {
	}

	public static void depthMask(boolean flag) {
	}

	public static void setShader(Supplier<?> shader) {
	}

	public static void blendFuncSeparate(GlStateManager.SourceFactor srcColor, GlStateManager.DestFactor dstColor, GlStateManager.SourceFactor srcAlpha, GlStateManager.DestFactor dstAlpha) {
	}
}
