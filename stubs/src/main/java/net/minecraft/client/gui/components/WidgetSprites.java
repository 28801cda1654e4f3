// WidgetSprites: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.client.gui.components;

import net.minecraft.resources.ResourceLocation;

public record WidgetSprites(ResourceLocation enabled, ResourceLocation enabledFocused) {
	public ResourceLocation get(boolean active, boolean focused) {
		return focused ? enabledFocused : enabled;
	}
}
