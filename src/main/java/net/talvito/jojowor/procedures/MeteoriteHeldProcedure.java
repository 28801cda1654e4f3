/*
 * Gives a living holder of the meteorite poison for 100 ticks and nausea for 60, both at amplifier
 * 0 with particles and icon hidden, on the server side only. Nothing is reapplied while poison is
 * still active, so repeated calls renew both effects only after the poison has run out.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class MeteoriteHeldProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity != null) {
			if (!(entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(MobEffects.POISON) : false)) {
				if (entity instanceof LivingEntity _entity) {
					if (!_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(MobEffects.POISON, 100, 0, (false), (false)));
				}
				if (entity instanceof LivingEntity _entity) {
					if (!_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(MobEffects.CONFUSION, 60, 0, (false), (false)));
				}
			}
		}
	}
}
