// EntityDataAccessor: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.network.syncher;

public record EntityDataAccessor<T>(int id, EntityDataSerializer<T> serializer) {
}
