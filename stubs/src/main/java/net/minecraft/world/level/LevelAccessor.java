// LevelAccessor: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.world.level;

import java.util.List;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.AABB;

public interface LevelAccessor extends BlockGetter {
	boolean isClientSide();

	MinecraftServer getServer();

	List<? extends Player> players();

	<T extends Entity> List<T> getEntitiesOfClass(Class<T> cls, AABB box, Predicate<? super T> filter);

	default <T extends Entity> List<T> getEntitiesOfClass(Class<T> cls, AABB box) {
		// Accepts every entity, spectators included; Minecraft's two-argument form filters out
		// spectators.
		return getEntitiesOfClass(cls, box, e -> true);
	}

	List<Entity> getEntities(Entity except, AABB box, Predicate<? super Entity> filter);

	boolean addFreshEntity(Entity entity);

	BlockState getBlockState(BlockPos pos);

	boolean setBlock(BlockPos pos, BlockState state, int flags);

	boolean removeBlock(BlockPos pos, boolean moving);

	boolean destroyBlock(BlockPos pos, boolean drop);

	boolean hasChunkAt(BlockPos pos);

	void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz);

	<T> Holder<T> holderOrThrow(ResourceKey<T> key);

	RegistryAccess registryAccess();

	LevelData getLevelData();

	boolean canSeeSkyFromBelowWater(BlockPos pos);
}
