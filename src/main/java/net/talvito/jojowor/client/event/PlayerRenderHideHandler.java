/*
 * On the client, hides any player whose synced variables mark them as piloting a stand by
 * cancelling the pre-render event, so that player's model is not drawn that frame.
 */
package net.talvito.jojowor.client.event;

import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderPlayerEvent;
import net.talvito.jojowor.network.JojoworModVariables;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.GAME, value = Dist.CLIENT)
public class PlayerRenderHideHandler {

    @SubscribeEvent
    public static void onRenderPlayer(RenderPlayerEvent.Pre event) {
        // getEntity() devuelve el jugador que se renderiza
        Player player = event.getEntity();
        if (player == null) return;

        // Obtenemos los datos sincronizados del jugador
        JojoworModVariables.PlayerVariables vars =
                player.getData(JojoworModVariables.PLAYER_VARIABLES);

        // If no variables come back, the player is drawn normally.
        if (vars == null) return;

        // Si StandPiloting == true → cancelar el renderizado
        if (vars.StandPiloting) {
            // The check runs again every frame, so the player reappears as soon as the synced flag
            // clears.
            event.setCanceled(true);
        }
    }
}
