/*
 * A pathfinding mob with AI switched off that gives no experience and stays persistent. Each base
 * tick it runs PlayerCloneTickProcedure with its level and itself. It carries one synced string,
 * DATA_CopyUUID, which starts empty, is saved under "DataCopyUUID" and is restored when present.
 * Nothing in this class sets or reads that value apart from saving and loading it.
 */
package net.talvito.jojowor.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.talvito.jojowor.procedures.PlayerCloneTickProcedure;

public class PlayerCloneEntity extends PathfinderMob {
	/**
	 * Public so other code can set and read it through entityData; it must be defined before use,
	 * which defineSynchedData does.
	 */
	public static final EntityDataAccessor<String> DATA_CopyUUID = SynchedEntityData.defineId(PlayerCloneEntity.class, EntityDataSerializers.STRING);

	public PlayerCloneEntity(EntityType<PlayerCloneEntity> type, Level world) {
		super(type, world);
		xpReward = 0;
		// With AI off, its goals and pathfinding do not run.
		setNoAi(true);
		setPersistenceRequired();
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		// Empty until other code sets it.
		builder.define(DATA_CopyUUID, "");
	}

	@Override
	public void addAdditionalSaveData(CompoundTag compound) {
		super.addAdditionalSaveData(compound);
		compound.putString("DataCopyUUID", this.entityData.get(DATA_CopyUUID));
	}

	@Override
	public void readAdditionalSaveData(CompoundTag compound) {
		super.readAdditionalSaveData(compound);
		// A tag without the key leaves the empty default.
		if (compound.contains("DataCopyUUID"))
			this.entityData.set(DATA_CopyUUID, compound.getString("DataCopyUUID"));
	}

	@Override
	public void baseTick() {
		super.baseTick();
		// Runs after the vanilla base tick on whichever side is ticking, receiving the entity's
		// own level.
		PlayerCloneTickProcedure.execute(this.level(), this);
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Plain mob attributes with 20 health, 3 attack damage and no armor.
		AttributeSupplier.Builder builder = Mob.createMobAttributes();
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0.3);
		builder = builder.add(Attributes.MAX_HEALTH, 20);
		builder = builder.add(Attributes.ARMOR, 0);
		builder = builder.add(Attributes.ATTACK_DAMAGE, 3);
		builder = builder.add(Attributes.FOLLOW_RANGE, 16);
		return builder;
	}
}
