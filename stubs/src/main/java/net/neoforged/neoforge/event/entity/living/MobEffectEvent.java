// MobEffectEvent: plain stand-in of NeoForge for the jojowor mod build; not the real code.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;

/**
 * Only Remove and Expired exist here, while NeoForge also fires Added and Applicable.
 */
public abstract class MobEffectEvent extends LivingEvent {
	protected final MobEffectInstance effectInstance;

	protected MobEffectEvent(LivingEntity entity, MobEffectInstance instance) {
		super(entity);
		this.effectInstance = instance;
	}

	public MobEffectInstance getEffectInstance() {
		return effectInstance;
	}

	public static class Remove extends MobEffectEvent implements net.neoforged.bus.api.ICancellableEvent {
		public Remove(LivingEntity entity, MobEffectInstance instance) {
			super(entity, instance);
		}
	}

	public static class Expired extends MobEffectEvent {
		public Expired(LivingEntity entity, MobEffectInstance instance) {
			super(entity, instance);
		}
	}
}
