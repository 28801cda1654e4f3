// TagParser: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.nbt;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

/** Reads tags written as text (SNBT): {Key: 1b, Name: "x", Inner: {...}}; numbers take b/s/l/f/d suffixes. */
public class TagParser {
	public static CompoundTag parseTag(String text) throws CommandSyntaxException {
		StringReader r = new StringReader(text);
		// Text after the closing brace is ignored here, while the game's parser rejects trailing
		// data.
		Tag tag = read(r);
		if (!(tag instanceof CompoundTag c))
			throw error(r, "Expected a compound tag");
		return c;
	}

	private static Tag read(StringReader r) throws CommandSyntaxException {
		r.skipWhitespace();
		if (r.canRead() && r.peek() == '{') {
			r.skip();
			CompoundTag c = new CompoundTag();
			r.skipWhitespace();
			while (r.canRead() && r.peek() != '}') {
				String key = r.canRead() && (r.peek() == '"' || r.peek() == '\'') ? quoted(r) : word(r);
				r.skipWhitespace();
				if (!r.canRead() || r.peek() != ':')
					throw error(r, "Expected ':'");
				r.skip();
				c.put(key, read(r));
				r.skipWhitespace();
				if (r.canRead() && r.peek() == ',') {
					r.skip();
					r.skipWhitespace();
				}
			}
			if (!r.canRead())
				throw error(r, "Expected '}'");
			r.skip();
			return c;
		}
		if (r.canRead() && (r.peek() == '"' || r.peek() == '\''))
			return StringTag.valueOf(quoted(r));
		String w = word(r);
		if (w.equals("true") || w.equals("false"))
			return new NumericTag((byte) (w.equals("true") ? 1 : 0));
		try {
			char s = Character.toLowerCase(w.charAt(w.length() - 1));
			String n = w.substring(0, w.length() - 1);
			return new NumericTag(switch (s) {
				case 'b' -> (Number) Byte.parseByte(n);
				case 's' -> Short.parseShort(n);
				case 'l' -> Long.parseLong(n);
				case 'f' -> Float.parseFloat(n);
				case 'd' -> Double.parseDouble(n);
				default -> w.contains(".") ? (Number) Double.parseDouble(w) : Integer.parseInt(w);
			});
		} catch (RuntimeException e) {
			return StringTag.valueOf(w);
		}
	}

	private static String word(StringReader r) {
		int start = r.getCursor();
		// Brackets end a word, but lists and arrays, which the game's parser reads, are not parsed
		// here.
		while (r.canRead() && " ,:{}[]".indexOf(r.peek()) < 0)
			r.skip();
		return r.getString().substring(start, r.getCursor());
	}

	private static String quoted(StringReader r) throws CommandSyntaxException {
		char q = r.peek();
		r.skip();
		StringBuilder b = new StringBuilder();
		while (r.canRead() && r.peek() != q) {
			if (r.peek() == '\\')
				r.skip();
			b.append(r.peek());
			r.skip();
		}
		if (!r.canRead())
			throw error(r, "Unclosed quoted string");
		r.skip();
		return b.toString();
	}

	private static CommandSyntaxException error(StringReader r, String message) {
		return new SimpleCommandExceptionType(new LiteralMessage(message)).createWithContext(r);
	}
}
