/*
 * Client-side screen for a stand's skill page, drawn around the centre of the window. Each frame
 * it asks procedure classes about the player. Those answers decide which of twelve skill frames,
 * lock icons and skill icons appear, and which icons the ten equipped slots show. They also supply
 * the hover text for owned skills. Every button sends a MainScreenStandSkillsButtonMessage
 * carrying a numeric id and the menu's x, y, z to the server, then runs the same handler locally
 * on the client. The ids are 0–4 for tabs, 5–14 for equipped slots, 15–26 for skills and 27 for
 * settings. All positions are offsets from leftPos and topPos, so init must run before anything is
 * drawn.
 */
package net.talvito.jojowor.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Arrays;
import java.util.stream.Collectors;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.components.WidgetSprites;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;
import net.talvito.jojowor.init.JojoworModScreens;
import net.talvito.jojowor.network.MainScreenStandSkillsButtonMessage;
import net.talvito.jojowor.procedures.ReturnLockStandSkill10Procedure;
import net.talvito.jojowor.procedures.ReturnLockStandSkill11Procedure;
import net.talvito.jojowor.procedures.ReturnLockStandSkill12Procedure;
import net.talvito.jojowor.procedures.ReturnLockStandSkill1Procedure;
import net.talvito.jojowor.procedures.ReturnLockStandSkill2Procedure;
import net.talvito.jojowor.procedures.ReturnLockStandSkill3Procedure;
import net.talvito.jojowor.procedures.ReturnLockStandSkill4Procedure;
import net.talvito.jojowor.procedures.ReturnLockStandSkill5Procedure;
import net.talvito.jojowor.procedures.ReturnLockStandSkill6Procedure;
import net.talvito.jojowor.procedures.ReturnLockStandSkill7Procedure;
import net.talvito.jojowor.procedures.ReturnLockStandSkill8Procedure;
import net.talvito.jojowor.procedures.ReturnLockStandSkill9Procedure;
import net.talvito.jojowor.procedures.ReturnPlayerNoGuildProcedure;
import net.talvito.jojowor.procedures.ReturnSlot10Procedure;
import net.talvito.jojowor.procedures.ReturnSlot1Procedure;
import net.talvito.jojowor.procedures.ReturnSlot2Procedure;
import net.talvito.jojowor.procedures.ReturnSlot3Procedure;
import net.talvito.jojowor.procedures.ReturnSlot4Procedure;
import net.talvito.jojowor.procedures.ReturnSlot5Procedure;
import net.talvito.jojowor.procedures.ReturnSlot6Procedure;
import net.talvito.jojowor.procedures.ReturnSlot7Procedure;
import net.talvito.jojowor.procedures.ReturnSlot8Procedure;
import net.talvito.jojowor.procedures.ReturnSlot9Procedure;
import net.talvito.jojowor.procedures.ReturnStandHasSkill10Procedure;
import net.talvito.jojowor.procedures.ReturnStandHasSkill11Procedure;
import net.talvito.jojowor.procedures.ReturnStandHasSkill12Procedure;
import net.talvito.jojowor.procedures.ReturnStandHasSkill1Procedure;
import net.talvito.jojowor.procedures.ReturnStandHasSkill2Procedure;
import net.talvito.jojowor.procedures.ReturnStandHasSkill3Procedure;
import net.talvito.jojowor.procedures.ReturnStandHasSkill4Procedure;
import net.talvito.jojowor.procedures.ReturnStandHasSkill5Procedure;
import net.talvito.jojowor.procedures.ReturnStandHasSkill6Procedure;
import net.talvito.jojowor.procedures.ReturnStandHasSkill7Procedure;
import net.talvito.jojowor.procedures.ReturnStandHasSkill8Procedure;
import net.talvito.jojowor.procedures.ReturnStandHasSkill9Procedure;
import net.talvito.jojowor.procedures.ReturnStandSkillName10Procedure;
import net.talvito.jojowor.procedures.ReturnStandSkillName11Procedure;
import net.talvito.jojowor.procedures.ReturnStandSkillName12Procedure;
import net.talvito.jojowor.procedures.ReturnStandSkillName1Procedure;
import net.talvito.jojowor.procedures.ReturnStandSkillName2Procedure;
import net.talvito.jojowor.procedures.ReturnStandSkillName3Procedure;
import net.talvito.jojowor.procedures.ReturnStandSkillName4Procedure;
import net.talvito.jojowor.procedures.ReturnStandSkillName5Procedure;
import net.talvito.jojowor.procedures.ReturnStandSkillName6Procedure;
import net.talvito.jojowor.procedures.ReturnStandSkillName7Procedure;
import net.talvito.jojowor.procedures.ReturnStandSkillName8Procedure;
import net.talvito.jojowor.procedures.ReturnStandSkillName9Procedure;
import net.talvito.jojowor.procedures.ReturnStandSkillsProcedure;
import net.talvito.jojowor.procedures.ReturnStandSlot10Procedure;
import net.talvito.jojowor.procedures.ReturnStandSlot11Procedure;
import net.talvito.jojowor.procedures.ReturnStandSlot12Procedure;
import net.talvito.jojowor.procedures.ReturnStandSlot1Procedure;
import net.talvito.jojowor.procedures.ReturnStandSlot2Procedure;
import net.talvito.jojowor.procedures.ReturnStandSlot3Procedure;
import net.talvito.jojowor.procedures.ReturnStandSlot4Procedure;
import net.talvito.jojowor.procedures.ReturnStandSlot5Procedure;
import net.talvito.jojowor.procedures.ReturnStandSlot6Procedure;
import net.talvito.jojowor.procedures.ReturnStandSlot7Procedure;
import net.talvito.jojowor.procedures.ReturnStandSlot8Procedure;
import net.talvito.jojowor.procedures.ReturnStandSlot9Procedure;
import net.talvito.jojowor.procedures.ReturnUnlockStandSkill10Procedure;
import net.talvito.jojowor.procedures.ReturnUnlockStandSkill11Procedure;
import net.talvito.jojowor.procedures.ReturnUnlockStandSkill12Procedure;
import net.talvito.jojowor.procedures.ReturnUnlockStandSkill1Procedure;
import net.talvito.jojowor.procedures.ReturnUnlockStandSkill2Procedure;
import net.talvito.jojowor.procedures.ReturnUnlockStandSkill3Procedure;
import net.talvito.jojowor.procedures.ReturnUnlockStandSkill4Procedure;
import net.talvito.jojowor.procedures.ReturnUnlockStandSkill5Procedure;
import net.talvito.jojowor.procedures.ReturnUnlockStandSkill6Procedure;
import net.talvito.jojowor.procedures.ReturnUnlockStandSkill7Procedure;
import net.talvito.jojowor.procedures.ReturnUnlockStandSkill8Procedure;
import net.talvito.jojowor.procedures.ReturnUnlockStandSkill9Procedure;
import net.talvito.jojowor.world.inventory.MainScreenStandSkillsMenu;

/**
 * Implementing JojoworModScreens.ScreenAccessor lets code holding the screen through that
 * interface call updateMenuState. The menu type parameter is where the constructor reads the
 * world, block position and player.
 */
public class MainScreenStandSkillsScreen extends AbstractContainerScreen<MainScreenStandSkillsMenu> implements JojoworModScreens.ScreenAccessor {
	private final Level world;
	/**
	 * Copied once from the menu and never reassigned; every button message carries these three
	 * values unchanged to the server and to the local handler.
	 */
	private final int x, y, z;
	/**
	 * The player passed to most procedure queries in render, renderBg and the button lambdas; the
	 * procedures for skills 9–12 take no argument and never receive it.
	 */
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	/**
	 * Each button field is reassigned whenever init runs. Screen.init clears the old widgets
	 * first, for example after a window resize, so a field only ever refers to the instance
	 * currently registered.
	 */
	ImageButton imagebutton_tab_top;
	ImageButton imagebutton_tab_top1;
	ImageButton imagebutton_tab_top2;
	ImageButton imagebutton_tab_bottom;
	ImageButton imagebutton_tab_bottom2;
	/**
	 * Ten 16×16 hotspots laid over the equipped slot icons. blank16x to blank16x4 form the left
	 * column and blank16x5 to blank16x9 the right column; they send ids 5 to 14 in that order.
	 */
	ImageButton imagebutton_blank16x;
	ImageButton imagebutton_blank16x1;
	ImageButton imagebutton_blank16x2;
	ImageButton imagebutton_blank16x3;
	ImageButton imagebutton_blank16x4;
	ImageButton imagebutton_blank16x5;
	ImageButton imagebutton_blank16x6;
	ImageButton imagebutton_blank16x7;
	ImageButton imagebutton_blank16x8;
	ImageButton imagebutton_blank16x9;
	/**
	 * Twelve 22×22 hotspots over the skill frames, read row by row: four columns and three rows,
	 * ids 15 to 26. Each one is drawn and acts on a click only while its own HasSkill procedure
	 * returns true.
	 */
	ImageButton imagebutton_blank22x;
	ImageButton imagebutton_blank22x1;
	ImageButton imagebutton_blank22x2;
	ImageButton imagebutton_blank22x3;
	ImageButton imagebutton_blank22x4;
	ImageButton imagebutton_blank22x5;
	ImageButton imagebutton_blank22x6;
	ImageButton imagebutton_blank22x7;
	ImageButton imagebutton_blank22x8;
	ImageButton imagebutton_blank22x9;
	ImageButton imagebutton_blank22x10;
	ImageButton imagebutton_blank22x11;
	/**
	 * Settings button, id 27, placed near the top-right edge of the panel.
	 */
	ImageButton imagebutton_settings;

	/**
	 * Takes everything it needs from the menu rather than from the inventory or title. This lets
	 * the screen address the same block position and player that the menu was opened with.
	 */
	public MainScreenStandSkillsScreen(MainScreenStandSkillsMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// A zero image size makes the base init compute leftPos as width / 2 and topPos as height
		// / 2, so every offset in this class is measured from the centre. For example, a 480×270
		// scaled GUI gives leftPos 240 and topPos 135.
		this.imageWidth = 0;
		this.imageHeight = 0;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	/**
	 * Returning true lets a singleplayer world pause while this screen is open, as it would under
	 * the game menu.
	 */
	@Override
	public boolean isPauseScreen() {
		return true;
	}

	/**
	 * Blitted in renderBg at the image size set by the constructor; the visible panel art comes
	 * from the other textures drawn after it.
	 */
	private static final ResourceLocation texture = ResourceLocation.parse("jojowor:textures/screens/main_screen_stand_skills.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		super.render(guiGraphics, mouseX, mouseY, partialTicks);

		// Set whenever a hotspot rectangle matches. It suppresses the base item tooltip at the end
		// even if the rectangle drew nothing, as with a skill whose name is null.
		boolean customTooltipShown = false;
		// Strict comparisons make each rectangle exclusive of its edges. Here dx = mouseX −
		// leftPos must satisfy −88 < dx < −64, which is columns −87 to −65, 23 pixels in all. No
		// two rectangles in this method share a point, so at most one test passes per frame.
		if (mouseX > leftPos - 88 && mouseX < leftPos - 64 && mouseY > topPos - 107 && mouseY < topPos - 83) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.main_screen_stand_skills.tooltip_player_menu"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// The stand-menu tab is drawn as a selected texture in renderBg and has no button under
		// it. Hovering here gives only this tooltip and a click does nothing.
		if (mouseX > leftPos - 63 && mouseX < leftPos - 39 && mouseY > topPos - 107 && mouseY < topPos - 83) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.main_screen_stand_skills.tooltip_stand_menu"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Covers button id 1 at −39. The tooltip appears whether or not the lock icon is drawn on
		// that tab, because this test does not consult ReturnPlayerNoGuildProcedure.
		if (mouseX > leftPos - 38 && mouseX < leftPos - 14 && mouseY > topPos - 107 && mouseY < topPos - 83) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.main_screen_stand_skills.tooltip_guild_menu"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Lies over button id 2, whose 26-pixel tab starts at −14. The rectangle −13 < dx < 11
		// stops short of the tab's right edge.
		if (mouseX > leftPos - 13 && mouseX < leftPos + 11 && mouseY > topPos - 107 && mouseY < topPos - 83) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.main_screen_stand_skills.tooltip_quest_menu"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// The bottom row uses topPos + 83 to + 107 for the tabs starting at + 80. Mirrored at the
		// same x bounds as the top row, it starts with the stand-stats tab over button id 3.
		if (mouseX > leftPos - 88 && mouseX < leftPos - 64 && mouseY > topPos + 83 && mouseY < topPos + 107) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.main_screen_stand_skills.tooltip_stand_stats"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// The stand-skills tab is this page's own tab, drawn selected in renderBg at −64 with no
		// button, so it only shows a tooltip.
		if (mouseX > leftPos - 63 && mouseX < leftPos - 39 && mouseY > topPos + 83 && mouseY < topPos + 107) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.main_screen_stand_skills.tooltip_stand_skills"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Over button id 4 at −39 on the bottom row.
		if (mouseX > leftPos - 38 && mouseX < leftPos - 14 && mouseY > topPos + 83 && mouseY < topPos + 107) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.main_screen_stand_skills.tooltip_stand_skins"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Slot rectangles −41 < dx < 59 frame the 16-pixel slot button at +42. That button covers
		// +42 to +57; the rectangle reaches one column further to +58. Rows step by 21: slot 1
		// spans y −43 to −27, slot 2 starts at −22.
		if (mouseX > leftPos + 41 && mouseX < leftPos + 59 && mouseY > topPos - 44 && mouseY < topPos - 26) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.main_screen_stand_skills.tooltip_slot_1"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Slot 2 is 21 pixels below slot 1, matching the icon drawn at topPos − 22 and button id
		// 6.
		if (mouseX > leftPos + 41 && mouseX < leftPos + 59 && mouseY > topPos - 23 && mouseY < topPos - 5) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.main_screen_stand_skills.tooltip_slot_2"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Slot 3 matches the icon and button id 7 at topPos − 1.
		if (mouseX > leftPos + 41 && mouseX < leftPos + 59 && mouseY > topPos - 2 && mouseY < topPos + 16) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.main_screen_stand_skills.tooltip_slot_3"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Slot 4 matches the icon and button id 8 at topPos + 20.
		if (mouseX > leftPos + 41 && mouseX < leftPos + 59 && mouseY > topPos + 19 && mouseY < topPos + 37) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.main_screen_stand_skills.tooltip_slot_4"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Slot 5 closes the left column at topPos + 41, button id 9.
		if (mouseX > leftPos + 41 && mouseX < leftPos + 59 && mouseY > topPos + 40 && mouseY < topPos + 58) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.main_screen_stand_skills.tooltip_slot_5"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// The right column starts 21 pixels further right at +63 and 11 pixels lower than the left
		// one, so its slots sit between the left column's rows. Slot 6 is button id 10 at topPos −
		// 32.
		if (mouseX > leftPos + 62 && mouseX < leftPos + 80 && mouseY > topPos - 33 && mouseY < topPos - 15) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.main_screen_stand_skills.tooltip_slot_6"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Slot 7, button id 11 at topPos − 11.
		if (mouseX > leftPos + 62 && mouseX < leftPos + 80 && mouseY > topPos - 12 && mouseY < topPos + 6) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.main_screen_stand_skills.tooltip_slot_7"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Slot 8, button id 12 at topPos + 10.
		if (mouseX > leftPos + 62 && mouseX < leftPos + 80 && mouseY > topPos + 9 && mouseY < topPos + 27) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.main_screen_stand_skills.tooltip_slot_8"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Slot 9, button id 13 at topPos + 31.
		if (mouseX > leftPos + 62 && mouseX < leftPos + 80 && mouseY > topPos + 30 && mouseY < topPos + 48) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.main_screen_stand_skills.tooltip_slot_9"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Slot 10, button id 14 at topPos + 52, the lowest icon on the panel.
		if (mouseX > leftPos + 62 && mouseX < leftPos + 80 && mouseY > topPos + 51 && mouseY < topPos + 69) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.main_screen_stand_skills.tooltip_slot_10"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Skill hover needs the skill to be owned first, so an empty frame never shows text. The
		// 22-pixel frame at −78 gives the bounds −78 < dx < −56. The name is split on newlines,
		// and each piece becomes one literal line; "Punch\nCooldown 5" shows as two lines.
		if (ReturnStandHasSkill1Procedure.execute(entity) && mouseX > leftPos - 78 && mouseX < leftPos - 56 && mouseY > topPos - 47 && mouseY < topPos - 25) {
			String hoverText = ReturnStandSkillName1Procedure.execute(entity);
			// A null name draws nothing, but the flag below is still set, so the slot tooltip
			// underneath is also skipped for that frame.
			if (hoverText != null) {
				guiGraphics.renderComponentTooltip(font, Arrays.stream((hoverText).split("\n")).map(Component::literal).collect(Collectors.toList()), mouseX, mouseY);
			}
			customTooltipShown = true;
		}
		// Second grid column, 29 pixels right of the first, shared by skills 2, 6 and 10.
		if (ReturnStandHasSkill2Procedure.execute(entity) && mouseX > leftPos - 49 && mouseX < leftPos - 27 && mouseY > topPos - 47 && mouseY < topPos - 25) {
			String hoverText = ReturnStandSkillName2Procedure.execute(entity);
			if (hoverText != null) {
				guiGraphics.renderComponentTooltip(font, Arrays.stream((hoverText).split("\n")).map(Component::literal).collect(Collectors.toList()), mouseX, mouseY);
			}
			customTooltipShown = true;
		}
		// Third grid column at −18, 31 pixels on from the second; shared by skills 3, 7 and 11.
		if (ReturnStandHasSkill3Procedure.execute(entity) && mouseX > leftPos - 18 && mouseX < leftPos + 4 && mouseY > topPos - 47 && mouseY < topPos - 25) {
			String hoverText = ReturnStandSkillName3Procedure.execute(entity);
			if (hoverText != null) {
				guiGraphics.renderComponentTooltip(font, Arrays.stream((hoverText).split("\n")).map(Component::literal).collect(Collectors.toList()), mouseX, mouseY);
			}
			customTooltipShown = true;
		}
		// Fourth grid column at +11, ending at +33, shared by skills 4, 8 and 12.
		if (ReturnStandHasSkill4Procedure.execute(entity) && mouseX > leftPos + 11 && mouseX < leftPos + 33 && mouseY > topPos - 47 && mouseY < topPos - 25) {
			String hoverText = ReturnStandSkillName4Procedure.execute(entity);
			if (hoverText != null) {
				guiGraphics.renderComponentTooltip(font, Arrays.stream((hoverText).split("\n")).map(Component::literal).collect(Collectors.toList()), mouseX, mouseY);
			}
			customTooltipShown = true;
		}
		// Second grid row, 24 pixels below the first, spanning topPos − 23 to − 1.
		if (ReturnStandHasSkill5Procedure.execute(entity) && mouseX > leftPos - 78 && mouseX < leftPos - 56 && mouseY > topPos - 23 && mouseY < topPos - 1) {
			String hoverText = ReturnStandSkillName5Procedure.execute(entity);
			if (hoverText != null) {
				guiGraphics.renderComponentTooltip(font, Arrays.stream((hoverText).split("\n")).map(Component::literal).collect(Collectors.toList()), mouseX, mouseY);
			}
			customTooltipShown = true;
		}
		if (ReturnStandHasSkill6Procedure.execute(entity) && mouseX > leftPos - 49 && mouseX < leftPos - 27 && mouseY > topPos - 23 && mouseY < topPos - 1) {
			String hoverText = ReturnStandSkillName6Procedure.execute(entity);
			if (hoverText != null) {
				guiGraphics.renderComponentTooltip(font, Arrays.stream((hoverText).split("\n")).map(Component::literal).collect(Collectors.toList()), mouseX, mouseY);
			}
			customTooltipShown = true;
		}
		if (ReturnStandHasSkill7Procedure.execute(entity) && mouseX > leftPos - 18 && mouseX < leftPos + 4 && mouseY > topPos - 23 && mouseY < topPos - 1) {
			String hoverText = ReturnStandSkillName7Procedure.execute(entity);
			if (hoverText != null) {
				guiGraphics.renderComponentTooltip(font, Arrays.stream((hoverText).split("\n")).map(Component::literal).collect(Collectors.toList()), mouseX, mouseY);
			}
			customTooltipShown = true;
		}
		if (ReturnStandHasSkill8Procedure.execute(entity) && mouseX > leftPos + 11 && mouseX < leftPos + 33 && mouseY > topPos - 23 && mouseY < topPos - 1) {
			String hoverText = ReturnStandSkillName8Procedure.execute(entity);
			if (hoverText != null) {
				guiGraphics.renderComponentTooltip(font, Arrays.stream((hoverText).split("\n")).map(Component::literal).collect(Collectors.toList()), mouseX, mouseY);
			}
			customTooltipShown = true;
		}
		// Skills 9 to 12 call their ownership and name procedures with no player. The third-row
		// hover therefore depends only on whatever state those procedures read themselves.
		if (ReturnStandHasSkill9Procedure.execute() && mouseX > leftPos - 78 && mouseX < leftPos - 56 && mouseY > topPos + 1 && mouseY < topPos + 23) {
			String hoverText = ReturnStandSkillName9Procedure.execute();
			if (hoverText != null) {
				guiGraphics.renderComponentTooltip(font, Arrays.stream((hoverText).split("\n")).map(Component::literal).collect(Collectors.toList()), mouseX, mouseY);
			}
			customTooltipShown = true;
		}
		if (ReturnStandHasSkill10Procedure.execute() && mouseX > leftPos - 49 && mouseX < leftPos - 27 && mouseY > topPos + 1 && mouseY < topPos + 23) {
			String hoverText = ReturnStandSkillName10Procedure.execute();
			if (hoverText != null) {
				guiGraphics.renderComponentTooltip(font, Arrays.stream((hoverText).split("\n")).map(Component::literal).collect(Collectors.toList()), mouseX, mouseY);
			}
			customTooltipShown = true;
		}
		if (ReturnStandHasSkill11Procedure.execute() && mouseX > leftPos - 18 && mouseX < leftPos + 4 && mouseY > topPos + 1 && mouseY < topPos + 23) {
			String hoverText = ReturnStandSkillName11Procedure.execute();
			if (hoverText != null) {
				guiGraphics.renderComponentTooltip(font, Arrays.stream((hoverText).split("\n")).map(Component::literal).collect(Collectors.toList()), mouseX, mouseY);
			}
			customTooltipShown = true;
		}
		// Last grid cell, at the fourth column and third row, reaching down to topPos + 23.
		if (ReturnStandHasSkill12Procedure.execute() && mouseX > leftPos + 11 && mouseX < leftPos + 33 && mouseY > topPos + 1 && mouseY < topPos + 23) {
			String hoverText = ReturnStandSkillName12Procedure.execute();
			if (hoverText != null) {
				guiGraphics.renderComponentTooltip(font, Arrays.stream((hoverText).split("\n")).map(Component::literal).collect(Collectors.toList()), mouseX, mouseY);
			}
			customTooltipShown = true;
		}
		// Around the 16×16 settings button at +68, −101; the rectangle is one pixel larger on each
		// side.
		if (mouseX > leftPos + 67 && mouseX < leftPos + 85 && mouseY > topPos - 102 && mouseY < topPos - 84) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.main_screen_stand_skills.tooltip_settings"), mouseX, mouseY);
			customTooltipShown = true;
		}

		// Falls back to the base container tooltip, which names the item under the cursor, only
		// when no custom rectangle above matched.
		if (!customTooltipShown) {
			this.renderTooltip(guiGraphics, mouseX, mouseY);
		}
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// Resets the tint to opaque white so colour left by earlier drawing does not stain these
		// textures. Blending lets transparent pixels in the PNGs show what lies underneath.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		// A 427×240 panel placed at −214, −120, so it spans −214 to +212 and −120 to +119 around
		// the centre. With the 480×270 example it lands from x 26 to 452 and y 15 to 254.
		guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/maingui_activeskills.png"), this.leftPos - 214, this.topPos - 120, 0, 0, 427, 240, 427, 240);
		// Bottom tab for this page, drawn selected at −64 with no button over it; the selected art
		// is blitted at y + 79, one pixel above the unselected tabs at + 80.
		guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/tab_bottom_selected_2.png"), this.leftPos - 64, this.topPos + 79, 0, 0, 26, 32, 26, 32);
		// Top tab for the stand menu, also selected and without a button, at −111, two pixels
		// above the unselected ones at −109.
		guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/tab_top_selected_2.png"), this.leftPos - 64, this.topPos - 111, 0, 0, 26, 32, 26, 32);
		// Edge tab at the spot where button id 0 is placed, so that button's own texture is drawn
		// over this one.
		guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/tab_top_edge.png"), this.leftPos - 89, this.topPos - 109, 0, 0, 26, 32, 26, 32);
		// Edge tab at the spot where button id 3 is placed; that button's texture covers it.
		guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/tab_bottom_edge.png"), this.leftPos - 89, this.topPos + 80, 0, 0, 26, 32, 26, 32);
		// Tab background under button id 1, which is only 25×25 and one pixel lower. The lower
		// part of this 32-pixel tab is not covered by the button.
		guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/tab_top.png"), this.leftPos - 39, this.topPos - 109, 0, 0, 26, 32, 26, 32);
		// A 10×14 lock is placed 8 pixels right and 8 down from the tab origin at −39, −109.
		// Button id 1 is drawn after renderBg, so its texture lies over this lock.
		if (ReturnPlayerNoGuildProcedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/locked.png"), this.leftPos - 31, this.topPos - 101, 0, 0, 10, 14, 10, 14);
		}
		// Frame for skill 1 at the grid origin −78, −47. Frames appear only for owned skills, and
		// the same check gates the hover tooltip and the hotspot.
		if (ReturnStandHasSkill1Procedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/activeskill_blank.png"), this.leftPos - 78, this.topPos - 47, 0, 0, 22, 22, 22, 22);
		}
		// Frame for skill 2, same row, second column.
		if (ReturnStandHasSkill2Procedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/activeskill_blank.png"), this.leftPos - 49, this.topPos - 47, 0, 0, 22, 22, 22, 22);
		}
		// Frame for skill 3, same row, third column.
		if (ReturnStandHasSkill3Procedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/activeskill_blank.png"), this.leftPos - 18, this.topPos - 47, 0, 0, 22, 22, 22, 22);
		}
		// Frame for skill 4, same row, fourth column.
		if (ReturnStandHasSkill4Procedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/activeskill_blank.png"), this.leftPos + 11, this.topPos - 47, 0, 0, 22, 22, 22, 22);
		}
		// Second row of frames, 24 pixels lower at topPos − 23.
		if (ReturnStandHasSkill5Procedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/activeskill_blank.png"), this.leftPos - 78, this.topPos - 23, 0, 0, 22, 22, 22, 22);
		}
		if (ReturnStandHasSkill6Procedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/activeskill_blank.png"), this.leftPos - 49, this.topPos - 23, 0, 0, 22, 22, 22, 22);
		}
		if (ReturnStandHasSkill7Procedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/activeskill_blank.png"), this.leftPos - 18, this.topPos - 23, 0, 0, 22, 22, 22, 22);
		}
		if (ReturnStandHasSkill8Procedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/activeskill_blank.png"), this.leftPos + 11, this.topPos - 23, 0, 0, 22, 22, 22, 22);
		}
		// Third row of frames at topPos + 1, gated by the no-argument procedures.
		if (ReturnStandHasSkill9Procedure.execute()) {
			guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/activeskill_blank.png"), this.leftPos - 78, this.topPos + 1, 0, 0, 22, 22, 22, 22);
		}
		if (ReturnStandHasSkill10Procedure.execute()) {
			guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/activeskill_blank.png"), this.leftPos - 49, this.topPos + 1, 0, 0, 22, 22, 22, 22);
		}
		if (ReturnStandHasSkill11Procedure.execute()) {
			guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/activeskill_blank.png"), this.leftPos - 18, this.topPos + 1, 0, 0, 22, 22, 22, 22);
		}
		if (ReturnStandHasSkill12Procedure.execute()) {
			guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/activeskill_blank.png"), this.leftPos + 11, this.topPos + 1, 0, 0, 22, 22, 22, 22);
		}
		// Lock icons sit centred in their 22×22 frames: (22 − 10) / 2 = 6 across and (22 − 14) / 2
		// = 4 down. The frame at −78, −47 thus gets its lock at −72, −43. Locks are drawn after
		// frames, so they show on top.
		if (ReturnLockStandSkill1Procedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/locked.png"), this.leftPos - 72, this.topPos - 43, 0, 0, 10, 14, 10, 14);
		}
		if (ReturnLockStandSkill2Procedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/locked.png"), this.leftPos - 43, this.topPos - 43, 0, 0, 10, 14, 10, 14);
		}
		if (ReturnLockStandSkill3Procedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/locked.png"), this.leftPos - 12, this.topPos - 43, 0, 0, 10, 14, 10, 14);
		}
		if (ReturnLockStandSkill4Procedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/locked.png"), this.leftPos + 17, this.topPos - 43, 0, 0, 10, 14, 10, 14);
		}
		// Second-row locks at topPos − 19, four below the frame row at − 23.
		if (ReturnLockStandSkill5Procedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/locked.png"), this.leftPos - 72, this.topPos - 19, 0, 0, 10, 14, 10, 14);
		}
		if (ReturnLockStandSkill6Procedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/locked.png"), this.leftPos - 43, this.topPos - 19, 0, 0, 10, 14, 10, 14);
		}
		if (ReturnLockStandSkill7Procedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/locked.png"), this.leftPos - 12, this.topPos - 19, 0, 0, 10, 14, 10, 14);
		}
		if (ReturnLockStandSkill8Procedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/locked.png"), this.leftPos + 17, this.topPos - 19, 0, 0, 10, 14, 10, 14);
		}
		// Third-row locks at topPos + 5 for skills 9 to 12, using the no-argument lock procedures.
		if (ReturnLockStandSkill9Procedure.execute()) {
			guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/locked.png"), this.leftPos - 72, this.topPos + 5, 0, 0, 10, 14, 10, 14);
		}
		if (ReturnLockStandSkill10Procedure.execute()) {
			guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/locked.png"), this.leftPos - 43, this.topPos + 5, 0, 0, 10, 14, 10, 14);
		}
		if (ReturnLockStandSkill11Procedure.execute()) {
			guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/locked.png"), this.leftPos - 12, this.topPos + 5, 0, 0, 10, 14, 10, 14);
		}
		if (ReturnLockStandSkill12Procedure.execute()) {
			guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/locked.png"), this.leftPos + 17, this.topPos + 5, 0, 0, 10, 14, 10, 14);
		}
		// abilities.png is a 384×16 strip of 24 icons, each 16 wide; u = index × 16 is clamped to
		// 0–368, and 368 is the 24th icon. Index 3 gives u 48, index 25 gives 400, clamped to 368,
		// and −2 gives 0. The cast applies to the procedure result before the multiply, so any
		// fraction is dropped first.
		guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/abilities.png"), this.leftPos + 42, this.topPos - 43, (int) Mth.clamp((int) ReturnSlot1Procedure.execute(entity) * 16, 0, 368), 0, 16, 16, 384, 16);
		// Slots 2 to 5 repeat the same strip lookup, each 21 pixels lower than the one before,
		// matching the hover rectangles and buttons 6 to 9.
		guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/abilities.png"), this.leftPos + 42, this.topPos - 22, (int) Mth.clamp((int) ReturnSlot2Procedure.execute(entity) * 16, 0, 368), 0, 16, 16, 384, 16);
		guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/abilities.png"), this.leftPos + 42, this.topPos - 1, (int) Mth.clamp((int) ReturnSlot3Procedure.execute(entity) * 16, 0, 368), 0, 16, 16, 384, 16);
		guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/abilities.png"), this.leftPos + 42, this.topPos + 20, (int) Mth.clamp((int) ReturnSlot4Procedure.execute(entity) * 16, 0, 368), 0, 16, 16, 384, 16);
		guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/abilities.png"), this.leftPos + 42, this.topPos + 41, (int) Mth.clamp((int) ReturnSlot5Procedure.execute(entity) * 16, 0, 368), 0, 16, 16, 384, 16);
		// Right column of equipped slots, at +63 and starting at topPos − 32, under buttons 10 to
		// 14.
		guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/abilities.png"), this.leftPos + 63, this.topPos - 32, (int) Mth.clamp((int) ReturnSlot6Procedure.execute(entity) * 16, 0, 368), 0, 16, 16, 384, 16);
		guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/abilities.png"), this.leftPos + 63, this.topPos - 11, (int) Mth.clamp((int) ReturnSlot7Procedure.execute(entity) * 16, 0, 368), 0, 16, 16, 384, 16);
		guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/abilities.png"), this.leftPos + 63, this.topPos + 10, (int) Mth.clamp((int) ReturnSlot8Procedure.execute(entity) * 16, 0, 368), 0, 16, 16, 384, 16);
		guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/abilities.png"), this.leftPos + 63, this.topPos + 31, (int) Mth.clamp((int) ReturnSlot9Procedure.execute(entity) * 16, 0, 368), 0, 16, 16, 384, 16);
		// Lowest slot icon at topPos + 52; like every slot icon it is drawn whatever the ownership
		// state, since no condition guards it.
		guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/abilities.png"), this.leftPos + 63, this.topPos + 52, (int) Mth.clamp((int) ReturnSlot10Procedure.execute(entity) * 16, 0, 368), 0, 16, 16, 384, 16);
		// Skill icon shown only when the unlock procedure returns true, centred in its frame: (22
		// − 16) / 2 = 3, so frame −78, −47 gives icon −75, −44. Icons come after locks, so where
		// both are drawn the icon covers the lock.
		if (ReturnUnlockStandSkill1Procedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/abilities.png"), this.leftPos - 75, this.topPos - 44, (int) Mth.clamp((int) ReturnStandSlot1Procedure.execute(entity) * 16, 0, 368), 0, 16, 16, 384, 16);
		}
		if (ReturnUnlockStandSkill2Procedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/abilities.png"), this.leftPos - 46, this.topPos - 44, (int) Mth.clamp((int) ReturnStandSlot2Procedure.execute(entity) * 16, 0, 368), 0, 16, 16, 384, 16);
		}
		if (ReturnUnlockStandSkill3Procedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/abilities.png"), this.leftPos - 15, this.topPos - 44, (int) Mth.clamp((int) ReturnStandSlot3Procedure.execute(entity) * 16, 0, 368), 0, 16, 16, 384, 16);
		}
		if (ReturnUnlockStandSkill4Procedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/abilities.png"), this.leftPos + 14, this.topPos - 44, (int) Mth.clamp((int) ReturnStandSlot4Procedure.execute(entity) * 16, 0, 368), 0, 16, 16, 384, 16);
		}
		// Second-row icons at topPos − 20, three below the frame row.
		if (ReturnUnlockStandSkill5Procedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/abilities.png"), this.leftPos - 75, this.topPos - 20, (int) Mth.clamp((int) ReturnStandSlot5Procedure.execute(entity) * 16, 0, 368), 0, 16, 16, 384, 16);
		}
		if (ReturnUnlockStandSkill6Procedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/abilities.png"), this.leftPos - 46, this.topPos - 20, (int) Mth.clamp((int) ReturnStandSlot6Procedure.execute(entity) * 16, 0, 368), 0, 16, 16, 384, 16);
		}
		if (ReturnUnlockStandSkill7Procedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/abilities.png"), this.leftPos - 15, this.topPos - 20, (int) Mth.clamp((int) ReturnStandSlot7Procedure.execute(entity) * 16, 0, 368), 0, 16, 16, 384, 16);
		}
		if (ReturnUnlockStandSkill8Procedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/abilities.png"), this.leftPos + 14, this.topPos - 20, (int) Mth.clamp((int) ReturnStandSlot8Procedure.execute(entity) * 16, 0, 368), 0, 16, 16, 384, 16);
		}
		// Third-row icons for skills 9 to 12. Both the unlock check and the icon index come from
		// no-argument procedures, clamped to the strip like the others.
		if (ReturnUnlockStandSkill9Procedure.execute()) {
			guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/abilities.png"), this.leftPos - 75, this.topPos + 4, (int) Mth.clamp((int) ReturnStandSlot9Procedure.execute() * 16, 0, 368), 0, 16, 16, 384, 16);
		}
		if (ReturnUnlockStandSkill10Procedure.execute()) {
			guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/abilities.png"), this.leftPos - 46, this.topPos + 4, (int) Mth.clamp((int) ReturnStandSlot10Procedure.execute() * 16, 0, 368), 0, 16, 16, 384, 16);
		}
		if (ReturnUnlockStandSkill11Procedure.execute()) {
			guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/abilities.png"), this.leftPos - 15, this.topPos + 4, (int) Mth.clamp((int) ReturnStandSlot11Procedure.execute() * 16, 0, 368), 0, 16, 16, 384, 16);
		}
		if (ReturnUnlockStandSkill12Procedure.execute()) {
			guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/abilities.png"), this.leftPos + 14, this.topPos + 4, (int) Mth.clamp((int) ReturnStandSlot12Procedure.execute() * 16, 0, 368), 0, 16, 16, 384, 16);
		}
		// Turned off so widgets and labels drawn after this method are not blended by state left
		// over from here.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Label coordinates are relative to leftPos and topPos, because the base screen translates
		// the pose before renderLabels. The text appears 69 pixels above centre, above the skill
		// grid at − 47. The first pass draws one pixel right and down in the darker colour as a
		// hand-made shadow.
		guiGraphics.drawString(this.font, ReturnStandSkillsProcedure.execute(), -77, -68, -11252677, false);
		// The second pass draws the same text in −1, which is opaque white in ARGB, on top of the
		// shadow. The procedure runs once per pass, so twice per frame.
		guiGraphics.drawString(this.font, ReturnStandSkillsProcedure.execute(), -78, -69, -1, false);
	}

	@Override
	public void init() {
		super.init();
		// Tab button id 0 at −89, −109, the same place as tab_top_edge in renderBg. Both sprite
		// entries name the same file, so hovering or focusing does not change its look.
		this.imagebutton_tab_top = new ImageButton(this.leftPos - 89, this.topPos - 109, 26, 32,
				new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/tab_top.png"), ResourceLocation.parse("jojowor:textures/screens/tab_top.png")), e -> {
					// Locals x and y shadow the fields with the same values, while z is read
					// straight from the field. All three reach the message exactly as the menu
					// supplied them.
					int x = this.x;
					int y = this.y;
					// The message goes to the server first; the call below then runs the same
					// handler on the client with the client's player. Any effect in
					// handleButtonAction therefore happens on both sides.
					PacketDistributor.sendToServer(new MainScreenStandSkillsButtonMessage(0, x, y, z));
					MainScreenStandSkillsButtonMessage.handleButtonAction(entity, 0, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				// Instead of using the sprite atlas, the override blits the chosen location as a
				// whole texture, scaled to exactly width × height. sprites.get picks by active and
				// hovered-or-focused state.
				guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0f, 0f, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_tab_top);
		// Tab button id 1, 25×25 at −39, −108. It lies over the tab and lock blitted in renderBg,
		// and its own texture is drawn after them.
		this.imagebutton_tab_top1 = new ImageButton(this.leftPos - 39, this.topPos - 108, 25, 25,
				new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/blank25x.png"), ResourceLocation.parse("jojowor:textures/screens/blank25x.png")), e -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new MainScreenStandSkillsButtonMessage(1, x, y, z));
					MainScreenStandSkillsButtonMessage.handleButtonAction(entity, 1, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0f, 0f, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_tab_top1);
		// Tab button id 2 at −14, −109, drawing tab_top.png itself because renderBg places no tab
		// there.
		this.imagebutton_tab_top2 = new ImageButton(this.leftPos - 14, this.topPos - 109, 26, 32,
				new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/tab_top.png"), ResourceLocation.parse("jojowor:textures/screens/tab_top.png")), e -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new MainScreenStandSkillsButtonMessage(2, x, y, z));
					MainScreenStandSkillsButtonMessage.handleButtonAction(entity, 2, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0f, 0f, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_tab_top2);
		// Tab button id 3 at −89, + 80, over tab_bottom_edge from renderBg.
		this.imagebutton_tab_bottom = new ImageButton(this.leftPos - 89, this.topPos + 80, 26, 32,
				new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/tab_bottom.png"), ResourceLocation.parse("jojowor:textures/screens/tab_bottom.png")), e -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new MainScreenStandSkillsButtonMessage(3, x, y, z));
					MainScreenStandSkillsButtonMessage.handleButtonAction(entity, 3, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0f, 0f, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_tab_bottom);
		// Tab button id 4 at −39, + 80; together with id 3 it flanks the selected bottom tab at
		// −64.
		this.imagebutton_tab_bottom2 = new ImageButton(this.leftPos - 39, this.topPos + 80, 26, 32,
				new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/tab_bottom.png"), ResourceLocation.parse("jojowor:textures/screens/tab_bottom.png")), e -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new MainScreenStandSkillsButtonMessage(4, x, y, z));
					MainScreenStandSkillsButtonMessage.handleButtonAction(entity, 4, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0f, 0f, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_tab_bottom2);
		// Slot button id 5 placed exactly on slot 1's icon at +42, −43. It is drawn after
		// renderBg, so its texture sits over that icon.
		this.imagebutton_blank16x = new ImageButton(this.leftPos + 42, this.topPos - 43, 16, 16,
				new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/blank16x.png"), ResourceLocation.parse("jojowor:textures/screens/blank16x.png")), e -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new MainScreenStandSkillsButtonMessage(5, x, y, z));
					MainScreenStandSkillsButtonMessage.handleButtonAction(entity, 5, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0f, 0f, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_blank16x);
		// Slot button id 6 over slot 2 at topPos − 22.
		this.imagebutton_blank16x1 = new ImageButton(this.leftPos + 42, this.topPos - 22, 16, 16,
				new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/blank16x.png"), ResourceLocation.parse("jojowor:textures/screens/blank16x.png")), e -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new MainScreenStandSkillsButtonMessage(6, x, y, z));
					MainScreenStandSkillsButtonMessage.handleButtonAction(entity, 6, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0f, 0f, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_blank16x1);
		// Slot button id 7 over slot 3 at topPos − 1.
		this.imagebutton_blank16x2 = new ImageButton(this.leftPos + 42, this.topPos - 1, 16, 16,
				new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/blank16x.png"), ResourceLocation.parse("jojowor:textures/screens/blank16x.png")), e -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new MainScreenStandSkillsButtonMessage(7, x, y, z));
					MainScreenStandSkillsButtonMessage.handleButtonAction(entity, 7, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0f, 0f, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_blank16x2);
		// Slot button id 8 over slot 4 at topPos + 20.
		this.imagebutton_blank16x3 = new ImageButton(this.leftPos + 42, this.topPos + 20, 16, 16,
				new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/blank16x.png"), ResourceLocation.parse("jojowor:textures/screens/blank16x.png")), e -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new MainScreenStandSkillsButtonMessage(8, x, y, z));
					MainScreenStandSkillsButtonMessage.handleButtonAction(entity, 8, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0f, 0f, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_blank16x3);
		// Slot button id 9 over slot 5 at topPos + 41, last of the left column.
		this.imagebutton_blank16x4 = new ImageButton(this.leftPos + 42, this.topPos + 41, 16, 16,
				new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/blank16x.png"), ResourceLocation.parse("jojowor:textures/screens/blank16x.png")), e -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new MainScreenStandSkillsButtonMessage(9, x, y, z));
					MainScreenStandSkillsButtonMessage.handleButtonAction(entity, 9, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0f, 0f, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_blank16x4);
		// Slot button id 10 starts the right column at +63, − 32 over slot 6.
		this.imagebutton_blank16x5 = new ImageButton(this.leftPos + 63, this.topPos - 32, 16, 16,
				new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/blank16x.png"), ResourceLocation.parse("jojowor:textures/screens/blank16x.png")), e -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new MainScreenStandSkillsButtonMessage(10, x, y, z));
					MainScreenStandSkillsButtonMessage.handleButtonAction(entity, 10, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0f, 0f, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_blank16x5);
		// Slot button id 11 over slot 7 at topPos − 11.
		this.imagebutton_blank16x6 = new ImageButton(this.leftPos + 63, this.topPos - 11, 16, 16,
				new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/blank16x.png"), ResourceLocation.parse("jojowor:textures/screens/blank16x.png")), e -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new MainScreenStandSkillsButtonMessage(11, x, y, z));
					MainScreenStandSkillsButtonMessage.handleButtonAction(entity, 11, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0f, 0f, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_blank16x6);
		// Slot button id 12 over slot 8 at topPos + 10.
		this.imagebutton_blank16x7 = new ImageButton(this.leftPos + 63, this.topPos + 10, 16, 16,
				new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/blank16x.png"), ResourceLocation.parse("jojowor:textures/screens/blank16x.png")), e -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new MainScreenStandSkillsButtonMessage(12, x, y, z));
					MainScreenStandSkillsButtonMessage.handleButtonAction(entity, 12, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0f, 0f, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_blank16x7);
		// Slot button id 13 over slot 9 at topPos + 31.
		this.imagebutton_blank16x8 = new ImageButton(this.leftPos + 63, this.topPos + 31, 16, 16,
				new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/blank16x.png"), ResourceLocation.parse("jojowor:textures/screens/blank16x.png")), e -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new MainScreenStandSkillsButtonMessage(13, x, y, z));
					MainScreenStandSkillsButtonMessage.handleButtonAction(entity, 13, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0f, 0f, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_blank16x8);
		// Slot button id 14 over slot 10 at topPos + 52.
		this.imagebutton_blank16x9 = new ImageButton(this.leftPos + 63, this.topPos + 52, 16, 16,
				new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/blank16x.png"), ResourceLocation.parse("jojowor:textures/screens/blank16x.png")), e -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new MainScreenStandSkillsButtonMessage(14, x, y, z));
					MainScreenStandSkillsButtonMessage.handleButtonAction(entity, 14, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0f, 0f, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_blank16x9);
		// Skill button id 15 over frame 1. The widget stays registered and focusable even when the
		// skill is not owned. Both the click and the drawing re-check ownership at that moment, so
		// a hidden button's clicks send nothing.
		this.imagebutton_blank22x = new ImageButton(this.leftPos - 78, this.topPos - 47, 22, 22,
				new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/blank22x.png"), ResourceLocation.parse("jojowor:textures/screens/blank22x.png")), e -> {
					int x = this.x;
					int y = this.y;
					// Checked at click time rather than at init, so a skill gained while the
					// screen is open becomes clickable without rebuilding the widgets.
					if (ReturnStandHasSkill1Procedure.execute(entity)) {
						PacketDistributor.sendToServer(new MainScreenStandSkillsButtonMessage(15, x, y, z));
						MainScreenStandSkillsButtonMessage.handleButtonAction(entity, 15, x, y, z);
					}
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				// With the check false nothing is drawn, but the widget's area still exists for
				// clicks and focus.
				if (ReturnStandHasSkill1Procedure.execute(entity))
					guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0f, 0f, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_blank22x);
		// Skill button id 16 over frame 2 at −49, −47.
		this.imagebutton_blank22x1 = new ImageButton(this.leftPos - 49, this.topPos - 47, 22, 22,
				new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/blank22x.png"), ResourceLocation.parse("jojowor:textures/screens/blank22x.png")), e -> {
					int x = this.x;
					int y = this.y;
					if (ReturnStandHasSkill2Procedure.execute(entity)) {
						PacketDistributor.sendToServer(new MainScreenStandSkillsButtonMessage(16, x, y, z));
						MainScreenStandSkillsButtonMessage.handleButtonAction(entity, 16, x, y, z);
					}
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (ReturnStandHasSkill2Procedure.execute(entity))
					guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0f, 0f, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_blank22x1);
		// Skill button id 17 over frame 3 at −18, −47.
		this.imagebutton_blank22x2 = new ImageButton(this.leftPos - 18, this.topPos - 47, 22, 22,
				new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/blank22x.png"), ResourceLocation.parse("jojowor:textures/screens/blank22x.png")), e -> {
					int x = this.x;
					int y = this.y;
					if (ReturnStandHasSkill3Procedure.execute(entity)) {
						PacketDistributor.sendToServer(new MainScreenStandSkillsButtonMessage(17, x, y, z));
						MainScreenStandSkillsButtonMessage.handleButtonAction(entity, 17, x, y, z);
					}
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (ReturnStandHasSkill3Procedure.execute(entity))
					guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0f, 0f, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_blank22x2);
		// Skill button id 18 over frame 4 at +11, −47.
		this.imagebutton_blank22x3 = new ImageButton(this.leftPos + 11, this.topPos - 47, 22, 22,
				new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/blank22x.png"), ResourceLocation.parse("jojowor:textures/screens/blank22x.png")), e -> {
					int x = this.x;
					int y = this.y;
					if (ReturnStandHasSkill4Procedure.execute(entity)) {
						PacketDistributor.sendToServer(new MainScreenStandSkillsButtonMessage(18, x, y, z));
						MainScreenStandSkillsButtonMessage.handleButtonAction(entity, 18, x, y, z);
					}
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (ReturnStandHasSkill4Procedure.execute(entity))
					guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0f, 0f, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_blank22x3);
		// Skill button id 19 starts the second row at −78, −23.
		this.imagebutton_blank22x4 = new ImageButton(this.leftPos - 78, this.topPos - 23, 22, 22,
				new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/blank22x.png"), ResourceLocation.parse("jojowor:textures/screens/blank22x.png")), e -> {
					int x = this.x;
					int y = this.y;
					if (ReturnStandHasSkill5Procedure.execute(entity)) {
						PacketDistributor.sendToServer(new MainScreenStandSkillsButtonMessage(19, x, y, z));
						MainScreenStandSkillsButtonMessage.handleButtonAction(entity, 19, x, y, z);
					}
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (ReturnStandHasSkill5Procedure.execute(entity))
					guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0f, 0f, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_blank22x4);
		// Skill button id 20 over frame 6 at −49, −23.
		this.imagebutton_blank22x5 = new ImageButton(this.leftPos - 49, this.topPos - 23, 22, 22,
				new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/blank22x.png"), ResourceLocation.parse("jojowor:textures/screens/blank22x.png")), e -> {
					int x = this.x;
					int y = this.y;
					if (ReturnStandHasSkill6Procedure.execute(entity)) {
						PacketDistributor.sendToServer(new MainScreenStandSkillsButtonMessage(20, x, y, z));
						MainScreenStandSkillsButtonMessage.handleButtonAction(entity, 20, x, y, z);
					}
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (ReturnStandHasSkill6Procedure.execute(entity))
					guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0f, 0f, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_blank22x5);
		// Skill button id 21 over frame 7 at −18, −23.
		this.imagebutton_blank22x6 = new ImageButton(this.leftPos - 18, this.topPos - 23, 22, 22,
				new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/blank22x.png"), ResourceLocation.parse("jojowor:textures/screens/blank22x.png")), e -> {
					int x = this.x;
					int y = this.y;
					if (ReturnStandHasSkill7Procedure.execute(entity)) {
						PacketDistributor.sendToServer(new MainScreenStandSkillsButtonMessage(21, x, y, z));
						MainScreenStandSkillsButtonMessage.handleButtonAction(entity, 21, x, y, z);
					}
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (ReturnStandHasSkill7Procedure.execute(entity))
					guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0f, 0f, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_blank22x6);
		// Skill button id 22 over frame 8 at +11, −23.
		this.imagebutton_blank22x7 = new ImageButton(this.leftPos + 11, this.topPos - 23, 22, 22,
				new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/blank22x.png"), ResourceLocation.parse("jojowor:textures/screens/blank22x.png")), e -> {
					int x = this.x;
					int y = this.y;
					if (ReturnStandHasSkill8Procedure.execute(entity)) {
						PacketDistributor.sendToServer(new MainScreenStandSkillsButtonMessage(22, x, y, z));
						MainScreenStandSkillsButtonMessage.handleButtonAction(entity, 22, x, y, z);
					}
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (ReturnStandHasSkill8Procedure.execute(entity))
					guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0f, 0f, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_blank22x7);
		// Skill button id 23 starts the third row at −78, +1. Its checks use the no-argument
		// procedure, as its hover and frame drawing do.
		this.imagebutton_blank22x8 = new ImageButton(this.leftPos - 78, this.topPos + 1, 22, 22,
				new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/blank22x.png"), ResourceLocation.parse("jojowor:textures/screens/blank22x.png")), e -> {
					int x = this.x;
					int y = this.y;
					if (ReturnStandHasSkill9Procedure.execute()) {
						PacketDistributor.sendToServer(new MainScreenStandSkillsButtonMessage(23, x, y, z));
						MainScreenStandSkillsButtonMessage.handleButtonAction(entity, 23, x, y, z);
					}
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (ReturnStandHasSkill9Procedure.execute())
					guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0f, 0f, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_blank22x8);
		// Skill button id 24 over frame 10 at −49, +1.
		this.imagebutton_blank22x9 = new ImageButton(this.leftPos - 49, this.topPos + 1, 22, 22,
				new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/blank22x.png"), ResourceLocation.parse("jojowor:textures/screens/blank22x.png")), e -> {
					int x = this.x;
					int y = this.y;
					if (ReturnStandHasSkill10Procedure.execute()) {
						PacketDistributor.sendToServer(new MainScreenStandSkillsButtonMessage(24, x, y, z));
						MainScreenStandSkillsButtonMessage.handleButtonAction(entity, 24, x, y, z);
					}
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (ReturnStandHasSkill10Procedure.execute())
					guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0f, 0f, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_blank22x9);
		// Skill button id 25 over frame 11 at −18, +1.
		this.imagebutton_blank22x10 = new ImageButton(this.leftPos - 18, this.topPos + 1, 22, 22,
				new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/blank22x.png"), ResourceLocation.parse("jojowor:textures/screens/blank22x.png")), e -> {
					int x = this.x;
					int y = this.y;
					if (ReturnStandHasSkill11Procedure.execute()) {
						PacketDistributor.sendToServer(new MainScreenStandSkillsButtonMessage(25, x, y, z));
						MainScreenStandSkillsButtonMessage.handleButtonAction(entity, 25, x, y, z);
					}
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (ReturnStandHasSkill11Procedure.execute())
					guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0f, 0f, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_blank22x10);
		// Skill button id 26 over frame 12 at +11, +1, the last skill hotspot.
		this.imagebutton_blank22x11 = new ImageButton(this.leftPos + 11, this.topPos + 1, 22, 22,
				new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/blank22x.png"), ResourceLocation.parse("jojowor:textures/screens/blank22x.png")), e -> {
					int x = this.x;
					int y = this.y;
					if (ReturnStandHasSkill12Procedure.execute()) {
						PacketDistributor.sendToServer(new MainScreenStandSkillsButtonMessage(26, x, y, z));
						MainScreenStandSkillsButtonMessage.handleButtonAction(entity, 26, x, y, z);
					}
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (ReturnStandHasSkill12Procedure.execute())
					guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0f, 0f, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_blank22x11);
		// Settings button id 27, 16×16 at +68, −101. Unlike the skill buttons it sends its message
		// on every click without any check.
		this.imagebutton_settings = new ImageButton(this.leftPos + 68, this.topPos - 101, 16, 16,
				new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/settings.png"), ResourceLocation.parse("jojowor:textures/screens/settings.png")), e -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new MainScreenStandSkillsButtonMessage(27, x, y, z));
					MainScreenStandSkillsButtonMessage.handleButtonAction(entity, 27, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0f, 0f, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_settings);
	}
}
