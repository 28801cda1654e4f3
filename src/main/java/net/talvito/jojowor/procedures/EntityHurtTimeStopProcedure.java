package net.talvito.jojowor.procedures;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

/**
 * Hits on an entity frozen by a time stop (persistent "TimeFrozen") do no harm yet: each amount is
 * added to its persistent "TimeStopDamage". When time resumes, TimeStopFrozenTickProcedure
 * unfreezes the entity and calls applyAccumulatedDamage, which deals the sum at once.
 */
@EventBusSubscriber
public class EntityHurtTimeStopProcedure {
	@SubscribeEvent
	public static void onEntityAttacked(LivingIncomingDamageEvent event) {
		if (event.getEntity() != null) {
			execute(event, event.getEntity(), event.getAmount());
		}
	}

	private static void execute(@Nullable Event event, Entity entity, double amount) {
		if (entity == null)
			return;
		if (entity.getPersistentData().getBoolean("TimeFrozen")) {
			entity.getPersistentData().putDouble("TimeStopDamage", entity.getPersistentData().getDouble("TimeStopDamage") + amount);
			if (event instanceof ICancellableEvent _cancellable) {
				_cancellable.setCanceled(true);
			}
		}
	}

	/**
	 * Deals the damage stored while the entity was frozen, as one hit, and empties the store.
	 */
	public static void applyAccumulatedDamage(LivingEntity entity) {
		double damage = entity.getPersistentData().getDouble("TimeStopDamage");
		entity.getPersistentData().remove("TimeStopDamage");
		if (damage > 0)
			entity.hurt(entity.level().damageSources().generic(), (float) damage);
	}
}
