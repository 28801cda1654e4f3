// CommandContext: small working replacement of Brigadier for the jojowor mod build.
package com.mojang.brigadier.context;

import java.util.Map;

/** The source and the parsed arguments of one command run. */
public class CommandContext<S> {
	private final S source;
	private final String input;
	private final Map<String, Object> arguments;

	public CommandContext(S source, String input, Map<String, Object> arguments) {
		this.source = source;
		this.input = input;
		this.arguments = arguments;
	}

	public S getSource() {
		return source;
	}

	public <V> V getArgument(String name, Class<V> clazz) {
		Object v = arguments.get(name);
		if (v == null)
			throw new IllegalArgumentException("No such argument '" + name + "' exists on this command");
		if (clazz.isPrimitive() || clazz == Double.class || clazz == Integer.class || clazz == Boolean.class || clazz.isInstance(v)) {
			@SuppressWarnings("unchecked")
			V cast = (V) v;
			return cast;
		}
		throw new IllegalArgumentException("Argument '" + name + "' is defined as " + v.getClass().getSimpleName() + ", not " + clazz);
	}
}
