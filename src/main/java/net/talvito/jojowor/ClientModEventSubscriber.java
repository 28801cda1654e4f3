/*
 * Subscribes on the client-only mod bus to the renderer layer registration event and hands it
 * straight to ClientEventHandler.onAddLayers.
 */
package net.talvito.jojowor;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

/**
 * EntityRenderersEvent is posted on the mod bus, and Dist.CLIENT keeps this subscriber from
 * loading on a dedicated server.
 */
@EventBusSubscriber(modid = "jojowor", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientModEventSubscriber {
    @SubscribeEvent
    public static void onRegisterEntityLayers(EntityRenderersEvent.AddLayers event) {
        ClientEventHandler.onAddLayers(event);  // Forward to the layer registration logic
    }
}
