// ServerLevel: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraft.world.level.storage.LevelData;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.tick.LevelTickEvent;

/** The server side of a dimension. */
public class ServerLevel extends Level implements ServerLevelAccessor {
	private final MinecraftServer server;
	private final DimensionDataStorage dataStorage = new DimensionDataStorage();

	public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, LevelData levelData) {
		super(dimension, levelData, false);
		this.server = server;
	}

	@Override
	public MinecraftServer getServer() {
		return server;
	}

	@Override
	public ServerLevel getLevel() {
		return this;
	}

	public DimensionDataStorage getDataStorage() {
		return dataStorage;
	}

	@Override
	public List<ServerPlayer> players() {
		List<ServerPlayer> l = new ArrayList<>();
		for (Player p : super.players())
			if (p instanceof ServerPlayer sp)
				l.add(sp);
		return l;
	}

	@Override
	public boolean addFreshEntity(Entity entity) {
		if (NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this)).isCanceled())
			return false;
		return super.addFreshEntity(entity);
	}

	public <T extends ParticleOptions> int sendParticles(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		for (int i = 0; i < count; i++)
			particleLog.add(String.valueOf(particle));
		// the particle packet reaches the client of each player in this level
		net.minecraft.client.Minecraft mc = net.minecraft.client.Minecraft.getInstance();
		if (mc.level != null && !players().isEmpty())
			for (int i = 0; i < count; i++)
				mc.level.addParticle(particle, x + random.nextGaussian() * dx, y + random.nextGaussian() * dy, z + random.nextGaussian() * dz, 0, 0, 0);
		return count;
	}

	/** Sets the block; the block update reaches the client of each player in this level. */
	@Override
	public boolean setBlock(net.minecraft.core.BlockPos pos, net.minecraft.world.level.block.state.BlockState state, int flags) {
		net.minecraft.client.Minecraft mc = net.minecraft.client.Minecraft.getInstance();
		if (mc.level != null && !players().isEmpty())
			mc.level.setBlock(pos, state, flags);
		return super.setBlock(pos, state, flags);
	}

	/** One tick of this level: LevelTickEvent around the entity ticks; each entity tick is wrapped in its events. */
	public void tick() {
		NeoForge.EVENT_BUS.post(new LevelTickEvent.Pre(this));
		tickEntities();
		NeoForge.EVENT_BUS.post(new LevelTickEvent.Post(this));
		getLevelData().tick();
	}

}
