// StringReader: small working replacement of Brigadier for the jojowor mod build.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

/** Reads tokens from a command line, keeping a cursor. */
public class StringReader {
	private static final SimpleCommandExceptionType EXPECTED_DOUBLE = new SimpleCommandExceptionType(new LiteralMessage("Expected double"));
	private static final SimpleCommandExceptionType EXPECTED_INT = new SimpleCommandExceptionType(new LiteralMessage("Expected integer"));
	private static final SimpleCommandExceptionType EXPECTED_BOOL = new SimpleCommandExceptionType(new LiteralMessage("Expected bool"));
	private final String string;
	private int cursor;

	public StringReader(String string) {
		this.string = string;
	}

	public String getString() {
		return string;
	}

	public int getCursor() {
		return cursor;
	}

	public void setCursor(int cursor) {
		this.cursor = cursor;
	}

	public boolean canRead() {
		return cursor < string.length();
	}

	public char peek() {
		return string.charAt(cursor);
	}

	public void skip() {
		cursor++;
	}

	public String getRemaining() {
		return string.substring(cursor);
	}

	public void skipWhitespace() {
		while (canRead() && Character.isWhitespace(peek()))
			skip();
	}

	/** The characters up to the next space. */
	public String readUnquotedString() {
		// Brigadier ends an unquoted string at any character outside 0-9, A-Z, a-z, _, -, . and +.
		// This stub ends it only at a space, so a token such as a:b comes back whole.
		int start = cursor;
		while (canRead() && peek() != ' ')
			skip();
		return string.substring(start, cursor);
	}

	public String readString() throws CommandSyntaxException {
		// Only double quotes open a quoted string here; Brigadier also accepts single quotes.
		if (canRead() && peek() == '"') {
			skip();
			StringBuilder b = new StringBuilder();
			while (canRead() && peek() != '"') {
				if (peek() == '\\')
					skip();
				b.append(peek());
				skip();
			}
			if (!canRead())
				throw new SimpleCommandExceptionType(new LiteralMessage("Unclosed quoted string")).createWithContext(this);
			skip();
			return b.toString();
		}
		return readUnquotedString();
	}

	public double readDouble() throws CommandSyntaxException {
		int start = cursor;
		String s = readUnquotedString();
		try {
			return Double.parseDouble(s);
		} catch (NumberFormatException e) {
			cursor = start;
			throw EXPECTED_DOUBLE.createWithContext(this);
		}
	}

	public int readInt() throws CommandSyntaxException {
		int start = cursor;
		String s = readUnquotedString();
		try {
			return Integer.parseInt(s);
		} catch (NumberFormatException e) {
			cursor = start;
			throw EXPECTED_INT.createWithContext(this);
		}
	}

	public boolean readBoolean() throws CommandSyntaxException {
		int start = cursor;
		String s = readUnquotedString();
		if (s.equals("true"))
			return true;
		if (s.equals("false"))
			return false;
		cursor = start;
		throw EXPECTED_BOOL.createWithContext(this);
	}
}
