// MinecraftServer: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.item.ItemArgument;
import net.minecraft.commands.arguments.item.ItemInput;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.LevelData;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

/** The integrated server: its levels, players, commands and the tick loop. */
public class MinecraftServer {
	private static MinecraftServer instance;
	private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
	private final PlayerList playerList = new PlayerList(this);
	private final Commands commands = new Commands();
	private final ServerAdvancementManager advancements = new ServerAdvancementManager();
	private final ServerFunctionManager functions = new ServerFunctionManager(this);
	private int tickCount;

	public MinecraftServer() {
		instance = this;
		// Only the overworld is created, while the game's server also loads the nether and the
		// end.
		levels.put(Level.OVERWORLD, new ServerLevel(this, Level.OVERWORLD, new LevelData()));
		registerGameCommands();
		NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.getDispatcher()));
	}

	public static MinecraftServer getInstance() {
		// Returns the most recently constructed server; the game's class has no such static
		// accessor, and NeoForge code reaches the server through its lifecycle hooks.
		return instance;
	}

	/** The game's own commands that the mod runs: sounds and particles show nothing here; give gives. */
	private void registerGameCommands() {
		commands.getDispatcher().register(Commands.literal("setblock").requires(s -> s.hasPermission(2)).then(Commands.argument("x", IntegerArgumentType.integer()).then(Commands.argument("y", IntegerArgumentType.integer()).then(Commands.argument("z", IntegerArgumentType.integer())
				.then(Commands.argument("block", StringArgumentType.word()).executes(ctx -> setBlock(ctx.getSource(), new net.minecraft.core.BlockPos(IntegerArgumentType.getInteger(ctx, "x"), IntegerArgumentType.getInteger(ctx, "y"), IntegerArgumentType.getInteger(ctx, "z")), StringArgumentType.getString(ctx, "block"))))))));
		// Each rule takes its value as one word that the rule deserializes, while the game gives
		// boolean and integer rules typed arguments.
		for (net.minecraft.world.level.GameRules.Key<?> key : net.minecraft.world.level.GameRules.getTypes().keySet())
			commands.getDispatcher().register(Commands.literal("gamerule").requires(s -> s.hasPermission(2)).then(Commands.literal(key.getId()).executes(ctx -> gameRule(ctx.getSource(), key, null))
					.then(Commands.argument("value", StringArgumentType.word()).executes(ctx -> gameRule(ctx.getSource(), key, StringArgumentType.getString(ctx, "value"))))));
		// Any text after these three commands is accepted without parsing and the command returns
		// 1, while the game checks the sound or particle arguments.
		for (String name : new String[]{"playsound", "stopsound", "particle"})
			commands.getDispatcher().register(Commands.literal(name).requires(s -> s.hasPermission(2)).then(Commands.argument("args", StringArgumentType.greedyString()).executes(ctx -> 1)));
		commands.getDispatcher().register(Commands.literal("give").requires(s -> s.hasPermission(2)).then(Commands.argument("targets", EntityArgument.players()).then(Commands.argument("item", ItemArgument.item()).executes(ctx -> give(ctx.getSource(), EntityArgument.getEntities(ctx, "targets"), ItemArgument.getItem(ctx, "item"), 1))
				.then(Commands.argument("count", IntegerArgumentType.integer(1)).executes(ctx -> give(ctx.getSource(), EntityArgument.getEntities(ctx, "targets"), ItemArgument.getItem(ctx, "item"), IntegerArgumentType.getInteger(ctx, "count")))))));
		commands.getDispatcher().register(Commands.literal("kill").requires(s -> s.hasPermission(2)).executes(ctx -> kill(java.util.List.of(ctx.getSource().getEntityOrException())))
				.then(Commands.argument("targets", EntityArgument.entities()).executes(ctx -> kill(EntityArgument.getEntities(ctx, "targets")))));
		commands.getDispatcher().register(Commands.literal("summon").requires(s -> s.hasPermission(2)).then(Commands.argument("entity", StringArgumentType.word()).executes(ctx -> summon(ctx.getSource(), StringArgumentType.getString(ctx, "entity"), ctx.getSource().getPosition()))
				.then(Commands.argument("x", com.mojang.brigadier.arguments.DoubleArgumentType.doubleArg()).then(Commands.argument("y", com.mojang.brigadier.arguments.DoubleArgumentType.doubleArg()).then(Commands.argument("z", com.mojang.brigadier.arguments.DoubleArgumentType.doubleArg())
						.executes(ctx -> summon(ctx.getSource(), StringArgumentType.getString(ctx, "entity"), new net.minecraft.world.phys.Vec3(ctx.getArgument("x", Double.class), ctx.getArgument("y", Double.class), ctx.getArgument("z", Double.class)))))))));
		commands.getDispatcher().register(Commands.literal("effect").requires(s -> s.hasPermission(2)).then(Commands.literal("give").then(Commands.argument("targets", EntityArgument.entities()).then(Commands.argument("effect", StringArgumentType.word())
				.executes(ctx -> effect(ctx.getSource(), EntityArgument.getEntities(ctx, "targets"), StringArgumentType.getString(ctx, "effect"), 30, 0))
				.then(Commands.argument("seconds", IntegerArgumentType.integer(1, 1000000)).executes(ctx -> effect(ctx.getSource(), EntityArgument.getEntities(ctx, "targets"), StringArgumentType.getString(ctx, "effect"), IntegerArgumentType.getInteger(ctx, "seconds"), 0))
						.then(Commands.argument("amplifier", IntegerArgumentType.integer(0, 255)).executes(ctx -> effect(ctx.getSource(), EntityArgument.getEntities(ctx, "targets"), StringArgumentType.getString(ctx, "effect"), IntegerArgumentType.getInteger(ctx, "seconds"), IntegerArgumentType.getInteger(ctx, "amplifier")))))))));
		commands.getDispatcher().register(Commands.literal("damage").requires(s -> s.hasPermission(2)).then(Commands.argument("target", EntityArgument.entity()).then(Commands.argument("amount", com.mojang.brigadier.arguments.DoubleArgumentType.doubleArg(0))
				.executes(ctx -> damage(ctx.getSource(), EntityArgument.getEntity(ctx, "target"), ctx.getArgument("amount", Double.class), "generic"))
				.then(Commands.argument("damageType", StringArgumentType.word()).executes(ctx -> damage(ctx.getSource(), EntityArgument.getEntity(ctx, "target"), ctx.getArgument("amount", Double.class), StringArgumentType.getString(ctx, "damageType")))))));
	}

	/** effect give targets effect [seconds] [amplifier]: the effect, found in the mob effect registry, on each living target. */
	private static int effect(CommandSourceStack source, Collection<? extends Entity> targets, String id, int seconds, int amplifier) {
		net.neoforged.neoforge.registries.DeferredHolder<net.minecraft.world.effect.MobEffect, net.minecraft.world.effect.MobEffect> effect = net.neoforged.neoforge.registries.DeferredHolder.create(net.minecraft.core.registries.Registries.MOB_EFFECT, ResourceLocation.parse(id));
		if (!effect.isBound()) {
			source.sendFailure(Component.literal("Unknown effect '" + id + "'"));
			return 0;
		}
		int n = 0;
		for (Entity e : targets)
			if (e instanceof net.minecraft.world.entity.LivingEntity l && l.addEffect(new net.minecraft.world.effect.MobEffectInstance(effect, seconds * 20, amplifier), source.getEntity()))
				n++;
		if (n == 0) {
			source.sendFailure(Component.literal("Unable to apply this effect (target is either immune to effects, or has something stronger)"));
			return 0;
		}
		int count = n;
		source.sendSuccess(() -> Component.literal("Applied effect " + effect.getId() + " to " + count + " targets"), true);
		return n;
	}

	/** damage target amount [damageType]: hurts the target with a source of that type (its data file for a mod's type), generic by default. */
	private static int damage(CommandSourceStack source, Entity target, double amount, String type) {
		net.minecraft.core.Holder<net.minecraft.world.damagesource.DamageType> holder;
		try {
			holder = source.getLevel().holderOrThrow(ResourceKey.create(net.minecraft.core.registries.Registries.DAMAGE_TYPE, ResourceLocation.parse(type)));
		} catch (IllegalStateException e) {
			source.sendFailure(Component.literal("Unknown damage type '" + type + "'"));
			return 0;
		}
		if (!target.hurt(new net.minecraft.world.damagesource.DamageSource(holder), (float) amount)) {
			source.sendFailure(Component.literal("Target is invulnerable to the given damage type"));
			return 0;
		}
		source.sendSuccess(() -> Component.literal("Applied " + (float) amount + " damage to " + target.getDisplayName().getString()), true);
		return 1;
	}

	/** kill [targets]: kills the targets, or the source's own entity. */
	/** setblock x y z block: sets the block (the server level passes it on to the client). */
	private static int setBlock(CommandSourceStack source, net.minecraft.core.BlockPos pos, String id) {
		// Only a bare block id is read, with no state properties or data, and success sends no
		// message, unlike the game's setblock, which reports the change.
		net.minecraft.world.level.block.Block block = BuiltInRegistries.BLOCK.get(ResourceLocation.parse(id));
		if (block == null) {
			source.sendFailure(Component.literal("Unknown block type '" + id + "'"));
			return 0;
		}
		source.getLevel().setBlock(pos, block.defaultBlockState(), 3);
		return 1;
	}

	/** gamerule rule [value]: shows or sets a rule of the overworld. */
	private int gameRule(CommandSourceStack source, net.minecraft.world.level.GameRules.Key<?> key, String value) {
		net.minecraft.world.level.GameRules.Value<?> rule = overworld().getGameRules().getRule((net.minecraft.world.level.GameRules.Key) key);
		if (value != null)
			rule.deserialize(value);
		source.sendSuccess(() -> Component.literal(value == null ? "Gamerule " + key + " is currently set to: " + rule.serialize() : "Gamerule " + key + " is now set to: " + rule.serialize()), true);
		return 1;
	}

	private static int kill(Collection<? extends Entity> targets) {
		for (Entity e : targets)
			e.kill();
		// No message is sent, while the game's kill reports what was killed.
		return targets.size();
	}

	/** summon <entity> [x y z]: spawns the entity type at the position or at the source. */
	private static int summon(CommandSourceStack source, String id, net.minecraft.world.phys.Vec3 pos) {
		EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.get(ResourceLocation.parse(id));
		if (type == null) {
			source.sendFailure(Component.literal("Unknown entity '" + id + "'"));
			return 0;
		}
		// Success is reported whatever spawn returns, while the game's summon fails with a message
		// when no entity results.
		type.spawn(source.getLevel(), net.minecraft.core.BlockPos.containing(pos.x, pos.y, pos.z), net.minecraft.world.entity.MobSpawnType.COMMAND);
		source.sendSuccess(() -> Component.literal("Summoned new " + type.getDescription().getString()), true);
		return 1;
	}

	private static int give(CommandSourceStack source, Collection<? extends Entity> targets, ItemInput input, int count) throws CommandSyntaxException {
		if (input.getItem() == null) {
			source.sendFailure(Component.literal("Unknown item '" + input.getId() + "'"));
			return 0;
		}
		for (Entity e : targets) {
			ItemStack stack = input.createItemStack(count);
			if (e instanceof Player p && !p.getInventory().add(stack))
				p.spawnAtLocation(stack);
		}
		// No success message is sent, while the game's give reports what was given.
		return targets.size();
	}

	public ServerLevel overworld() {
		return levels.get(Level.OVERWORLD);
	}

	public ServerLevel getLevel(ResourceKey<Level> key) {
		return levels.get(key);
	}

	public Iterable<ServerLevel> getAllLevels() {
		return new ArrayList<>(levels.values());
	}

	public PlayerList getPlayerList() {
		return playerList;
	}

	public Commands getCommands() {
		return commands;
	}

	public ServerAdvancementManager getAdvancements() {
		return advancements;
	}

	public ServerFunctionManager getFunctions() {
		return functions;
	}

	public MinecraftServer getServer() {
		return this;
	}

	public CommandSourceStack createCommandSourceStack() {
		// The source sits at 0,0,0 here, while the game places it at the overworld's spawn point.
		return new CommandSourceStack(net.minecraft.commands.CommandSource.NULL, net.minecraft.world.phys.Vec3.ZERO, net.minecraft.world.phys.Vec2.ZERO, overworld(), 4, "Server", Component.literal("Server"), this, null);
	}

	/** One server tick: ServerTickEvent.Pre, every level, ServerTickEvent.Post. */
	public void tickServer() {
		tickCount++;
		NeoForge.EVENT_BUS.post(new ServerTickEvent.Pre(this));
		// Only the levels are ticked between the two events, while the game's tick also runs
		// functions, connections and autosave.
		for (ServerLevel l : getAllLevels())
			l.tick();
		NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(this));
	}
}
