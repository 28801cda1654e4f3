// AdvancementHolder: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.advancements;

import java.util.List;
import net.minecraft.resources.ResourceLocation;

/** An advancement loaded from data/<ns>/advancement/<path>.json: its id and criterion names and title. */
public record AdvancementHolder(ResourceLocation id, List<String> criteria, net.minecraft.network.chat.Component title) {
}
