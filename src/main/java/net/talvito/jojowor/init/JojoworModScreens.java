/*
 * Client-only glue between the mod's menus and their screens. When the menu screen event fires on
 * the mod bus, each menu type from JojoworModMenus is bound to a constructor of the matching
 * screen, so opening that menu on the client builds that screen. ScreenAccessor is the hook
 * MenuAccessor.sendMenuStateUpdate calls on the open screen to push a client-side state change
 * into it. renderEntityInInventoryFollowsAngle draws a living entity in a GUI, turned by two angle
 * inputs. It overwrites the entity's rotation fields only for the draw and restores them
 * afterward.
 */
package net.talvito.jojowor.init;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.talvito.jojowor.client.gui.AbilityWheelScreen;
import net.talvito.jojowor.client.gui.EmoteWheelScreen;
import net.talvito.jojowor.client.gui.MainScreenGuildInfoScreen;
import net.talvito.jojowor.client.gui.MainScreenPlayerEmotesScreen;
import net.talvito.jojowor.client.gui.MainScreenPlayerSkillsScreen;
import net.talvito.jojowor.client.gui.MainScreenPlayerSpecSkillsScreen;
import net.talvito.jojowor.client.gui.MainScreenPlayerStatsScreen;
import net.talvito.jojowor.client.gui.MainScreenQuestsMainScreen;
import net.talvito.jojowor.client.gui.MainScreenQuestsSideScreen;
import net.talvito.jojowor.client.gui.MainScreenStandSkillsScreen;
import net.talvito.jojowor.client.gui.MainScreenStandSkinsScreen;
import net.talvito.jojowor.client.gui.MainScreenStandStatsScreen;
import net.talvito.jojowor.client.gui.SettingsMenuScreen;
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

import org.joml.Quaternionf;
import org.joml.Vector3f;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class JojoworModScreens {
	@SubscribeEvent
	public static void clientLoad(RegisterMenuScreensEvent event) {
		// The explicit lambda parameter types tie each screen to its menu class. The menu type's
		// generic argument must be that same class, or the call does not compile.
		event.register(JojoworModMenus.MAIN_SCREEN_PLAYER_STATS.get(), (MainScreenPlayerStatsMenu menu, Inventory inventory, Component componant) -> new MainScreenPlayerStatsScreen(menu, inventory, componant));
		event.register(JojoworModMenus.MAIN_SCREEN_PLAYER_SKILLS.get(), (MainScreenPlayerSkillsMenu menu, Inventory inventory, Component componant) -> new MainScreenPlayerSkillsScreen(menu, inventory, componant));
		event.register(JojoworModMenus.MAIN_SCREEN_PLAYER_SPEC_SKILLS.get(), (MainScreenPlayerSpecSkillsMenu menu, Inventory inventory, Component componant) -> new MainScreenPlayerSpecSkillsScreen(menu, inventory, componant));
		event.register(JojoworModMenus.MAIN_SCREEN_STAND_STATS.get(), (MainScreenStandStatsMenu menu, Inventory inventory, Component componant) -> new MainScreenStandStatsScreen(menu, inventory, componant));
		event.register(JojoworModMenus.MAIN_SCREEN_STAND_SKILLS.get(), (MainScreenStandSkillsMenu menu, Inventory inventory, Component componant) -> new MainScreenStandSkillsScreen(menu, inventory, componant));
		event.register(JojoworModMenus.MAIN_SCREEN_STAND_SKINS.get(), (MainScreenStandSkinsMenu menu, Inventory inventory, Component componant) -> new MainScreenStandSkinsScreen(menu, inventory, componant));
		event.register(JojoworModMenus.MAIN_SCREEN_GUILD_INFO.get(), (MainScreenGuildInfoMenu menu, Inventory inventory, Component componant) -> new MainScreenGuildInfoScreen(menu, inventory, componant));
		event.register(JojoworModMenus.MAIN_SCREEN_QUESTS_MAIN.get(), (MainScreenQuestsMainMenu menu, Inventory inventory, Component componant) -> new MainScreenQuestsMainScreen(menu, inventory, componant));
		event.register(JojoworModMenus.MAIN_SCREEN_QUESTS_SIDE.get(), (MainScreenQuestsSideMenu menu, Inventory inventory, Component componant) -> new MainScreenQuestsSideScreen(menu, inventory, componant));
		event.register(JojoworModMenus.ABILITY_WHEEL.get(), (AbilityWheelMenu menu, Inventory inventory, Component componant) -> new AbilityWheelScreen(menu, inventory, componant));
		event.register(JojoworModMenus.SETTINGS_MENU.get(), (SettingsMenuMenu menu, Inventory inventory, Component componant) -> new SettingsMenuScreen(menu, inventory, componant));
		event.register(JojoworModMenus.MAIN_SCREEN_PLAYER_EMOTES.get(), (MainScreenPlayerEmotesMenu menu, Inventory inventory, Component componant) -> new MainScreenPlayerEmotesScreen(menu, inventory, componant));
		event.register(JojoworModMenus.EMOTE_WHEEL.get(), (EmoteWheelMenu menu, Inventory inventory, Component componant) -> new EmoteWheelScreen(menu, inventory, componant));
	}

	/**
	 * Implementing screens receive menu state changes made on the client when the sender passes
	 * needClientUpdate.
	 */
	public interface ScreenAccessor {
		public void updateMenuState(int elementType, String name, Object elementState);
	}

	/**
	 * Each unit of angleXComponent turns the body by 20 degrees and the yaw and head by 40. Each
	 * unit of angleYComponent pitches the entity by 20 degrees. For example, inputs of 0.5 and 1
	 * give a body rotation of 190, a yaw of 200 and a pitch of -20.
	 */
	public static void renderEntityInInventoryFollowsAngle(GuiGraphics guiGraphics, int x, int y, int scale, float angleXComponent, float angleYComponent, LivingEntity entity) {
		Quaternionf quaternionf = new Quaternionf().rotateZ((float) Math.PI);
		// Converts degrees to radians: an angleYComponent of 1 gives 20 degrees about X, about
		// 0.349 radians. This quaternion is also passed on its own to the render call below.
		Quaternionf quaternionf1 = new Quaternionf().rotateX(angleYComponent * 20.0F * ((float) Math.PI / 180F));
		// The pose becomes the half-turn about Z followed by that tilt.
		quaternionf.mul(quaternionf1);
		// The five rotation fields are saved so the entity leaves this method with the rotation it
		// came in with, since the lines below overwrite them.
		float f2 = entity.yBodyRot;
		float f3 = entity.getYRot();
		float f4 = entity.getXRot();
		float f5 = entity.yHeadRotO;
		float f6 = entity.yHeadRot;
		// A base of 180 degrees, together with the Z half-turn, turns the entity toward the
		// viewer. An angleXComponent of 0 leaves it facing straight out.
		entity.yBodyRot = 180.0F + angleXComponent * 20.0F;
		entity.setYRot(180.0F + angleXComponent * 40.0F);
		entity.setXRot(-angleYComponent * 20.0F);
		// Current and previous head yaw both get the new value, so the drawn frame shows no blend
		// between an old and a new head angle.
		entity.yHeadRot = entity.getYRot();
		entity.yHeadRotO = entity.getYRot();

		// The zero vector adds no extra translation. x and y place the entity on screen, and scale
		// sets its size.
		InventoryScreen.renderEntityInInventory(guiGraphics, x, y, scale, new Vector3f(0, 0, 0), quaternionf, quaternionf1, entity);

		// Restores every saved field so the pose change lasts only for this draw.
		entity.yBodyRot = f2;
		entity.setYRot(f3);
		entity.setXRot(f4);
		entity.yHeadRotO = f5;
		entity.yHeadRot = f6;
	}
}
