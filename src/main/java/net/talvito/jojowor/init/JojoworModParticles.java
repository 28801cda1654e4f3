/*
 * Client-only hookup of particle rendering. When the particle provider event fires on the mod bus,
 * each particle type declared in JojoworModParticleTypes is paired with the provider factory of
 * its particle class. registerSpriteSet hands that factory the sprite set loaded for the type, so
 * each provider can take its textures from it. Holders are read with get() here, which works
 * because registry entries are bound before this event fires.
 */
package net.talvito.jojowor.init;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.talvito.jojowor.client.particle.AuraBlueParticle;
import net.talvito.jojowor.client.particle.AuraGreenParticle;
import net.talvito.jojowor.client.particle.AuraLightBlueParticle;
import net.talvito.jojowor.client.particle.AuraOrangeParticle;
import net.talvito.jojowor.client.particle.AuraPinkParticle;
import net.talvito.jojowor.client.particle.AuraPurpleParticle;
import net.talvito.jojowor.client.particle.AuraRedParticle;
import net.talvito.jojowor.client.particle.AuraWhiteParticle;
import net.talvito.jojowor.client.particle.AuraYellowParticle;
import net.talvito.jojowor.client.particle.BloodDripParticle;
import net.talvito.jojowor.client.particle.BloodLandParticle;
import net.talvito.jojowor.client.particle.BrokenParticle;
import net.talvito.jojowor.client.particle.CircleBarrageParticle;
import net.talvito.jojowor.client.particle.CircleLargeParticle;
import net.talvito.jojowor.client.particle.CircleMediumParticle;
import net.talvito.jojowor.client.particle.CircleSmallParticle;
import net.talvito.jojowor.client.particle.EmeraldSparkleParticle;
import net.talvito.jojowor.client.particle.EntitySeenParticle;
import net.talvito.jojowor.client.particle.LootSeenParticle;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class JojoworModParticles {
	/**
	 * Each provider method must accept a SpriteSet and return a ParticleProvider for its type. A
	 * type missing from this list gets no provider on the client.
	 */
	@SubscribeEvent
	public static void registerParticles(RegisterParticleProvidersEvent event) {
		event.registerSpriteSet(JojoworModParticleTypes.CIRCLE_LARGE.get(), CircleLargeParticle::provider);
		event.registerSpriteSet(JojoworModParticleTypes.CIRCLE_MEDIUM.get(), CircleMediumParticle::provider);
		event.registerSpriteSet(JojoworModParticleTypes.CIRCLE_SMALL.get(), CircleSmallParticle::provider);
		event.registerSpriteSet(JojoworModParticleTypes.BLOOD_DRIP.get(), BloodDripParticle::provider);
		event.registerSpriteSet(JojoworModParticleTypes.CIRCLE_BARRAGE.get(), CircleBarrageParticle::provider);
		event.registerSpriteSet(JojoworModParticleTypes.BROKEN.get(), BrokenParticle::provider);
		event.registerSpriteSet(JojoworModParticleTypes.BLOOD_LAND.get(), BloodLandParticle::provider);
		// The nine aura colours are separate particle types, each with its own class and its own
		// sprite set.
		event.registerSpriteSet(JojoworModParticleTypes.AURA_PURPLE.get(), AuraPurpleParticle::provider);
		event.registerSpriteSet(JojoworModParticleTypes.AURA_WHITE.get(), AuraWhiteParticle::provider);
		event.registerSpriteSet(JojoworModParticleTypes.AURA_RED.get(), AuraRedParticle::provider);
		event.registerSpriteSet(JojoworModParticleTypes.AURA_ORANGE.get(), AuraOrangeParticle::provider);
		event.registerSpriteSet(JojoworModParticleTypes.AURA_YELLOW.get(), AuraYellowParticle::provider);
		event.registerSpriteSet(JojoworModParticleTypes.AURA_GREEN.get(), AuraGreenParticle::provider);
		event.registerSpriteSet(JojoworModParticleTypes.AURA_LIGHT_BLUE.get(), AuraLightBlueParticle::provider);
		event.registerSpriteSet(JojoworModParticleTypes.AURA_BLUE.get(), AuraBlueParticle::provider);
		event.registerSpriteSet(JojoworModParticleTypes.AURA_PINK.get(), AuraPinkParticle::provider);
		// Each call maps one type to one factory, so the order of these lines has no effect.
		event.registerSpriteSet(JojoworModParticleTypes.ENTITY_SEEN.get(), EntitySeenParticle::provider);
		event.registerSpriteSet(JojoworModParticleTypes.LOOT_SEEN.get(), LootSeenParticle::provider);
		event.registerSpriteSet(JojoworModParticleTypes.EMERALD_SPARKLE.get(), EmeraldSparkleParticle::provider);
	}
}
