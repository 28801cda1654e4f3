// SoundEvents: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
	public static final SoundEvent TRIDENT_RETURN = of("item.trident.return");
	public static final SoundEvent TRIDENT_HIT = of("item.trident.hit");
	public static final SoundEvent TRIDENT_HIT_GROUND = of("item.trident.hit_ground");
	public static final SoundEvent ARROW_SHOOT = of("entity.arrow.shoot");
	public static final SoundEvent ARROW_HIT = of("entity.arrow.hit");

	private static SoundEvent of(String path) {
		return SoundEvent.createVariableRangeEvent(ResourceLocation.withDefaultNamespace(path));
	}
}
