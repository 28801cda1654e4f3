// PacketFlow: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.network.protocol;

public enum PacketFlow {
	SERVERBOUND, CLIENTBOUND
}
