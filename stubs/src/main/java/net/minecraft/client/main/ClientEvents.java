// ClientEvents: plain stand-in of Minecraft (the client half of the launcher) for the jojowor mod build; not the real code.
package net.minecraft.client.main;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.PacketDistributor;

/** The client side of the launcher: client registration events, the client tick, screens and keys. */
final class ClientEvents {
	private ClientEvents() {
	}

	static List<Event> registrationEvents() {
		List<Event> events = new ArrayList<>();
		events.add(new RegisterMenuScreensEvent());
		events.add(KEYS);
		events.add(new net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent(Minecraft.getInstance().particleEngine));
		net.minecraft.client.model.geom.LayerDefinitions.createRoots().forEach((layer, definition) -> net.minecraft.client.model.geom.EntityModelSet.register(layer, () -> definition));
		events.add(new net.neoforged.neoforge.client.event.EntityRenderersEvent.RegisterLayerDefinitions());
		events.add(new net.neoforged.neoforge.client.event.EntityRenderersEvent.RegisterRenderers());
		events.add(new net.neoforged.neoforge.client.event.EntityRenderersEvent.AddLayers(Minecraft.getInstance().getEntityRenderDispatcher()));
		events.add(new net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent());
		return events;
	}

	/** One client tick, then one frame drawn. */
	static void clientTick(Runnable levelTick) {
		NeoForge.EVENT_BUS.post(new ClientTickEvent.Pre());
		levelTick.run();
		Minecraft.getInstance().particleEngine.tick();
		NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
		Minecraft.getInstance().gameRenderer.render(0);
	}

	/** The open screen's title, texts and buttons; with no screen, what the HUD draws. */
	static List<String> describeScreen() {
		List<String> out = new ArrayList<>();
		Screen s = Minecraft.getInstance().screen;
		GuiGraphics g = new GuiGraphics();
		if (s == null) {
			out.add("No screen is open");
			NeoForge.EVENT_BUS.post(new RenderGuiEvent.Pre(g));
			g.texts.forEach(t -> out.add("  HUD text: " + plain(t)));
			g.images.forEach(t -> out.add("  HUD image: " + t));
			return out;
		}
		out.add("Screen: " + s.getTitle().getString());
		s.render(g, -1000, -1000, 0);
		g.texts.forEach(t -> out.add("  text: " + plain(t)));
		List<Button> buttons = buttons(s);
		for (int i = 0; i < buttons.size(); i++)
			out.add("  button " + i + ": " + name(s, buttons.get(i)));
		return out;
	}

	/** Presses a button of the open screen, given by its index or (part of) its name. */
	static List<String> click(String button) {
		List<String> out = new ArrayList<>();
		Screen s = Minecraft.getInstance().screen;
		if (s == null)
			return List.of("No screen is open");
		List<Button> buttons = buttons(s);
		Button found = null;
		if (button.matches("\\d+") && Integer.parseInt(button) < buttons.size())
			found = buttons.get(Integer.parseInt(button));
		for (Button b : buttons)
			if (found == null && label(s, b).equalsIgnoreCase(button))
				found = b;
		for (Button b : buttons)
			if (found == null && name(s, b).toLowerCase().contains(button.toLowerCase()))
				found = b;
		if (found == null)
			return List.of("No button " + button);
		out.add("Clicked " + name(s, found));
		Button pressed = found;
		PacketDistributor.afterClientInput(pressed::onPress);
		return out;
	}

	/** Escape: the open screen gets the key (256), and closes itself as it does with it. */
	static List<String> close() {
		Screen s = Minecraft.getInstance().screen;
		if (s == null)
			return List.of("No screen is open");
		PacketDistributor.afterClientInput(() -> s.keyPressed(256, 0, 0));
		return List.of();
	}

	private static List<Button> buttons(Screen s) {
		List<Button> out = new ArrayList<>();
		for (Object r : s.renderables)
			if (r instanceof Button b && b.visible)
				out.add(b);
		return out;
	}

	/** A button's text, or for an image button the first line of the tooltip shown over it. */
	private static String label(Screen s, Button b) {
		String text = plain(b.getMessage().getString());
		if (!text.isEmpty())
			return text;
		GuiGraphics g = new GuiGraphics();
		s.render(g, b.getX() + b.getWidth() / 2, b.getY() + b.getHeight() / 2, 0);
		return g.tooltips.isEmpty() ? "" : plain(g.tooltips.get(0).split("\n")[0]);
	}

	private static String name(Screen s, Button b) {
		String label = label(s, b);
		if (b.getMessage().getString().isEmpty())
			return (label.isEmpty() ? "" : label + " ") + "(image at " + b.getX() + ", " + b.getY() + ")";
		return label;
	}

	/** Text without its formatting codes. */
	private static String plain(String text) {
		return text.replaceAll("\u00A7.", "");
	}

	private static final net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent KEYS = new net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent();

	/**
	 * key: down for one client tick, then up; hold-key: down; release-key: up. The mapping is named
	 * in full (key.jojowor.summon_stand) or by its last part (summon_stand). What it sends to the
	 * server arrives after the client's own handling, as with a click. While a screen is open the
	 * press goes to the screen, not to the mapping; a release still reaches it.
	 */
	static List<String> key(String action, String mapping, Runnable clientTick) {
		net.minecraft.client.KeyMapping found = null;
		for (net.minecraft.client.KeyMapping k : KEYS.getMappings())
			if (k.getName().equals(mapping) || k.getName().endsWith("." + mapping))
				found = k;
		if (found == null)
			return List.of("Unknown key mapping " + mapping);
		net.minecraft.client.KeyMapping k = found;
		if (!action.equals("release-key") && Minecraft.getInstance().screen == null)
			PacketDistributor.afterClientInput(() -> k.setDown(true));
		if (action.equals("key"))
			clientTick.run();
		if (!action.equals("hold-key"))
			PacketDistributor.afterClientInput(() -> k.setDown(false));
		return List.of();
	}
}
