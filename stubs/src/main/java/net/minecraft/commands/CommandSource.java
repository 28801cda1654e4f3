// CommandSource: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;

public interface CommandSource {
	CommandSource NULL = message -> {
	};

	void sendSystemMessage(Component message);

	default boolean acceptsSuccess() {
		return true;
	}

	default boolean acceptsFailure() {
		return true;
	}
}
