// LivingChangeTargetEvent: plain stand-in of NeoForge for the jojowor mod build; not the real code.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.ICancellableEvent;

/**
 * Unlike NeoForge, no getters expose the original target or the target type.
 */
public class LivingChangeTargetEvent extends LivingEvent implements ICancellableEvent {
	private final LivingTargetType targetType;
	private final LivingEntity originalTarget;
	private LivingEntity newTarget;

	public LivingChangeTargetEvent(LivingEntity entity, LivingEntity target, LivingTargetType type) {
		super(entity);
		this.originalTarget = target;
		this.newTarget = target;
		this.targetType = type;
	}

	public LivingEntity getNewAboutToBeSetTarget() {
		return newTarget;
	}

	public void setNewAboutToBeSetTarget(LivingEntity target) {
		newTarget = target;
	}

	public enum LivingTargetType {
		MOB_TARGET, BEHAVIOR_TARGET
	}
}
