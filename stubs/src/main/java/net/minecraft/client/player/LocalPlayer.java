// LocalPlayer: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.multiplayer.ClientLevel;

/** The client's own player. */
public class LocalPlayer extends AbstractClientPlayer {
	public LocalPlayer(ClientLevel level, GameProfile profile) {
		super(level, profile);
	}

	@Override
	public void closeContainer() {
		super.closeContainer();
		net.minecraft.client.Minecraft.getInstance().setScreen(null);
	}
}
