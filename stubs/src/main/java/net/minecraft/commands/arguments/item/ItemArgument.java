// ItemArgument: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.commands.arguments.item;

import java.util.LinkedHashMap;
import java.util.Map;
import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import net.minecraft.resources.ResourceLocation;

/** An item as typed in /give: an id, then optionally [component=value,...]. */
public class ItemArgument implements ArgumentType<ItemInput> {
	public static ItemArgument item() {
		return new ItemArgument();
	}

	public static ItemInput getItem(CommandContext<?> context, String name) {
		return context.getArgument(name, ItemInput.class);
	}

	@Override
	public ItemInput parse(StringReader r) throws CommandSyntaxException {
		int start = r.getCursor();
		while (r.canRead() && r.peek() != '[' && r.peek() != ' ')
			r.skip();
		// The game fails here when the id names no registered item; this stub accepts any id.
		ResourceLocation id = ResourceLocation.parse(r.getString().substring(start, r.getCursor()));
		// Component values stay raw text here, while the game decodes each one by its type and
		// rejects unknown components while parsing.
		Map<String, String> components = new LinkedHashMap<>();
		if (r.canRead() && r.peek() == '[') {
			r.skip();
			while (r.canRead() && r.peek() != ']') {
				int k = r.getCursor();
				while (r.canRead() && r.peek() != '=')
					r.skip();
				if (!r.canRead())
					throw new SimpleCommandExceptionType(new LiteralMessage("Expected '='")).createWithContext(r);
				String key = r.getString().substring(k, r.getCursor()).trim();
				r.skip();
				components.put(key, value(r));
				if (r.canRead() && r.peek() == ',')
					r.skip();
			}
			if (!r.canRead())
				throw new SimpleCommandExceptionType(new LiteralMessage("Expected ']'")).createWithContext(r);
			r.skip();
		}
		return new ItemInput(id, components);
	}

	/** One component's text, up to the next ',' or ']' outside quotes and brackets. */
	private static String value(StringReader r) {
		int start = r.getCursor(), depth = 0;
		char quote = 0;
		while (r.canRead()) {
			char c = r.peek();
			if (quote != 0) {
				if (c == '\\')
					r.skip();
				else if (c == quote)
					quote = 0;
			} else if (c == '\'' || c == '"') {
				quote = c;
			} else if (c == '[' || c == '{') {
				depth++;
			} else if (c == ']' || c == '}') {
				if (depth-- == 0)
					break;
			} else if (c == ',' && depth == 0) {
				break;
			}
			r.skip();
		}
		return r.getString().substring(start, r.getCursor()).trim();
	}
}
