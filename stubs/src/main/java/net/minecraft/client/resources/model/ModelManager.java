// ModelManager: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.client.resources.model;

public class ModelManager {
}
