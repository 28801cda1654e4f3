// EntityType: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.world.entity;

import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.Level;

/** A kind of entity: its factory, category and size. */
public class EntityType<T extends Entity> {
	/**
	 * Player and arrow have no factory, so create throws for them here, and as they are not
	 * registered getDescription falls back for them; in Minecraft both have factories and are
	 * registered.
	 */
	public static final EntityType<net.minecraft.world.entity.player.Player> PLAYER = new EntityType<>(null, MobCategory.MISC, 0.6f, 1.8f, "player");
	public static final EntityType<net.minecraft.world.entity.item.ItemEntity> ITEM = new EntityType<>(net.minecraft.world.entity.item.ItemEntity::new, MobCategory.MISC, 0.25f, 0.25f, "item");
	public static final EntityType<net.minecraft.world.entity.monster.Zombie> ZOMBIE = new EntityType<>(net.minecraft.world.entity.monster.Zombie::new, MobCategory.MONSTER, 0.6f, 1.95f, "zombie");
	public static final EntityType<net.minecraft.world.entity.monster.Creeper> CREEPER = new EntityType<>(net.minecraft.world.entity.monster.Creeper::new, MobCategory.MONSTER, 0.6f, 1.7f, "creeper");
	public static final EntityType<net.minecraft.world.entity.item.PrimedTnt> TNT = new EntityType<>(net.minecraft.world.entity.item.PrimedTnt::new, MobCategory.MISC, 0.98f, 0.98f, "tnt");
	public static final EntityType<net.minecraft.world.entity.projectile.Arrow> ARROW = new EntityType<>(null, MobCategory.MISC, 0.5f, 0.5f, "arrow");
	static {
		BuiltInRegistries.ENTITY_TYPE.register(net.minecraft.resources.ResourceLocation.withDefaultNamespace("zombie"), ZOMBIE);
		BuiltInRegistries.ENTITY_TYPE.register(net.minecraft.resources.ResourceLocation.withDefaultNamespace("item"), ITEM);
		BuiltInRegistries.ENTITY_TYPE.register(net.minecraft.resources.ResourceLocation.withDefaultNamespace("tnt"), TNT);
		BuiltInRegistries.ENTITY_TYPE.register(net.minecraft.resources.ResourceLocation.withDefaultNamespace("creeper"), CREEPER);
	}

	private final EntityFactory<T> factory;
	private final MobCategory category;
	private final float width, height;
	private final String name;

	EntityType(EntityFactory<T> factory, MobCategory category, float width, float height, String name) {
		this.factory = factory;
		this.category = category;
		this.width = width;
		this.height = height;
		this.name = name;
	}

	public T create(Level level) {
		return factory.create(this, level);
	}

	public T spawn(ServerLevel level, BlockPos pos, MobSpawnType reason) {
		T e = create(level);
		if (e == null)
			return null;
		e.moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, 0, 0);
		if (e instanceof Mob mob)
			mob.finalizeSpawn(level, level.getCurrentDifficultyAt(pos), reason, null);
		level.addFreshEntity(e);
		return e;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public Component getDescription() {
		net.minecraft.resources.ResourceLocation id = BuiltInRegistries.ENTITY_TYPE.getKey(this);
		return Component.translatable(id == null ? "entity.minecraft." + name : "entity." + id.getNamespace() + "." + id.getPath());
	}

	public boolean is(TagKey<EntityType<?>> tag) {
		return tag.contains(this);
	}

	public interface EntityFactory<T extends Entity> {
		T create(EntityType<T> type, Level level);
	}

	public static class Builder<T extends Entity> {
		private final EntityFactory<T> factory;
		private final MobCategory category;
		private float width = 0.6f, height = 1.8f;

		private Builder(EntityFactory<T> factory, MobCategory category) {
			this.factory = factory;
			this.category = category;
		}

		public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) {
			return new Builder<>(factory, category);
		}

		public Builder<T> sized(float width, float height) {
			this.width = width;
			this.height = height;
			return this;
		}

		/**
		 * Velocity updates, tracking range and update interval are ignored here, unlike Minecraft,
		 * which keeps them for sending entity updates to clients.
		 */
		public Builder<T> setShouldReceiveVelocityUpdates(boolean b) {
			return this;
		}

		public Builder<T> setTrackingRange(int r) {
			return this;
		}

		public Builder<T> setUpdateInterval(int i) {
			return this;
		}

		public EntityType<T> build(String name) {
			return new EntityType<>(factory, category, width, height, name);
		}
	}
}
