// Gui: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;

/** The in-game HUD: chat lines and the action-bar line, kept for the host to print. */
public class Gui {
	public final List<String> chat = new ArrayList<>();
	public final List<String> actionBar = new ArrayList<>();

	public void show(Component message, boolean overlay) {
		// formatting codes colour the text on screen; the printed line shows the text alone
		(overlay ? actionBar : chat).add(message.getString().replaceAll("\u00a7.", ""));
	}

	/** Lines shown since the last call, chat as "[Chat] ", action bar as "[Action bar] ". */
	public List<String> drain() {
		List<String> out = new ArrayList<>();
		chat.forEach(s -> out.add("[Chat] " + s));
		actionBar.forEach(s -> out.add("[Action bar] " + s));
		chat.clear();
		actionBar.clear();
		return out;
	}
}
