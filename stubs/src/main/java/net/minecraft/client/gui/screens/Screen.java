// Screen: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

/** A screen: its title and the widgets it adds; the host prints them and presses buttons. */
public abstract class Screen {
	protected final Component title;
	protected Minecraft minecraft;
	public int width, height;
	public final List<Object> renderables = new ArrayList<>();

	protected Screen(Component title) {
		this.title = title;
	}

	public Component getTitle() {
		return title;
	}

	public final void init(Minecraft minecraft, int width, int height) {
		this.minecraft = minecraft;
		this.width = width;
		this.height = height;
		renderables.clear();
		init();
	}

	protected void init() {
	}

	public void removed() {
	}

	public void onClose() {
		minecraft.setScreen(null);
	}

	public boolean isPauseScreen() {
		return false;
	}

	public void tick() {
	}

	protected <T> T addRenderableWidget(T widget) {
		renderables.add(widget);
		return widget;
	}

	protected <T> T addRenderableOnly(T widget) {
		renderables.add(widget);
		return widget;
	}

	protected <T> T addWidget(T widget) {
		renderables.add(widget);
		return widget;
	}
}
