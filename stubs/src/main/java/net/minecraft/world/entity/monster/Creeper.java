// Creeper: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.world.entity.monster;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/** A creeper's fuse: swell direction, swell amount and the synched ignited flag. Once ignited it swells each tick and at 30 is gone in an explosion of radius 3; a loaded save can ignite it but never puts it out. */
public class Creeper extends Monster {
	private static final EntityDataAccessor<Boolean> DATA_IS_IGNITED = SynchedEntityData.defineId(Creeper.class, EntityDataSerializers.BOOLEAN);
	private int swellDir = -1;
	private int swell;

	public Creeper(EntityType<? extends Creeper> type, Level level) {
		super(type, level);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		builder.define(DATA_IS_IGNITED, false);
	}

	@Override
	public void tick() {
		if (isAlive()) {
			if (isIgnited())
				swellDir = 1;
			swell = Math.max(0, swell + swellDir);
			if (swell >= 30) {
				discard();
				if (!level().isClientSide())
					level().explode(this, getX(), getY(), getZ(), 3, Level.ExplosionInteraction.MOB);
			}
		}
		super.tick();
	}

	public int getSwellDir() {
		return swellDir;
	}

	public void setSwellDir(int dir) {
		swellDir = dir;
	}

	public float getSwelling(float partialTick) {
		return swell / 30f;
	}

	public boolean isIgnited() {
		return entityData.get(DATA_IS_IGNITED);
	}

	@Override
	public void addAdditionalSaveData(CompoundTag tag) {
		super.addAdditionalSaveData(tag);
		tag.putBoolean("ignited", isIgnited());
	}

	@Override
	public void readAdditionalSaveData(CompoundTag tag) {
		super.readAdditionalSaveData(tag);
		if (tag.getBoolean("ignited"))
			entityData.set(DATA_IS_IGNITED, true);
	}
}
