// LocalPlayer: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.multiplayer.ClientLevel;

/** The client's own player. */
public class LocalPlayer extends AbstractClientPlayer {
	public LocalPlayer(ClientLevel level, GameProfile profile) {
		super(level, profile);
	}

	/** Closes the screen and, as the close packet does, the server's menu. */
	@Override
	public void closeContainer() {
		super.closeContainer();
		net.minecraft.server.MinecraftServer server = net.minecraft.server.MinecraftServer.getInstance();
		net.minecraft.world.entity.player.Player p = server == null ? null : server.getPlayerList().getPlayer(getUUID());
		if (p != null)
			p.containerMenu = null;
		net.minecraft.client.Minecraft.getInstance().setScreen(null);
	}
}
