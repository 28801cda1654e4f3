// Level: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.world.level;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/** One side's copy of a dimension: its entities, the blocks set in it, its game rules and time. No chunks, no physics. */
public abstract class Level implements LevelAccessor {
	public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("overworld"));
	public static final ResourceKey<Level> NETHER = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("the_nether"));
	public static final ResourceKey<Level> END = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("the_end"));
	protected final List<Entity> entities = new ArrayList<>();
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final ResourceKey<Level> dimension;
	private final LevelData levelData;
	public final RandomSource random = RandomSource.create();
	private final boolean clientSide;
	public final boolean isClientSide;
	/** Particles added on this side, for the host to show or count. */
	public final List<String> particleLog = new ArrayList<>();

	protected Level(ResourceKey<Level> dimension, LevelData levelData, boolean clientSide) {
		this.dimension = dimension;
		this.levelData = levelData;
		this.clientSide = clientSide;
		this.isClientSide = clientSide;
	}

	public ResourceKey<Level> dimension() {
		return dimension;
	}

	@Override
	public boolean isClientSide() {
		return clientSide;
	}

	@Override
	public LevelData getLevelData() {
		return levelData;
	}

	public GameRules getGameRules() {
		return levelData.getGameRules();
	}

	public RandomSource getRandom() {
		return random;
	}

	public long getGameTime() {
		return levelData.getGameTime();
	}

	public long getDayTime() {
		return levelData.getDayTime();
	}

	public boolean isDay() {
		long t = getDayTime() % 24000;
		// Decided by the time of day alone here, while Minecraft goes by the sky darkness, which
		// rain and thunder also raise.
		return t < 12300 || t > 23850;
	}

	public DifficultyInstance getCurrentDifficultyAt(BlockPos pos) {
		// The same default instance for every position, while Minecraft weighs the world
		// difficulty, time and chunk inhabited time.
		return new DifficultyInstance();
	}

	// entities
	public List<Entity> getAllEntities() {
		return new ArrayList<>(entities);
	}

	public Entity getEntity(int id) {
		for (Entity e : entities)
			if (e.getId() == id)
				return e;
		return null;
	}

	@Override
	public boolean addFreshEntity(Entity entity) {
		if (entities.contains(entity))
			return false;
		entity.setLevel(this);
		entities.add(entity);
		onEntityAdded(entity);
		return true;
	}

	protected void onEntityAdded(Entity entity) {
	}

	public void removeEntity(Entity entity) {
		entities.remove(entity);
	}

	@Override
	public List<? extends Player> players() {
		List<Player> l = new ArrayList<>();
		for (Entity e : entities)
			if (e instanceof Player p)
				l.add(p);
		return l;
	}

	@Override
	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> cls, AABB box, Predicate<? super T> filter) {
		List<T> l = new ArrayList<>();
		for (Entity e : new ArrayList<>(entities))
			if (cls.isInstance(e) && !e.isRemoved() && e.getBoundingBox().intersects(box) && filter.test(cls.cast(e)))
				l.add(cls.cast(e));
		return l;
	}

	@Override
	public List<Entity> getEntities(Entity except, AABB box, Predicate<? super Entity> filter) {
		List<Entity> l = getEntitiesOfClass(Entity.class, box, filter);
		l.remove(except);
		return l;
	}

	/** Ticks every entity of this side once. */
	public void tickEntities() {
		for (Entity e : new ArrayList<>(entities))
			if (!e.isRemoved())
				tickEntity(e);
	}

	/** Ticks one entity inside its tick events (and a player's tick events), on either side. */
	protected void tickEntity(Entity e) {
		if (NeoForge.EVENT_BUS.post(new EntityTickEvent.Pre(e)).isCanceled())
			return;
		if (e instanceof Player p)
			NeoForge.EVENT_BUS.post(new PlayerTickEvent.Pre(p));
		e.tick();
		if (e instanceof Player p)
			NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(p));
		NeoForge.EVENT_BUS.post(new EntityTickEvent.Post(e));
	}

	// blocks
	@Override
	public BlockState getBlockState(BlockPos pos) {
		return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
	}

	@Override
	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		// The flags are ignored, so there are no neighbour updates or client sync, and it returns
		// true even when the state is unchanged, where Minecraft returns false.
		if (state.isAir())
			blocks.remove(pos);
		else
			blocks.put(pos, state);
		return true;
	}

	@Override
	public boolean removeBlock(BlockPos pos, boolean moving) {
		return setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
	}

	@Override
	public boolean destroyBlock(BlockPos pos, boolean drop) {
		// The drop flag is ignored, so unlike Minecraft no items fall.
		boolean had = !getBlockState(pos).isAir();
		removeBlock(pos, false);
		return had;
	}

	@Override
	public boolean hasChunkAt(BlockPos pos) {
		// Always true here, since there are no chunks to be unloaded.
		return true;
	}

	@Override
	public boolean canSeeSkyFromBelowWater(BlockPos pos) {
		for (BlockPos p = pos.above(); p.getY() < 320; p = p.above())
			if (!getBlockState(p).isAir())
				return false;
		return true;
	}

	/** Traces a line from the context's start to its end; the first non-air block is hit on the face the line came through, else a miss at the end. */
	public BlockHitResult clip(ClipContext ctx) {
		// Samples every 0.1 blocks and treats any non-air block as a full cube, ignoring the
		// context's block and fluid modes, while Minecraft tests exact shapes. A thin corner can
		// therefore be stepped over.
		Vec3 from = ctx.getFrom(), to = ctx.getTo();
		double len = from.distanceTo(to);
		Vec3 step = to.subtract(from).normalize().scale(0.1);
		Vec3 p = from;
		BlockPos last = BlockPos.containing(p.x, p.y, p.z);
		for (double d = 0; d < len; d += 0.1, p = p.add(step)) {
			BlockPos bp = BlockPos.containing(p.x, p.y, p.z);
			if (!getBlockState(bp).isAir()) {
				net.minecraft.core.Direction face = net.minecraft.core.Direction.UP;
				// A face matches when it points back toward the previous cell. For example,
				// stepping from x=0 into x=1 matches WEST. On a diagonal step several faces match,
				// and the last one in Direction.values() wins.
				for (net.minecraft.core.Direction f : net.minecraft.core.Direction.values())
					if (f.getStepX() * (last.getX() - bp.getX()) + f.getStepY() * (last.getY() - bp.getY()) + f.getStepZ() * (last.getZ() - bp.getZ()) > 0)
						face = f;
				return new BlockHitResult(p, face, bp, HitResult.Type.BLOCK);
			}
			last = bp;
		}
		return new BlockHitResult(to, net.minecraft.core.Direction.UP, BlockPos.containing(to.x, to.y, to.z), HitResult.Type.MISS);
	}

	// effects that show nothing here
	@Override
	public void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
		particleLog.add(String.valueOf(particle));
	}

	public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
	}

	public void playSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
	}

	/**
	 * Gathers the breakable blocks within the radius and the entities within twice it, lets
	 * ExplosionEvent.Detonate shorten both lists, then hurts those entities the more the nearer
	 * they are and destroys those blocks. Block resistance and cover are not weighed.
	 */
	public void explode(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
		Vec3 c = new Vec3(x, y, z);
		List<BlockPos> blocks = new ArrayList<>();
		int r = (int) Math.ceil(radius);
		for (int i = -r; i <= r; i++)
			for (int j = -r; j <= r; j++)
				for (int k = -r; k <= r; k++) {
					BlockPos p = BlockPos.containing(x + i, y + j, z + k);
					if (!getBlockState(p).isAir() && getBlockState(p).getBlock().getDestroyTime() >= 0 && p.getCenter().distanceTo(c) <= radius)
						blocks.add(p);
				}
		List<Entity> hit = getEntities(source, new AABB(c, c).inflate(radius * 2), e -> e.distanceToSqr(c) <= radius * radius * 4);
		NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.level.ExplosionEvent.Detonate(this, blocks, hit));
		for (Entity e : hit) {
			double impact = 1 - Math.sqrt(e.distanceToSqr(c)) / (radius * 2);
			e.hurt(damageSources().source(net.minecraft.world.damagesource.DamageTypes.EXPLOSION, source, null), (float) ((impact * impact + impact) * 7 * radius + 1));
		}
		// Blocks break whatever the interaction, while in Minecraft NONE keeps them and MOB
		// depends on the mobGriefing rule.
		for (BlockPos p : blocks)
			destroyBlock(p, true);
	}

	// data-driven registries (damage types) come from the data files on the classpath
	@SuppressWarnings("unchecked")
	@Override
	public <T> Holder<T> holderOrThrow(ResourceKey<T> key) {
		ResourceLocation reg = key.registry();
		if (reg.equals(Registries.DAMAGE_TYPE.location())) {
			ResourceLocation id = key.location();
			if (!id.getNamespace().equals("minecraft")) {
				// Only the file's presence is checked; it is not parsed. The holder is built from
				// the path alone, and minecraft ids are not checked at all, unlike Minecraft's
				// data-loaded registry.
				String path = "data/" + id.getNamespace() + "/damage_type/" + id.getPath() + ".json";
				try (InputStream in = Level.class.getClassLoader().getResourceAsStream(path)) {
					if (in == null)
						throw new IllegalStateException("Missing element " + key);
				} catch (java.io.IOException e) {
					throw new IllegalStateException(e);
				}
			}
			return (Holder<T>) new Holder.Reference<>((ResourceKey<net.minecraft.world.damagesource.DamageType>) (ResourceKey<?>) key, new net.minecraft.world.damagesource.DamageType(id.getPath()));
		}
		Registry<T> r = net.minecraft.core.registries.BuiltInRegistries.get(ResourceKey.createRegistryKey(reg));
		return r.getHolderOrThrow(key);
	}

	@Override
	public RegistryAccess registryAccess() {
		// Always empty here, while Minecraft gives the level's full registry access.
		return RegistryAccess.EMPTY;
	}

	public net.minecraft.world.damagesource.DamageSources damageSources() {
		return new net.minecraft.world.damagesource.DamageSources(this);
	}

	public enum ExplosionInteraction {
		NONE, BLOCK, MOB, TNT, TRIGGER
	}
}
