/*
 * Removes the calling player's summoned stand entities near them, picking which entity types to
 * look for from the PlayerStand string in the player's attached variables. For each recognized
 * name it scans a box around the player, nearest entities first. The full stand is matched by an
 * owner UUID string in its entity data, and the half form by tamable ownership. A matched entity
 * is discarded at once on the server when the player's InstantDespawn flag is set, which also
 * clears that flag; otherwise it is told to start fading out. The "Test" stand also sets the
 * player's AuraColor from StandSkin before scanning.
 */
package net.talvito.jojowor.procedures;

import java.util.Comparator;
import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.talvito.jojowor.entity.GoldExperienceEntity;
import net.talvito.jojowor.entity.GoldExperienceHalfEntity;
import net.talvito.jojowor.entity.HierophantGreenEntity;
import net.talvito.jojowor.entity.HierophantGreenHalfEntity;
import net.talvito.jojowor.entity.KingCrimsonEntity;
import net.talvito.jojowor.entity.KingCrimsonHalfEntity;
import net.talvito.jojowor.entity.SilverChariotEntity;
import net.talvito.jojowor.entity.StarPlatinumEntity;
import net.talvito.jojowor.entity.StarPlatinumHalfEntity;
import net.talvito.jojowor.entity.TestDummyEntity;
import net.talvito.jojowor.entity.TestDummyHalfEntity;
import net.talvito.jojowor.entity.TestDummyMannequinEntity;
import net.talvito.jojowor.entity.TestDummyMannequinHalfEntity;
import net.talvito.jojowor.entity.TheWorldEntity;
import net.talvito.jojowor.entity.TheWorldHalfEntity;
import net.talvito.jojowor.network.JojoworModVariables;

public class StandDesummoningProcedure {
	/**
	 * Takes the world to search and the entity that is desummoning, and returns nothing. Its only
	 * effects are discards, fade-outs and changes to that entity's player variables.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity is ignored before any player variables are read.
		if (entity == null)
			return;
		// Each stand block is a separate if rather than an else-if. Because PlayerStand can equal
		// only one of these literal names, at most one block does work per call, and a name
		// outside the list leaves everything untouched. Entities that are not players never enter
		// any block.
		if (entity instanceof Player &&

				(entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Star Platinum")) {
			{
				// The centre is the player's position. Inflating a zero-size box by 5 gives a 10
				// by 10 by 10 cube, so the scan reaches 5 blocks along each axis rather than a
				// sphere; an entity offset by (4, 4, 4), about 6.9 blocks away, is still found.
				Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
				// All entities in the box are collected and sorted by squared distance to the
				// centre. The order matters because InstantDespawn is cleared at the first match,
				// so only the nearest owned stand entity is discarded instantly and any later
				// match in the same loop fades out instead.
				for (Entity entityiterator : world
						.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(5), e -> true)
						.stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
						.toList()) {
					// The pattern tests the type and binds a typed reference so DATA_Owner can be
					// read. For any other type the ternary substitutes a string so equals can
					// still be called. The owner value is compared with the player's UUID in its
					// string form.
					if ((entityiterator instanceof StarPlatinumEntity _datEntSetS
							? _datEntSetS.getEntityData().get(StarPlatinumEntity.DATA_Owner)
							: "").equals(entity.getStringUUID())) {
						// The flag is read again for each match rather than once before the loop,
						// which is what lets the clearing below change how later matches are
						// handled.
						if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).InstantDespawn) {
							{
								JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity
										.getData(JojoworModVariables.PLAYER_VARIABLES);
								// Clearing the flag before removal makes an instant despawn a
								// one-shot request; the next desummon falls back to a fade-out
								// unless the flag is set again.
								_vars.InstantDespawn = false;
								// The changed variables are written back through
								// syncPlayerVariables right away, before the entity is discarded.
								_vars.syncPlayerVariables(entity);
							}
							// Discarding happens only when the stand's level is not client-side.
							// On a client call the flag is still cleared, but the entity stays and
							// no fade-out starts either.
							if (!entityiterator.level().isClientSide())
								entityiterator.discard();
						} else {
							((StarPlatinumEntity) entityiterator).startFadeOut();
						}
					}
					// The half form is matched through TamableAnimal.isOwnedBy with the player as
					// owner, not through a stored UUID string. The ternary yields false when any
					// of the three patterns fails. This check runs on every entity independently
					// of the full-stand check above.
					if ((entityiterator instanceof StarPlatinumHalfEntity && entityiterator instanceof TamableAnimal _tamIsT
							&& entity instanceof LivingEntity _ownIsT) ? _tamIsT.isOwnedBy(_ownIsT) : false) {
						// This uses the same flag handling as the full stand. If the full stand
						// came earlier in the sorted list and was discarded instantly, this half
						// entity sees the cleared flag and fades out.
						if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).InstantDespawn) {
							{
								JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity
										.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.InstantDespawn = false;
								_vars.syncPlayerVariables(entity);
							}
							if (!entityiterator.level().isClientSide())
								entityiterator.discard();
						} else {
							((StarPlatinumHalfEntity) entityiterator).startFadeOut();
						}
					}
				}
			}
		}
		// This block repeats the Star Platinum scan, with TheWorldEntity matched by owner UUID and
		// TheWorldHalfEntity matched by tamable ownership.
		if (entity instanceof Player &&

				(entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("The World")) {
			{
				// The centre is re-read from the player for each block, so it is always the
				// player's current position.
				Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
				for (Entity entityiterator : world
						.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(5), e -> true)
						.stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
						.toList()) {
					// The owner string is read from TheWorldEntity's own DATA_Owner key, not from
					// the Star Platinum one.
					if ((entityiterator instanceof TheWorldEntity _datEntSetS
							? _datEntSetS.getEntityData().get(TheWorldEntity.DATA_Owner)
							: "").equals(entity.getStringUUID())) {
						if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).InstantDespawn) {
							{
								JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity
										.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.InstantDespawn = false;
								_vars.syncPlayerVariables(entity);
							}
							if (!entityiterator.level().isClientSide())
								entityiterator.discard();
						} else {
							((TheWorldEntity) entityiterator).startFadeOut();
						}
					}
					// The half form is matched only when it is also a TamableAnimal owned by this
					// player.
					if ((entityiterator instanceof TheWorldHalfEntity && entityiterator instanceof TamableAnimal _tamIsT
							&& entity instanceof LivingEntity _ownIsT) ? _tamIsT.isOwnedBy(_ownIsT) : false) {
						if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).InstantDespawn) {
							{
								JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity
										.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.InstantDespawn = false;
								_vars.syncPlayerVariables(entity);
							}
							if (!entityiterator.level().isClientSide())
								entityiterator.discard();
						} else {
							((TheWorldHalfEntity) entityiterator).startFadeOut();
						}
					}
				}
			}
		}
		// This block repeats the same scan for Hierophant Green, with its full form matched by
		// owner UUID and its half form by tamable ownership.
		if (entity instanceof Player &&

				(entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Hierophant Green")) {
			{
				Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
				for (Entity entityiterator : world
						.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(5), e -> true)
						.stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
						.toList()) {
					// The owner string comes from HierophantGreenEntity.DATA_Owner.
					if ((entityiterator instanceof HierophantGreenEntity _datEntSetS
							? _datEntSetS.getEntityData().get(HierophantGreenEntity.DATA_Owner)
							: "").equals(entity.getStringUUID())) {
						if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).InstantDespawn) {
							{
								JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity
										.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.InstantDespawn = false;
								_vars.syncPlayerVariables(entity);
							}
							if (!entityiterator.level().isClientSide())
								entityiterator.discard();
						} else {
							((HierophantGreenEntity) entityiterator).startFadeOut();
						}
					}
					// The three patterns are combined with short-circuit and, so isOwnedBy is
					// called only after every type test has passed.
					if ((entityiterator instanceof HierophantGreenHalfEntity
							&& entityiterator instanceof TamableAnimal _tamIsT && entity instanceof LivingEntity _ownIsT)
									? _tamIsT.isOwnedBy(_ownIsT)
									: false) {
						if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).InstantDespawn) {
							{
								JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity
										.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.InstantDespawn = false;
								_vars.syncPlayerVariables(entity);
							}
							if (!entityiterator.level().isClientSide())
								entityiterator.discard();
						} else {
							((HierophantGreenHalfEntity) entityiterator).startFadeOut();
						}
					}
				}
			}
		}
		// This block repeats the same scan for Silver Chariot, with SilverChariotEntity matched
		// through its DATA_Owner string.
		if (entity instanceof Player &&

				(entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Silver Chariot")) {
			{
				Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
				for (Entity entityiterator : world
						.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(5), e -> true)
						.stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
						.toList()) {
					// Only a SilverChariotEntity whose stored owner equals this player's UUID
					// string is acted on.
					if ((entityiterator instanceof SilverChariotEntity _datEntSetS
							? _datEntSetS.getEntityData().get(SilverChariotEntity.DATA_Owner)
							: "").equals(entity.getStringUUID())) {
						if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).InstantDespawn) {
							{
								JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity
										.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.InstantDespawn = false;
								_vars.syncPlayerVariables(entity);
							}
							if (!entityiterator.level().isClientSide())
								entityiterator.discard();
						} else {
							((SilverChariotEntity) entityiterator).startFadeOut();
						}
					}
					if ((entityiterator instanceof HierophantGreenHalfEntity
							&& entityiterator instanceof TamableAnimal _tamIsT && entity instanceof LivingEntity _ownIsT)
									? _tamIsT.isOwnedBy(_ownIsT)
									: false) {
						if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).InstantDespawn) {
							{
								JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity
										.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.InstantDespawn = false;
								_vars.syncPlayerVariables(entity);
							}
							if (!entityiterator.level().isClientSide())
								entityiterator.discard();
						} else {
							((HierophantGreenHalfEntity) entityiterator).startFadeOut();
						}
					}
				}
			}
		}
		// This block repeats the same scan for Gold Experience, pairing GoldExperienceEntity with
		// GoldExperienceHalfEntity.
		if (entity instanceof Player && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Gold Experience")) {
			{
				Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
				for (Entity entityiterator : world
						.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(5), e -> true)
						.stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
						.toList()) {
					// The owner string comes from GoldExperienceEntity.DATA_Owner.
					if ((entityiterator instanceof GoldExperienceEntity _datEntSetS
							? _datEntSetS.getEntityData().get(GoldExperienceEntity.DATA_Owner)
							: "").equals(entity.getStringUUID())) {
						if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).InstantDespawn) {
							{
								JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity
										.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.InstantDespawn = false;
								_vars.syncPlayerVariables(entity);
							}
							if (!entityiterator.level().isClientSide())
								entityiterator.discard();
						} else {
							((GoldExperienceEntity) entityiterator).startFadeOut();
						}
					}
					// The half form is matched by tamable ownership, as in the other blocks.
					if ((entityiterator instanceof GoldExperienceHalfEntity
							&& entityiterator instanceof TamableAnimal _tamIsT && entity instanceof LivingEntity _ownIsT)
									? _tamIsT.isOwnedBy(_ownIsT)
									: false) {
						if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).InstantDespawn) {
							{
								JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity
										.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.InstantDespawn = false;
								_vars.syncPlayerVariables(entity);
							}
							if (!entityiterator.level().isClientSide())
								entityiterator.discard();
						} else {
							((GoldExperienceHalfEntity) entityiterator).startFadeOut();
						}
					}
				}
			}
		}
		// This block repeats the same scan for King Crimson, pairing KingCrimsonEntity with
		// KingCrimsonHalfEntity.
		if (entity instanceof Player && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("King Crimson")) {
			{
				Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
				for (Entity entityiterator : world
						.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(5), e -> true)
						.stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
						.toList()) {
					// The owner string comes from KingCrimsonEntity.DATA_Owner.
					if ((entityiterator instanceof KingCrimsonEntity _datEntSetS
							? _datEntSetS.getEntityData().get(KingCrimsonEntity.DATA_Owner)
							: "").equals(entity.getStringUUID())) {
						if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).InstantDespawn) {
							{
								JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity
										.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.InstantDespawn = false;
								_vars.syncPlayerVariables(entity);
							}
							if (!entityiterator.level().isClientSide())
								entityiterator.discard();
						} else {
							((KingCrimsonEntity) entityiterator).startFadeOut();
						}
					}
					// Half-form ownership is checked with the player as a LivingEntity, which any
					// Player is.
					if ((entityiterator instanceof KingCrimsonHalfEntity && entityiterator instanceof TamableAnimal _tamIsT
							&& entity instanceof LivingEntity _ownIsT) ? _tamIsT.isOwnedBy(_ownIsT) : false) {
						if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).InstantDespawn) {
							{
								JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity
										.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.InstantDespawn = false;
								_vars.syncPlayerVariables(entity);
							}
							if (!entityiterator.level().isClientSide())
								entityiterator.discard();
						} else {
							((KingCrimsonHalfEntity) entityiterator).startFadeOut();
						}
					}
				}
			}
		}
		// The "Test" stand branches further on StandSkin. "Base" and "Mannequin" each set an aura
		// colour and then scan for their own pair of entity types. Any other skin value does
		// nothing, not even the colour change.
		if (entity instanceof Player && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Test")) {
			// The two skin checks are separate ifs, but a skin can equal only one of the two
			// strings, so at most one branch runs.
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin.equals("Base")) {
				{
					JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity
							.getData(JojoworModVariables.PLAYER_VARIABLES);
					// AuraColor is set and written back before the scan, so it changes even when
					// no owned dummy is nearby.
					_vars.AuraColor = "Yellow";
					_vars.syncPlayerVariables(entity);
				}
				{
					// The scan uses the same 5-block cube and nearest-first order as the stand
					// blocks above.
					Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
					for (Entity entityiterator : world
							.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(5), e -> true)
							.stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
							.toList()) {
						// With the "Base" skin, only TestDummyEntity and its half form are looked
						// for, so any mannequin entities nearby are left alone.
						if ((entityiterator instanceof TestDummyEntity _datEntSetS
								? _datEntSetS.getEntityData().get(TestDummyEntity.DATA_Owner)
								: "").equals(entity.getStringUUID())) {
							// The flag is cleared at the first match here too, so any later match
							// in this loop fades out.
							if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).InstantDespawn) {
								{
									JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity
											.getData(JojoworModVariables.PLAYER_VARIABLES);
									_vars.InstantDespawn = false;
									_vars.syncPlayerVariables(entity);
								}
								if (!entityiterator.level().isClientSide())
									entityiterator.discard();
							} else {
								((TestDummyEntity) entityiterator).startFadeOut();
							}
						}
						// The half dummy is matched by tamable ownership rather than by an owner
						// string.
						if ((entityiterator instanceof TestDummyHalfEntity
								&& entityiterator instanceof TamableAnimal _tamIsT && entity instanceof LivingEntity _ownIsT)
										? _tamIsT.isOwnedBy(_ownIsT)
										: false) {
							if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).InstantDespawn) {
								{
									JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity
											.getData(JojoworModVariables.PLAYER_VARIABLES);
									_vars.InstantDespawn = false;
									_vars.syncPlayerVariables(entity);
								}
								if (!entityiterator.level().isClientSide())
									entityiterator.discard();
							} else {
								((TestDummyHalfEntity) entityiterator).startFadeOut();
							}
						}
					}
				}
			}
			// The "Mannequin" skin sets a different aura colour and looks only for the mannequin
			// entity pair.
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin.equals("Mannequin")) {
				{
					JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity
							.getData(JojoworModVariables.PLAYER_VARIABLES);
					// As in the "Base" branch, the colour is written back before any entity is
					// found.
					_vars.AuraColor = "White";
					_vars.syncPlayerVariables(entity);
				}
				{
					// The search box and order are the same as in the "Base" branch.
					Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
					for (Entity entityiterator : world
							.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(5), e -> true)
							.stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
							.toList()) {
						// The owner string comes from TestDummyMannequinEntity's own DATA_Owner
						// key.
						if ((entityiterator instanceof TestDummyMannequinEntity _datEntSetS
								? _datEntSetS.getEntityData().get(TestDummyMannequinEntity.DATA_Owner)
								: "").equals(entity.getStringUUID())) {
							if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).InstantDespawn) {
								{
									JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity
											.getData(JojoworModVariables.PLAYER_VARIABLES);
									_vars.InstantDespawn = false;
									_vars.syncPlayerVariables(entity);
								}
								if (!entityiterator.level().isClientSide())
									entityiterator.discard();
							} else {
								((TestDummyMannequinEntity) entityiterator).startFadeOut();
							}
						}
						// As elsewhere, the half mannequin fades out instead of being discarded if
						// the flag was already cleared by an earlier match.
						if ((entityiterator instanceof TestDummyMannequinHalfEntity
								&& entityiterator instanceof TamableAnimal _tamIsT && entity instanceof LivingEntity _ownIsT)
										? _tamIsT.isOwnedBy(_ownIsT)
										: false) {
							if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).InstantDespawn) {
								{
									JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity
											.getData(JojoworModVariables.PLAYER_VARIABLES);
									_vars.InstantDespawn = false;
									_vars.syncPlayerVariables(entity);
								}
								if (!entityiterator.level().isClientSide())
									entityiterator.discard();
							} else {
								((TestDummyMannequinHalfEntity) entityiterator).startFadeOut();
							}
						}
					}
				}
			}
		}
	}
}
