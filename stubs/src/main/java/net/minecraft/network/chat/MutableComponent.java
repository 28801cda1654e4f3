// MutableComponent: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.network.chat;

import net.minecraft.locale.Language;

/** Text shown to the player: literal text or a translation key with its arguments */
public class MutableComponent implements Component {
	private final String text;
	private final String key;
	private final Object[] args;

	MutableComponent(String text, String key, Object[] args) {
		this.text = text;
		this.key = key;
		this.args = args;
	}

	public String getKey() {
		return key;
	}

	@Override
	public String getString() {
		StringBuilder b = new StringBuilder();
		if (text != null) {
			b.append(text);
		} else {
			String pattern = Language.getInstance().getOrDefault(key);
			Object[] shown = new Object[args.length];
			for (int i = 0; i < args.length; i++)
				shown[i] = args[i] instanceof Component c ? c.getString() : String.valueOf(args[i]);
			try {
				b.append(String.format(pattern, shown));
			} catch (java.util.IllegalFormatException e) {
				b.append(pattern);
			}
		}
		return b.toString();
	}

	@Override
	public String toString() {
		return getString();
	}
}
