/*
 * Updates a Star Platinum stand entity using its own synched data and its owner's player
 * variables. A half stand counts its DATA_Despawn value down, and when it reaches zero it clears
 * the owner's StandHalfSummoned flag, resets the counter to 20 and starts its fade-out. Any
 * non-null entity passed in then has its invulnerableTime set to 20. For a tamed stand owned by a
 * player, a PlayerStand other than "Star Platinum" clears both summon flags and removes the stand
 * on the server. On the server the stand's texture is then matched to the owner's StandSkin and
 * the stand's DATA_Forward flag.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.talvito.jojowor.entity.StarPlatinumEntity;
import net.talvito.jojowor.entity.StarPlatinumHalfEntity;
import net.talvito.jojowor.network.JojoworModVariables;

/**
 * Holds no state of its own: the counter, forward flag and texture live on the entity, and the
 * summon flags and skin live in the owner's attached player variables, so calls keep nothing
 * between them.
 */
public class StarPlatinumTickHandlerProcedure {
	/**
	 * Returns at once on a null entity. The world argument is used only for the client-side check
	 * before the texture section, while discard checks the entity's own level instead.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// The despawn countdown applies only to the half stand; a full StarPlatinumEntity skips
		// straight to the invulnerability step.
		if (entity instanceof StarPlatinumHalfEntity) {
			// Decrements only while the value is positive, so a counter at zero or below is never
			// pushed further down. For example, 5 becomes 4, and 1 becomes 0, which the next check
			// then acts on within this same call.
			if ((entity instanceof StarPlatinumHalfEntity _datEntI ? _datEntI.getEntityData().get(StarPlatinumHalfEntity.DATA_Despawn) : 0) > 0) {
				if (entity instanceof StarPlatinumHalfEntity _datEntSetI)
					_datEntSetI.getEntityData().set(StarPlatinumHalfEntity.DATA_Despawn, (entity instanceof StarPlatinumHalfEntity _datEntI ? _datEntI.getEntityData().get(StarPlatinumHalfEntity.DATA_Despawn) : 0) - 1);
			}
			// A value that reaches zero here, whether it was already zero or was just decremented
			// from 1, fires the despawn step. A negative value passes neither this test nor the
			// decrement test and stays as it is.
			if ((entity instanceof StarPlatinumHalfEntity _datEntI ? _datEntI.getEntityData().get(StarPlatinumHalfEntity.DATA_Despawn) : 0) == 0) {
				{
					boolean _setval = (boolean) (false);
					// If the stand has no owner, the flag update is skipped, but the counter reset
					// and fade-out below still run.
					if ((entity instanceof TamableAnimal _getOwn ? _getOwn.getOwner() : null) != null) {
						JojoworModVariables.PlayerVariables _vars = ((entity instanceof TamableAnimal _owner ? _owner.getOwner() : null).getData(JojoworModVariables.PLAYER_VARIABLES));
						_vars.StandHalfSummoned = _setval;
						// The sync is called after the assignment, so the flag value it carries is
						// the new false value.
						_vars.syncPlayerVariables((entity instanceof TamableAnimal _owner ? _owner.getOwner() : null));
					}
				}
				// Resetting to 20 means that if the entity is still present, the countdown starts
				// again. Going from 20 down to 0 takes 20 decrements, so the zero branch fires
				// again 20 calls later.
				if (entity instanceof StarPlatinumHalfEntity _datEntSetI)
					_datEntSetI.getEntityData().set(StarPlatinumHalfEntity.DATA_Despawn, (int) (20));
				// The fade-out starts only after the owner's flag is cleared and the counter is
				// reset. How the fade plays out is left to the entity.
				if (entity instanceof StarPlatinumHalfEntity _datEntFadeOut)
					_datEntFadeOut.startFadeOut();
			}
		}
		{
			Entity _ent = entity;
			// Runs for any non-null entity, not only stands, and rewrites the damage cooldown
			// timer on every call so it stays at 20.
			_ent.invulnerableTime = (int) 20;
		}
		// Both the ownership check and the texture section need a tamed TamableAnimal. Any other
		// entity stops after the invulnerability step.
		if ((entity instanceof TamableAnimal _tamIsSit ? _tamIsSit.isTame() : false)) {
			if ((entity instanceof TamableAnimal _getOwn ? _getOwn.getOwner() : null) != null) {
				// The owner must be a Player because its player variables are read below. getOwner
				// is called again at each use rather than kept in a local.
				if ((entity instanceof TamableAnimal _owner ? _owner.getOwner() : null) instanceof Player) {
					// A stand whose owner's chosen stand is no longer "Star Platinum" is out of
					// date. Both summon flags are then set to false and synced one at a time, so
					// the sync runs twice. PlayerStand must not be null, since equals is called on
					// it.
					if (!((entity instanceof TamableAnimal _owner ? _owner.getOwner() : null).getData(JojoworModVariables.PLAYER_VARIABLES).PlayerStand).equals("Star Platinum")) {
						{
							{
								boolean _setval3 = (boolean) (false);
								{
									JojoworModVariables.PlayerVariables _vars = ((entity instanceof TamableAnimal _owner ? _owner.getOwner() : null).getData(JojoworModVariables.PLAYER_VARIABLES));
									_vars.StandSummoned = _setval3;
									_vars.syncPlayerVariables((entity instanceof TamableAnimal _owner ? _owner.getOwner() : null));
								}
								{
									boolean _setval4 = (boolean) (false);
									{
										JojoworModVariables.PlayerVariables _vars = ((entity instanceof TamableAnimal _owner ? _owner.getOwner() : null).getData(JojoworModVariables.PLAYER_VARIABLES));
										_vars.StandHalfSummoned = _setval4;
										_vars.syncPlayerVariables((entity instanceof TamableAnimal _owner ? _owner.getOwner() : null));
									}
								}
							}
							// The discard happens only on the server. The method does not return
							// after it, so the texture section below still runs for this entity in
							// the same call.
							if (!entity.level().isClientSide())
								entity.discard();
						}
					}
					// Texture changes are made only on the server, checked through the world
					// argument rather than through the entity's level.
					if (!world.isClientSide()) {
						// StandSkin is compared with equals in a fixed chain: Base, Part 4, Part
						// 6, Manga, SFC, Heaven, Green, Blue. Any other value leaves the texture
						// unchanged, and StandSkin must not be null. Each skin maps to
						// stand_starplatinum plus a skin suffix (none for Base), with _barrage
						// added while DATA_Forward is true.
						if (((entity instanceof TamableAnimal _owner ? _owner.getOwner() : null).getData(JojoworModVariables.PLAYER_VARIABLES).StandSkin).equals("Base")) {
							// The half entity is tested before the full one, so an entity matching
							// both type checks takes the half branch. Every skin below repeats
							// this order.
							if (entity instanceof StarPlatinumHalfEntity) {
								// DATA_Forward selects the barrage texture. With skin Base,
								// Forward true gives stand_starplatinum_barrage and Forward false
								// gives stand_starplatinum.
								if (((entity instanceof StarPlatinumHalfEntity _datEntB && _datEntB.getEntityData().get(StarPlatinumHalfEntity.DATA_Forward)) == true)) {
									// setTexture is called only when the current name differs, so
									// a stand already showing the right texture is left alone on
									// repeated calls. The "null" fallback is never reached because
									// the type has already been checked.
									if (!((entity instanceof StarPlatinumHalfEntity _datEntC ? _datEntC.getTexture() : "null")).equals("stand_starplatinum_barrage")) {
										if (entity instanceof StarPlatinumHalfEntity _datEntSetS)
											_datEntSetS.setTexture("stand_starplatinum_barrage");
									}
								} else {
									if (!((entity instanceof StarPlatinumHalfEntity _datEntC ? _datEntC.getTexture() : "null")).equals("stand_starplatinum")) {
										if (entity instanceof StarPlatinumHalfEntity _datEntSetS)
											_datEntSetS.setTexture("stand_starplatinum");
									}
								}
							} else if (entity instanceof StarPlatinumEntity) {
								// The full-size stand reads its own DATA_Forward key but uses the
								// same texture names as the half stand for each skin.
								if (((entity instanceof StarPlatinumEntity _datEntB && _datEntB.getEntityData().get(StarPlatinumEntity.DATA_Forward)) == true)) {
									if (!((entity instanceof StarPlatinumEntity _datEntC ? _datEntC.getTexture() : "null")).equals("stand_starplatinum_barrage")) {
										if (entity instanceof StarPlatinumEntity _datEntSetS)
											_datEntSetS.setTexture("stand_starplatinum_barrage");
									}
								} else {
									if (!((entity instanceof StarPlatinumEntity _datEntC ? _datEntC.getTexture() : "null")).equals("stand_starplatinum")) {
										if (entity instanceof StarPlatinumEntity _datEntSetS)
											_datEntSetS.setTexture("stand_starplatinum");
									}
								}
							}
						} else if (((entity instanceof TamableAnimal _owner ? _owner.getOwner() : null).getData(JojoworModVariables.PLAYER_VARIABLES).StandSkin).equals("Part 4")) {
							// The Part 4 skin uses the suffix _p4. For example, a half stand with
							// Forward true gets stand_starplatinum_p4_barrage.
							if (entity instanceof StarPlatinumHalfEntity) {
								if (((entity instanceof StarPlatinumHalfEntity _datEntB && _datEntB.getEntityData().get(StarPlatinumHalfEntity.DATA_Forward)) == true)) {
									if (!((entity instanceof StarPlatinumHalfEntity _datEntC ? _datEntC.getTexture() : "null")).equals("stand_starplatinum_p4_barrage")) {
										if (entity instanceof StarPlatinumHalfEntity _datEntSetS)
											_datEntSetS.setTexture("stand_starplatinum_p4_barrage");
									}
								} else {
									if (!((entity instanceof StarPlatinumHalfEntity _datEntC ? _datEntC.getTexture() : "null")).equals("stand_starplatinum_p4")) {
										if (entity instanceof StarPlatinumHalfEntity _datEntSetS)
											_datEntSetS.setTexture("stand_starplatinum_p4");
									}
								}
							} else if (entity instanceof StarPlatinumEntity) {
								// A full stand with the Part 4 skin gets the same names as the
								// half stand, chosen by its own forward flag.
								if (((entity instanceof StarPlatinumEntity _datEntB && _datEntB.getEntityData().get(StarPlatinumEntity.DATA_Forward)) == true)) {
									if (!((entity instanceof StarPlatinumEntity _datEntC ? _datEntC.getTexture() : "null")).equals("stand_starplatinum_p4_barrage")) {
										if (entity instanceof StarPlatinumEntity _datEntSetS)
											_datEntSetS.setTexture("stand_starplatinum_p4_barrage");
									}
								} else {
									if (!((entity instanceof StarPlatinumEntity _datEntC ? _datEntC.getTexture() : "null")).equals("stand_starplatinum_p4")) {
										if (entity instanceof StarPlatinumEntity _datEntSetS)
											_datEntSetS.setTexture("stand_starplatinum_p4");
									}
								}
							}
						} else if (((entity instanceof TamableAnimal _owner ? _owner.getOwner() : null).getData(JojoworModVariables.PLAYER_VARIABLES).StandSkin).equals("Part 6")) {
							// The Part 6 skin uses _p6. For example, Forward false gives
							// stand_starplatinum_p6.
							if (entity instanceof StarPlatinumHalfEntity) {
								if (((entity instanceof StarPlatinumHalfEntity _datEntB && _datEntB.getEntityData().get(StarPlatinumHalfEntity.DATA_Forward)) == true)) {
									if (!((entity instanceof StarPlatinumHalfEntity _datEntC ? _datEntC.getTexture() : "null")).equals("stand_starplatinum_p6_barrage")) {
										if (entity instanceof StarPlatinumHalfEntity _datEntSetS)
											_datEntSetS.setTexture("stand_starplatinum_p6_barrage");
									}
								} else {
									if (!((entity instanceof StarPlatinumHalfEntity _datEntC ? _datEntC.getTexture() : "null")).equals("stand_starplatinum_p6")) {
										if (entity instanceof StarPlatinumHalfEntity _datEntSetS)
											_datEntSetS.setTexture("stand_starplatinum_p6");
									}
								}
							} else if (entity instanceof StarPlatinumEntity) {
								// A full stand with the Part 6 skin gets the same _p6 names, with
								// _barrage added while its forward flag is set.
								if (((entity instanceof StarPlatinumEntity _datEntB && _datEntB.getEntityData().get(StarPlatinumEntity.DATA_Forward)) == true)) {
									if (!((entity instanceof StarPlatinumEntity _datEntC ? _datEntC.getTexture() : "null")).equals("stand_starplatinum_p6_barrage")) {
										if (entity instanceof StarPlatinumEntity _datEntSetS)
											_datEntSetS.setTexture("stand_starplatinum_p6_barrage");
									}
								} else {
									if (!((entity instanceof StarPlatinumEntity _datEntC ? _datEntC.getTexture() : "null")).equals("stand_starplatinum_p6")) {
										if (entity instanceof StarPlatinumEntity _datEntSetS)
											_datEntSetS.setTexture("stand_starplatinum_p6");
									}
								}
							}
						} else if (((entity instanceof TamableAnimal _owner ? _owner.getOwner() : null).getData(JojoworModVariables.PLAYER_VARIABLES).StandSkin).equals("Manga")) {
							// The Manga skin uses _manga. For example, Forward true gives
							// stand_starplatinum_manga_barrage.
							if (entity instanceof StarPlatinumHalfEntity) {
								if (((entity instanceof StarPlatinumHalfEntity _datEntB && _datEntB.getEntityData().get(StarPlatinumHalfEntity.DATA_Forward)) == true)) {
									if (!((entity instanceof StarPlatinumHalfEntity _datEntC ? _datEntC.getTexture() : "null")).equals("stand_starplatinum_manga_barrage")) {
										if (entity instanceof StarPlatinumHalfEntity _datEntSetS)
											_datEntSetS.setTexture("stand_starplatinum_manga_barrage");
									}
								} else {
									if (!((entity instanceof StarPlatinumHalfEntity _datEntC ? _datEntC.getTexture() : "null")).equals("stand_starplatinum_manga")) {
										if (entity instanceof StarPlatinumHalfEntity _datEntSetS)
											_datEntSetS.setTexture("stand_starplatinum_manga");
									}
								}
							} else if (entity instanceof StarPlatinumEntity) {
								// A full stand with the Manga skin gets the same two names, chosen
								// by its own forward flag.
								if (((entity instanceof StarPlatinumEntity _datEntB && _datEntB.getEntityData().get(StarPlatinumEntity.DATA_Forward)) == true)) {
									if (!((entity instanceof StarPlatinumEntity _datEntC ? _datEntC.getTexture() : "null")).equals("stand_starplatinum_manga_barrage")) {
										if (entity instanceof StarPlatinumEntity _datEntSetS)
											_datEntSetS.setTexture("stand_starplatinum_manga_barrage");
									}
								} else {
									if (!((entity instanceof StarPlatinumEntity _datEntC ? _datEntC.getTexture() : "null")).equals("stand_starplatinum_manga")) {
										if (entity instanceof StarPlatinumEntity _datEntSetS)
											_datEntSetS.setTexture("stand_starplatinum_manga");
									}
								}
							}
						} else if (((entity instanceof TamableAnimal _owner ? _owner.getOwner() : null).getData(JojoworModVariables.PLAYER_VARIABLES).StandSkin).equals("SFC")) {
							// The SFC skin uses the lowercase suffix _sfc, giving
							// stand_starplatinum_sfc or stand_starplatinum_sfc_barrage.
							if (entity instanceof StarPlatinumHalfEntity) {
								if (((entity instanceof StarPlatinumHalfEntity _datEntB && _datEntB.getEntityData().get(StarPlatinumHalfEntity.DATA_Forward)) == true)) {
									if (!((entity instanceof StarPlatinumHalfEntity _datEntC ? _datEntC.getTexture() : "null")).equals("stand_starplatinum_sfc_barrage")) {
										if (entity instanceof StarPlatinumHalfEntity _datEntSetS)
											_datEntSetS.setTexture("stand_starplatinum_sfc_barrage");
									}
								} else {
									if (!((entity instanceof StarPlatinumHalfEntity _datEntC ? _datEntC.getTexture() : "null")).equals("stand_starplatinum_sfc")) {
										if (entity instanceof StarPlatinumHalfEntity _datEntSetS)
											_datEntSetS.setTexture("stand_starplatinum_sfc");
									}
								}
							} else if (entity instanceof StarPlatinumEntity) {
								// A full stand with the SFC skin follows the same rule: the
								// barrage name while forward, the plain name otherwise.
								if (((entity instanceof StarPlatinumEntity _datEntB && _datEntB.getEntityData().get(StarPlatinumEntity.DATA_Forward)) == true)) {
									if (!((entity instanceof StarPlatinumEntity _datEntC ? _datEntC.getTexture() : "null")).equals("stand_starplatinum_sfc_barrage")) {
										if (entity instanceof StarPlatinumEntity _datEntSetS)
											_datEntSetS.setTexture("stand_starplatinum_sfc_barrage");
									}
								} else {
									if (!((entity instanceof StarPlatinumEntity _datEntC ? _datEntC.getTexture() : "null")).equals("stand_starplatinum_sfc")) {
										if (entity instanceof StarPlatinumEntity _datEntSetS)
											_datEntSetS.setTexture("stand_starplatinum_sfc");
									}
								}
							}
						} else if (((entity instanceof TamableAnimal _owner ? _owner.getOwner() : null).getData(JojoworModVariables.PLAYER_VARIABLES).StandSkin).equals("Heaven")) {
							// The Heaven skin uses _heaven. For example, Forward false gives
							// stand_starplatinum_heaven.
							if (entity instanceof StarPlatinumHalfEntity) {
								if (((entity instanceof StarPlatinumHalfEntity _datEntB && _datEntB.getEntityData().get(StarPlatinumHalfEntity.DATA_Forward)) == true)) {
									if (!((entity instanceof StarPlatinumHalfEntity _datEntC ? _datEntC.getTexture() : "null")).equals("stand_starplatinum_heaven_barrage")) {
										if (entity instanceof StarPlatinumHalfEntity _datEntSetS)
											_datEntSetS.setTexture("stand_starplatinum_heaven_barrage");
									}
								} else {
									if (!((entity instanceof StarPlatinumHalfEntity _datEntC ? _datEntC.getTexture() : "null")).equals("stand_starplatinum_heaven")) {
										if (entity instanceof StarPlatinumHalfEntity _datEntSetS)
											_datEntSetS.setTexture("stand_starplatinum_heaven");
									}
								}
							} else if (entity instanceof StarPlatinumEntity) {
								// A full stand with the Heaven skin gets the same _heaven names,
								// chosen by its own forward flag.
								if (((entity instanceof StarPlatinumEntity _datEntB && _datEntB.getEntityData().get(StarPlatinumEntity.DATA_Forward)) == true)) {
									if (!((entity instanceof StarPlatinumEntity _datEntC ? _datEntC.getTexture() : "null")).equals("stand_starplatinum_heaven_barrage")) {
										if (entity instanceof StarPlatinumEntity _datEntSetS)
											_datEntSetS.setTexture("stand_starplatinum_heaven_barrage");
									}
								} else {
									if (!((entity instanceof StarPlatinumEntity _datEntC ? _datEntC.getTexture() : "null")).equals("stand_starplatinum_heaven")) {
										if (entity instanceof StarPlatinumEntity _datEntSetS)
											_datEntSetS.setTexture("stand_starplatinum_heaven");
									}
								}
							}
						} else if (((entity instanceof TamableAnimal _owner ? _owner.getOwner() : null).getData(JojoworModVariables.PLAYER_VARIABLES).StandSkin).equals("Green")) {
							// The Green skin uses _green, giving stand_starplatinum_green or
							// stand_starplatinum_green_barrage.
							if (entity instanceof StarPlatinumHalfEntity) {
								if (((entity instanceof StarPlatinumHalfEntity _datEntB && _datEntB.getEntityData().get(StarPlatinumHalfEntity.DATA_Forward)) == true)) {
									if (!((entity instanceof StarPlatinumHalfEntity _datEntC ? _datEntC.getTexture() : "null")).equals("stand_starplatinum_green_barrage")) {
										if (entity instanceof StarPlatinumHalfEntity _datEntSetS)
											_datEntSetS.setTexture("stand_starplatinum_green_barrage");
									}
								} else {
									if (!((entity instanceof StarPlatinumHalfEntity _datEntC ? _datEntC.getTexture() : "null")).equals("stand_starplatinum_green")) {
										if (entity instanceof StarPlatinumHalfEntity _datEntSetS)
											_datEntSetS.setTexture("stand_starplatinum_green");
									}
								}
							} else if (entity instanceof StarPlatinumEntity) {
								// A full stand with the Green skin gets the same two names, chosen
								// by its own forward flag.
								if (((entity instanceof StarPlatinumEntity _datEntB && _datEntB.getEntityData().get(StarPlatinumEntity.DATA_Forward)) == true)) {
									if (!((entity instanceof StarPlatinumEntity _datEntC ? _datEntC.getTexture() : "null")).equals("stand_starplatinum_green_barrage")) {
										if (entity instanceof StarPlatinumEntity _datEntSetS)
											_datEntSetS.setTexture("stand_starplatinum_green_barrage");
									}
								} else {
									if (!((entity instanceof StarPlatinumEntity _datEntC ? _datEntC.getTexture() : "null")).equals("stand_starplatinum_green")) {
										if (entity instanceof StarPlatinumEntity _datEntSetS)
											_datEntSetS.setTexture("stand_starplatinum_green");
									}
								}
							}
						} else if (((entity instanceof TamableAnimal _owner ? _owner.getOwner() : null).getData(JojoworModVariables.PLAYER_VARIABLES).StandSkin).equals("Blue")) {
							// Blue is the last skin in the chain and uses _blue. For example,
							// Forward true gives stand_starplatinum_blue_barrage.
							if (entity instanceof StarPlatinumHalfEntity) {
								if (((entity instanceof StarPlatinumHalfEntity _datEntB && _datEntB.getEntityData().get(StarPlatinumHalfEntity.DATA_Forward)) == true)) {
									if (!((entity instanceof StarPlatinumHalfEntity _datEntC ? _datEntC.getTexture() : "null")).equals("stand_starplatinum_blue_barrage")) {
										if (entity instanceof StarPlatinumHalfEntity _datEntSetS)
											_datEntSetS.setTexture("stand_starplatinum_blue_barrage");
									}
								} else {
									if (!((entity instanceof StarPlatinumHalfEntity _datEntC ? _datEntC.getTexture() : "null")).equals("stand_starplatinum_blue")) {
										if (entity instanceof StarPlatinumHalfEntity _datEntSetS)
											_datEntSetS.setTexture("stand_starplatinum_blue");
									}
								}
							} else if (entity instanceof StarPlatinumEntity) {
								// A full stand with the Blue skin gets the same two names. An
								// owner whose skin matches none of the eight strings reaches the
								// end of the chain without any texture change.
								if (((entity instanceof StarPlatinumEntity _datEntB && _datEntB.getEntityData().get(StarPlatinumEntity.DATA_Forward)) == true)) {
									if (!((entity instanceof StarPlatinumEntity _datEntC ? _datEntC.getTexture() : "null")).equals("stand_starplatinum_blue_barrage")) {
										if (entity instanceof StarPlatinumEntity _datEntSetS)
											_datEntSetS.setTexture("stand_starplatinum_blue_barrage");
									}
								} else {
									if (!((entity instanceof StarPlatinumEntity _datEntC ? _datEntC.getTexture() : "null")).equals("stand_starplatinum_blue")) {
										if (entity instanceof StarPlatinumEntity _datEntSetS)
											_datEntSetS.setTexture("stand_starplatinum_blue");
									}
								}
							}
						}
					}
				}
			}
		}
	}
}
