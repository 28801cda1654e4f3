/*
 * Awards experience to a player who kills a living entity other than a player clone. The amount
 * grows with the victim's maximum health and the killer's stored intelligence and stand potential.
 * It is added to the player's EXP, and also to stand EXP when a stand is set, then shown above the
 * hotbar.
 */
package net.talvito.jojowor.procedures;

import java.text.DecimalFormat;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.talvito.jojowor.entity.PlayerCloneEntity;
import net.talvito.jojowor.network.JojoworModVariables;

@EventBusSubscriber
public class PlayerGainEXPProcedure {
    @SubscribeEvent
    public static void onEntityDeath(LivingDeathEvent event) {
        // The killer comes from the damage source and is null for deaths with no attacking entity;
        // execute returns early in that case.
        if (event.getEntity() != null)
            execute(event, event.getEntity(), event.getSource().getEntity());
    }

    public static void execute(Entity entity, Entity sourceentity) {
        execute(null, entity, sourceentity);
    }

    private static void execute(@Nullable Event event, Entity entity, Entity sourceentity) {
        if (entity == null || sourceentity == null)
            return;
        double TempEXP = 0;
        if (sourceentity instanceof Player && !(entity instanceof PlayerCloneEntity)) {
            // Half the maximum health is added to health times intelligence over 200 and health
            // times stand potential over 200, and the sum is rounded up: a 20-health victim with
            // intelligence 0 and potential 200 gives 10 + 0 + 20 = 30.
            TempEXP = Math.ceil((entity instanceof LivingEntity _livEnt ? (float) _livEnt.getMaxHealth() : -1) / 2 + (entity instanceof LivingEntity _livEnt ? (float) _livEnt.getMaxHealth() : -1) * ((sourceentity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerIntelligence) / 200)
                    + (entity instanceof LivingEntity _livEnt ? (float) _livEnt.getMaxHealth() : -1) * ((sourceentity.getData(JojoworModVariables.PLAYER_VARIABLES).StandPotential) / 200));
            {
                JojoworModVariables.PlayerVariables _vars = sourceentity.getData(JojoworModVariables.PLAYER_VARIABLES);
                _vars.PlayerEXP = (sourceentity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerEXP) + TempEXP;
                _vars.syncPlayerVariables(sourceentity);
            }
            // Stand EXP receives the same amount, but only when the player has a stand name set.
            if (!(sourceentity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerStand).isEmpty()) {
                {
                    JojoworModVariables.PlayerVariables _vars = sourceentity.getData(JojoworModVariables.PLAYER_VARIABLES);
                    _vars.StandEXP = (sourceentity.getData(JojoworModVariables.PLAYER_VARIABLES).StandEXP) + TempEXP;
                    _vars.syncPlayerVariables(sourceentity);
                }
            }
            // ceil already made the amount whole, so the pattern prints no decimals; true puts the
            // text in the action bar, and it is sent only from the server side.
            if (sourceentity instanceof Player _player && !_player.level().isClientSide())
                _player.displayClientMessage(Component.literal(("+" + new DecimalFormat("##").format(TempEXP)) + " EXP"), true);
        }
    }
}
