/*
 * Defines a thrown stone-knife projectile. The static shoot helper builds one at the thrower, aims
 * it along the thrower's view vector, sets damage and knockback, adds it to the level and plays
 * the arrow-shoot sound. On a hit, knockback is applied only sideways, scaled by the target's
 * knockback resistance. The knife is discarded the tick it lands in the ground.
 */
package net.talvito.jojowor.entity;

import javax.annotation.Nullable;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.talvito.jojowor.init.JojoworModEntities;
import net.talvito.jojowor.init.JojoworModItems;

/**
 * A thrown stone knife: it flies like an arrow, hurts what it hits and is gone when it lands.
 */
public class StoneKnifeProjectileEntity extends AbstractArrow implements ItemSupplier {
	public static final ItemStack PROJECTILE_ITEM = new ItemStack(JojoworModItems.STONE_KNIFE.get());
	/**
	 * Set only through setKnockback; 0 turns the knockback push off entirely.
	 */
	private int knockback = 0;

	public StoneKnifeProjectileEntity(EntityType<? extends StoneKnifeProjectileEntity> type, Level world) {
		super(type, world);
	}

	public StoneKnifeProjectileEntity(EntityType<? extends StoneKnifeProjectileEntity> type, LivingEntity entity, Level world, @Nullable ItemStack firedFromWeapon) {
		super(type, entity, world, PROJECTILE_ITEM, firedFromWeapon);
	}

	@Override
	public ItemStack getItem() {
		return PROJECTILE_ITEM;
	}

	@Override
	protected ItemStack getDefaultPickupItem() {
		return PROJECTILE_ITEM;
	}

	@Override
	protected void doKnockback(LivingEntity livingEntity, DamageSource damageSource) {
		if (knockback > 0.0) {
			// Resistance lowers the push: 0 keeps full strength, 0.5 halves it, and 1 or more
			// clamps the factor at 0.
			double d1 = Math.max(0.0, 1.0 - livingEntity.getAttributeValue(Attributes.KNOCKBACK_RESISTANCE));
			// Dropping the y component keeps only the horizontal direction. Example: knockback 5
			// with no resistance gives a push of length 5 × 0.6 = 3.0.
			Vec3 vec3 = this.getDeltaMovement().multiply(1.0, 0.0, 1.0).normalize().scale(knockback * 0.6 * d1);
			// A zero vector, from full resistance or from no horizontal movement, skips the push.
			if (vec3.lengthSqr() > 0.0) {
				livingEntity.push(vec3.x, 0.1, vec3.z);
			}
		}
	}

	@Override
	public void tick() {
		super.tick();
		// Discarded on the tick it sticks in the ground, so no knife lies there to be picked up.
		if (this.inGround)
			this.discard();
	}

	public void setKnockback(int knockback) {
		this.knockback = knockback;
	}

	public static StoneKnifeProjectileEntity shoot(Level world, LivingEntity entity, RandomSource source) {
		// Defaults: power 1, damage 5, knockback 5.
		return shoot(world, entity, source, 1f, 5, 5);
	}

	public static StoneKnifeProjectileEntity shoot(Level world, LivingEntity entity, RandomSource random, float power, double damage, int knockback) {
		StoneKnifeProjectileEntity entityarrow = new StoneKnifeProjectileEntity(JojoworModEntities.STONE_KNIFE_PROJECTILE.get(), entity, world, null);
		// The speed is power × 2, so 2 for the default power, with zero inaccuracy.
		entityarrow.shoot(entity.getViewVector(1).x, entity.getViewVector(1).y, entity.getViewVector(1).z, power * 2, 0);
		entityarrow.setSilent(true);
		entityarrow.setCritArrow(false);
		entityarrow.setBaseDamage(damage);
		entityarrow.setKnockback(knockback);
		world.addFreshEntity(entityarrow);
		// A null player sends the sound to everyone nearby. The pitch is 1/(r × 0.5 + 1) +
		// power/2, with r in [0, 1); for power 1 that spans about 1.17 to 1.5.
		world.playSound(null, entity.getX(), entity.getY(), entity.getZ(), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.arrow.shoot")), SoundSource.PLAYERS, 1, 1f / (random.nextFloat() * 0.5f + 1) + (power / 2));
		return entityarrow;
	}
}
