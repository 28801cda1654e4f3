// ClientEvents: plain stand-in of Minecraft (the client half of the launcher) for the jojowor mod build; not the real code.
package net.minecraft.client.main;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;

/** The client side of the launcher: client registration events, the client tick, screens and keys. */
final class ClientEvents {
	private ClientEvents() {
	}

	static List<Event> registrationEvents() {
		return new ArrayList<>();
	}

	static void clientTick(Runnable levelTick) {
		NeoForge.EVENT_BUS.post(new ClientTickEvent.Pre());
		levelTick.run();
		NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
	}

	static List<String> describeScreen() {
		List<String> out = new ArrayList<>();
		Screen s = Minecraft.getInstance().screen;
		out.add(s == null ? "No screen is open" : "Screen: " + s.getTitle().getString());
		return out;
	}

	static List<String> click(String button) {
		List<String> out = new ArrayList<>();
		out.add("No button " + button);
		return out;
	}

	static List<String> key(String action, String mapping, Runnable clientTick) {
		List<String> out = new ArrayList<>();
		out.add("Unknown key mapping " + mapping);
		return out;
	}
}
