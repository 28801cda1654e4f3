/*
 * Draws the stand entity through GeckoLib and decides, each frame, its texture, render type, tint
 * alpha and whether it is drawn at all, using the local player's synced variables. Three checks
 * share one test: the local player owns the entity and the camera is in first person. In that case
 * StandPiloting chooses between hiding the stand and showing it faintly. In every other case, an
 * owner who is a loaded, piloting Player makes the stand fade with its distance from the recorded
 * pilot position.
 */
package net.talvito.jojowor.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.entity.HierophantGreenEntity;
import net.talvito.jojowor.entity.model.HierophantGreenModel;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * HierophantGreenRenderer - Uses GeckoLib's GeoEntityRenderer
 */
public class HierophantGreenRenderer extends GeoEntityRenderer<HierophantGreenEntity> {

    public HierophantGreenRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new HierophantGreenModel());
        this.shadowRadius = 0.0f; // No shadow for spectral being
    }

    /**
     * An overrideTexture set on the entity takes precedence. Otherwise the name from getTexture()
     * becomes a path under the mod's entity textures, so a name x resolves to
     * jojowor:textures/entities/x.png.
     */
    @Override
    public net.minecraft.resources.ResourceLocation getTextureLocation(HierophantGreenEntity entity) {
        if (entity.overrideTexture != null) {
            return entity.overrideTexture;
        }
        String textureString = entity.getTexture();
        return net.minecraft.resources.ResourceLocation.parse("jojowor:textures/entities/" + textureString + ".png");
    }

    /**
     * The texture argument is not used; the location is recomputed through getTextureLocation so
     * the override rule applies. Only the owner viewing in first person gets the no-outline type
     * or null. Everyone else, including the owner in third person, gets a culled translucent type,
     * which blends the alpha chosen in getRenderColor.
     */
    @Override
    public net.minecraft.client.renderer.RenderType getRenderType(
            HierophantGreenEntity entity,
            net.minecraft.resources.ResourceLocation texture,
            net.minecraft.client.renderer.MultiBufferSource bufferSource,
            float partialTick) {
        var player = net.minecraft.client.Minecraft.getInstance().player;
        if (player != null && entity.getOwnerUUID() != null && entity.getOwnerUUID().equals(player.getUUID())
                && net.minecraft.client.Minecraft.getInstance().options.getCameraType().isFirstPerson()) {
            net.talvito.jojowor.network.JojoworModVariables.PlayerVariables vars = player
                    .getData(net.talvito.jojowor.network.JojoworModVariables.PLAYER_VARIABLES);
            // Missing player data counts as not piloting.
            boolean piloting = vars != null && vars.StandPiloting;
            // If piloting, hide the stand (return null render type)
            // If not piloting (visible mode), show the stand with its normal texture
            if (piloting) {
                return null;
            } else {
                return net.minecraft.client.renderer.RenderType.entityNoOutline(getTextureLocation(entity));
            }
        }
        return net.minecraft.client.renderer.RenderType.entityTranslucentCull(getTextureLocation(entity));
    }

    @Override
    public software.bernie.geckolib.util.Color getRenderColor(HierophantGreenEntity animatable, float partialTick,
            int packedLight) {
        float alpha;
        // An instance that has never ticked and cannot be found in its level by id is treated as a
        // preview drawn outside the world, and it gets full opacity.
        boolean isGuiPreview = animatable.tickCount == 0 && (animatable.level() == null
                || animatable.level().getEntity(animatable.getId()) == null);

        if (isGuiPreview) {
            alpha = 1.0f;
        } else {
            var player = net.minecraft.client.Minecraft.getInstance().player;
            if (player != null && animatable.getOwnerUUID() != null && animatable.getOwnerUUID().equals(player.getUUID())
                    && net.minecraft.client.Minecraft.getInstance().options.getCameraType().isFirstPerson()) {
                net.talvito.jojowor.network.JojoworModVariables.PlayerVariables vars = player
                        .getData(net.talvito.jojowor.network.JojoworModVariables.PLAYER_VARIABLES);
                boolean piloting = vars != null && vars.StandPiloting;
                // 0% opacity when piloting (invisible), 20% when not piloting (visible)
                alpha = piloting ? 0.0f : 0.2f;
            } else {
                // This branch covers other viewers and the owner in third person. The pilot fade
                // applies only when the owner is a loaded Player whose variables can be read.
                var ownerEntity = animatable.getOwner();
                Player owner = ownerEntity instanceof Player ? (Player) ownerEntity : null;
                if (owner != null) {
                    net.talvito.jojowor.network.JojoworModVariables.PlayerVariables vars = owner
                            .getData(net.talvito.jojowor.network.JojoworModVariables.PLAYER_VARIABLES);
                    if (vars != null && vars.StandPiloting) {
                        double dx = animatable.getX() - vars.PilotX;
                        double dy = animatable.getY() - vars.PilotY;
                        double dz = animatable.getZ() - vars.PilotZ;
                        double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);

                        // The fade band widens with StandPrecision: at precision 20, maxRadius is
                        // 40 and minRadius is 20.
                        double maxRadius = 25.0 + (vars.StandPrecision * 0.75);
                        double minRadius = maxRadius * 0.5; // Half of max radius

                        if (distance <= minRadius) {
                            alpha = 1.0f;
                        } else if (distance >= maxRadius) {
                            alpha = 0.1f;
                        } else {
                            // Alpha falls linearly from 1.0 at minRadius to 0.1 at maxRadius. With
                            // the radii above, a distance of 30 gives a factor of 0.5 and an alpha
                            // of 0.55.
                            double factor = (distance - minRadius) / (maxRadius - minRadius);
                            alpha = (float) (1.0 - factor * 0.9);
                        }
                    } else {
                        alpha = animatable.getFadeAlpha();
                    }
                } else {
                    alpha = animatable.getFadeAlpha();
                }
            }
        }

        // Alpha is truncated into the top byte over white RGB, so only opacity varies. For
        // example, 0.2 gives 51 (0x33FFFFFF) and 1.0 gives 255.
        int alphaInt = (int) (alpha * 255.0f);
        int argb = (alphaInt << 24) | (0xFF << 16) | (0xFF << 8) | 0xFF;
        return new software.bernie.geckolib.util.Color(argb);
    }

    @Override
    public boolean shouldRender(HierophantGreenEntity entity, net.minecraft.client.renderer.culling.Frustum frustum,
            double x, double y, double z) {
        var player = net.minecraft.client.Minecraft.getInstance().player;
        if (player != null) {
            net.talvito.jojowor.network.JojoworModVariables.PlayerVariables vars = player
                    .getData(net.talvito.jojowor.network.JojoworModVariables.PLAYER_VARIABLES);
            if (vars != null) {
                // Piloting counts only when the local player owns this entity, so the local
                // player's own piloting never hides another player's stand.
                boolean piloting = vars.StandPiloting
                        && entity.getOwnerUUID() != null
                        && entity.getOwnerUUID().equals(player.getUUID());

                // If piloting and in First Person, HIDE the entity.
                // When the camera is in Third Person, we fall through to show
                // the entity.
                if (piloting && net.minecraft.client.Minecraft.getInstance().options.getCameraType().isFirstPerson()) {
                    return false;
                }

                // If player has no stand, HIDE the entity.
                if ("None".equals(vars.PlayerStand)) {
                    return false;
                }
            }
        }
        // Otherwise the base renderer decides, testing the entity against the view frustum.
        return super.shouldRender(entity, frustum, x, y, z);
    }
}
