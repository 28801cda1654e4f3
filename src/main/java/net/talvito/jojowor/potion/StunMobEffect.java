/*
 * Harmful effect with a fixed color. While it is active, it adds -0.025 to the holder's movement
 * speed through an ADD_VALUE modifier with the id jojowor:effect.stun_0.
 */
package net.talvito.jojowor.potion;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class StunMobEffect extends MobEffect {
	public StunMobEffect() {
		super(MobEffectCategory.HARMFUL, -205);
		this.addAttributeModifier(Attributes.MOVEMENT_SPEED, ResourceLocation.fromNamespaceAndPath("jojowor", "effect.stun_0"), -0.025, AttributeModifier.Operation.ADD_VALUE);
	}
}
