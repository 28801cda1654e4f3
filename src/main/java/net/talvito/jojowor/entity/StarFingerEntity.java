package net.talvito.jojowor.entity;

import javax.annotation.Nullable;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.talvito.jojowor.procedures.StarFingerDespawnProcedure;

/**
 * Star Platinum's extending finger, shot by AbilityStarFingerProcedure and drawn by ThrownItemRenderer (no
 * item art). It ends four ticks after it is fired (StarFingerDespawnProcedure), or on a hit.
 */
public class StarFingerEntity extends AbstractArrow implements ItemSupplier {
	public static final ItemStack PROJECTILE_ITEM = ItemStack.EMPTY;

	public StarFingerEntity(EntityType<? extends StarFingerEntity> type, Level world) {
		super(type, world);
	}

	public StarFingerEntity(EntityType<? extends StarFingerEntity> type, double x, double y, double z, Level world, @Nullable ItemStack firedFromWeapon) {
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
		StarFingerDespawnProcedure.execute(this);
		if (this.inGround)
			this.discard();
	}
}
