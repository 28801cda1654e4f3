/*
 * Shows a settings page over a main panel, with four tabs along the top and five buttons that each
 * change one player setting, the current value of each drawn beside its button. Every tab and
 * button click sends a numbered SettingsMenuButtonMessage to the server and also runs the same
 * action on the client at once. The labels and lock icons are read fresh from the player on every
 * frame, so they follow whatever the last action changed. Because the container image is
 * zero-sized, leftPos and topPos are the screen centre and every position is an offset from it.
 */
package net.talvito.jojowor.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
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
import net.talvito.jojowor.network.SettingsMenuButtonMessage;
import net.talvito.jojowor.procedures.ReturnAbilitySwitchModeProcedure;
import net.talvito.jojowor.procedures.ReturnCooldownOverlayProcedure;
import net.talvito.jojowor.procedures.ReturnNoStandProcedure;
import net.talvito.jojowor.procedures.ReturnPlayerNoGuildProcedure;
import net.talvito.jojowor.procedures.ReturnStandGlowingAuraProcedure;
import net.talvito.jojowor.procedures.ReturnStepAssistProcedure;
import net.talvito.jojowor.procedures.ReturnVoiceLinesProcedure;
import net.talvito.jojowor.world.inventory.SettingsMenuMenu;

/**
 * Settings page: each button flips one setting (voice lines, step assist, ability switch mode,
 * cooldown overlay, stand glow) and the label beside it shows the current value.
 */
public class SettingsMenuScreen extends AbstractContainerScreen<SettingsMenuMenu> implements JojoworModScreens.ScreenAccessor {
	/**
	 * World, block position and player are copied from the menu; x, y and z go into every button
	 * message, and the player is passed to each value and lock check.
	 */
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	ImageButton imagebutton_tab_top;
	ImageButton imagebutton_tab_top1;
	ImageButton imagebutton_tab_top2;
	ImageButton imagebutton_tab_top3;
	Button button_voice_lines;
	Button button_step_assist;
	Button button_switch_mode;
	Button button_cooldown_overlay;
	Button button_stand_glow;

	public SettingsMenuScreen(SettingsMenuMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// With a zero-sized image the base screen centres leftPos and topPos on the screen itself,
		// so the offsets below are measured from the centre.
		this.imageWidth = 0;
		this.imageHeight = 0;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		// Set and then cleared within the same call, so the flag is false whenever any other
		// method reads it.
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	@Override
	public boolean isPauseScreen() {
		return true;
	}

	private static final ResourceLocation texture = ResourceLocation.parse("jojowor:textures/screens/settings_menu.png");

	/**
	 * The four tooltip regions match the tab buttons made in init, one pixel narrower on each
	 * edge: the first tab covers x -89 to -63 from leftPos, and its test accepts only -89 to -64.
	 */
	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		boolean customTooltipShown = false;
		if (mouseX > leftPos - 90 && mouseX < leftPos - 63 && mouseY > topPos - 110 && mouseY < topPos - 77) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.settings_menu.tooltip_player_menu"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos - 65 && mouseX < leftPos - 38 && mouseY > topPos - 110 && mouseY < topPos - 77) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.settings_menu.tooltip_stand_menu"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos - 40 && mouseX < leftPos - 13 && mouseY > topPos - 110 && mouseY < topPos - 77) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.settings_menu.tooltip_guild_menu"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos - 15 && mouseX < leftPos + 12 && mouseY > topPos - 110 && mouseY < topPos - 77) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.settings_menu.tooltip_quest_menu"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// The default slot tooltip is drawn only when no tab tooltip was, so at most one tooltip
		// appears at a time.
		if (!customTooltipShown)
			this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The full 427x240 main panel is drawn at an offset of -214 and -120, about half its size,
		// so it is centred on the screen.
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/maingui.png"), this.leftPos - 214, this.topPos - 120, 0, 0, 427, 240, 427, 240);
		// Lock icons are drawn over the second tab (stand, near x -56) and the third tab (guild,
		// near x -31) when the player check for that tab returns true; the tabs can still be
		// clicked.
		if (ReturnNoStandProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/locked.png"), this.leftPos - 56, this.topPos - 101, 0, 0, 10, 14, 10, 14);
		if (ReturnPlayerNoGuildProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/locked.png"), this.leftPos - 31, this.topPos - 101, 0, 0, 10, 14, 10, 14);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// GLFW key 256 is Escape; it closes the container through the player, so the server side
		// of the menu closes too, not just this screen.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Label positions here are relative to leftPos and topPos. The title is drawn first one
		// pixel down and right in a second colour, then in white (-1) on top, giving a drop
		// shadow.
		guiGraphics.drawString(this.font, Component.translatable("gui.jojowor.settings_menu.label_settings"), -77, -80, -11252677, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.jojowor.settings_menu.label_settings"), -78, -81, -1, false);
		// Value text sits at x -2, just right of the buttons, which end at -80 + 70 = -10. Each
		// row is 26 pixels below the last, level with its button: the first button spans y -66 to
		// -46 and its text starts at -60.
		guiGraphics.drawString(this.font, ReturnVoiceLinesProcedure.execute(entity), -2, -60, -1, false);
		guiGraphics.drawString(this.font, ReturnStepAssistProcedure.execute(entity), -2, -34, -1, false);
		guiGraphics.drawString(this.font, ReturnAbilitySwitchModeProcedure.execute(entity), -2, -8, -1, false);
		guiGraphics.drawString(this.font, ReturnCooldownOverlayProcedure.execute(entity), -2, 18, -1, false);
		guiGraphics.drawString(this.font, ReturnStandGlowingAuraProcedure.execute(entity), -2, 44, -1, false);
	}

	@Override
	public void init() {
		super.init();
		// Tab ids 0 to 3 go to the player, stand, guild and quest tabs from left to right, 25
		// pixels apart and each 26x32, so neighbouring tabs overlap by one pixel.
		this.imagebutton_tab_top = new ImageButton(this.leftPos - 89, this.topPos - 109, 26, 32, new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/tab_top.png"), ResourceLocation.parse("jojowor:textures/screens/tab_top.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new SettingsMenuButtonMessage(0, x, y, z));
			// The same id and position run on the client as well as on the server, so both sides
			// take the action for this click.
			SettingsMenuButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				// The sprite is drawn stretched to the whole widget size; both sprites are one
				// texture, so hover and focus do not change the look.
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_tab_top);
		this.imagebutton_tab_top1 = new ImageButton(this.leftPos - 64, this.topPos - 109, 26, 32, new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/tab_top.png"), ResourceLocation.parse("jojowor:textures/screens/tab_top.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new SettingsMenuButtonMessage(1, x, y, z));
			SettingsMenuButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_tab_top1);
		this.imagebutton_tab_top2 = new ImageButton(this.leftPos - 39, this.topPos - 109, 26, 32, new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/tab_top.png"), ResourceLocation.parse("jojowor:textures/screens/tab_top.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new SettingsMenuButtonMessage(2, x, y, z));
			SettingsMenuButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_tab_top2);
		this.imagebutton_tab_top3 = new ImageButton(this.leftPos - 14, this.topPos - 109, 26, 32, new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/tab_top.png"), ResourceLocation.parse("jojowor:textures/screens/tab_top.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new SettingsMenuButtonMessage(3, x, y, z));
			SettingsMenuButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_tab_top3);
		// Button ids 4 to 8 go to voice lines, step assist, switch mode, cooldown overlay and
		// stand glow; every button is 70x20 at x -80.
		this.button_voice_lines = Button.builder(Component.translatable("gui.jojowor.settings_menu.button_voice_lines"), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new SettingsMenuButtonMessage(4, x, y, z));
			SettingsMenuButtonMessage.handleButtonAction(entity, 4, x, y, z);
		}).bounds(this.leftPos - 80, this.topPos - 66, 70, 20).build();
		this.addRenderableWidget(this.button_voice_lines);
		this.button_step_assist = Button.builder(Component.translatable("gui.jojowor.settings_menu.button_step_assist"), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new SettingsMenuButtonMessage(5, x, y, z));
			SettingsMenuButtonMessage.handleButtonAction(entity, 5, x, y, z);
		}).bounds(this.leftPos - 80, this.topPos - 40, 70, 20).build();
		this.addRenderableWidget(this.button_step_assist);
		this.button_switch_mode = Button.builder(Component.translatable("gui.jojowor.settings_menu.button_switch_mode"), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new SettingsMenuButtonMessage(6, x, y, z));
			SettingsMenuButtonMessage.handleButtonAction(entity, 6, x, y, z);
		}).bounds(this.leftPos - 80, this.topPos - 14, 70, 20).build();
		this.addRenderableWidget(this.button_switch_mode);
		this.button_cooldown_overlay = Button.builder(Component.translatable("gui.jojowor.settings_menu.button_cooldown_overlay"), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new SettingsMenuButtonMessage(7, x, y, z));
			SettingsMenuButtonMessage.handleButtonAction(entity, 7, x, y, z);
		}).bounds(this.leftPos - 80, this.topPos + 12, 70, 20).build();
		this.addRenderableWidget(this.button_cooldown_overlay);
		this.button_stand_glow = Button.builder(Component.translatable("gui.jojowor.settings_menu.button_stand_glow"), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new SettingsMenuButtonMessage(8, x, y, z));
			SettingsMenuButtonMessage.handleButtonAction(entity, 8, x, y, z);
		}).bounds(this.leftPos - 80, this.topPos + 38, 70, 20).build();
		this.addRenderableWidget(this.button_stand_glow);
	}
}
