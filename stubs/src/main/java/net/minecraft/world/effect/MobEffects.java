// MobEffects: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public class MobEffects {
	/**
	 * Each effect is an unregistered direct holder with color 0, unlike Minecraft, where each is a
	 * registered reference with its own color.
	 */
	public static final Holder<MobEffect> MOVEMENT_SLOWDOWN = of(MobEffectCategory.HARMFUL);
	public static final Holder<MobEffect> MOVEMENT_SPEED = of(MobEffectCategory.BENEFICIAL);
	public static final Holder<MobEffect> REGENERATION = of(MobEffectCategory.BENEFICIAL);
	public static final Holder<MobEffect> POISON = of(MobEffectCategory.HARMFUL);
	public static final Holder<MobEffect> DAMAGE_RESISTANCE = of(MobEffectCategory.BENEFICIAL);
	public static final Holder<MobEffect> WEAKNESS = of(MobEffectCategory.HARMFUL);
	public static final Holder<MobEffect> WATER_BREATHING = of(MobEffectCategory.BENEFICIAL);
	public static final Holder<MobEffect> FIRE_RESISTANCE = of(MobEffectCategory.BENEFICIAL);
	public static final Holder<MobEffect> CONFUSION = of(MobEffectCategory.HARMFUL);
	public static final Holder<MobEffect> BLINDNESS = of(MobEffectCategory.HARMFUL);
	public static final Holder<MobEffect> INVISIBILITY = of(MobEffectCategory.BENEFICIAL);
	public static final Holder<MobEffect> GLOWING = of(MobEffectCategory.NEUTRAL);
	public static final Holder<MobEffect> JUMP = of(MobEffectCategory.BENEFICIAL);
	public static final Holder<MobEffect> DAMAGE_BOOST = of(MobEffectCategory.BENEFICIAL);

	private static Holder<MobEffect> of(MobEffectCategory category) {
		return Holder.direct(new MobEffect(category, 0));
	}
}
