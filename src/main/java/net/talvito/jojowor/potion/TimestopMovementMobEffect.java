/*
 * Declares a beneficial mob effect with a fixed color and no attribute modifiers.
 */
package net.talvito.jojowor.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class TimestopMovementMobEffect extends MobEffect {
	public TimestopMovementMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -13312);
	}
}
