package net.talvito.jojowor;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.world.entity.HumanoidArm;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RenderArmEvent;
import net.neoforged.neoforge.client.event.ViewportEvent;

/**
 * Client-side layer registration, forwarded from ClientModEventSubscriber, and the game-bus
 * client hooks for the stand arm and the zoom.
 */
@EventBusSubscriber(modid = "jojowor", bus = EventBusSubscriber.Bus.GAME, value = Dist.CLIENT)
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

    /**
     * Where NeoForge hands over the first-person arm, StandArmRenderer draws the Hierophant Green
     * arm of a piloting player.
     */
    @SubscribeEvent
    public static void onRenderArm(RenderArmEvent event) {
        if (Minecraft.getInstance().getEntityRenderDispatcher().getRenderer(event.getPlayer()) instanceof PlayerRenderer renderer) {
            StandArmRenderer.renderArm(renderer, event.getPlayer(), event.getPoseStack(), event.getMultiBufferSource(), event.getPackedLight(),
                    event.getArm() == HumanoidArm.RIGHT ? StandArmRenderer.HandType.RIGHT : StandArmRenderer.HandType.LEFT);
        }
    }

    /**
     * The field of view narrows by ZoomHandler's zoom level (Eye Zoom sets 3; 1 leaves it as is).
     */
    @SubscribeEvent
    public static void onComputeFov(ViewportEvent.ComputeFov event) {
        event.setFOV(event.getFOV() / ZoomHandler.getZoomLevel());
    }
}
