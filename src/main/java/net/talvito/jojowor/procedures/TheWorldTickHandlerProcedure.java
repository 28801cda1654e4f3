/*
 * Runs per-call upkeep for stand entities. It counts down a despawn value on the half-size entity
 * and starts its fade-out at zero. It keeps the entity's invulnerability counter topped up and
 * removes a tamed stand whose player owner's PlayerStand is no longer "The World". It also picks
 * the entity's texture from the owner's StandSkin and the entity's DATA_Forward flag. Shared state
 * is the entity's synced data and the owner's PlayerVariables, whose flags are written and then
 * pushed with syncPlayerVariables. One call runs the steps in a fixed order: countdown,
 * invulnerability, owner check, then texture, which runs only on the server.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.talvito.jojowor.entity.TheWorldEntity;
import net.talvito.jojowor.entity.TheWorldHalfEntity;
import net.talvito.jojowor.network.JojoworModVariables;

/**
 * Holds no fields of its own; every value read or changed sits on the entity's synced data or on
 * the owner's attached PlayerVariables.
 */
public class TheWorldTickHandlerProcedure {
    /**
     * Takes the level, used only for the server-side test of the texture step, and the entity
     * being updated; the removal step tests entity.level() instead. Returns nothing, so all
     * effects land on the entity and its owner's variables.
     */
    public static void execute(LevelAccessor world, Entity entity) {
        // A null entity ends the call at once, which makes the null test just below always true.
        if (entity == null)
            return;
        if (entity != null) {
            // Only the half-size entity has the despawn countdown; any other entity goes straight
            // to the invulnerability step.
            if (entity instanceof TheWorldHalfEntity) {
                // Decrements only while the value is positive, so a negative DATA_Despawn is never
                // decremented and never reaches the zero test below.
                if ((entity instanceof TheWorldHalfEntity _datEntI
                        ? _datEntI.getEntityData().get(TheWorldHalfEntity.DATA_Despawn)
                        : 0) > 0) {
                    // The written value is a fresh read of DATA_Despawn minus one, stored back
                    // into the synced entity data.
                    if (entity instanceof TheWorldHalfEntity _entity) {
                        _entity.getEntityData().set(TheWorldHalfEntity.DATA_Despawn,
                                (entity instanceof TheWorldHalfEntity _datEntI
                                        ? _datEntI.getEntityData().get(TheWorldHalfEntity.DATA_Despawn)
                                        : 0) - 1);
                    }
                }
                // Tested after the decrement, so the same call that moves the value from 1 to 0
                // also starts the fade-out; a value already at 0 on entry triggers it without any
                // decrement.
                if ((entity instanceof TheWorldHalfEntity _datEntI
                        ? _datEntI.getEntityData().get(TheWorldHalfEntity.DATA_Despawn)
                        : 0) == 0) {
                    // Without an owner the flag update is skipped, but the reset and fade-out
                    // below still run.
                    if ((entity instanceof TamableAnimal _tamIA199 ? _tamIA199.getOwner() : null) != null) {
                        // When an owner is present, its StandHalfSummoned flag is cleared and
                        // synced before the fade-out starts. The owner sees the half stand as gone
                        // as soon as the countdown ends, not when the entity is finally removed.
                        JojoworModVariables.PlayerVariables _vars = (entity instanceof TamableAnimal _tamIA200
                                ? _tamIA200.getOwner()
                                : null).getData(JojoworModVariables.PLAYER_VARIABLES);
                        // Only StandHalfSummoned is cleared here; StandSummoned keeps whatever
                        // value it had.
                        _vars.StandHalfSummoned = false;
                        _vars.syncPlayerVariables((entity instanceof TamableAnimal _tamIA202 ? _tamIA202.getOwner()
                                : null));
                    }
                    // Resetting to 20 lets the countdown run again for 20 more calls; left at 0,
                    // the value would never be decremented and this branch would fire on every
                    // call.
                    if (entity instanceof TheWorldHalfEntity _entity)
                        _entity.getEntityData().set(TheWorldHalfEntity.DATA_Despawn, 20);
                    // Called after the reset, once each time the countdown reaches zero.
                    if (entity instanceof TheWorldHalfEntity _fentity1) {
                        _fentity1.startFadeOut();
                    }
                }
            }
            // Applied to every non-null entity, half-size or not, and rewritten to 20 on each
            // call, so the counter cannot run down between calls while this handler keeps being
            // called.
            entity.invulnerableTime = 20;
            // Everything below needs a tamed entity whose owner is a Player; untamed entities or
            // other owner types get neither the stand check nor any texture update. Inside this
            // block getOwner is known to be non-null, which the later getData calls rely on.
            if ((entity instanceof TamableAnimal _tamBAT ? _tamBAT.isTame() : false)
                    && ((entity instanceof TamableAnimal _tamIA204 ? _tamIA204.getOwner() : null) != null
                            && (entity instanceof TamableAnimal _tamIA206 ? _tamIA206.getOwner() : null) instanceof Player)) {
                // If the owner's PlayerStand is anything but the exact, case-sensitive string "The
                // World", both summon flags are cleared and synced and the entity is removed.
                if (!(((entity instanceof TamableAnimal _tamOWV ? _tamOWV.getOwner() : null).getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand
                        .equals("The World"))) {
                    {
                        // Clears the full-stand flag and syncs it to the owner before the entity
                        // is discarded.
                        JojoworModVariables.PlayerVariables _vars = (entity instanceof TamableAnimal _tamIA198
                                ? _tamIA198.getOwner()
                                : null).getData(JojoworModVariables.PLAYER_VARIABLES);
                        _vars.StandSummoned = false;
                        _vars.syncPlayerVariables((entity instanceof TamableAnimal _tamIA208 ? _tamIA208.getOwner()
                                : null));
                    }
                    {
                        // Clears the half-stand flag as well, since this block runs for either
                        // entity type.
                        JojoworModVariables.PlayerVariables _vars = (entity instanceof TamableAnimal _tamIA212
                                ? _tamIA212.getOwner()
                                : null).getData(JojoworModVariables.PLAYER_VARIABLES);
                        _vars.StandHalfSummoned = false;
                        _vars.syncPlayerVariables((entity instanceof TamableAnimal _tamIA214 ? _tamIA214.getOwner()
                                : null));
                    }
                    // Removal happens only on the server; the method does not return afterwards,
                    // so the texture step below still runs in this same call.
                    if (!entity.level().isClientSide())
                        entity.discard();
                }
                // Texture choice runs only on the server, tested through the passed level rather
                // than the entity's own level.
                if (!world.isClientSide()) {
                    // Skins are matched in the order Base, Greatest High, Manga, Silver, Metallic,
                    // Green, Black by exact string; a StandSkin matching none of them leaves the
                    // current texture untouched.
                    if ((((entity instanceof TamableAnimal _tamApp000 ? _tamApp000.getOwner() : null)
                            .getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin.equals("Base"))) {
                        // The half-size type is tested first, so an entity matching both types
                        // takes this branch; both types share the same texture names for each
                        // skin.
                        if (entity instanceof TheWorldHalfEntity) {
                            // DATA_Forward picks the variant: true gives the barrage texture,
                            // false the plain one. With skin Base and DATA_Forward true the result
                            // is "stand_theworld_barrage"; with false it is "stand_theworld".
                            if ((((entity instanceof TheWorldHalfEntity _datEntB
                                    ? _datEntB.getEntityData().get(TheWorldHalfEntity.DATA_Forward)
                                    : false)) == true)) {
                                // setTexture is called only when the current texture differs, so a
                                // steady skin and mode cause no writes on repeated calls. The
                                // "null" fallback is never reached here because the type was
                                // already confirmed.
                                if (!((((entity instanceof TheWorldHalfEntity _datEntS)
                                        ? ((TheWorldHalfEntity) _datEntS).getTexture() : "null"))
                                        .equals("stand_theworld_barrage"))) {
                                    if (entity instanceof TheWorldHalfEntity _entity)
                                        _entity.setTexture("stand_theworld_barrage");
                                }
                            } else {
                                // The plain texture is used when DATA_Forward is false, written
                                // under the same only-on-change rule.
                                if (!((((entity instanceof TheWorldHalfEntity _datEntS)
                                        ? ((TheWorldHalfEntity) _datEntS).getTexture() : "null"))
                                        .equals("stand_theworld"))) {
                                    if (entity instanceof TheWorldHalfEntity _entity)
                                        _entity.setTexture("stand_theworld");
                                }
                            }
                        } else if (entity instanceof TheWorldEntity) {
                            // The full-size entity reads its own DATA_Forward key from
                            // TheWorldEntity but follows the same rule, with true selecting the
                            // barrage texture.
                            if ((((entity instanceof TheWorldEntity _datEntB
                                    ? _datEntB.getEntityData().get(TheWorldEntity.DATA_Forward)
                                    : false)) == true)) {
                                // Same only-on-change write as the half-size branch, reading the
                                // current value through TheWorldEntity.getTexture.
                                if (!((((entity instanceof TheWorldEntity _datEntS) ? ((TheWorldEntity) _datEntS)
                                        .getTexture() : "null")).equals("stand_theworld_barrage"))) {
                                    if (entity instanceof TheWorldEntity _entity)
                                        _entity.setTexture("stand_theworld_barrage");
                                }
                            } else {
                                if (!((((entity instanceof TheWorldEntity _datEntS) ? ((TheWorldEntity) _datEntS)
                                        .getTexture() : "null")).equals("stand_theworld"))) {
                                    if (entity instanceof TheWorldEntity _entity)
                                        _entity.setTexture("stand_theworld");
                                }
                            }
                        }
                    } else if ((((entity instanceof TamableAnimal _tamApp003 ? _tamApp003.getOwner() : null)
                            .getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin.equals("Greatest High"))) {
                        // Greatest High adds "_gh" to the base name, giving "stand_theworld_gh" or
                        // "stand_theworld_gh_barrage".
                        if (entity instanceof TheWorldHalfEntity) {
                            if ((((entity instanceof TheWorldHalfEntity _datEntB
                                    ? _datEntB.getEntityData().get(TheWorldHalfEntity.DATA_Forward)
                                    : false)) == true)) {
                                if (!((((entity instanceof TheWorldHalfEntity _datEntS)
                                        ? ((TheWorldHalfEntity) _datEntS).getTexture() : "null"))
                                        .equals("stand_theworld_gh_barrage"))) {
                                    if (entity instanceof TheWorldHalfEntity _entity)
                                        _entity.setTexture("stand_theworld_gh_barrage");
                                }
                            } else {
                                if (!((((entity instanceof TheWorldHalfEntity _datEntS)
                                        ? ((TheWorldHalfEntity) _datEntS).getTexture() : "null"))
                                        .equals("stand_theworld_gh"))) {
                                    if (entity instanceof TheWorldHalfEntity _entity)
                                        _entity.setTexture("stand_theworld_gh");
                                }
                            }
                        } else if (entity instanceof TheWorldEntity) {
                            // For the full-size entity under Greatest High, DATA_Forward true
                            // yields "stand_theworld_gh_barrage", otherwise "stand_theworld_gh".
                            if ((((entity instanceof TheWorldEntity _datEntB
                                    ? _datEntB.getEntityData().get(TheWorldEntity.DATA_Forward)
                                    : false)) == true)) {
                                if (!((((entity instanceof TheWorldEntity _datEntS) ? ((TheWorldEntity) _datEntS)
                                        .getTexture() : "null")).equals("stand_theworld_gh_barrage"))) {
                                    if (entity instanceof TheWorldEntity _entity)
                                        _entity.setTexture("stand_theworld_gh_barrage");
                                }
                            } else {
                                if (!((((entity instanceof TheWorldEntity _datEntS) ? ((TheWorldEntity) _datEntS)
                                        .getTexture() : "null")).equals("stand_theworld_gh"))) {
                                    if (entity instanceof TheWorldEntity _entity)
                                        _entity.setTexture("stand_theworld_gh");
                                }
                            }
                        }
                    } else if ((((entity instanceof TamableAnimal _tamApp006 ? _tamApp006.getOwner() : null)
                            .getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin.equals("Manga"))) {
                        // Manga maps to "stand_theworld_manga", with "_barrage" appended when
                        // DATA_Forward is true.
                        if (entity instanceof TheWorldHalfEntity) {
                            if ((((entity instanceof TheWorldHalfEntity _datEntB
                                    ? _datEntB.getEntityData().get(TheWorldHalfEntity.DATA_Forward)
                                    : false)) == true)) {
                                if (!((((entity instanceof TheWorldHalfEntity _datEntS)
                                        ? ((TheWorldHalfEntity) _datEntS).getTexture() : "null"))
                                        .equals("stand_theworld_manga_barrage"))) {
                                    if (entity instanceof TheWorldHalfEntity _entity)
                                        _entity.setTexture("stand_theworld_manga_barrage");
                                }
                            } else {
                                if (!((((entity instanceof TheWorldHalfEntity _datEntS)
                                        ? ((TheWorldHalfEntity) _datEntS).getTexture() : "null"))
                                        .equals("stand_theworld_manga"))) {
                                    if (entity instanceof TheWorldHalfEntity _entity)
                                        _entity.setTexture("stand_theworld_manga");
                                }
                            }
                        } else if (entity instanceof TheWorldEntity) {
                            if ((((entity instanceof TheWorldEntity _datEntB
                                    ? _datEntB.getEntityData().get(TheWorldEntity.DATA_Forward)
                                    : false)) == true)) {
                                if (!((((entity instanceof TheWorldEntity _datEntS) ? ((TheWorldEntity) _datEntS)
                                        .getTexture() : "null")).equals("stand_theworld_manga_barrage"))) {
                                    if (entity instanceof TheWorldEntity _entity)
                                        _entity.setTexture("stand_theworld_manga_barrage");
                                }
                            } else {
                                if (!((((entity instanceof TheWorldEntity _datEntS) ? ((TheWorldEntity) _datEntS)
                                        .getTexture() : "null")).equals("stand_theworld_manga"))) {
                                    if (entity instanceof TheWorldEntity _entity)
                                        _entity.setTexture("stand_theworld_manga");
                                }
                            }
                        }
                    } else if ((((entity instanceof TamableAnimal _tamApp009 ? _tamApp009.getOwner() : null)
                            .getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin.equals("Silver"))) {
                        // Silver follows the same pattern with "_silver", for example
                        // "stand_theworld_silver_barrage" when DATA_Forward is true.
                        if (entity instanceof TheWorldHalfEntity) {
                            if ((((entity instanceof TheWorldHalfEntity _datEntB
                                    ? _datEntB.getEntityData().get(TheWorldHalfEntity.DATA_Forward)
                                    : false)) == true)) {
                                if (!((((entity instanceof TheWorldHalfEntity _datEntS)
                                        ? ((TheWorldHalfEntity) _datEntS).getTexture() : "null"))
                                        .equals("stand_theworld_silver_barrage"))) {
                                    if (entity instanceof TheWorldHalfEntity _entity)
                                        _entity.setTexture("stand_theworld_silver_barrage");
                                }
                            } else {
                                if (!((((entity instanceof TheWorldHalfEntity _datEntS)
                                        ? ((TheWorldHalfEntity) _datEntS).getTexture() : "null"))
                                        .equals("stand_theworld_silver"))) {
                                    if (entity instanceof TheWorldHalfEntity _entity)
                                        _entity.setTexture("stand_theworld_silver");
                                }
                            }
                        } else if (entity instanceof TheWorldEntity) {
                            if ((((entity instanceof TheWorldEntity _datEntB
                                    ? _datEntB.getEntityData().get(TheWorldEntity.DATA_Forward)
                                    : false)) == true)) {
                                if (!((((entity instanceof TheWorldEntity _datEntS) ? ((TheWorldEntity) _datEntS)
                                        .getTexture() : "null")).equals("stand_theworld_silver_barrage"))) {
                                    if (entity instanceof TheWorldEntity _entity)
                                        _entity.setTexture("stand_theworld_silver_barrage");
                                }
                            } else {
                                if (!((((entity instanceof TheWorldEntity _datEntS) ? ((TheWorldEntity) _datEntS)
                                        .getTexture() : "null")).equals("stand_theworld_silver"))) {
                                    if (entity instanceof TheWorldEntity _entity)
                                        _entity.setTexture("stand_theworld_silver");
                                }
                            }
                        }
                    } else if ((((entity instanceof TamableAnimal _tamApp011 ? _tamApp011.getOwner() : null)
                            .getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin.equals("Metallic"))) {
                        // The skin string is "Metallic" but the texture names use "_metal", for
                        // example "stand_theworld_metal_barrage" when DATA_Forward is true.
                        if (entity instanceof TheWorldHalfEntity) {
                            if ((((entity instanceof TheWorldHalfEntity _datEntB
                                    ? _datEntB.getEntityData().get(TheWorldHalfEntity.DATA_Forward)
                                    : false)) == true)) {
                                if (!((((entity instanceof TheWorldHalfEntity _datEntS)
                                        ? ((TheWorldHalfEntity) _datEntS).getTexture() : "null"))
                                        .equals("stand_theworld_metal_barrage"))) {
                                    if (entity instanceof TheWorldHalfEntity _entity)
                                        _entity.setTexture("stand_theworld_metal_barrage");
                                }
                            } else {
                                if (!((((entity instanceof TheWorldHalfEntity _datEntS)
                                        ? ((TheWorldHalfEntity) _datEntS).getTexture() : "null"))
                                        .equals("stand_theworld_metal"))) {
                                    if (entity instanceof TheWorldHalfEntity _entity)
                                        _entity.setTexture("stand_theworld_metal");
                                }
                            }
                        } else if (entity instanceof TheWorldEntity) {
                            // The full-size Metallic branch uses the same "_metal" names as the
                            // half-size branch above.
                            if ((((entity instanceof TheWorldEntity _datEntB
                                    ? _datEntB.getEntityData().get(TheWorldEntity.DATA_Forward)
                                    : false)) == true)) {
                                if (!((((entity instanceof TheWorldEntity _datEntS) ? ((TheWorldEntity) _datEntS)
                                        .getTexture() : "null")).equals("stand_theworld_metal_barrage"))) {
                                    if (entity instanceof TheWorldEntity _entity)
                                        _entity.setTexture("stand_theworld_metal_barrage");
                                }
                            } else {
                                if (!((((entity instanceof TheWorldEntity _datEntS) ? ((TheWorldEntity) _datEntS)
                                        .getTexture() : "null")).equals("stand_theworld_metal"))) {
                                    if (entity instanceof TheWorldEntity _entity)
                                        _entity.setTexture("stand_theworld_metal");
                                }
                            }
                        }
                    } else if ((((entity instanceof TamableAnimal _tamApp013 ? _tamApp013.getOwner() : null)
                            .getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin.equals("Green"))) {
                        // Green maps to "stand_theworld_green" and "stand_theworld_green_barrage".
                        if (entity instanceof TheWorldHalfEntity) {
                            if ((((entity instanceof TheWorldHalfEntity _datEntB
                                    ? _datEntB.getEntityData().get(TheWorldHalfEntity.DATA_Forward)
                                    : false)) == true)) {
                                if (!((((entity instanceof TheWorldHalfEntity _datEntS)
                                        ? ((TheWorldHalfEntity) _datEntS).getTexture() : "null"))
                                        .equals("stand_theworld_green_barrage"))) {
                                    if (entity instanceof TheWorldHalfEntity _entity)
                                        _entity.setTexture("stand_theworld_green_barrage");
                                }
                            } else {
                                if (!((((entity instanceof TheWorldHalfEntity _datEntS)
                                        ? ((TheWorldHalfEntity) _datEntS).getTexture() : "null"))
                                        .equals("stand_theworld_green"))) {
                                    if (entity instanceof TheWorldHalfEntity _entity)
                                        _entity.setTexture("stand_theworld_green");
                                }
                            }
                        } else if (entity instanceof TheWorldEntity) {
                            if ((((entity instanceof TheWorldEntity _datEntB
                                    ? _datEntB.getEntityData().get(TheWorldEntity.DATA_Forward)
                                    : false)) == true)) {
                                if (!((((entity instanceof TheWorldEntity _datEntS) ? ((TheWorldEntity) _datEntS)
                                        .getTexture() : "null")).equals("stand_theworld_green_barrage"))) {
                                    if (entity instanceof TheWorldEntity _entity)
                                        _entity.setTexture("stand_theworld_green_barrage");
                                }
                            } else {
                                if (!((((entity instanceof TheWorldEntity _datEntS) ? ((TheWorldEntity) _datEntS)
                                        .getTexture() : "null")).equals("stand_theworld_green"))) {
                                    if (entity instanceof TheWorldEntity _entity)
                                        _entity.setTexture("stand_theworld_green");
                                }
                            }
                        }
                    } else if ((((entity instanceof TamableAnimal _tamApp015 ? _tamApp015.getOwner() : null)
                            .getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin.equals("Black"))) {
                        // Black is the last skin tested, and no fallback branch follows it.
                        if (entity instanceof TheWorldHalfEntity) {
                            if ((((entity instanceof TheWorldHalfEntity _datEntB
                                    ? _datEntB.getEntityData().get(TheWorldHalfEntity.DATA_Forward)
                                    : false)) == true)) {
                                if (!((((entity instanceof TheWorldHalfEntity _datEntS)
                                        ? ((TheWorldHalfEntity) _datEntS).getTexture() : "null"))
                                        .equals("stand_theworld_black_barrage"))) {
                                    if (entity instanceof TheWorldHalfEntity _entity)
                                        _entity.setTexture("stand_theworld_black_barrage");
                                }
                            } else {
                                if (!((((entity instanceof TheWorldHalfEntity _datEntS)
                                        ? ((TheWorldHalfEntity) _datEntS).getTexture() : "null"))
                                        .equals("stand_theworld_black"))) {
                                    if (entity instanceof TheWorldHalfEntity _entity)
                                        _entity.setTexture("stand_theworld_black");
                                }
                            }
                        } else if (entity instanceof TheWorldEntity) {
                            // The full-size Black branch mirrors the half-size one and ends the
                            // skin chain.
                            if ((((entity instanceof TheWorldEntity _datEntB
                                    ? _datEntB.getEntityData().get(TheWorldEntity.DATA_Forward)
                                    : false)) == true)) {
                                if (!((((entity instanceof TheWorldEntity _datEntS) ? ((TheWorldEntity) _datEntS)
                                        .getTexture() : "null")).equals("stand_theworld_black_barrage"))) {
                                    if (entity instanceof TheWorldEntity _entity)
                                        _entity.setTexture("stand_theworld_black_barrage");
                                }
                            } else {
                                if (!((((entity instanceof TheWorldEntity _datEntS) ? ((TheWorldEntity) _datEntS)
                                        .getTexture() : "null")).equals("stand_theworld_black"))) {
                                    if (entity instanceof TheWorldEntity _entity)
                                        _entity.setTexture("stand_theworld_black");
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
