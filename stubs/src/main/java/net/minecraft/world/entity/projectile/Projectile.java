// Projectile: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/** Something shot by an owner: aiming and the hit dispatch. */
public abstract class Projectile extends Entity {
	private Entity owner;

	protected Projectile(EntityType<? extends Projectile> type, Level level) {
		super(type, level);
	}

	public void setOwner(Entity owner) {
		this.owner = owner;
	}

	public Entity getOwner() {
		return owner;
	}

	/** Sets the motion along (x, y, z) at the given speed, spread by the inaccuracy, and turns to face it. */
	public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
		java.util.Random r = new java.util.Random();
		Vec3 v = new Vec3(x, y, z).normalize().add(r.nextGaussian() * 0.0075 * inaccuracy, r.nextGaussian() * 0.0075 * inaccuracy, r.nextGaussian() * 0.0075 * inaccuracy).scale(velocity);
		setDeltaMovement(v);
		setYRot((float) (Math.atan2(v.x, v.z) * 180 / Math.PI));
		setXRot((float) (Math.atan2(v.y, v.horizontalDistance()) * 180 / Math.PI));
	}

	protected void onHit(HitResult result) {
		if (result instanceof EntityHitResult e)
			onHitEntity(e);
		else if (result instanceof BlockHitResult b)
			onHitBlock(b);
	}

	protected void onHitEntity(EntityHitResult result) {
	}

	protected void onHitBlock(BlockHitResult result) {
	}

	/** Only living things are hit (items and other projectiles are passed through), never the owner. */
	protected boolean canHitEntity(Entity target) {
		return target != owner && target instanceof net.minecraft.world.entity.LivingEntity && target.isAlive() && !target.isSpectator();
	}
}
