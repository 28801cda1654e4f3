// ClientLevel: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.client.multiplayer;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.LevelData;

/** The client side of a dimension; it holds the client's own player. */
public class ClientLevel extends Level {
	public ClientLevel(ResourceKey<Level> dimension, LevelData levelData) {
		super(dimension, levelData, true);
	}

	@Override
	public MinecraftServer getServer() {
		return null;
	}

	/** Logged as on any side, and built through the particle type's provider so that it ticks. */
	@Override
	public void addParticle(net.minecraft.core.particles.ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
		super.addParticle(particle, x, y, z, dx, dy, dz);
		net.minecraft.client.Minecraft.getInstance().particleEngine.createParticle(particle, x, y, z, dx, dy, dz);
	}

}
