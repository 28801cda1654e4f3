// Connection: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.network;

import net.minecraft.network.chat.Component;

/** The link between the two sides; disconnecting records the reason and prints it. */
public class Connection {
	public Component disconnectReason;

	public void disconnect(Component reason) {
		disconnectReason = reason;
		System.out.println("[Disconnected] " + reason.getString());
	}
}
