// ParticleEngine: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;

/** The client's particles: the provider registered for each type, and the live particles it ticks. */
public class ParticleEngine {
	public interface SpriteParticleRegistration<T extends ParticleOptions> {
		ParticleProvider<T> create(SpriteSet sprites);
	}

	private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
	public final List<Particle> particles = new ArrayList<>();

	public <T extends ParticleOptions> void register(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
		providers.put(type, registration.create(new SpriteSet() {
		}));
	}

	/** Builds the particle through its type's provider in the client level and keeps it; a type without a provider makes none. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public Particle createParticle(ParticleOptions options, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
		ParticleProvider provider = providers.get(options.getType());
		Particle p = provider == null ? null : provider.createParticle(options, Minecraft.getInstance().level, x, y, z, xSpeed, ySpeed, zSpeed);
		if (p != null)
			particles.add(p);
		return p;
	}

	public void tick() {
		for (Particle p : new ArrayList<>(particles))
			p.tick();
		particles.removeIf(p -> !p.isAlive());
	}
}
