// CommandSyntaxException: small working replacement of Brigadier for the jojowor mod build.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;

public class CommandSyntaxException extends Exception {
	private final CommandExceptionType type;
	private final Message message;
	private final String input;
	private final int cursor;

	public CommandSyntaxException(CommandExceptionType type, Message message) {
		this(type, message, null, -1);
	}

	public CommandSyntaxException(CommandExceptionType type, Message message, String input, int cursor) {
		super(message.getString(), null, false, false);
		this.type = type;
		this.message = message;
		this.input = input;
		this.cursor = cursor;
	}

	public CommandExceptionType getType() {
		return type;
	}

	public int getCursor() {
		return cursor;
	}

	@Override
	public String getMessage() {
		String m = message.getString();
		// Shows all input before the cursor; Brigadier shows only its last ten characters, led by
		// "..." if longer.
		if (input != null && cursor >= 0)
			m += " at position " + cursor + ": " + input.substring(0, Math.min(cursor, input.length())) + "<--[HERE]";
		return m;
	}
}
