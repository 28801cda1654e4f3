package net.talvito.jojowor;

import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

/**
 * Client-side layer registration, forwarded from ClientModEventSubscriber.
 */
public class ClientEventHandler {
    /**
     * Puts the stand overlay (Hermit Purple, Test) on the player renderer of both skin models,
     * wide and slim.
     */
    public static void onAddLayers(EntityRenderersEvent.AddLayers event) {
        for (PlayerSkin.Model skin : event.getSkins()) {
            if (event.getSkin(skin) instanceof PlayerRenderer renderer) {
                renderer.addLayer(new StandOverlayLayer(renderer, event.getEntityModels()));
            }
        }
    }
}
