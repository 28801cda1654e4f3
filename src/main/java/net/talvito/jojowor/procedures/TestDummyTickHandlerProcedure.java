/*
 * Drives one test-dummy stand entity each time it is called. For the two half variants it counts
 * the DATA_Despawn timer down and starts a fade-out when the timer reaches zero. For every variant
 * it holds invulnerableTime at 20. It then checks the owning player's variables and removes the
 * stand if the owner is dead, or if the owner's StandSkin or PlayerStand no longer matches the
 * stand. The half barrage, block, punch and slam procedures set this timer to 100, and each call
 * here takes one off it. Before any removal, the owner's StandSummoned and StandHalfSummoned flags
 * are cleared and synced so the player's state matches the removal.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.TamableAnimal;
import net.talvito.jojowor.entity.TestDummyEntity;
import net.talvito.jojowor.entity.TestDummyHalfEntity;
import net.talvito.jojowor.entity.TestDummyMannequinEntity;
import net.talvito.jojowor.entity.TestDummyMannequinHalfEntity;
import net.talvito.jojowor.network.JojoworModVariables;

public class TestDummyTickHandlerProcedure {

	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The counter only drops while it is above zero, so it never goes negative. The decrement
		// and the zero test happen in the same call, so a value of 1 becomes 0 and triggers the
		// fade-out on that call. A timer set to 100 therefore fires on the hundredth call.
		if (entity instanceof TestDummyHalfEntity) {
			if ((entity instanceof TestDummyHalfEntity _datEntI ? _datEntI.getEntityData().get(TestDummyHalfEntity.DATA_Despawn) : 0) > 0) {
				if (entity instanceof TestDummyHalfEntity _datEntSetI)
					_datEntSetI.getEntityData().set(TestDummyHalfEntity.DATA_Despawn,
							(entity instanceof TestDummyHalfEntity _datEntI ? _datEntI.getEntityData().get(TestDummyHalfEntity.DATA_Despawn) : 0) - 1);
			}
			// At zero, the owner's half-summoned flag is cleared and the entity starts fading out.
			// The counter is reset to 20 so this branch does not fire again on the very next call.
			if ((entity instanceof TestDummyHalfEntity _datEntI ? _datEntI.getEntityData().get(TestDummyHalfEntity.DATA_Despawn) : 0) == 0) {
				// The owner lookup is guarded because an untamed or ownerless entity has no player
				// variables to update. The counter reset and fade-out below still run without an
				// owner.
				if (entity instanceof TamableAnimal _ownTame && _ownTame.getOwner() != null) {
					JojoworModVariables.PlayerVariables _vars = (entity instanceof TamableAnimal _tame ? (Entity) _tame.getOwner() : null).getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.StandHalfSummoned = false;
					_vars.syncPlayerVariables((entity instanceof TamableAnimal _tame ? (Entity) _tame.getOwner() : null));
				}
				if (entity instanceof TestDummyHalfEntity _datEntSetI)
					_datEntSetI.getEntityData().set(TestDummyHalfEntity.DATA_Despawn, 20);
				((TestDummyHalfEntity) entity).startFadeOut();
			}
		}
		// Same countdown and fade-out as above, applied to the mannequin half variant with its own
		// DATA_Despawn key.
		if (entity instanceof TestDummyMannequinHalfEntity) {
			if ((entity instanceof TestDummyMannequinHalfEntity _datEntI ? _datEntI.getEntityData().get(TestDummyMannequinHalfEntity.DATA_Despawn) : 0) > 0) {
				if (entity instanceof TestDummyMannequinHalfEntity _datEntSetI)
					_datEntSetI.getEntityData().set(TestDummyMannequinHalfEntity.DATA_Despawn,
							(entity instanceof TestDummyMannequinHalfEntity _datEntI ? _datEntI.getEntityData().get(TestDummyMannequinHalfEntity.DATA_Despawn) : 0) - 1);
			}
			if ((entity instanceof TestDummyMannequinHalfEntity _datEntI ? _datEntI.getEntityData().get(TestDummyMannequinHalfEntity.DATA_Despawn) : 0) == 0) {
				if (entity instanceof TamableAnimal _ownTame && _ownTame.getOwner() != null) {
					JojoworModVariables.PlayerVariables _vars = (entity instanceof TamableAnimal _tame ? (Entity) _tame.getOwner() : null).getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.StandHalfSummoned = false;
					_vars.syncPlayerVariables((entity instanceof TamableAnimal _tame ? (Entity) _tame.getOwner() : null));
				}
				if (entity instanceof TestDummyMannequinHalfEntity _datEntSetI)
					_datEntSetI.getEntityData().set(TestDummyMannequinHalfEntity.DATA_Despawn, 20);
				((TestDummyMannequinHalfEntity) entity).startFadeOut();
			}
		}
		// This is reassigned on every call, so the entity's invulnerability window is held at 20
		// instead of running down.
		entity.invulnerableTime = 20;
		// Everything below needs a tamed entity with a known owner. An untamed dummy only gets the
		// countdown and the invulnerability above.
		if (entity instanceof TamableAnimal _tamMobEnt && _tamMobEnt.isTame() && _tamMobEnt.getOwner() != null) {
			if ((entity instanceof TamableAnimal _tame ? (Entity) _tame.getOwner() : null).isAlive()) {
				// Base dummies, full or half, are kept only while the owner's StandSkin is exactly
				// "Base". The comparison is case-sensitive, and any other skin removes them.
				if (entity instanceof TestDummyEntity || entity instanceof TestDummyHalfEntity) {
					if (!(new Object() {
						public String getValue() {
							return (entity instanceof TamableAnimal _tame ? (Entity) _tame.getOwner() : null).getData(JojoworModVariables.PLAYER_VARIABLES).StandSkin;
						}
					}.getValue()).equals("Base")) {
						{
							JojoworModVariables.PlayerVariables _vars = (entity instanceof TamableAnimal _tame ? (Entity) _tame.getOwner() : null).getData(JojoworModVariables.PLAYER_VARIABLES);
							_vars.StandSummoned = false;
							_vars.syncPlayerVariables((entity instanceof TamableAnimal _tame ? (Entity) _tame.getOwner() : null));
						}
						{
							JojoworModVariables.PlayerVariables _vars = (entity instanceof TamableAnimal _tame ? (Entity) _tame.getOwner() : null).getData(JojoworModVariables.PLAYER_VARIABLES);
							_vars.StandHalfSummoned = false;
							_vars.syncPlayerVariables((entity instanceof TamableAnimal _tame ? (Entity) _tame.getOwner() : null));
						}
						// Removal happens only on the server side, but the flag reset above runs
						// on either side.
						if (!entity.level().isClientSide())
							entity.discard();
					}
				}
				// Mannequin dummies follow the same rule with the skin "Mannequin", so a skin
				// change removes whichever variant no longer matches.
				if (entity instanceof TestDummyMannequinEntity || entity instanceof TestDummyMannequinHalfEntity) {
					if (!(new Object() {
						public String getValue() {
							return (entity instanceof TamableAnimal _tame ? (Entity) _tame.getOwner() : null).getData(JojoworModVariables.PLAYER_VARIABLES).StandSkin;
						}
					}.getValue()).equals("Mannequin")) {
						{
							JojoworModVariables.PlayerVariables _vars = (entity instanceof TamableAnimal _tame ? (Entity) _tame.getOwner() : null).getData(JojoworModVariables.PLAYER_VARIABLES);
							_vars.StandSummoned = false;
							_vars.syncPlayerVariables((entity instanceof TamableAnimal _tame ? (Entity) _tame.getOwner() : null));
						}
						{
							JojoworModVariables.PlayerVariables _vars = (entity instanceof TamableAnimal _tame ? (Entity) _tame.getOwner() : null).getData(JojoworModVariables.PLAYER_VARIABLES);
							_vars.StandHalfSummoned = false;
							_vars.syncPlayerVariables((entity instanceof TamableAnimal _tame ? (Entity) _tame.getOwner() : null));
						}
						if (!entity.level().isClientSide())
							entity.discard();
					}
				}
				// Whatever the skin, any dummy is removed once the owner's PlayerStand is no
				// longer "Test". This is not an else branch, so it is evaluated whatever the skin
				// checks decided.
				if (!(new Object() {
					public String getValue() {
						return (entity instanceof TamableAnimal _tame ? (Entity) _tame.getOwner() : null).getData(JojoworModVariables.PLAYER_VARIABLES).PlayerStand;
					}
				}.getValue()).equals("Test")) {
					{
						JojoworModVariables.PlayerVariables _vars = (entity instanceof TamableAnimal _tame ? (Entity) _tame.getOwner() : null).getData(JojoworModVariables.PLAYER_VARIABLES);
						_vars.StandSummoned = false;
						_vars.syncPlayerVariables((entity instanceof TamableAnimal _tame ? (Entity) _tame.getOwner() : null));
					}
					{
						JojoworModVariables.PlayerVariables _vars = (entity instanceof TamableAnimal _tame ? (Entity) _tame.getOwner() : null).getData(JojoworModVariables.PLAYER_VARIABLES);
						_vars.StandHalfSummoned = false;
						_vars.syncPlayerVariables((entity instanceof TamableAnimal _tame ? (Entity) _tame.getOwner() : null));
					}
					if (!entity.level().isClientSide())
						entity.discard();
				}
			} else {
				{
					// An owner that is no longer alive ends the stand: both summoned flags are
					// cleared and synced, and the entity is removed on the server.
					JojoworModVariables.PlayerVariables _vars = (entity instanceof TamableAnimal _tame ? (Entity) _tame.getOwner() : null).getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.StandSummoned = false;
					_vars.syncPlayerVariables((entity instanceof TamableAnimal _tame ? (Entity) _tame.getOwner() : null));
				}
				{
					JojoworModVariables.PlayerVariables _vars = (entity instanceof TamableAnimal _tame ? (Entity) _tame.getOwner() : null).getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.StandHalfSummoned = false;
					_vars.syncPlayerVariables((entity instanceof TamableAnimal _tame ? (Entity) _tame.getOwner() : null));
				}
				if (!entity.level().isClientSide())
					entity.discard();
			}
		}
	}
}
