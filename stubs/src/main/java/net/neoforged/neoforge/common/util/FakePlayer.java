// FakePlayer: plain stand-in of NeoForge for the jojowor mod build; not the real code.
package net.neoforged.neoforge.common.util;

import com.mojang.authlib.GameProfile;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

/** A server player that no one plays: what it is told goes nowhere. */
public class FakePlayer extends ServerPlayer {
	public FakePlayer(ServerLevel level, GameProfile profile) {
		super(level.getServer(), level, profile);
	}

	@Override
	public void displayClientMessage(Component message, boolean actionBar) {
	}

	@Override
	public void sendSystemMessage(Component message) {
	}
}
