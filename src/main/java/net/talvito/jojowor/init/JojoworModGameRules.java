/*
 * Creates two boolean game rules during common setup and keeps their keys in static fields so
 * other code can look them up.
 */
package net.talvito.jojowor.init;

import net.minecraft.world.level.GameRules;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class JojoworModGameRules {
	/**
	 * Both keys stay null until registerGameRules runs, so reading a rule through them before
	 * common setup fails.
	 */
	public static GameRules.Key<GameRules.BooleanValue> TIMESTOP_ENABLED;
	public static GameRules.Key<GameRules.BooleanValue> STAND_BLOCK_DESTRUCTION;

	@SubscribeEvent
	public static void registerGameRules(FMLCommonSetupEvent event) {
		// Both rules default to true, and the category only decides where each rule is grouped in
		// the game rule list.
		TIMESTOP_ENABLED = GameRules.register("timestopEnabled", GameRules.Category.PLAYER,
				GameRules.BooleanValue.create(true));
		STAND_BLOCK_DESTRUCTION = GameRules.register("standBlockDestruction", GameRules.Category.UPDATES,
				GameRules.BooleanValue.create(true));
	}
}
