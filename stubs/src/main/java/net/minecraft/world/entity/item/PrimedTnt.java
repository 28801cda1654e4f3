// PrimedTnt: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.world.entity.item;

import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/** Lit TNT: its fuse, in ticks, burns down one a tick; at 0 it is gone in an explosion of radius 4. */
public class PrimedTnt extends Entity {
	private int fuse = 80;

	public PrimedTnt(EntityType<? extends PrimedTnt> type, Level level) {
		super(type, level);
	}

	public PrimedTnt(Level level, double x, double y, double z, LivingEntity owner) {
		this(EntityType.TNT, level);
		setPos(x, y, z);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
	}

	@Override
	public void tick() {
		super.tick();
		if (--fuse <= 0) {
			discard();
			if (!level().isClientSide())
				level().explode(this, getX(), getY() + 0.0625, getZ(), 4, Level.ExplosionInteraction.TNT);
		}
	}

	public int getFuse() {
		return fuse;
	}

	public void setFuse(int fuse) {
		this.fuse = fuse;
	}
}
