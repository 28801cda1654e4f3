/*
 * Defines a hostile mob that is never despawned and carries a timestop cooldown counter. The
 * counter is synced to clients and saved with the entity. When the mob is spawned through
 * finalizeSpawn, the spawn procedure runs on it after the standard setup.
 */
package net.talvito.jojowor.entity;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.talvito.jojowor.procedures.DIOSpawnProcedure;

public class DIOEntity extends Monster {
	/**
	 * This is an int that starts at 0. Setting it on the server sends the new value to the clients
	 * that track this mob.
	 */
	public static final EntityDataAccessor<Integer> DATA_TimestopCooldown = SynchedEntityData.defineId(DIOEntity.class, EntityDataSerializers.INT);

	public DIOEntity(EntityType<DIOEntity> type, Level world) {
		super(type, world);
		xpReward = 50;
		setNoAi(false);
		// Together with removeWhenFarAway returning false, this keeps the mob in the world when no
		// player is near.
		setPersistenceRequired();
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		builder.define(DATA_TimestopCooldown, 0);
	}

	@Override
	public void addAdditionalSaveData(CompoundTag compound) {
		super.addAdditionalSaveData(compound);
		// Synced data is not written to disk on its own, so the value is copied into the tag under
		// its own key; a cooldown of 40 is saved as DataTimestopCooldown 40.
		compound.putInt("DataTimestopCooldown", this.entityData.get(DATA_TimestopCooldown));
	}

	@Override
	public void readAdditionalSaveData(CompoundTag compound) {
		super.readAdditionalSaveData(compound);
		// A tag without this key leaves the value at its defined default of 0.
		if (compound.contains("DataTimestopCooldown"))
			this.entityData.set(DATA_TimestopCooldown, compound.getInt("DataTimestopCooldown"));
	}

	@Override
	public boolean removeWhenFarAway(double distanceToClosestPlayer) {
		return false;
	}

	@Override
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData livingdata) {
		// The superclass result is kept and returned after the procedure runs, so the procedure
		// works on a mob that has already had the standard spawn setup.
		SpawnGroupData retval = super.finalizeSpawn(world, difficulty, reason, livingdata);
		DIOSpawnProcedure.execute(world, this.getX(), this.getY(), this.getZ(), this);
		return retval;
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Monster.createMobAttributes();
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0.3);
		builder = builder.add(Attributes.MAX_HEALTH, 300);
		builder = builder.add(Attributes.ARMOR, 10);
		builder = builder.add(Attributes.ATTACK_DAMAGE, 12);
		builder = builder.add(Attributes.FOLLOW_RANGE, 32);
		return builder;
	}
}
