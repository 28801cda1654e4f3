// ServerLevelAccessor: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.world.level;

import net.minecraft.server.level.ServerLevel;

public interface ServerLevelAccessor extends LevelAccessor {
	ServerLevel getLevel();
}
