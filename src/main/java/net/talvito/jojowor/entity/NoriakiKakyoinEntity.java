/*
 * A hostile mob that grants 50 experience and is kept in the world however far away the players
 * are. Once the parent's spawn setup is done, finalizeSpawn passes the mob and its coordinates to
 * NoriakiKakyoinSpawnProcedure. createAttributes layers its own health, armor, damage, speed and
 * follow range over the generic monster attributes.
 */
package net.talvito.jojowor.entity;

import javax.annotation.Nullable;

import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.talvito.jojowor.procedures.NoriakiKakyoinSpawnProcedure;

public class NoriakiKakyoinEntity extends Monster {
	public NoriakiKakyoinEntity(EntityType<NoriakiKakyoinEntity> type, Level world) {
		super(type, world);
		xpReward = 50;
		setNoAi(false);
		// With removeWhenFarAway always false, this keeps the mob from despawning at any distance.
		setPersistenceRequired();
	}

	@Override
	public boolean removeWhenFarAway(double distanceToClosestPlayer) {
		return false;
	}

	@Override
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData livingdata) {
		// Runs the parent's setup first so the procedure sees the final spawn position; the
		// parent's group data is passed back unchanged.
		SpawnGroupData retval = super.finalizeSpawn(world, difficulty, reason, livingdata);
		NoriakiKakyoinSpawnProcedure.execute(world, this.getX(), this.getY(), this.getZ(), this);
		return retval;
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Generic monster attributes with five overridden: 150 health, 10 armor, 8 attack damage.
		AttributeSupplier.Builder builder = Monster.createMobAttributes();
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0.3);
		builder = builder.add(Attributes.MAX_HEALTH, 150);
		builder = builder.add(Attributes.ARMOR, 10);
		builder = builder.add(Attributes.ATTACK_DAMAGE, 8);
		builder = builder.add(Attributes.FOLLOW_RANGE, 32);
		return builder;
	}
}
