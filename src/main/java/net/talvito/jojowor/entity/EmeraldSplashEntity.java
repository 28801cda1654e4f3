/*
 * Defines a projectile that travels and hits like an arrow but carries no item and vanishes as
 * soon as it lands.
 */
package net.talvito.jojowor.entity;

import javax.annotation.Nullable;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * A shard of Hierophant Green's Emerald Splash, shot by HierophantGreenHoldHandlerProcedure; it ends on a hit
 * or when it lands.
 */
public class EmeraldSplashEntity extends AbstractArrow implements ItemSupplier {
	/**
	 * Empty stack, so the shard shows no item and leaves nothing to pick up.
	 */
	public static final ItemStack PROJECTILE_ITEM = ItemStack.EMPTY;

	public EmeraldSplashEntity(EntityType<? extends EmeraldSplashEntity> type, Level world) {
		super(type, world);
	}

	public EmeraldSplashEntity(EntityType<? extends EmeraldSplashEntity> type, double x, double y, double z, Level world, @Nullable ItemStack firedFromWeapon) {
		// Starts at a fixed point rather than at a shooter; the caller must still give it
		// direction and speed.
		super(type, x, y, z, world, PROJECTILE_ITEM, firedFromWeapon);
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
	public void tick() {
		super.tick();
		if (this.inGround)
			this.discard();
	}
}
