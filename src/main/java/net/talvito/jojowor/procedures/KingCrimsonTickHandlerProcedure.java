/*
 * Runs once per tick for a King Crimson stand entity and removes it when it should no longer
 * exist. A half-summoned entity counts its synced despawn value down. At zero it clears its
 * owner's half-summoned flag and is discarded. All entities get their invulnerability timer reset
 * each tick. A tamed entity with no owner is discarded without touching any player data. One whose
 * owner is dead, or whose owner's stand is no longer "King Crimson", clears both of the owner's
 * summon flags before it is discarded.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.TamableAnimal;
import net.talvito.jojowor.entity.KingCrimsonHalfEntity;
import net.talvito.jojowor.network.JojoworModVariables;

public class KingCrimsonTickHandlerProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof KingCrimsonHalfEntity) {
			// Half-summoned stand counts down and despawns when the timer runs out
			if ((entity instanceof KingCrimsonHalfEntity _datEntI ? _datEntI.getEntityData().get(KingCrimsonHalfEntity.DATA_Despawn) : 0) > 0) {
				if (entity instanceof KingCrimsonHalfEntity _datEntSetI)
					_datEntSetI.getEntityData().set(KingCrimsonHalfEntity.DATA_Despawn,
							((entity instanceof KingCrimsonHalfEntity _datEntI ? _datEntI.getEntityData().get(KingCrimsonHalfEntity.DATA_Despawn) : 0) - 1));
			}
			if ((entity instanceof KingCrimsonHalfEntity _datEntI ? _datEntI.getEntityData().get(KingCrimsonHalfEntity.DATA_Despawn) : 0) == 0) {
				if (entity instanceof TamableAnimal _tamOwn && _tamOwn.getOwner() != null) {
					JojoworModVariables.PlayerVariables _vars = (entity instanceof TamableAnimal _tamGet ? _tamGet.getOwner() : null).getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.StandHalfSummoned = false;
					_vars.syncPlayerVariables(entity instanceof TamableAnimal _tamGet ? _tamGet.getOwner() : null);
				}
				if (!entity.level().isClientSide())
					entity.discard();
			}
		}
		// This is reset every tick, so the timer stays at 20 instead of counting down.
		entity.invulnerableTime = (int) 20;
		if ((entity instanceof TamableAnimal _tamIsIt && _tamIsIt.isTame())) {
			// With no owner there is no player data to update, so the entity is only discarded.
			if ((entity instanceof TamableAnimal _tamGet ? _tamGet.getOwner() : null) == null) {
				if (!entity.level().isClientSide())
					entity.discard();
			} else if ((entity instanceof TamableAnimal _tamGet ? _tamGet.getOwner() : null).isAlive()) {
				if (!(entity instanceof TamableAnimal _tamGet ? _tamGet.getOwner() : null).getData(JojoworModVariables.PLAYER_VARIABLES).PlayerStand.equals("King Crimson")) {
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
				{
					// This is reached only when the owner exists but is dead, so no null check is
					// needed before both flags are cleared and synced.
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
		}
	}
}
