/*
 * Client screen for the specialization-and-skills page of the main menu. It has no image of its
 * own, so every position is an offset from the screen centre. Each frame it draws a shared
 * backdrop, marks this page's tabs as selected, adds lock icons when the stand or guild procedures
 * report no access, and prints two procedure-supplied strings. Seven image buttons each send an
 * indexed message to the server and run the same handler locally with the same arguments. The
 * render pass shows a custom tooltip when the mouse is over a button and otherwise falls back to
 * the container's own tooltip.
 */
package net.talvito.jojowor.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.components.WidgetSprites;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;
import net.talvito.jojowor.init.JojoworModScreens;
import net.talvito.jojowor.network.MainScreenPlayerSpecSkillsButtonMessage;
import net.talvito.jojowor.procedures.ReturnNoStandProcedure;
import net.talvito.jojowor.procedures.ReturnPlayerNoGuildProcedure;
import net.talvito.jojowor.procedures.ReturnPlayerSpecProcedure;
import net.talvito.jojowor.procedures.ReturnPlayerSpecSkillsProcedure;
import net.talvito.jojowor.world.inventory.MainScreenPlayerSpecSkillsMenu;

/**
 * Specialization page of the main menu: the player's specialization and its skill list heading.
 */
public class MainScreenPlayerSpecSkillsScreen extends AbstractContainerScreen<MainScreenPlayerSpecSkillsMenu> implements JojoworModScreens.ScreenAccessor {
	private final Level world;
	/**
	 * Copied from the menu so that every button can forward the same block coordinates in its
	 * message.
	 */
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	ImageButton imagebutton_tab_top1;
	ImageButton imagebutton_tab_top2;
	ImageButton imagebutton_tab_top3;
	ImageButton imagebutton_tab_bottom;
	ImageButton imagebutton_tab_bottom1;
	ImageButton imagebutton_tab_bottom3;
	ImageButton imagebutton_settings;

	public MainScreenPlayerSpecSkillsScreen(MainScreenPlayerSpecSkillsMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// With a zero-size image, AbstractContainerScreen.init sets leftPos and topPos to (width -
		// 0) / 2 and (height - 0) / 2, which is the screen centre. That is why the offsets below
		// are negative to the left and above and positive to the right and below.
		this.imageWidth = 0;
		this.imageHeight = 0;
	}

	/**
	 * Part of the ScreenAccessor interface. The flag is set and cleared with no work in between,
	 * so a call leaves the screen's state unchanged.
	 */
	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	/**
	 * Returning true lets the client pause the game while this screen is open, as the game does
	 * for other pause screens in singleplayer.
	 */
	@Override
	public boolean isPauseScreen() {
		return true;
	}

	/**
	 * Drawn in renderBg with the zero image size, so it covers no area. The visible background
	 * comes from maingui.png instead.
	 */
	private static final ResourceLocation texture = ResourceLocation.parse("jojowor:textures/screens/main_screen_player_spec_skills.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The parent draws the background, widgets and labels first, so the tooltips drawn
		// afterwards appear on top of them.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		boolean customTooltipShown = false;
		// Each hover box uses strict bounds that match a button rectangle. For example, the button
		// at leftPos-64 with width 26 covers leftPos-64 to leftPos-39, which is exactly mouseX >
		// leftPos-65 and < leftPos-38. Vertically, topPos-109 with height 32 gives topPos-109 to
		// topPos-78.
		if (mouseX > leftPos - 65 && mouseX < leftPos - 38 && mouseY > topPos - 110 && mouseY < topPos - 77) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.main_screen_player_spec_skills.tooltip_stand_menu"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos - 40 && mouseX < leftPos - 13 && mouseY > topPos - 110 && mouseY < topPos - 77) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.main_screen_player_spec_skills.tooltip_guild_menu"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos - 15 && mouseX < leftPos + 12 && mouseY > topPos - 110 && mouseY < topPos - 77) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.main_screen_player_spec_skills.tooltip_quest_menu"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// The bottom row works the same way, from topPos+80 to topPos+111. The tab at leftPos-39
		// has no box and no button because it is the selected tab drawn in renderBg.
		if (mouseX > leftPos - 90 && mouseX < leftPos - 63 && mouseY > topPos + 79 && mouseY < topPos + 112) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.main_screen_player_spec_skills.tooltip_player_stats"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos - 65 && mouseX < leftPos - 38 && mouseY > topPos + 79 && mouseY < topPos + 112) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.main_screen_player_spec_skills.tooltip_player_skills"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos - 15 && mouseX < leftPos + 12 && mouseY > topPos + 79 && mouseY < topPos + 112) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.main_screen_player_spec_skills.tooltip_player_emotes"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Matches the 16×16 settings button at leftPos+68, topPos-101: mouseX runs from leftPos+68
		// to leftPos+83.
		if (mouseX > leftPos + 67 && mouseX < leftPos + 84 && mouseY > topPos - 102 && mouseY < topPos - 85) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.main_screen_player_spec_skills.tooltip_settings"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// The container tooltip is drawn only when no custom box matched, so two tooltips do not
		// stack.
		if (!customTooltipShown)
			this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets the tint to opaque white and enables standard alpha blending so the PNG
		// transparency composites correctly. Blending is turned off again at the end so later
		// drawing is not affected.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		// The 427×240 backdrop is offset by -214 and -120, which centres it on the screen centre.
		guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/maingui.png"), this.leftPos - 214, this.topPos - 120, 0, 0, 427, 240, 427, 240);
		// The highlighted tabs fill the two slots that have no button, marking this page as the
		// one currently open.
		guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/tab_top_selected_1.png"), this.leftPos - 89, this.topPos - 111, 0, 0, 26, 32, 26, 32);
		guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/tab_bottom_selected_3.png"), this.leftPos - 39, this.topPos + 79, 0, 0, 26, 32, 26, 32);
		// The 10×14 lock sits inside the 26×32 stand tab at leftPos-64, topPos-109. The offsets
		// are (26-10)/2 = 8 across and 8 down, giving leftPos-56, topPos-101.
		if (ReturnNoStandProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/locked.png"), this.leftPos - 56, this.topPos - 101, 0, 0, 10, 14, 10, 14);
		// The guild tab gets the same 8-pixel inset: leftPos-39 + 8 = leftPos-31.
		if (ReturnPlayerNoGuildProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/locked.png"), this.leftPos - 31, this.topPos - 101, 0, 0, 10, 14, 10, 14);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// 256 is the GLFW code for the Escape key. Closing through the player also closes the
		// server-side menu, and returning true stops the parent from handling the key again.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Label coordinates are relative to leftPos and topPos. The same text is drawn twice:
		// first one pixel right and down in another colour, then in white (-1 is 0xFFFFFFFF) on
		// top, which gives it a shadow. The procedure therefore runs twice per frame.
		guiGraphics.drawString(this.font, ReturnPlayerSpecSkillsProcedure.execute(entity), -77, -68, -11252677, false);
		guiGraphics.drawString(this.font, ReturnPlayerSpecSkillsProcedure.execute(entity), -78, -69, -1, false);
		// The second line sits 19 pixels below the heading's white copy, at the same x.
		guiGraphics.drawString(this.font, ReturnPlayerSpecProcedure.execute(entity), -78, -50, -1, false);
	}

	@Override
	public void init() {
		// The parent computes leftPos and topPos first, and the button positions below depend on
		// them. Buttons are rebuilt on every init, for example after a window resize.
		super.init();
		// Index 0 is the stand tab, the one that can carry a lock. The message goes to the server,
		// and handleButtonAction also runs on the client with identical arguments, so both sides
		// act on the press. Both sprite states share one texture, so hovering does not change the
		// button's look.
		this.imagebutton_tab_top1 = new ImageButton(this.leftPos - 64, this.topPos - 109, 26, 32, new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/tab_top.png"), ResourceLocation.parse("jojowor:textures/screens/tab_top.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new MainScreenPlayerSpecSkillsButtonMessage(0, x, y, z));
			MainScreenPlayerSpecSkillsButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}) {
			// Draws the chosen location as a whole texture stretched to the widget's width and
			// height. The same override appears on every button.
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_tab_top1);
		// Index 1 is the guild tab.
		this.imagebutton_tab_top2 = new ImageButton(this.leftPos - 39, this.topPos - 109, 26, 32, new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/tab_top.png"), ResourceLocation.parse("jojowor:textures/screens/tab_top.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new MainScreenPlayerSpecSkillsButtonMessage(1, x, y, z));
			MainScreenPlayerSpecSkillsButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_tab_top2);
		// Index 2 is the quest tab.
		this.imagebutton_tab_top3 = new ImageButton(this.leftPos - 14, this.topPos - 109, 26, 32, new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/tab_top.png"), ResourceLocation.parse("jojowor:textures/screens/tab_top.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new MainScreenPlayerSpecSkillsButtonMessage(2, x, y, z));
			MainScreenPlayerSpecSkillsButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_tab_top3);
		// Index 3 is the player stats tab.
		this.imagebutton_tab_bottom = new ImageButton(this.leftPos - 89, this.topPos + 80, 26, 32, new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/tab_bottom.png"), ResourceLocation.parse("jojowor:textures/screens/tab_bottom.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new MainScreenPlayerSpecSkillsButtonMessage(3, x, y, z));
			MainScreenPlayerSpecSkillsButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_tab_bottom);
		// Index 4 is the player skills tab.
		this.imagebutton_tab_bottom1 = new ImageButton(this.leftPos - 64, this.topPos + 80, 26, 32, new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/tab_bottom.png"), ResourceLocation.parse("jojowor:textures/screens/tab_bottom.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new MainScreenPlayerSpecSkillsButtonMessage(4, x, y, z));
			MainScreenPlayerSpecSkillsButtonMessage.handleButtonAction(entity, 4, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_tab_bottom1);
		// Index 5 is the player emotes tab.
		this.imagebutton_tab_bottom3 = new ImageButton(this.leftPos - 14, this.topPos + 80, 26, 32, new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/tab_bottom.png"), ResourceLocation.parse("jojowor:textures/screens/tab_bottom.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new MainScreenPlayerSpecSkillsButtonMessage(5, x, y, z));
			MainScreenPlayerSpecSkillsButtonMessage.handleButtonAction(entity, 5, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_tab_bottom3);
		// Index 6 is the settings button, the only one at 16×16, placed right of centre.
		this.imagebutton_settings = new ImageButton(this.leftPos + 68, this.topPos - 101, 16, 16, new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/settings.png"), ResourceLocation.parse("jojowor:textures/screens/settings.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new MainScreenPlayerSpecSkillsButtonMessage(6, x, y, z));
			MainScreenPlayerSpecSkillsButtonMessage.handleButtonAction(entity, 6, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_settings);
	}
}
