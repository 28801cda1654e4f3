/*
 * A beneficial mob effect that runs the no-fall tick procedure on the affected entity on every
 * tick it is active.
 */
package net.talvito.jojowor.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.talvito.jojowor.procedures.NoFallEffectTickProcedure;

public class NoFallMobEffect extends MobEffect {
	public NoFallMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -1);
	}

	@Override
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		// True for any duration and amplifier, so the tick procedure runs each tick.
		return true;
	}

	@Override
	public boolean applyEffectTick(LivingEntity entity, int amplifier) {
		// Only the entity is passed; the level and the amplifier are not used here.
		NoFallEffectTickProcedure.execute(entity);
		return super.applyEffectTick(entity, amplifier);
	}
}
