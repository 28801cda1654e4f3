// ServerFunctionManager: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.server;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.functions.CommandFunction;
import net.minecraft.resources.ResourceLocation;

/** Functions read from data/<ns>/function/<path>.mcfunction on the classpath, run line by line. */
public class ServerFunctionManager {
	private final MinecraftServer server;

	public ServerFunctionManager(MinecraftServer server) {
		this.server = server;
	}

	public Optional<CommandFunction<CommandSourceStack>> get(ResourceLocation id) {
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("data/" + id.getNamespace() + "/function/" + id.getPath() + ".mcfunction")) {
			if (in == null)
				return Optional.empty();
			List<String> lines = new ArrayList<>();
			for (String l : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\n"))
				if (!l.isBlank() && !l.trim().startsWith("#"))
					lines.add(l.trim());
			return Optional.of(new CommandFunction<>(id, lines));
		} catch (java.io.IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public void execute(CommandFunction<CommandSourceStack> function, CommandSourceStack source) {
		// Each line runs as its own command through performPrefixedCommand; Minecraft parses a
		// function's commands when it loads the function.
		for (String line : function.lines())
			server.getCommands().performPrefixedCommand(source, line);
	}
}
