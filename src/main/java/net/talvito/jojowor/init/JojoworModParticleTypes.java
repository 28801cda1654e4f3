/*
 * Declares the mod's particle types in one deferred register: nine coloured aura types, two blood
 * types, a broken type, four circle sizes, an emerald sparkle, and the entity_seen and loot_seen
 * types. Each is a SimpleParticleType, which carries no options, so spawning one needs only the
 * type and a position. The holders resolve only after this register is attached and registration
 * has run.
 */
package net.talvito.jojowor.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.talvito.jojowor.JojoworMod;

public class JojoworModParticleTypes {
	/**
	 * The registry names below are combined with JojoworMod.MODID, so aura_blue becomes
	 * MODID:aura_blue. Renaming a string changes the id that resource files and spawn calls must
	 * match.
	 */
	public static final DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister.create(Registries.PARTICLE_TYPE, JojoworMod.MODID);
	/**
	 * The false argument leaves overrideLimiter off, so these particles go through the client's
	 * usual distance and particle-setting checks. Colour is picked by choosing one of these nine
	 * types, because a SimpleParticleType cannot carry a colour value.
	 */
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> AURA_BLUE = REGISTRY.register("aura_blue", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> AURA_GREEN = REGISTRY.register("aura_green", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> AURA_LIGHT_BLUE = REGISTRY.register("aura_light_blue", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> AURA_ORANGE = REGISTRY.register("aura_orange", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> AURA_PINK = REGISTRY.register("aura_pink", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> AURA_PURPLE = REGISTRY.register("aura_purple", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> AURA_RED = REGISTRY.register("aura_red", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> AURA_WHITE = REGISTRY.register("aura_white", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> AURA_YELLOW = REGISTRY.register("aura_yellow", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> BLOOD_DRIP = REGISTRY.register("blood_drip", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> BLOOD_LAND = REGISTRY.register("blood_land", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> BROKEN = REGISTRY.register("broken", () -> new SimpleParticleType(false));
	/**
	 * Size works the same way: a caller picks one of these four types, since none of them can
	 * carry a size parameter.
	 */
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> CIRCLE_BARRAGE = REGISTRY.register("circle_barrage", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> CIRCLE_LARGE = REGISTRY.register("circle_large", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> CIRCLE_MEDIUM = REGISTRY.register("circle_medium", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> CIRCLE_SMALL = REGISTRY.register("circle_small", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> EMERALD_SPARKLE = REGISTRY.register("emerald_sparkle", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> ENTITY_SEEN = REGISTRY.register("entity_seen", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> LOOT_SEEN = REGISTRY.register("loot_seen", () -> new SimpleParticleType(false));
}
