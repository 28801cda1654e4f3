// CommandDispatcher: small working replacement of Brigadier for the jojowor mod build.
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.Map;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

/** Holds the command tree and runs a typed line against it. */
public class CommandDispatcher<S> {
	private static final SimpleCommandExceptionType UNKNOWN = new SimpleCommandExceptionType(new LiteralMessage("Unknown or incomplete command"));
	private static final SimpleCommandExceptionType TRAILING = new SimpleCommandExceptionType(new LiteralMessage("Incorrect argument for command"));
	private final RootCommandNode<S> root = new RootCommandNode<>();

	public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
		LiteralCommandNode<S> node = command.build();
		root.addChild(node);
		return (LiteralCommandNode<S>) root.getChild(node.getName());
	}

	public RootCommandNode<S> getRoot() {
		return root;
	}

	/** Parses the line down the tree (literals first, then arguments, backtracking) and runs the command found. */
	public int execute(String input, S source) throws CommandSyntaxException {
		StringReader reader = new StringReader(input);
		Map<String, Object> args = new HashMap<>();
		CommandSyntaxException[] deepest = new CommandSyntaxException[1];
		Command<S> command = walk(root, reader, source, args, deepest);
		if (command == null)
			throw deepest[0] != null ? deepest[0] : UNKNOWN.createWithContext(reader);
		return command.run(new CommandContext<>(source, input, args));
	}

	private Command<S> walk(CommandNode<S> node, StringReader reader, S source, Map<String, Object> args, CommandSyntaxException[] deepest) {
		if (!reader.canRead()) {
			if (node.getCommand() == null)
				remember(deepest, UNKNOWN.createWithContext(reader));
			return node.getCommand();
		}
		int start = reader.getCursor();
		if (node != root) {
			if (reader.peek() != ' ') {
				remember(deepest, TRAILING.createWithContext(reader));
				return null;
			}
			reader.skip();
			start = reader.getCursor();
		}
		for (CommandNode<S> child : node.getChildren()) {
			if (!(child instanceof LiteralCommandNode<S> lit) || !child.canUse(source))
				continue;
			reader.setCursor(start);
			String word = reader.readUnquotedString();
			if (word.equals(lit.getLiteral())) {
				Command<S> c = walk(child, reader, source, args, deepest);
				if (c != null)
					return c;
			}
		}
		// Unlike Brigadier, which tries argument children only when no literal matches the word,
		// this walk falls through to the arguments when a matching literal's subtree fails. The
		// first argument whose subtree reaches a command wins.
		for (CommandNode<S> child : node.getChildren()) {
			if (!(child instanceof ArgumentCommandNode<S, ?> arg) || !child.canUse(source))
				continue;
			reader.setCursor(start);
			try {
				Object value = arg.getType().parse(reader);
				Map<String, Object> sub = new HashMap<>(args);
				sub.put(arg.getName(), value);
				Command<S> c = walk(child, reader, source, sub, deepest);
				if (c != null) {
					args.putAll(sub);
					return c;
				}
			} catch (CommandSyntaxException e) {
				remember(deepest, e);
			}
		}
		reader.setCursor(start);
		remember(deepest, UNKNOWN.createWithContext(reader));
		return null;
	}

	private static void remember(CommandSyntaxException[] deepest, CommandSyntaxException e) {
		if (deepest[0] == null || e.getCursor() > deepest[0].getCursor())
			deepest[0] = e;
	}
}
