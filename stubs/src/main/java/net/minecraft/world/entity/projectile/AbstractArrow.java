// AbstractArrow: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.world.entity.projectile;

import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * An arrow-like projectile. Each tick it moves by its motion (gravity 0.05 unless disabled); the
 * first living entity or block on the way is hit. Stuck in a block it stays, counting inGroundTime,
 * unless it has no physics: then it flies through blocks.
 */
public abstract class AbstractArrow extends Projectile {
	public Pickup pickup = Pickup.DISALLOWED;
	protected boolean inGround;
	protected int inGroundTime;
	private double baseDamage = 2.0;
	private boolean critArrow;
	private ItemStack pickupItemStack;
	private ItemStack firedFromWeapon;

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
		super(type, level);
		pickupItemStack = getDefaultPickupItem();
	}

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, double x, double y, double z, Level level, ItemStack pickupItemStack, ItemStack firedFromWeapon) {
		this(type, level);
		this.pickupItemStack = pickupItemStack.copy();
		this.firedFromWeapon = firedFromWeapon == null ? null : firedFromWeapon.copy();
		setPos(x, y, z);
	}

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity owner, Level level, ItemStack pickupItemStack, ItemStack firedFromWeapon) {
		this(type, owner.getX(), owner.getEyeY() - 0.1, owner.getZ(), level, pickupItemStack, firedFromWeapon);
		setOwner(owner);
		if (owner instanceof net.minecraft.world.entity.player.Player)
			pickup = Pickup.ALLOWED;
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
	}

	protected abstract ItemStack getDefaultPickupItem();

	protected ItemStack getPickupItem() {
		return pickupItemStack.copy();
	}

	public void setBaseDamage(double d) {
		baseDamage = d;
	}

	public void setCritArrow(boolean b) {
		critArrow = b;
	}

	public void setNoPhysics(boolean b) {
		noPhysics = b;
	}

	public boolean isNoPhysics() {
		return noPhysics;
	}

	@Override
	public void tick() {
		super.tick();
		if (inGround && !noPhysics) {
			inGroundTime++;
			return;
		}
		Vec3 from = position(), to = from.add(getDeltaMovement());
		if (!noPhysics) {
			HitResult hit = level().clip(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
			if (hit.getType() != HitResult.Type.MISS)
				to = hit.getLocation();
			EntityHitResult entityHit = findHitEntity(from, to);
			if (entityHit != null)
				hit = entityHit;
			if (hit.getType() != HitResult.Type.MISS) {
				onHit(hit);
				hasImpulse = true;
			}
		}
		if (isRemoved() || inGround && !noPhysics)
			return;
		Vec3 motion = getDeltaMovement();
		setPos(getX() + motion.x, getY() + motion.y, getZ() + motion.z);
		if (!isNoGravity() && !noPhysics)
			setDeltaMovement(motion.x, motion.y - 0.05, motion.z);
	}

	/** The first entity the path from..to passes through (boxes grown by 0.3), in 0.1 steps; a box the path starts inside is not hit. */
	protected EntityHitResult findHitEntity(Vec3 from, Vec3 to) {
		double len = from.distanceTo(to);
		Vec3 step = len == 0 ? Vec3.ZERO : to.subtract(from).scale(0.1 / len);
		Vec3 p = from;
		for (double d = 0; d <= len; d += 0.1, p = p.add(step))
			for (Entity e : level().getEntities(this, new net.minecraft.world.phys.AABB(p, p).inflate(0.3), e -> canHitEntity(e) && !e.getBoundingBox().inflate(0.3).contains(from)))
				return new EntityHitResult(e, p);
		return null;
	}

	/** Hurts the entity by ceil(speed * base damage) as an arrow; a hit ends the arrow, a miss bounces it back. */
	@Override
	protected void onHitEntity(EntityHitResult result) {
		Entity target = result.getEntity();
		Entity owner = getOwner();
		DamageSource source = level().damageSources().source(DamageTypes.ARROW, this, owner == null ? this : owner);
		int damage = (int) Math.ceil(Math.max(0, getDeltaMovement().length() * baseDamage));
		if (target.hurt(source, damage)) {
			if (target instanceof LivingEntity living) {
				doKnockback(living, source);
				doPostHurtEffects(living);
			}
			discard();
		} else {
			setDeltaMovement(getDeltaMovement().scale(-0.1));
		}
	}

	/** Sticks in the block at the hit point. */
	@Override
	protected void onHitBlock(BlockHitResult result) {
		Vec3 at = result.getLocation();
		setPos(at.x, at.y, at.z);
		setDeltaMovement(Vec3.ZERO);
		inGround = true;
	}

	/** Stuck or flying without physics, it goes into the touching player's inventory if its pickup rule allows. */
	@Override
	public void playerTouch(net.minecraft.world.entity.player.Player player) {
		if (!level().isClientSide() && (inGround || noPhysics) && (pickup == Pickup.ALLOWED && player.getInventory().add(getPickupItem()) || pickup == Pickup.CREATIVE_ONLY && player.getAbilities().instabuild))
			discard();
	}

	protected void doKnockback(LivingEntity target, DamageSource source) {
	}

	protected void doPostHurtEffects(LivingEntity target) {
	}

	public enum Pickup {
		DISALLOWED, ALLOWED, CREATIVE_ONLY
	}
}
