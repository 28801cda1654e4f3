/*
 * Declares a beneficial mob effect with a fixed color and no attribute modifiers.
 */
package net.talvito.jojowor.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class GreatestHighMobEffect extends MobEffect {
	public GreatestHighMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -10092289);
	}
}
