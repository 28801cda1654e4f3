/*
 * Keeps a tamed stand entity in line with its player owner's stand variables, given the world and
 * the entity. Each call first tops up the entity's damage cooldown. When the entity is tame and
 * owned by a player, it reads that player's PLAYER_VARIABLES attachment. If the owner's
 * PlayerStand is no longer "Hierophant Green", the owner's summon flags are cleared and synced,
 * and the entity is discarded on the server. Server-side, it then maps the owner's StandSkin to a
 * texture name and writes it to a HierophantGreenEntity only when the stored name differs.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.talvito.jojowor.entity.HierophantGreenEntity;
import net.talvito.jojowor.entity.StarPlatinumEntity;
import net.talvito.jojowor.network.JojoworModVariables;

/**
 * Stateless holder for one static method; everything it reads or writes lives on the entity, its
 * owner's attachment, or the world.
 */
public class HierophantGreenTickHandlerProcedure {
	/**
	 * Runs one pass over a single entity and returns nothing. Each owner lookup below repeats the
	 * same TamableAnimal cast and getOwner call, so all of them resolve to the same owner within
	 * one call.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Returns early on a null entity, so every dereference below can assume a real entity.
		if (entity == null)
			return;
		if ((Entity) (entity) != null) {
			(entity).invulnerableTime = (int) 20;
			// Continues only for a tamed TamableAnimal whose owner is present and is a Player.
			// Untamed entities, ownerless ones and entities owned by a non-player do nothing past
			// the cooldown reset.
			if ((entity instanceof TamableAnimal _tamIsTame6 && _tamIsTame6.isTame())
					&& ((((entity instanceof TamableAnimal _tamGetOwner9 ? _tamGetOwner9.getOwner() : null) != null))
							&& ((Object) ((entity instanceof TamableAnimal _owner11 ? _owner11.getOwner() : null)) instanceof Player))) {
				// PlayerStand is compared by exact, case-sensitive string equality. Any other
				// value, such as another stand's name, sends the entity down the removal path.
				if (!((entity instanceof TamableAnimal _tamGetOwner145 ? _tamGetOwner145.getOwner() : null)
						.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Hierophant Green")) {
					{
						// The flag change goes through the owner's own attachment instance and is
						// then pushed with syncPlayerVariables. Without that push, the owner's
						// copy elsewhere would keep the old StandSummoned value.
						JojoworModVariables.PlayerVariables _vars = (entity instanceof TamableAnimal _tamGetOwner160 ? _tamGetOwner160.getOwner() : null)
								.getData(JojoworModVariables.PLAYER_VARIABLES);
						// Marks the owner as having no stand out, so the owner's state no longer
						// shows this entity as summoned.
						_vars.StandSummoned = false;
						_vars.syncPlayerVariables((entity instanceof TamableAnimal _tamGetOwner161 ? _tamGetOwner161.getOwner() : null));
					}
					{
						JojoworModVariables.PlayerVariables _vars = (entity instanceof TamableAnimal _tamGetOwner170 ? _tamGetOwner170.getOwner() : null)
								.getData(JojoworModVariables.PLAYER_VARIABLES);
						// StandHalfSummoned is cleared and synced in its own block. The two flags
						// go out in two separate sync calls, not one.
						_vars.StandHalfSummoned = false;
						_vars.syncPlayerVariables((entity instanceof TamableAnimal _tamGetOwner171 ? _tamGetOwner171.getOwner() : null));
					}
					// Discards only when the entity's own level is not the client side. No return
					// follows the discard, so the skin update below still runs in the same call.
					if (!entity.level().isClientSide())
						entity.discard();
				}
				// Skin handling runs only when the passed-in world is not client side. This check
				// uses the world argument, while the discard above uses the entity's own level.
				if (!world.isClientSide()) {
					// The StandSkin values are tried in order: Base, Manga, Blue, Pink, Yellow.
					// Any other value, including one differing only in case, matches no branch and
					// leaves the texture as it is.
					if (((entity instanceof TamableAnimal _tamGetOwner390 ? _tamGetOwner390.getOwner() : null)
							.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin.equals("Base")) {
						// Only a HierophantGreenEntity has its texture changed; the getTexture and
						// setTexture calls below need that type.
						if ((entity instanceof HierophantGreenEntity)) {
							// Both branches of this DATA_Forward check write the same texture
							// name. For example, with skin "Base", a forward flag of true or false
							// both lead to "stand_hierophantgreen".
							if ((((entity instanceof HierophantGreenEntity forwardHierophant && ((Boolean) forwardHierophant.getEntityData().get(HierophantGreenEntity.DATA_Forward))) ? 1 : 0) == 1)) {
								// Compares before writing, so a texture that already matches is
								// left alone. When the pattern cast fails, the fallback string
								// "null" would count as a mismatch, but the setTexture below is
								// guarded by the same type test.
								if (!((entity instanceof HierophantGreenEntity _tgtSetTexture584 ? _tgtSetTexture584.getTexture() : "null").equals("stand_hierophantgreen"))) {
									if (entity instanceof HierophantGreenEntity _tgtSetTexture812)
										_tgtSetTexture812.setTexture("stand_hierophantgreen");
								}
							} else {
								if (!((entity instanceof HierophantGreenEntity _tgtSetTexture1038 ? _tgtSetTexture1038.getTexture() : "null").equals("stand_hierophantgreen"))) {
									if (entity instanceof HierophantGreenEntity _tgtSetTexture1163)
										_tgtSetTexture1163.setTexture("stand_hierophantgreen");
								}
							}
						} else {
							if ((entity instanceof HierophantGreenEntity)) {
								if ((((entity instanceof StarPlatinumEntity forwardStarPlatinum && ((Boolean) forwardStarPlatinum.getEntityData().get(StarPlatinumEntity.DATA_Forward))) ? 1 : 0) == 1)) {
									if (!((entity instanceof HierophantGreenEntity _tgtSetTexture1394 ? _tgtSetTexture1394.getTexture() : "null").equals("stand_hierophantgreen"))) {
										if (entity instanceof HierophantGreenEntity _tgtSetTexture1527)
											_tgtSetTexture1527.setTexture("stand_hierophantgreen");
									}
								} else {
									if (!((entity instanceof HierophantGreenEntity _tgtSetTexture1795 ? _tgtSetTexture1795.getTexture() : "null").equals("stand_hierophantgreen"))) {
										if (entity instanceof HierophantGreenEntity _tgtSetTexture1922)
											_tgtSetTexture1922.setTexture("stand_hierophantgreen");
									}
								}
							}
						}
					} else if (((entity instanceof TamableAnimal _tamGetOwner221 ? _tamGetOwner221.getOwner() : null)
							.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin.equals("Manga")) {
						// For skin "Manga", the texture name is "stand_hierophantgreen_manga",
						// chosen the same way as in the Base branch.
						if ((entity instanceof HierophantGreenEntity)) {
							if ((((entity instanceof HierophantGreenEntity forwardHierophant && ((Boolean) forwardHierophant.getEntityData().get(HierophantGreenEntity.DATA_Forward))) ? 1 : 0) == 1)) {
								// Writes "stand_hierophantgreen_manga" only when the stored name
								// differs. For example, a stored "stand_hierophantgreen" after the
								// owner switches from Base is replaced once, and later calls then
								// find a match.
								if (!((entity instanceof HierophantGreenEntity _tgtSetTexture4666 ? _tgtSetTexture4666.getTexture() : "null")
										.equals("stand_hierophantgreen_manga"))) {
									if (entity instanceof HierophantGreenEntity _tgtSetTexture4795)
										_tgtSetTexture4795.setTexture("stand_hierophantgreen_manga");
								}
							} else {
								if (!((entity instanceof HierophantGreenEntity _tgtSetTexture4942 ? _tgtSetTexture4942.getTexture() : "null")
										.equals("stand_hierophantgreen_manga"))) {
									if (entity instanceof HierophantGreenEntity _tgtSetTexture5067)
										_tgtSetTexture5067.setTexture("stand_hierophantgreen_manga");
								}
							}
						} else {
							if ((entity instanceof HierophantGreenEntity)) {
								if ((((entity instanceof StarPlatinumEntity forwardStarPlatinum && ((Boolean) forwardStarPlatinum.getEntityData().get(StarPlatinumEntity.DATA_Forward))) ? 1 : 0) == 1)) {
									if (!((entity instanceof HierophantGreenEntity _tgtSetTexture5298 ? _tgtSetTexture5298.getTexture() : "null")
											.equals("stand_hierophantgreen_manga"))) {
										if (entity instanceof HierophantGreenEntity _tgtSetTexture5431)
											_tgtSetTexture5431.setTexture("stand_hierophantgreen_manga");
									}
								} else {
									if (!((entity instanceof HierophantGreenEntity _tgtSetTexture5699 ? _tgtSetTexture5699.getTexture() : "null")
											.equals("stand_hierophantgreen_manga"))) {
										if (entity instanceof HierophantGreenEntity _tgtSetTexture5826)
											_tgtSetTexture5826.setTexture("stand_hierophantgreen_manga");
									}
								}
							}
						}
					} else if (((entity instanceof TamableAnimal _tamGetOwner657 ? _tamGetOwner657.getOwner() : null)
							.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin.equals("Blue")) {
						// For skin "Blue", the target name is "stand_hierophantgreen_blue",
						// written under the same compare-then-set rule.
						if ((entity instanceof HierophantGreenEntity)) {
							if ((((entity instanceof HierophantGreenEntity forwardHierophant && ((Boolean) forwardHierophant.getEntityData().get(HierophantGreenEntity.DATA_Forward))) ? 1 : 0) == 1)) {
								// With the forward flag set, a stored name that is not
								// "stand_hierophantgreen_blue" is overwritten. A matching name is
								// left untouched.
								if (!((entity instanceof HierophantGreenEntity _tgtSetTexture3016 ? _tgtSetTexture3016.getTexture() : "null").equals("stand_hierophantgreen_blue"))) {
									if (entity instanceof HierophantGreenEntity _tgtSetTexture3145)
										_tgtSetTexture3145.setTexture("stand_hierophantgreen_blue");
								}
							} else {
								if (!((entity instanceof HierophantGreenEntity _tgtSetTexture3292 ? _tgtSetTexture3292.getTexture() : "null").equals("stand_hierophantgreen_blue"))) {
									if (entity instanceof HierophantGreenEntity _tgtSetTexture3417)
										_tgtSetTexture3417.setTexture("stand_hierophantgreen_blue");
								}
							}
						} else {
							if ((entity instanceof HierophantGreenEntity)) {
								if ((((entity instanceof StarPlatinumEntity forwardStarPlatinum && ((Boolean) forwardStarPlatinum.getEntityData().get(StarPlatinumEntity.DATA_Forward))) ? 1 : 0) == 1)) {
									if (!((entity instanceof HierophantGreenEntity _tgtSetTexture3648 ? _tgtSetTexture3648.getTexture() : "null").equals("stand_hierophantgreen_blue"))) {
										if (entity instanceof HierophantGreenEntity _tgtSetTexture3781)
											_tgtSetTexture3781.setTexture("stand_hierophantgreen_blue");
									}
								} else {
									if (!((entity instanceof HierophantGreenEntity _tgtSetTexture4049 ? _tgtSetTexture4049.getTexture() : "null").equals("stand_hierophantgreen_blue"))) {
										if (entity instanceof HierophantGreenEntity _tgtSetTexture4176)
											_tgtSetTexture4176.setTexture("stand_hierophantgreen_blue");
									}
								}
							}
						}
					} else if (((entity instanceof TamableAnimal _tamGetOwner1093 ? _tamGetOwner1093.getOwner() : null)
							.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin.equals("Pink")) {
						// For skin "Pink", the target name is "stand_hierophantgreen_pink".
						if ((entity instanceof HierophantGreenEntity)) {
							if ((((entity instanceof HierophantGreenEntity forwardHierophant && ((Boolean) forwardHierophant.getEntityData().get(HierophantGreenEntity.DATA_Forward))) ? 1 : 0) == 1)) {
								// The pink name is written only on mismatch, so once it is set,
								// later calls make no setTexture call.
								if (!((entity instanceof HierophantGreenEntity _tgtSetTexture1440 ? _tgtSetTexture1440.getTexture() : "null").equals("stand_hierophantgreen_pink"))) {
									if (entity instanceof HierophantGreenEntity _tgtSetTexture1569)
										_tgtSetTexture1569.setTexture("stand_hierophantgreen_pink");
								}
							} else {
								if (!((entity instanceof HierophantGreenEntity _tgtSetTexture1716 ? _tgtSetTexture1716.getTexture() : "null").equals("stand_hierophantgreen_pink"))) {
									if (entity instanceof HierophantGreenEntity _tgtSetTexture1841)
										_tgtSetTexture1841.setTexture("stand_hierophantgreen_pink");
								}
							}
						} else {
							if ((entity instanceof HierophantGreenEntity)) {
								if ((((entity instanceof StarPlatinumEntity forwardStarPlatinum && ((Boolean) forwardStarPlatinum.getEntityData().get(StarPlatinumEntity.DATA_Forward))) ? 1 : 0) == 1)) {
									if (!((entity instanceof HierophantGreenEntity _tgtSetTexture2072 ? _tgtSetTexture2072.getTexture() : "null").equals("stand_hierophantgreen_pink"))) {
										if (entity instanceof HierophantGreenEntity _tgtSetTexture2205)
											_tgtSetTexture2205.setTexture("stand_hierophantgreen_pink");
									}
								} else {
									if (!((entity instanceof HierophantGreenEntity _tgtSetTexture2473 ? _tgtSetTexture2473.getTexture() : "null").equals("stand_hierophantgreen_pink"))) {
										if (entity instanceof HierophantGreenEntity _tgtSetTexture2600)
											_tgtSetTexture2600.setTexture("stand_hierophantgreen_pink");
									}
								}
							}
						}
					} else {
						// Yellow is the last value tried. This if has no else, so an unrecognised
						// StandSkin ends the method without any texture change.
						if (((entity instanceof TamableAnimal _tamGetOwner925 ? _tamGetOwner925.getOwner() : null)
								.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin.equals("Yellow")) {
							if ((entity instanceof HierophantGreenEntity)) {
								// As in the other skins, the forward flag does not change the
								// outcome; both sides target "stand_hierophantgreen_yellow".
								if ((((entity instanceof HierophantGreenEntity forwardHierophant && ((Boolean) forwardHierophant.getEntityData().get(HierophantGreenEntity.DATA_Forward))) ? 1 : 0) == 1)) {
									// Writes "stand_hierophantgreen_yellow" only when the current
									// texture name is different, keeping repeated calls from
									// re-setting it.
									if (!((entity instanceof HierophantGreenEntity _tgtSetTexture5889 ? _tgtSetTexture5889.getTexture() : "null")
											.equals("stand_hierophantgreen_yellow"))) {
										if (entity instanceof HierophantGreenEntity _tgtSetTexture6018)
											_tgtSetTexture6018.setTexture("stand_hierophantgreen_yellow");
									}
								} else {
									if (!((entity instanceof HierophantGreenEntity _tgtSetTexture6165 ? _tgtSetTexture6165.getTexture() : "null")
											.equals("stand_hierophantgreen_yellow"))) {
										if (entity instanceof HierophantGreenEntity _tgtSetTexture6290)
											_tgtSetTexture6290.setTexture("stand_hierophantgreen_yellow");
									}
								}
							} else {
								if ((entity instanceof HierophantGreenEntity)) {
									if ((((entity instanceof StarPlatinumEntity forwardStarPlatinum
											&& ((Boolean) forwardStarPlatinum.getEntityData().get(StarPlatinumEntity.DATA_Forward))) ? 1 : 0) == 1)) {
										if (!((entity instanceof HierophantGreenEntity _tgtSetTexture6525
												? _tgtSetTexture6525.getTexture()
												: "null").equals("stand_hierophantgreen_yellow"))) {
											if (entity instanceof HierophantGreenEntity _tgtSetTexture6658)
												_tgtSetTexture6658.setTexture("stand_hierophantgreen_yellow");
										}
									} else {
										if (!((entity instanceof HierophantGreenEntity _tgtSetTexture6926 ? _tgtSetTexture6926.getTexture() : "null")
												.equals("stand_hierophantgreen_yellow"))) {
											if (entity instanceof HierophantGreenEntity _tgtSetTexture7053)
												_tgtSetTexture7053.setTexture("stand_hierophantgreen_yellow");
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
}
