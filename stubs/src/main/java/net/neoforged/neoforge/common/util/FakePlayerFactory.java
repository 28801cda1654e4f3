// FakePlayerFactory: plain stand-in of NeoForge for the jojowor mod build; not the real code.
package net.neoforged.neoforge.common.util;

import java.util.UUID;
import com.mojang.authlib.GameProfile;
import net.minecraft.server.level.ServerLevel;

public class FakePlayerFactory {
	/** The game's own fake player of a level, for commands run with no entity (the console). */
	public static FakePlayer getMinecraft(ServerLevel level) {
		return new FakePlayer(level, new GameProfile(UUID.nameUUIDFromBytes("[Minecraft]".getBytes()), "[Minecraft]"));
	}
}
