/*
 * Registers five mob effects under the mod's id and reacts when an effect leaves an entity. The
 * removal event and the natural expiry event both go through expireEffects, which acts only for
 * the timestop movement effect by running TimestopMovementEndProcedure on that entity. The other
 * four effects end with no extra step here.
 */
package net.talvito.jojowor.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.talvito.jojowor.JojoworMod;
import net.talvito.jojowor.potion.BleedMobEffect;
import net.talvito.jojowor.potion.GreatestHighMobEffect;
import net.talvito.jojowor.potion.NoFallMobEffect;
import net.talvito.jojowor.potion.StunMobEffect;
import net.talvito.jojowor.potion.TimestopMovementMobEffect;
import net.talvito.jojowor.procedures.TimestopMovementEndProcedure;

@EventBusSubscriber
public class JojoworModMobEffects {
	/**
	 * Holds the effect suppliers. Each holder below resolves to its effect only after this
	 * register has been attached and registration has run.
	 */
	public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(Registries.MOB_EFFECT, JojoworMod.MODID);
	public static final DeferredHolder<MobEffect, MobEffect> STUN = REGISTRY.register("stun", () -> new StunMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> GREATEST_HIGH = REGISTRY.register("greatest_high", () -> new GreatestHighMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> TIMESTOP_MOVEMENT = REGISTRY.register("timestop_movement", () -> new TimestopMovementMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> NO_FALL = REGISTRY.register("no_fall", () -> new NoFallMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> BLEED = REGISTRY.register("bleed", () -> new BleedMobEffect());

	@SubscribeEvent
	public static void onEffectRemoved(MobEffectEvent.Remove event) {
		// The event can carry a null instance, and then there is nothing to end, so the handler
		// does nothing.
		MobEffectInstance effectInstance = event.getEffectInstance();
		if (effectInstance != null) {
			expireEffects(event.getEntity(), effectInstance);
		}
	}

	@SubscribeEvent
	public static void onEffectExpired(MobEffectEvent.Expired event) {
		MobEffectInstance effectInstance = event.getEffectInstance();
		if (effectInstance != null) {
			expireEffects(event.getEntity(), effectInstance);
		}
	}

	/**
	 * Both handlers share this method, so an effect cleared early (for example by milk or a
	 * command) ends the same way as one that runs out. The holder comparison lets every other
	 * effect pass through untouched.
	 */
	private static void expireEffects(Entity entity, MobEffectInstance effectInstance) {
		if (effectInstance.getEffect().is(TIMESTOP_MOVEMENT)) {
			TimestopMovementEndProcedure.execute(entity);
		}
	}
}
