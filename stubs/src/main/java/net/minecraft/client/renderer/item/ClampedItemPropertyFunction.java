// ClampedItemPropertyFunction: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.client.renderer.item;

import javax.annotation.Nullable;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

/** A number an item model reads for a stack (its holder may be null), used clamped to 0..1. */
@FunctionalInterface
public interface ClampedItemPropertyFunction {
	float unclampedCall(ItemStack stack, @Nullable ClientLevel level, @Nullable LivingEntity entity, int seed);
}
