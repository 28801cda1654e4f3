// ModelLayerLocation: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public record ModelLayerLocation(ResourceLocation model, String layer) {
}
