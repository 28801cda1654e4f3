/*
 * Registers the mod's menu types in the menu registry under the jojowor namespace, and declares
 * MenuAccessor, which menus use to keep a string-keyed state map in step between client and
 * server. Each entry is created lazily, so its holder resolves only after REGISTRY has been
 * attached to the mod event bus and registration has run. State changes go through
 * sendMenuStateUpdate. It writes the local map first, then sends a MenuStateUpdateMessage to the
 * other side, and on the client it can also refresh the open screen through
 * JojoworModScreens.ScreenAccessor.
 */
package net.talvito.jojowor.init;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.talvito.jojowor.network.MenuStateUpdateMessage;
import net.talvito.jojowor.world.inventory.AbilityWheelMenu;
import net.talvito.jojowor.world.inventory.EmoteWheelMenu;
import net.talvito.jojowor.world.inventory.MainScreenGuildInfoMenu;
import net.talvito.jojowor.world.inventory.MainScreenPlayerEmotesMenu;
import net.talvito.jojowor.world.inventory.MainScreenPlayerSkillsMenu;
import net.talvito.jojowor.world.inventory.MainScreenPlayerSpecSkillsMenu;
import net.talvito.jojowor.world.inventory.MainScreenPlayerStatsMenu;
import net.talvito.jojowor.world.inventory.MainScreenQuestsMainMenu;
import net.talvito.jojowor.world.inventory.MainScreenQuestsSideMenu;
import net.talvito.jojowor.world.inventory.MainScreenStandSkillsMenu;
import net.talvito.jojowor.world.inventory.MainScreenStandSkinsMenu;
import net.talvito.jojowor.world.inventory.MainScreenStandStatsMenu;
import net.talvito.jojowor.world.inventory.SettingsMenuMenu;

public class JojoworModMenus {

	/**
	 * Every holder below is bound by this register, and calling get() on one before registration
	 * has run fails. Menu types are therefore read only at runtime, as JojoworModScreens does
	 * inside its screen registration event.
	 */
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(Registries.MENU, "jojowor");

	/**
	 * IMenuTypeExtension.create makes a menu type whose factory also receives the extra data
	 * buffer sent when the menu opens. Each menu class therefore needs a constructor taking the
	 * window id, the player inventory and that buffer, and the same pattern repeats for every
	 * entry below.
	 */
	public static final DeferredHolder<MenuType<?>, MenuType<MainScreenPlayerStatsMenu>> MAIN_SCREEN_PLAYER_STATS = REGISTRY.register("main_screen_player_stats", () -> IMenuTypeExtension.create(MainScreenPlayerStatsMenu::new));

	public static final DeferredHolder<MenuType<?>, MenuType<MainScreenPlayerSkillsMenu>> MAIN_SCREEN_PLAYER_SKILLS = REGISTRY.register("main_screen_player_skills", () -> IMenuTypeExtension.create(MainScreenPlayerSkillsMenu::new));

	public static final DeferredHolder<MenuType<?>, MenuType<MainScreenPlayerSpecSkillsMenu>> MAIN_SCREEN_PLAYER_SPEC_SKILLS = REGISTRY.register("main_screen_player_spec_skills", () -> IMenuTypeExtension.create(MainScreenPlayerSpecSkillsMenu::new));

	public static final DeferredHolder<MenuType<?>, MenuType<MainScreenStandStatsMenu>> MAIN_SCREEN_STAND_STATS = REGISTRY.register("main_screen_stand_stats", () -> IMenuTypeExtension.create(MainScreenStandStatsMenu::new));

	public static final DeferredHolder<MenuType<?>, MenuType<MainScreenStandSkillsMenu>> MAIN_SCREEN_STAND_SKILLS = REGISTRY.register("main_screen_stand_skills", () -> IMenuTypeExtension.create(MainScreenStandSkillsMenu::new));

	public static final DeferredHolder<MenuType<?>, MenuType<MainScreenStandSkinsMenu>> MAIN_SCREEN_STAND_SKINS = REGISTRY.register("main_screen_stand_skins", () -> IMenuTypeExtension.create(MainScreenStandSkinsMenu::new));

	public static final DeferredHolder<MenuType<?>, MenuType<MainScreenGuildInfoMenu>> MAIN_SCREEN_GUILD_INFO = REGISTRY.register("main_screen_guild_info", () -> IMenuTypeExtension.create(MainScreenGuildInfoMenu::new));

	public static final DeferredHolder<MenuType<?>, MenuType<MainScreenQuestsMainMenu>> MAIN_SCREEN_QUESTS_MAIN = REGISTRY.register("main_screen_quests_main", () -> IMenuTypeExtension.create(MainScreenQuestsMainMenu::new));

	public static final DeferredHolder<MenuType<?>, MenuType<MainScreenQuestsSideMenu>> MAIN_SCREEN_QUESTS_SIDE = REGISTRY.register("main_screen_quests_side", () -> IMenuTypeExtension.create(MainScreenQuestsSideMenu::new));

	public static final DeferredHolder<MenuType<?>, MenuType<AbilityWheelMenu>> ABILITY_WHEEL = REGISTRY.register("ability_wheel", () -> IMenuTypeExtension.create(AbilityWheelMenu::new));

	public static final DeferredHolder<MenuType<?>, MenuType<SettingsMenuMenu>> SETTINGS_MENU = REGISTRY.register("settings_menu", () -> IMenuTypeExtension.create(SettingsMenuMenu::new));

	public static final DeferredHolder<MenuType<?>, MenuType<MainScreenPlayerEmotesMenu>> MAIN_SCREEN_PLAYER_EMOTES = REGISTRY.register("main_screen_player_emotes", () -> IMenuTypeExtension.create(MainScreenPlayerEmotesMenu::new));

	public static final DeferredHolder<MenuType<?>, MenuType<EmoteWheelMenu>> EMOTE_WHEEL = REGISTRY.register("emote_wheel", () -> IMenuTypeExtension.create(EmoteWheelMenu::new));

	/**
	 * Implementing menus expose a mutable state map, because sendMenuStateUpdate writes into it,
	 * along with their slots keyed by integer.
	 */
	public interface MenuAccessor {
		public Map<String, Object> getMenuState();

		public Map<Integer, Slot> getSlots();

		/**
		 * The key joins the element type and the name with a colon, so type 2 with name "speed" is
		 * stored under "2:speed", and a later update with the same pair overwrites it. The local
		 * map is written first, then the change is sent to the other side: from the server to that
		 * player's client, or from the client to the server. A player that is neither a
		 * ServerPlayer nor on the client side updates only the local map.
		 */
		default void sendMenuStateUpdate(Player player, int elementType, String name, Object elementState, boolean needClientUpdate) {
			getMenuState().put(elementType + ":" + name, elementState);
			if (player instanceof ServerPlayer serverPlayer) {
				PacketDistributor.sendToPlayer(serverPlayer, new MenuStateUpdateMessage(elementType, name, elementState));
			} else if (player.level().isClientSide()) {
				// The open screen is refreshed only when the caller passes needClientUpdate and
				// the screen implements ScreenAccessor. The packet to the server is sent either
				// way.
				if (Minecraft.getInstance().screen instanceof JojoworModScreens.ScreenAccessor accessor && needClientUpdate)
					accessor.updateMenuState(elementType, name, elementState);
				PacketDistributor.sendToServer(new MenuStateUpdateMessage(elementType, name, elementState));
			}
		}

		@SuppressWarnings("unchecked")
		default <T> T getMenuState(int elementType, String name, T defaultValue) {
			try {
				return (T) getMenuState().getOrDefault(elementType + ":" + name, defaultValue);
			} catch (ClassCastException e) {
				return defaultValue;
			}
		}
	}
}
