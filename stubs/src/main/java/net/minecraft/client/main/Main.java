// Main: plain stand-in of Minecraft (the game started in single player: the launcher) for the jojowor mod build; not the real code.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.jar.JarFile;
import java.util.stream.Stream;
import com.mojang.authlib.GameProfile;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.LevelData;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * The launcher: loads the mod found on the classpath by its @Mod annotation, registers its
 * @EventBusSubscriber classes, fires the loading events, opens one world with one player and
 * then plays the player's input lines (see README). Tests use boot() and run() directly.
 */
public class Main {
	static {
		System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
	}

	private static final List<Object> MODS = new ArrayList<>();
	private static IEventBus modBus;
	private final MinecraftServer server;
	private ServerPlayer player;

	private Main(String playerName) {
		Minecraft mc = Minecraft.getInstance();
		mc.setScreen(null);
		mc.gui.drain();
		server = new MinecraftServer();
		mc.level = new ClientLevel(Level.OVERWORLD, new LevelData());
		mc.particleEngine.particles.clear();
		GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + playerName).getBytes(StandardCharsets.UTF_8)), playerName);
		mc.player = new LocalPlayer(mc.level, profile);
		// The game places a new player at the world spawn, but this stub always starts both the
		// client and the server player at 0, 64, 0.
		mc.player.setPos(0, 64, 0);
		mc.level.addFreshEntity(mc.player);
		player = new ServerPlayer(server, server.overworld(), profile);
		mc.player.setId(player.getId());
		player.setPos(0, 64, 0);
		server.getPlayerList().placeNewPlayer(player);
		NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingIn());
	}

	/** Loads the mod once per process, then opens a new world with the named player logged in. */
	public static synchronized Main boot(String playerName) {
		if (modBus == null)
			loadMods();
		return new Main(playerName);
	}

	public MinecraftServer server() {
		return server;
	}

	public ServerPlayer player() {
		return player;
	}

	public LocalPlayer clientPlayer() {
		return Minecraft.getInstance().player;
	}

	// ---- loading ----
	private static void loadMods() {
		modBus = BusBuilder.builder().build();
		for (Class<?> vanilla : new Class<?>[]{net.minecraft.world.item.Items.class, net.minecraft.world.level.block.Blocks.class, net.minecraft.core.particles.ParticleTypes.class, EntityType.class})
			try {
				Class.forName(vanilla.getName(), true, Main.class.getClassLoader());
			} catch (ClassNotFoundException e) {
				throw new IllegalStateException(e);
			}
		// Any class marked @Mod on the classpath becomes a mod here, while the game's mod loader
		// loads only the mods declared in a mod's metadata file.
		List<Class<?>> classes = scanModClasses();
		for (Class<?> c : classes) {
			Mod mod = c.getAnnotation(Mod.class);
			if (mod != null)
				MODS.add(construct(c, new ModContainer(mod.value(), modBus)));
		}
		for (Class<?> c : classes) {
			EventBusSubscriber sub = c.getAnnotation(EventBusSubscriber.class);
			if (sub == null || !Arrays.asList(sub.value()).contains(Dist.CLIENT))
				continue;
			(sub.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(c);
		}
		// Only these registries get a RegisterEvent here, in this fixed order, whereas NeoForge
		// posts one for every registry.
		List<ResourceKey<? extends Registry<?>>> order = new ArrayList<>(List.of(Registries.BLOCK, Registries.ARMOR_MATERIAL, Registries.ITEM, Registries.ENTITY_TYPE, Registries.SOUND_EVENT, Registries.MOB_EFFECT, Registries.PARTICLE_TYPE, Registries.MENU, Registries.CREATIVE_MODE_TAB, NeoForgeRegistries.Keys.ATTACHMENT_TYPES));
		for (ResourceKey<? extends Registry<?>> key : order)
			modBus.post(new RegisterEvent(key));
		// In this stub only zombies and creepers get vanilla default attributes, where the game
		// fills them in for every living entity type.
		DefaultAttributes.put(EntityType.ZOMBIE, Zombie.createAttributes().build());
		DefaultAttributes.put(EntityType.CREEPER, net.minecraft.world.entity.Mob.createMobAttributes().build());
		modBus.post(new EntityAttributeCreationEvent());
		modBus.post(new FMLCommonSetupEvent());
		modBus.post(new RegisterPayloadHandlersEvent());
		modBus.post(new FMLClientSetupEvent());
		for (Event e : ClientEvents.registrationEvents())
			modBus.post(e);
		for (ResourceKey<net.minecraft.world.item.CreativeModeTab> tab : net.minecraft.world.item.CreativeModeTabs.vanillaTabs())
			net.minecraft.world.item.CreativeModeTabs.CONTENTS.put(tab, modBus.post(new net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent(tab)).getEntries());
	}

	private static Object construct(Class<?> c, ModContainer container) {
		try {
			for (Constructor<?> k : c.getConstructors()) {
				Class<?>[] p = k.getParameterTypes();
				if (p.length == 2 && p[0] == IEventBus.class && p[1] == ModContainer.class)
					return k.newInstance(modBus, container);
				if (p.length == 1 && p[0] == IEventBus.class)
					return k.newInstance(modBus);
			}
			return c.getConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Could not construct mod " + c.getName(), e.getCause() != null ? e.getCause() : e);
		}
	}

	/** Every class on the classpath outside the host's own code root, loaded without initialising. */
	private static List<Class<?>> scanModClasses() {
		List<Class<?>> out = new ArrayList<>();
		String hostRoot = rootOf(Main.class);
		java.util.Set<String> entries = new java.util.LinkedHashSet<>(Arrays.asList(System.getProperty("java.class.path").split(File.pathSeparator)));
		for (ClassLoader l = Main.class.getClassLoader(); l != null; l = l.getParent())
			if (l instanceof java.net.URLClassLoader u)
				for (URL url : u.getURLs())
					try {
						entries.add(new File(url.toURI()).getPath());
					} catch (URISyntaxException | IllegalArgumentException ignored) {
						// not a local file
					}
		for (String entry : entries) {
			File f = new File(entry);
			if (!f.exists() || f.getAbsolutePath().equals(hostRoot))
				continue;
			List<String> names = new ArrayList<>();
			try {
				if (f.isDirectory()) {
					Path base = f.toPath();
					try (Stream<Path> s = Files.walk(base)) {
						s.filter(p -> p.toString().endsWith(".class")).forEach(p -> names.add(base.relativize(p).toString()));
					}
				} else if (f.getName().endsWith(".jar")) {
					if (f.getName().matches("(bus|joml|jsr305|annotations|log4j|typetools|asm|junit|opentest4j|apiguardian).*"))
						continue;
					try (JarFile jar = new JarFile(f)) {
						jar.stream().filter(e -> e.getName().endsWith(".class")).forEach(e -> names.add(e.getName()));
					}
				}
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
			for (String n : names) {
				if (n.contains("module-info"))
					continue;
				String cn = n.replace(File.separatorChar, '/').replace('/', '.').replaceAll("\\.class$", "");
				try {
					Class<?> c = Class.forName(cn, false, Main.class.getClassLoader());
					if (c.isAnnotationPresent(Mod.class) || c.isAnnotationPresent(EventBusSubscriber.class))
						out.add(c);
				} catch (Throwable ignored) {
					// not a class the game would load
				}
			}
		}
		return out;
	}

	private static String rootOf(Class<?> c) {
		try {
			URL u = c.getProtectionDomain().getCodeSource().getLocation();
			return new File(u.toURI()).getAbsolutePath();
		} catch (URISyntaxException e) {
			throw new IllegalStateException(e);
		}
	}

	// ---- playing ----
	/** Plays one input line and returns what the game shows for it. */
	public List<String> run(String line) {
		Minecraft mc = Minecraft.getInstance();
		List<String> out = new ArrayList<>();
		line = line.trim();
		String[] w = line.split("\\s+", 2);
		String arg = w.length > 1 ? w[1] : "";
		try {
			if (line.startsWith("/")) {
				server.getCommands().performPrefixedCommand(player.createCommandSourceStack(), line);
			} else if (w[0].equals("tick")) {
				int n = arg.isEmpty() ? 1 : Integer.parseInt(arg);
				for (int i = 0; i < n; i++)
					tick();
			} else if (w[0].equals("hold")) {
				Item item = BuiltInRegistries.ITEM.get(ResourceLocation.parse(arg));
				if (item == null)
					out.add("Unknown item " + arg);
				else {
					player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item));
					mc.player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item));
				}
			} else if (w[0].equals("attack")) {
				out.addAll(attack());
			} else if (w[0].equals("use")) {
				use(mc.player);
				use(player);
			} else if (w[0].equals("release")) {
				mc.player.releaseUsingItem();
				player.releaseUsingItem();
			} else if (w[0].equals("close")) {
				out.addAll(ClientEvents.close());
			} else if (w[0].equals("look")) {
				String[] r = arg.split("\\s+");
				for (net.minecraft.world.entity.player.Player p : List.of(player, mc.player)) {
					p.setYRot(Float.parseFloat(r[0]));
					p.setXRot(Float.parseFloat(r[1]));
				}
			} else if (w[0].equals("screen")) {
				out.addAll(ClientEvents.describeScreen());
			} else if (w[0].equals("click")) {
				out.addAll(ClientEvents.click(arg));
			} else if (w[0].endsWith("key") && arg.matches("(key\\.)?sneak")) {
				// the game's own sneak key: the client player's input sets shift, and tells the server
				sneak(!w[0].equals("release-key"));
				if (w[0].equals("key")) {
					clientTick();
					sneak(false);
				}
			} else if (w[0].equals("key") || w[0].equals("hold-key") || w[0].equals("release-key")) {
				out.addAll(ClientEvents.key(w[0], arg, this::clientTick));
			} else if (w[0].equals("quit")) {
				quit();
			} else if (!line.isEmpty()) {
				out.add("Unknown action: " + line);
			}
		} catch (RuntimeException e) {
			out.add("[Error] " + e);
			e.printStackTrace();
		}
		out.addAll(mc.gui.drain());
		return out;
	}

	private void sneak(boolean down) {
		Minecraft.getInstance().player.setShiftKeyDown(down);
		player.setShiftKeyDown(down);
	}

	/** Right click: on the block within 5 blocks of the crosshair if there is one, else in the air. */
	private static void use(net.minecraft.world.entity.player.Player p) {
		net.minecraft.world.phys.Vec3 eye = p.getEyePosition();
		net.minecraft.world.phys.BlockHitResult hit = p.level().clip(new net.minecraft.world.level.ClipContext(eye, eye.add(p.getLookAngle().scale(5)), net.minecraft.world.level.ClipContext.Block.OUTLINE, net.minecraft.world.level.ClipContext.Fluid.NONE, p));
		Item item = p.getMainHandItem().getItem();
		// Unless the player is sneaking while holding an item, the game first lets the clicked
		// block handle the use; this stub goes straight to the item's useOn.
		if (hit.getType() == net.minecraft.world.phys.HitResult.Type.BLOCK && item.useOn(new net.minecraft.world.item.context.UseOnContext(p, InteractionHand.MAIN_HAND, hit)) != net.minecraft.world.InteractionResult.PASS)
			return;
		item.use(p.level(), p, InteractionHand.MAIN_HAND);
	}

	/** Left click: hits the living entity under the crosshair within 4 blocks (one the player stands inside is not under it). */
	private List<String> attack() {
		// The game takes its target from the crosshair hit test, limited by the player's entity
		// interaction range; this stub casts a fixed 4-block ray against entity boxes grown by
		// 0.3.
		net.minecraft.world.phys.Vec3 eye = player.getEyePosition(), end = eye.add(player.getLookAngle().scale(4));
		net.minecraft.world.entity.LivingEntity target = null;
		double best = Double.MAX_VALUE;
		for (net.minecraft.world.entity.LivingEntity e : player.level().getEntitiesOfClass(net.minecraft.world.entity.LivingEntity.class, player.getBoundingBox().inflate(5), e -> e != player && e.isPickable())) {
			net.minecraft.world.phys.AABB box = e.getBoundingBox().inflate(0.3);
			java.util.Optional<net.minecraft.world.phys.Vec3> hit = box.contains(eye) ? java.util.Optional.empty() : box.clip(eye, end);
			if (hit.isPresent() && eye.distanceToSqr(hit.get()) < best) {
				best = eye.distanceToSqr(hit.get());
				target = e;
			}
		}
		if (target == null)
			return List.of("Nothing to attack");
		player.attack(target);
		return List.of("Attacked " + target.getDisplayName().getString() + " (health " + target.getHealth() + ")");
	}

	/** One game tick: the server side, then the client side. A dead player respawns, as with the Respawn button. */
	public void tick() {
		// The game runs server and client on their own threads, each at its own rate; here every
		// tick runs the server and then the client in lockstep.
		server.tickServer();
		if (player.isDeadOrDying())
			respawn();
		LocalPlayer cp = Minecraft.getInstance().player;
		// The client player takes the server player's position, rotation and health directly,
		// where the game sends these as packets.
		cp.moveTo(player.getX(), player.getY(), player.getZ(), player.getYRot(), player.getXRot());
		cp.setHealth(player.getHealth());
		clientTick();
	}

	private void clientTick() {
		ClientEvents.clientTick(() -> Minecraft.getInstance().level.tickEntities());
	}

	private void respawn() {
		Minecraft mc = Minecraft.getInstance();
		player = server.getPlayerList().respawn(player, false);
		mc.level.removeEntity(mc.player);
		mc.player = new LocalPlayer(mc.level, player.getGameProfile());
		mc.player.setId(player.getId());
		mc.level.addFreshEntity(mc.player);
	}

	/** The player logs out and back in to the same world. */
	public void rejoin() {
		quit();
		server.getPlayerList().placeNewPlayer(player);
		NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingIn());
	}

	public void quit() {
		server.getPlayerList().remove(player);
	}

	public static void main(String[] args) throws IOException {
		// The game's launcher reads named options such as --username; this stub takes the player
		// name as its first argument and then reads action lines from standard input.
		Main game = boot(args.length > 0 ? args[0] : "Player");
		game.run("").forEach(System.out::println);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null) {
			System.out.println("> " + line);
			game.run(line).forEach(System.out::println);
			if (line.trim().equals("quit"))
				break;
		}
	}
}
