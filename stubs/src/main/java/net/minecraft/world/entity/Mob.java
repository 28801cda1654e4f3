// Mob: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.world.entity;

import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingChangeTargetEvent;

/** A mob: a target and spawn finishing; no AI runs here. */
public abstract class Mob extends LivingEntity {
	protected int xpReward;
	private boolean noAi;
	private boolean persistenceRequired;
	private LivingEntity target;

	protected Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
	}

	public static AttributeSupplier.Builder createMobAttributes() {
		return LivingEntity.createLivingAttributes().add(Attributes.FOLLOW_RANGE, 16.0).add(Attributes.ATTACK_KNOCKBACK);
	}

	public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData data) {
		return data;
	}

	public void setNoAi(boolean v) {
		noAi = v;
	}

	public boolean isNoAi() {
		return noAi;
	}

	public void setPersistenceRequired() {
		persistenceRequired = true;
	}

	public boolean isLeftHanded() {
		return false;
	}

	public LivingEntity getTarget() {
		return target;
	}

	/** Sets the target, letting LivingChangeTargetEvent change or cancel it. */
	public void setTarget(LivingEntity newTarget) {
		if (newTarget != null && !level().isClientSide()) {
			LivingChangeTargetEvent event = NeoForge.EVENT_BUS.post(new LivingChangeTargetEvent(this, newTarget, LivingChangeTargetEvent.LivingTargetType.MOB_TARGET));
			if (event.isCanceled())
				return;
			newTarget = event.getNewAboutToBeSetTarget();
		}
		target = newTarget;
	}

	public boolean removeWhenFarAway(double d) {
		// Always false here, unlike Minecraft, whose mobs by default may despawn when far from
		// players.
		return false;
	}
}
