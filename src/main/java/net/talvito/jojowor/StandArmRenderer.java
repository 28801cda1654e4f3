/*
 * Draws one first-person arm and its sleeve with a Hierophant Green hand texture while the player
 * is piloting that stand. It reads the player's synced variables and picks the texture from the
 * stand skin. It then bakes a fresh slim player model, copies some animation state from the
 * renderer's model, and renders only the requested arm with a translucent render type.
 */
package net.talvito.jojowor;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.talvito.jojowor.network.JojoworModVariables;

public class StandArmRenderer {

    /**
     * A nested enum separate from the top-level HandType; callers must pass this one.
     */
    public enum HandType {
        LEFT,
        RIGHT;
    }

    public static void renderArm(
            PlayerRenderer playerRenderer,
            AbstractClientPlayer player,
            PoseStack poseStack,
            MultiBufferSource buffer,
            int light,
            StandArmRenderer.HandType handType
    ) {
        Minecraft mc = Minecraft.getInstance();
        if (mc == null) {
            return;
        }

        JojoworModVariables.PlayerVariables vars = player.getData(JojoworModVariables.PLAYER_VARIABLES);
        // Nothing is drawn unless the player is currently piloting a stand.
        if (vars == null || !vars.StandPiloting) {
            return;
        }

        if (!"Hierophant Green".equals(vars.PlayerStand)) {
            return;
        }

        // Example: skin "B2" gives textures/entities/hand_hierophantgreen_b2.png. Spaces are not
        // replaced as in IStandModelProvider.create, and fromNamespaceAndPath throws on characters
        // invalid in a path.
        String skin = (vars.StandSkin != null) ? vars.StandSkin.toLowerCase() : "01";
        boolean slim = true;

        ResourceLocation texture = ResourceLocation.fromNamespaceAndPath("jojowor", "textures/entities/hand_hierophantgreen_" + skin + ".png");
        RenderSystem.setShaderTexture(0, texture);

        EntityModelSet modelSet = mc.getEntityModels();
        // Baked anew on every call; the true flag selects slim arms to match the PLAYER_SLIM
        // layer.
        PlayerModel<AbstractClientPlayer> model = new PlayerModel<>(
                modelSet.bakeLayer(ModelLayers.PLAYER_SLIM), true
        );

        PlayerModel<AbstractClientPlayer> base = (PlayerModel<AbstractClientPlayer>) playerRenderer.getModel();
        // Copying swing, crouch and swim state lets setupAnim pose the arms the way the player's
        // own model is posed.
        model.attackTime = base.attackTime;
        model.crouching = base.crouching;
        model.swimAmount = base.swimAmount;

        // Limb swing inputs are zero, so leg-swing motion does not move the arm.
        model.prepareMobModel(player, 0, 0, 0);
        model.setupAnim(player, 0, 0, 0, player.getYHeadRot(), player.getXRot());

        if (handType == StandArmRenderer.HandType.RIGHT) {
            // Each call asks for the buffer again, but the render type and texture are the same,
            // so arm and sleeve go into the same translucent buffer.
            model.rightArm.render(poseStack, buffer.getBuffer(RenderType.entityTranslucent(texture)), light, OverlayTexture.NO_OVERLAY);
            model.rightSleeve.render(poseStack, buffer.getBuffer(RenderType.entityTranslucent(texture)), light, OverlayTexture.NO_OVERLAY);
        } else {
            model.leftArm.render(poseStack, buffer.getBuffer(RenderType.entityTranslucent(texture)), light, OverlayTexture.NO_OVERLAY);
            model.leftSleeve.render(poseStack, buffer.getBuffer(RenderType.entityTranslucent(texture)), light, OverlayTexture.NO_OVERLAY);
        }
    }
}
