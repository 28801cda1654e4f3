/*
 * Mod entry point that wires the mod onto NeoForge's two event buses and keeps two pieces of
 * static state. The constructor hooks up the registries, the common config, the payload listener
 * and the server tick listener. Network messages are collected through addNetworkMessage, which
 * the constructor calls for StandStateSyncMessage. registerNetworking hands them to NeoForge's
 * payload registrar, after which the map is closed to new entries. Delayed server actions wait in
 * a queue until the per-tick countdown in tick reaches them.
 */
package net.talvito.jojowor;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.talvito.jojowor.configuration.WindsOfRequiemMainConfiguration;
import net.talvito.jojowor.init.JojoworModBlocks;
import net.talvito.jojowor.init.JojoworModEntities;
import net.talvito.jojowor.init.JojoworModItems;
import net.talvito.jojowor.init.JojoworModMenus;
import net.talvito.jojowor.init.JojoworModMobEffects;
import net.talvito.jojowor.init.JojoworModParticleTypes;
import net.talvito.jojowor.init.JojoworModSounds;
import net.talvito.jojowor.init.JojoworModTabs;
import net.talvito.jojowor.network.JojoworModVariables;

@Mod("jojowor")
public class JojoworMod {
	public static final Logger LOGGER = LogManager.getLogger(JojoworMod.class);
	public static final String MODID = "jojowor";

	public JojoworMod(IEventBus modEventBus, ModContainer modContainer) {
		// Start of user code block mod constructor
		// End of user code block mod constructor
		NeoForge.EVENT_BUS.register(this);
		// registerNetworking fires later on the mod bus. Every addNetworkMessage call in this
		// constructor therefore happens before it and lands in MESSAGES in time.
		modEventBus.addListener(this::registerNetworking);
		JojoworModSounds.REGISTRY.register(modEventBus);
		JojoworModBlocks.REGISTRY.register(modEventBus);
		JojoworModItems.REGISTRY.register(modEventBus);
		JojoworModEntities.REGISTRY.register(modEventBus);
		JojoworModTabs.REGISTRY.register(modEventBus);
		JojoworModMobEffects.REGISTRY.register(modEventBus);
		JojoworModParticleTypes.REGISTRY.register(modEventBus);
		JojoworModMenus.REGISTRY.register(modEventBus);
		JojoworModVariables.ATTACHMENT_TYPES.register(modEventBus);
		modContainer.registerConfig(ModConfig.Type.COMMON, WindsOfRequiemMainConfiguration.SPEC, "jojowor-common.toml");
		// Start of user code block mod init
		addNetworkMessage(StandStateSyncMessage.TYPE, StandStateSyncMessage.STREAM_CODEC, StandStateSyncMessage::handle);
		// End of user code block mod init
	}

	// Start of user code block mod methods
	// End of user code block mod methods
	private static boolean networkingRegistered = false;
	/**
	 * Keyed by payload type, so a second registration of the same type replaces the earlier codec
	 * and handler rather than adding another.
	 */
	private static final Map<CustomPacketPayload.Type<?>, NetworkMessage<?>> MESSAGES = new HashMap<>();

	private record NetworkMessage<T extends CustomPacketPayload>(StreamCodec<? extends FriendlyByteBuf, T> reader, IPayloadHandler<T> handler) {
	}

	/**
	 * Must be called before RegisterPayloadHandlersEvent has been handled. Once registerNetworking
	 * sets the flag, any later call throws instead of adding a message that would never reach the
	 * registrar.
	 */
	public static <T extends CustomPacketPayload> void addNetworkMessage(CustomPacketPayload.Type<T> id, StreamCodec<? extends FriendlyByteBuf, T> reader, IPayloadHandler<T> handler) {
		if (networkingRegistered)
			throw new IllegalStateException("Cannot register new network messages after networking has been registered");
		MESSAGES.put(id, new NetworkMessage<>(reader, handler));
	}

	/**
	 * The map stores wildcard-typed records; the raw cast lets each codec and handler pair be
	 * passed to the generic registrar call without matching type parameters.
	 */
	@SuppressWarnings({"rawtypes", "unchecked"})
	private void registerNetworking(final RegisterPayloadHandlersEvent event) {
		final PayloadRegistrar registrar = event.registrar(MODID);
		// playBidirectional lets each payload travel in either direction and runs the same handler
		// on whichever side receives it.
		MESSAGES.forEach((id, networkMessage) -> registrar.playBidirectional(id, ((NetworkMessage) networkMessage).reader(), ((NetworkMessage) networkMessage).handler()));
		networkingRegistered = true;
	}

	/**
	 * Each entry pairs an action with the ticks still to wait. The concurrent queue lets
	 * queueServerWork add entries while tick is iterating.
	 */
	private static final Collection<AbstractMap.SimpleEntry<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();

	/**
	 * tick counts server ticks and should be at least 1. The count is lowered before it is
	 * compared with zero, so a start of 0 or below never equals zero.
	 */
	public static void queueServerWork(int tick, Runnable action) {
		workQueue.add(new AbstractMap.SimpleEntry<>(action, tick));
	}

	@SubscribeEvent
	public void tick(ServerTickEvent.Post event) {
		// Due actions are collected first and run only after the walk. Example: an entry queued
		// with 2 drops to 1 on the next tick and to 0 on the one after, when it runs and is
		// removed.
		List<AbstractMap.SimpleEntry<Runnable, Integer>> actions = new ArrayList<>();
		workQueue.forEach(work -> {
			work.setValue(work.getValue() - 1);
			if (work.getValue() == 0)
				actions.add(work);
		});
		actions.forEach(e -> e.getKey().run());
		workQueue.removeAll(actions);
	}
}
