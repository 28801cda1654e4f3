/*
 * Saves a PNG of every player skin the client sees into a folder under the game directory, at most
 * once per UUID during a session. The local login event and any player entity joining a level both
 * go through mc.execute onto the client thread, create the folder if needed and call
 * savePlayerSkin. savePlayerSkin resolves the skin through the SkinManager future. It then either
 * writes the pixels of an already uploaded DynamicTexture or downloads the texture URL on a
 * background executor. The cachedSkins map is shared by all these paths and the threads they run
 * on.
 */
package net.talvito.jojowor;

import com.mojang.blaze3d.platform.NativeImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.AbstractTexture;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.client.resources.SkinManager;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

@EventBusSubscriber(
        bus = EventBusSubscriber.Bus.GAME,
        value = Dist.CLIENT
)
public class ClientSkinCacheHandler {
    /**
     * Resolved against mc.gameDirectory; each player gets one file named after their UUID with a
     * .png suffix.
     */
    private static final String SKIN_FOLDER_NAME = "jojoskins";
    /**
     * UUIDs whose skin was written or already found on disk. Concurrent because the put after a
     * write runs in the skin future's callback or in a background download.
     */
    private static final Map<UUID, Boolean> cachedSkins = new ConcurrentHashMap<>();

    @SubscribeEvent
    public static void onPlayerJoin(ClientPlayerNetworkEvent.LoggingIn event) {
        Minecraft mc = Minecraft.getInstance();
        // The body runs on the client thread, which is where mc.player and mc.level are read.
        mc.execute(() -> {
            if (mc.player == null) return;

            File skinDir = new File(mc.gameDirectory, SKIN_FOLDER_NAME);
            if (!skinDir.exists()) {
                // The result of mkdirs is not checked; if the folder cannot be made, later writes
                // fail and land in the logging catch blocks.
                skinDir.mkdirs();
            }

            savePlayerSkin(mc.player, skinDir);
            // The local player is also in the level's player list, so it is passed a second time;
            // the checks at the top of savePlayerSkin decide whether that repeat does any work.
            mc.level.players().forEach(player -> savePlayerSkin(player, skinDir));
        });
    }

    @SubscribeEvent
    public static void onEntityJoin(EntityJoinLevelEvent event) {
        // Catches every player entity entering a level, such as remote players coming into range
        // after login.
        if (event.getEntity() instanceof Player player) {
            Minecraft mc = Minecraft.getInstance();
            mc.execute(() -> {
                File skinDir = new File(mc.gameDirectory, SKIN_FOLDER_NAME);
                if (!skinDir.exists()) {
                    skinDir.mkdirs();
                }

                savePlayerSkin(player, skinDir);
            });
        }
    }

    /**
     * Copies the pixels into a new image of the same size so that the try-with-resources at the
     * call site closes only the copy and leaves the texture's own image open.
     */
    private static NativeImage copyNativeImage(NativeImage original) {
        NativeImage copy = new NativeImage(original.getWidth(), original.getHeight(), false);
        copy.copyFrom(original);
        return copy;
    }

    /**
     * Checks run in order: the in-memory set, then an existing file, then a load. A file already
     * on disk counts as cached without reloading. A UUID is recorded only at the end of the
     * callback or of the download, so a thrown failure is retried the next time the player is seen.
     */
    private static void savePlayerSkin(Player player, File skinDir) {
        UUID uuid = player.getUUID();

        if (cachedSkins.containsKey(uuid)) {
            return;
        }

        File skinFile = new File(skinDir, uuid + ".png");
        if (skinFile.exists()) {
            cachedSkins.put(uuid, true);
            return;
        }

        SkinManager skinManager = Minecraft.getInstance().getSkinManager();
        // getOrLoad returns a future because the profile's textures may still need fetching.
        CompletableFuture<PlayerSkin> future = skinManager.getOrLoad(player.getGameProfile());

        // thenAccept runs on whichever thread completes the future, or at once on this thread if
        // it is already complete.
        future.thenAccept(playerSkin -> {
            if (playerSkin == null) return;

            try {
                AbstractTexture texture = Minecraft.getInstance()
                        .getTextureManager()
                        .getTexture(playerSkin.texture());

                // Only a DynamicTexture exposes its pixels here; any other texture type falls back
                // to downloading textureUrl.
                if (texture instanceof DynamicTexture dyn) {
                    try (NativeImage img = copyNativeImage(dyn.getPixels())) {
                        img.writeToFile(skinFile);
                    }
                } else if (playerSkin.textureUrl() != null) {
                    // The network read runs on the game's background executor rather than the
                    // thread running this callback, and it streams the data in 4096-byte chunks.
                    CompletableFuture.runAsync(() -> {
                        try (InputStream in = new URL(playerSkin.textureUrl()).openStream();
                             FileOutputStream out = new FileOutputStream(skinFile)) {

                            byte[] buffer = new byte[4096];
                            int bytesRead;
                            while ((bytesRead = in.read(buffer)) != -1) {
                                out.write(buffer, 0, bytesRead);
                            }
                        } catch (Exception e) {
                            // Deletes the partial file so the exists() check in savePlayerSkin
                            // does not later treat a truncated PNG as cached.
                            skinFile.delete();
                            System.err.println("[JoJoWor] Failed to save skin for " + player.getGameProfile().getName());
                            e.printStackTrace();
                            return;
                        }
                        cachedSkins.put(uuid, true);
                        System.out.println("[JoJoWor] Cached skin for " + player.getGameProfile().getName());
                    }, Util.backgroundExecutor());
                    // Returning here skips the put below; the background task records the UUID
                    // itself, and only after a full copy.
                    return;
                }

                cachedSkins.put(uuid, true);
                System.out.println("[JoJoWor] Cached skin for " + player.getGameProfile().getName());
            } catch (Exception e) {
                System.err.println("[JoJoWor] Failed to save skin for " + player.getGameProfile().getName());
                e.printStackTrace();
            }
        }).exceptionally(ex -> {
            ex.printStackTrace();
            return null;
        });
    }
}
