/*
 * Applies one tick of the bleed effect to an entity: every 20 calls it deals bleeding damage
 * scaled by the BLEED amplifier and bursts blood particles, and on every call it drips one
 * particle. Players keep the countdown in the synced EffectDamageCooldown player variable, other
 * entities in the "BleedDamage" persistent-data double, so both run the same 0 to 20 to 0 cycle.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.talvito.jojowor.JojoworModTags;
import net.talvito.jojowor.init.JojoworModMobEffects;
import net.talvito.jojowor.init.JojoworModParticleTypes;
import net.talvito.jojowor.network.JojoworModVariables;

public class BleedEffectTickProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (entity != null) {
			if (entity instanceof Player) {
				// Damage fires only when the countdown is zero; it is then set to 20 and the
				// decrement below drops it to 19 in the same call, so 19 more calls bring it back
				// to 0 and the next hit lands on call 21, one hit per 20 calls.
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).EffectDamageCooldown == 0) {
					entity.hurt(new DamageSource(world.holderOrThrow(ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.parse("jojowor:bleeding")))),
							(1 + (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(JojoworModMobEffects.BLEED) ? _livEnt.getEffect(JojoworModMobEffects.BLEED).getAmplifier() : 0)));
					if (world instanceof ServerLevel _level)
						_level.sendParticles((SimpleParticleType) (JojoworModParticleTypes.BLOOD_DRIP.get()), (entity.getX()), (entity.getY() + 1.25), (entity.getZ()), 50, 0.1, 0.1, 0.1, 0.1);
					{
						JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						_vars.EffectDamageCooldown = 20;
						_vars.syncPlayerVariables(entity);
					}
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).EffectDamageCooldown > 0) {
					{
						JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						_vars.EffectDamageCooldown = (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).EffectDamageCooldown - 1;
						_vars.syncPlayerVariables(entity);
					}
				}
			} else {
				if (entity.getPersistentData().getDouble("BleedDamage") == 0) {
					entity.hurt(new DamageSource(world.holderOrThrow(ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.parse("jojowor:bleeding")))),
							(1 + (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(JojoworModMobEffects.BLEED) ? _livEnt.getEffect(JojoworModMobEffects.BLEED).getAmplifier() : 0)));
					// Unlike the player branch, the 50-particle burst is limited to entity types
					// tagged BLEEDABLE, though the damage still applies to any entity.
					if (entity.getType().is(JojoworModTags.BLEEDABLE) && world instanceof ServerLevel _level)
						_level.sendParticles((SimpleParticleType) (JojoworModParticleTypes.BLOOD_DRIP.get()), (entity.getX()), (entity.getY() + 1.25), (entity.getZ()), 50, 0.1, 0.1, 0.1, 0.1);
					entity.getPersistentData().putDouble("BleedDamage", 20);
				}
				if (entity.getPersistentData().getDouble("BleedDamage") > 0) {
					entity.getPersistentData().putDouble("BleedDamage", (entity.getPersistentData().getDouble("BleedDamage") - 1));
				}
			}
			// This single drip runs on every call regardless of the countdown, and only when the
			// level is a ServerLevel.
			if ((entity.getType().is(JojoworModTags.BLEEDABLE)) || entity instanceof Player) {
				if (world instanceof ServerLevel _level)
					_level.sendParticles((SimpleParticleType) (JojoworModParticleTypes.BLOOD_DRIP.get()), (entity.getX()), (entity.getY() + 1), (entity.getZ()), 1, 0.25, 0.5, 0.25, 0);
			}
		}
	}
}
