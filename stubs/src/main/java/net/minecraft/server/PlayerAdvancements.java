// PlayerAdvancements: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

/** One player's advancement progress; completing one tells the player, as the game's toast does. */
public class PlayerAdvancements {
	private final ServerPlayer player;
	private final Map<AdvancementHolder, AdvancementProgress> progress = new HashMap<>();

	public PlayerAdvancements(ServerPlayer player) {
		this.player = player;
	}

	public AdvancementProgress getOrStartProgress(AdvancementHolder advancement) {
		Objects.requireNonNull(advancement, "advancement");
		return progress.computeIfAbsent(advancement, AdvancementProgress::new);
	}

	public boolean award(AdvancementHolder advancement, String criterion) {
		AdvancementProgress p = getOrStartProgress(advancement);
		boolean wasDone = p.isDone();
		boolean granted = p.grantProgress(criterion);
		if (granted && !wasDone && p.isDone())
			player.displayClientMessage(Component.translatable("chat.type.advancement.task", player.getDisplayName(), Component.literal("[" + advancement.title().getString() + "]")), false);
		return granted;
	}
}
