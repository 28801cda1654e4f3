/*
 * Defines the stand-arrow projectile: a hit first goes through the normal arrow hit handling, then
 * StandArrowHitEntityProcedure runs with the arrow's position and the entity struck. The arrow is
 * removed as soon as it sticks in the ground, so it never lies there to be picked up.
 */
package net.talvito.jojowor.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.talvito.jojowor.init.JojoworModItems;
import net.talvito.jojowor.procedures.StandArrowHitEntityProcedure;

/**
 * A flying stand arrow: what it hits is given a stand (StandArrowHitEntityProcedure).
 */
public class StandArrowProjectileEntity extends AbstractArrow implements ItemSupplier {
	/**
	 * One shared static stack serves as both the rendered item and the pickup item.
	 */
	public static final ItemStack PROJECTILE_ITEM = new ItemStack(JojoworModItems.STAND_ARROW.get());

	public StandArrowProjectileEntity(EntityType<? extends StandArrowProjectileEntity> type, Level world) {
		super(type, world);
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
	public void onHitEntity(EntityHitResult entityHitResult) {
		super.onHitEntity(entityHitResult);
		// The super call runs first, so the arrow's own damage is applied before the procedure
		// sees the entity.
		StandArrowHitEntityProcedure.execute(this.level(), this.getX(), this.getY(), this.getZ(), entityHitResult.getEntity());
	}

	@Override
	public void tick() {
		super.tick();
		// Checked after super.tick has updated inGround, so the arrow is discarded on the tick it
		// lands.
		if (this.inGround)
			this.discard();
	}
}
