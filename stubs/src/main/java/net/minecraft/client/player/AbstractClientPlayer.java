// AbstractClientPlayer: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public abstract class AbstractClientPlayer extends Player {
	public final ClientLevel clientLevel;

	protected AbstractClientPlayer(ClientLevel level, GameProfile profile) {
		super(level, profile);
		this.clientLevel = level;
	}

	@Override
	public void displayClientMessage(Component message, boolean actionBar) {
		net.minecraft.client.Minecraft.getInstance().gui.show(message, actionBar);
	}
}
