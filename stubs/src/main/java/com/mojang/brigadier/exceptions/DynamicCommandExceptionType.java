// DynamicCommandExceptionType: small working replacement of Brigadier for the jojowor mod build.
package com.mojang.brigadier.exceptions;

import java.util.function.Function;
import com.mojang.brigadier.Message;

public class DynamicCommandExceptionType implements CommandExceptionType {
	private final Function<Object, Message> function;

	public DynamicCommandExceptionType(Function<Object, Message> function) {
		this.function = function;
	}

	public CommandSyntaxException create(Object arg) {
		return new CommandSyntaxException(this, function.apply(arg));
	}
}
