/*
 * A player render layer that draws a summoned stand over any player whose cached stand state says
 * it is summoned, as long as the local player has a stand. On each render it looks up the cached
 * stand and skin and asks IStandModelProvider.create for a model and texture. It then finds the
 * model's body-part fields by reflection and poses the parent player model. Finally it copies that
 * pose onto the stand's parts, runs the stand's own animation and renders translucently. The
 * mutable fields are scratch state reassigned during each render call.
 */
package net.talvito.jojowor;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.lang.reflect.Field;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.talvito.jojowor.network.JojoworModVariables;

public class StandOverlayLayer extends RenderLayer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {

    /**
     * Comes from the layer's creator and is used to bake each stand's model layer.
     */
    private final EntityModelSet modelSet;
    /**
     * Overwritten on every render; getModelPart reads this field, so it must be set before the
     * parts are looked up.
     */
    private Object standModel;
    private ResourceLocation standTexture;
    private ModelPart modelBody;
    private ModelPart modelHead;
    private ModelPart modelLeftArm;
    private ModelPart modelRightArm;
    private ModelPart modelLeftLeg;
    private ModelPart modelRightLeg;

    public StandOverlayLayer(RenderLayerParent<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> parent, EntityModelSet modelSet) {
        super(parent);
        this.modelSet = modelSet;
    }

    @Override
    public void render(PoseStack poseStack, MultiBufferSource buffer, int packedLight,
                       AbstractClientPlayer player, float limbSwing, float limbSwingAmount,
                       float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {

        Minecraft mc = Minecraft.getInstance();
        LocalPlayer localPlayer = mc.player;
        if (localPlayer == null) {
            return;
        }

        JojoworModVariables.PlayerVariables localVars = localPlayer.getData(JojoworModVariables.PLAYER_VARIABLES);
        // The gate is on the local player: with a stand of "None", stands of other players are not
        // drawn either.
        if (localVars == null || "None".equals(localVars.PlayerStand)) {
            return;
        }

        // The cache is keyed by the UUID of the player being rendered; no entry or an unsummoned
        // entry draws nothing.
        StandStateSyncMessage.ClientStandCache.StandData cached = StandStateSyncMessage.ClientStandCache.get(player.getUUID());
        if (cached == null || !cached.summoned()) {
            return;
        }

        // Called on every render, so a new provider, and with it a newly baked model, is made per
        // frame for each player drawn.
        IStandModelProvider provider = IStandModelProvider.create(cached.stand(), cached.skin(), modelSet);

        if (provider == null) {
            return;
        }

        standModel = provider.getModel();
        standTexture = provider.getTexture();
        if (standModel == null || standTexture == null) {
            return;
        }

        // Names must match the stand model's field names exactly; a missing field gives null, and
        // its pose copy is skipped.
        modelBody = getModelPart("Body");
        modelHead = getModelPart("Head");
        modelLeftArm = getModelPart("LeftArm");
        modelRightArm = getModelPart("RightArm");
        modelLeftLeg = getModelPart("LeftLeg");
        modelRightLeg = getModelPart("RightLeg");

        PlayerModel<AbstractClientPlayer> parentModel = getParentModel();
        // Posing the parent again here makes sure the parts copied next hold this frame's pose.
        parentModel.prepareMobModel(player, limbSwing, limbSwingAmount, partialTicks);
        parentModel.setupAnim(player, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);

        // Must run before the stand's setupAnim below, which can then override any copied part.
        copyModelOffsets(parentModel);

        // Only EntityModel subclasses are rendered; any other model type is silently skipped.
        if (standModel instanceof EntityModel<?> entityModel) {
            EntityModel<AbstractClientPlayer> castModel = (EntityModel<AbstractClientPlayer>) entityModel;
            castModel.prepareMobModel(player, limbSwing, limbSwingAmount, partialTicks);
            castModel.setupAnim(player, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);

            VertexConsumer vertexConsumer = buffer.getBuffer(RenderType.entityTranslucent(standTexture));
            // The overlay follows the player's hurt state, with no white flash.
            castModel.renderToBuffer(poseStack, vertexConsumer, packedLight, LivingEntityRenderer.getOverlayCoords(player, 0.0F));
        }
    }

    private void copyModelOffsets(PlayerModel<?> parent) {
        // The null checks are needed because getModelPart returns null for fields it cannot find.
        if (modelBody != null) modelBody.copyFrom(parent.body);
        if (modelHead != null) modelHead.copyFrom(parent.head);
        if (modelLeftArm != null) modelLeftArm.copyFrom(parent.leftArm);
        if (modelRightArm != null) modelRightArm.copyFrom(parent.rightArm);
        if (modelLeftLeg != null) modelLeftLeg.copyFrom(parent.leftLeg);
        if (modelRightLeg != null) modelRightLeg.copyFrom(parent.rightLeg);
    }

    private ModelPart getModelPart(String name) {
        try {
            // getDeclaredField searches only the concrete class, so a part declared in a
            // superclass is not found. A field of another type throws ClassCastException, which is
            // not caught here.
            Field field = standModel.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (ModelPart) field.get(standModel);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            return null;
        }
    }
}
