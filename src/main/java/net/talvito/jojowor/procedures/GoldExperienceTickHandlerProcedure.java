/*
 * Runs once per tick for a Gold Experience stand entity and removes it when it should no longer
 * exist. A half-summoned entity counts its synced despawn value down to zero. At zero it clears
 * its owner's half-summoned flag and is discarded. Every entity then has its invulnerability timer
 * reset. A tamed entity is discarded, with both of its owner's summon flags cleared, when the
 * owner is missing, dead or no longer has the "Gold Experience" stand.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.TamableAnimal;
import net.talvito.jojowor.entity.GoldExperienceHalfEntity;
import net.talvito.jojowor.network.JojoworModVariables;

public class GoldExperienceTickHandlerProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof GoldExperienceHalfEntity) {
			// Half-summoned stand counts down and despawns when the timer runs out
			if ((entity instanceof GoldExperienceHalfEntity _datEntI ? _datEntI.getEntityData().get(GoldExperienceHalfEntity.DATA_Despawn) : 0) > 0) {
				if (entity instanceof GoldExperienceHalfEntity _datEntSetI)
					_datEntSetI.getEntityData().set(GoldExperienceHalfEntity.DATA_Despawn,
							((entity instanceof GoldExperienceHalfEntity _datEntI ? _datEntI.getEntityData().get(GoldExperienceHalfEntity.DATA_Despawn) : 0) - 1));
			}
			if ((entity instanceof GoldExperienceHalfEntity _datEntI ? _datEntI.getEntityData().get(GoldExperienceHalfEntity.DATA_Despawn) : 0) == 0) {
				if ((entity instanceof TamableAnimal _tamOwn ? _tamOwn.getOwner() : null) != null) {
					JojoworModVariables.PlayerVariables _vars = (entity instanceof TamableAnimal _tamGet ? _tamGet.getOwner() : null).getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.StandHalfSummoned = false;
					_vars.syncPlayerVariables(entity instanceof TamableAnimal _tamGet ? _tamGet.getOwner() : null);
				}
				// Only the server removes the entity, but the owner's flag is cleared on either
				// side.
				if (!entity.level().isClientSide())
					entity.discard();
			}
		}
		// This is rewritten every tick, so the timer never counts down below 20 while this handler
		// runs.
		entity.invulnerableTime = (int) 20;
		if ((entity instanceof TamableAnimal _tamIsIt && _tamIsIt.isTame())) {
			// A missing owner and a dead owner both go to the else branch.
			if ((entity instanceof TamableAnimal _tamOwn ? _tamOwn.getOwner() : null) != null && (entity instanceof TamableAnimal _tamGet ? _tamGet.getOwner() : null).isAlive()) {
				// The owner now has a different stand, so this entity is stale and both summon
				// flags are reset.
				if (!(entity instanceof TamableAnimal _tamGet ? _tamGet.getOwner() : null).getData(JojoworModVariables.PLAYER_VARIABLES).PlayerStand.equals("Gold Experience")) {
					{
						JojoworModVariables.PlayerVariables _vars = (entity instanceof TamableAnimal _tamGet ? _tamGet.getOwner() : null).getData(JojoworModVariables.PLAYER_VARIABLES);
						_vars.StandSummoned = false;
						_vars.syncPlayerVariables(entity instanceof TamableAnimal _tamGet ? _tamGet.getOwner() : null);
					}
					{
						JojoworModVariables.PlayerVariables _vars = (entity instanceof TamableAnimal _tamGet ? _tamGet.getOwner() : null).getData(JojoworModVariables.PLAYER_VARIABLES);
						_vars.StandHalfSummoned = false;
						_vars.syncPlayerVariables(entity instanceof TamableAnimal _tamGet ? _tamGet.getOwner() : null);
					}
					if (!entity.level().isClientSide())
						entity.discard();
				}
			} else {
				// The owner may be null in this branch, so each flag update checks it first, and
				// the entity is discarded either way.
				if ((entity instanceof TamableAnimal _tamOwn ? _tamOwn.getOwner() : null) != null) {
					JojoworModVariables.PlayerVariables _vars = (entity instanceof TamableAnimal _tamGet ? _tamGet.getOwner() : null).getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.StandSummoned = false;
					_vars.syncPlayerVariables(entity instanceof TamableAnimal _tamGet ? _tamGet.getOwner() : null);
				}
				if ((entity instanceof TamableAnimal _tamOwn ? _tamOwn.getOwner() : null) != null) {
					JojoworModVariables.PlayerVariables _vars = (entity instanceof TamableAnimal _tamGet ? _tamGet.getOwner() : null).getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.StandHalfSummoned = false;
					_vars.syncPlayerVariables(entity instanceof TamableAnimal _tamGet ? _tamGet.getOwner() : null);
				}
				if (!entity.level().isClientSide())
					entity.discard();
			}
		}
	}
}
