/*
 * Decides the outline colour, an RGB int or -1 for none, that an entity gets from the viewpoint of
 * one player, based on that player's synced variables. Three cases are tried in order, and the
 * first that applies wins. The player glows in its aura colour while its stand is summoned or
 * half-summoned. A tamed half-stand owned by the player glows in that colour outside first person.
 * While zoomed, entities near the point the player looks at glow a fixed purple.
 */
package net.talvito.jojowor;

import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.talvito.jojowor.network.JojoworModVariables;

@OnlyIn(Dist.CLIENT)
public class GlowHandler {

    /**
     * Called with the viewing player first; the entity may be the player itself.
     */
    public static int getGlowColor(Player player, Entity entity) {
        JojoworModVariables.PlayerVariables vars = player.getData(JojoworModVariables.PLAYER_VARIABLES);

        // ── Player's own aura ──
        if (player == entity) {
            if (vars.GlowingAura && (vars.StandSummoned || vars.StandHalfSummoned)) {
                // An aura name outside the known list maps to -1, so the player gets no glow.
                return getAuraColorHex(vars.AuraColor);
            }
            return -1;
        }

        // ── Half-stand on owner ──
        if (vars.GlowingAura && vars.StandHalfSummoned
                && entity.getType().is(JojoworModTags.HALF_STANDS)
                && entity instanceof TamableAnimal tamable
                && tamable.isTame()
                && tamable.getOwnerUUID() != null
                && tamable.getOwnerUUID().equals(player.getUUID())
                && !Minecraft.getInstance().options.getCameraType().isFirstPerson()) {
            // The owner is matched by UUID, so a half-stand tamed by someone else falls through to
            // the zoom check.
            return getAuraColorHex(vars.AuraColor);
        }

        // ── Entities around the zoomed-in target point ──
        if (ZoomHandler.isZoomed()) {
            // A partial tick of 1.0 takes the current-tick eye position and look vector without
            // interpolation.
            Vec3 start = player.getEyePosition(1.0F);
            Vec3 lookVec = player.getViewVector(1.0F);
            double maxDistance = 100.0;
            Vec3 end = start.add(lookVec.scale(maxDistance));
            Level level = player.level();

            // The ray goes up to 100 blocks, uses block visual shapes and passes through fluids.
            BlockHitResult blockHit = level.clip(new ClipContext(
                    start, end, ClipContext.Block.VISUAL, ClipContext.Fluid.NONE, player
            ));
            // A miss counts as the full 100 blocks, so any entity along the ray can still be
            // chosen.
            double blockHitDist = blockHit.getType() == HitResult.Type.MISS
                    ? maxDistance : blockHit.getLocation().distanceTo(start);

            // A coarse box spanning the whole ray, grown by one block, that limits which entities
            // are tested exactly.
            AABB entitySearchBox = new AABB(start, end).inflate(1.0);
            Entity closestEntity = null;
            double closestEntityDist = maxDistance;

            // The player is excluded both by the first argument and by the filter; entities tagged
            // NON_TARGETABLE or not pickable are skipped.
            for (Entity e : level.getEntities(player, entitySearchBox,
                    target -> target.isPickable()
                            && !target.getType().is(JojoworModTags.NON_TARGETABLE)
                            && target != player)) {
                // Each candidate's box is grown by 0.3 so near misses still count; clip returns
                // the point where the ray enters it.
                AABB bb = e.getBoundingBox().inflate(0.3);
                Optional<Vec3> intercept = bb.clip(start, end);
                if (intercept.isPresent()) {
                    double dist = start.distanceTo(intercept.get());
                    // A hit must be nearer than both the best so far and the first block, so
                    // entities behind a wall are ignored.
                    if (dist < closestEntityDist && dist < blockHitDist) {
                        closestEntityDist = dist;
                        closestEntity = e;
                    }
                }
            }

            Vec3 center;
            // The target entity's position, at its feet, is preferred; otherwise the centre of the
            // hit block is used, and with neither nothing glows.
            if (closestEntity != null) {
                center = closestEntity.position();
            } else if (blockHit.getType() != HitResult.Type.MISS) {
                center = Vec3.atCenterOf(blockHit.getBlockPos());
            } else {
                return -1;
            }

            // Example: StandPrecision 30 gives 5 + 30 / 15.0 = 7 blocks; 0 gives 5.
            double radius = 5.0 + (vars.StandPrecision / 15.0);
            // The target itself is at distance zero, so it always glows; the viewing player never
            // reaches this check because of the first case.
            if (entity.position().distanceTo(center) <= radius) {
                // The fixed zoom colour, independent of the aura colour.
                return 0xA861FF;
            }
        }

        return -1;
    }

    /**
     * Exact, case-sensitive match on the display name, with -1 for anything else.
     */
    private static int getAuraColorHex(String aura) {
        return switch (aura) {
            case "White"      -> 0xFFFFFF;
            case "Red"        -> 0xFF6E7D;
            case "Orange"     -> 0xFF9E57;
            case "Yellow"     -> 0xFFCC4D;
            case "Green"      -> 0x85FF87;
            case "Light Blue" -> 0x7DEBFF;
            case "Blue"       -> 0x8791FF;
            case "Purple"     -> 0xBA78FF;
            case "Pink"       -> 0xFFABF5;
            default           -> -1;
        };
    }
}
