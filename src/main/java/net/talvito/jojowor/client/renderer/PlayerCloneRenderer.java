/*
 * Renders a player-copy entity with the vanilla player model, an armour layer and a 0.95 scale.
 * Its skin is a PNG named after the entity's synced CopyUUID string, in a jojoskins folder under
 * the game directory. A loaded file is registered once as a dynamic texture, and its location is
 * kept in a static map shared by all instances of this renderer. Anything missing, unreadable or
 * outside the folder falls back to the default texture.
 */
package net.talvito.jojowor.client.renderer;

import com.mojang.blaze3d.platform.NativeImage;

import java.io.File;
import java.io.FileInputStream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.resources.ResourceLocation;
import net.talvito.jojowor.entity.PlayerCloneEntity;

public class PlayerCloneRenderer extends HumanoidMobRenderer<PlayerCloneEntity, HumanoidModel<PlayerCloneEntity>> {
    private static final ResourceLocation DEFAULT_TEXTURE = ResourceLocation.parse("jojowor:textures/entities/steve.png");
    private static final String SKIN_FOLDER_NAME = "jojoskins";

    public PlayerCloneRenderer(EntityRendererProvider.Context context) {
        super(context, new HumanoidModel<>(context.bakeLayer(ModelLayers.PLAYER)), 0.5f);
        this.addLayer(new HumanoidArmorLayer<>(this,
                new HumanoidModel<>(context.bakeLayer(ModelLayers.PLAYER_INNER_ARMOR)),
                new HumanoidModel<>(context.bakeLayer(ModelLayers.PLAYER_OUTER_ARMOR)),
                context.getModelManager()));
    }

    @Override
    protected void scale(PlayerCloneEntity entity, com.mojang.blaze3d.vertex.PoseStack poseStack, float partialTick) {
        float scale = 0.95f;
        poseStack.scale(scale, scale, scale);
    }

    /**
     * The map is keyed by the raw UUID string, and only successful loads are stored. A missing or
     * failing file is therefore looked up again on every call.
     */
    private static final java.util.Map<String, ResourceLocation> SKIN_CACHE = new java.util.HashMap<>();

    @Override
    public ResourceLocation getTextureLocation(PlayerCloneEntity entity) {
        String uuidStr = entity.getEntityData().get(PlayerCloneEntity.DATA_CopyUUID);

        if (uuidStr != null && !uuidStr.isEmpty()) {
            if (SKIN_CACHE.containsKey(uuidStr)) {
                return SKIN_CACHE.get(uuidStr);
            }

            File skinFolder = new File(Minecraft.getInstance().gameDirectory, SKIN_FOLDER_NAME);
            File skinFile = new File(skinFolder, uuidStr + ".png");
            // A string such as ../x resolves outside the skin folder, so isInsideFolder refuses it
            // before any read.
            if (isInsideFolder(skinFolder, skinFile) && skinFile.exists()) {
                try (FileInputStream fis = new FileInputStream(skinFile)) {
                    // A string with characters not allowed in a resource path makes parse throw;
                    // the catch then leaves the default texture in place.
                    ResourceLocation loc = ResourceLocation.parse("jojowor:skin_" + uuidStr);
                    NativeImage img = NativeImage.read(fis);
                    DynamicTexture dynTex = new DynamicTexture(img);
                    Minecraft.getInstance().getTextureManager().register(loc, dynTex);
                    SKIN_CACHE.put(uuidStr, loc);
                    return loc;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return DEFAULT_TEXTURE;
    }

    /**
     * Normalizing both absolute paths collapses . and .. segments, so the prefix test compares
     * real locations. The folder itself is rejected, and a path the platform cannot represent
     * counts as outside.
     */
    private static boolean isInsideFolder(File folder, File file) {
        try {
            java.nio.file.Path base = folder.toPath().toAbsolutePath().normalize();
            java.nio.file.Path target = file.toPath().toAbsolutePath().normalize();
            return !target.equals(base) && target.startsWith(base);
        } catch (java.nio.file.InvalidPathException e) {
            return false;
        }
    }
}
