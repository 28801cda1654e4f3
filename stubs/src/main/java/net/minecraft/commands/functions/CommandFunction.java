// CommandFunction: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.commands.functions;

import net.minecraft.resources.ResourceLocation;

/** A datapack function: its id and its command lines. */
public record CommandFunction<T>(ResourceLocation id, java.util.List<String> lines) {
}
