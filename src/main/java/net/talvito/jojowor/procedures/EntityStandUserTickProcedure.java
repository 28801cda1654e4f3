/*
 * Runs once per entity per tick, before the entity's own tick, and layers several independent
 * behaviours keyed on persistent data and tags. Non-player entities flagged as stand users, if
 * they have no target, lock onto the nearest eligible entity within five blocks. Day-burn entities
 * ignite under open daylight, and non-player entities with a stand name emit aura particles
 * server-side. Players with a summoned stand emit coloured aura particles, sent through particle
 * commands to every other player and drawn locally on the owner's client. Last, any entity
 * carrying a sweeping-kick flag is steered around a circle for twelve ticks, with all progress
 * stored in its persistent data.
 */
package net.talvito.jojowor.procedures;

import java.util.Comparator;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import net.talvito.jojowor.JojoworModTags;
import net.talvito.jojowor.init.JojoworModParticleTypes;
import net.talvito.jojowor.network.JojoworModVariables;

/**
 * Static handlers in this class are registered on the game event bus, so onEntityTick fires for
 * every ticking entity on both the logical client and the logical server.
 */
@EventBusSubscriber
public class EntityStandUserTickProcedure {
	/**
	 * The entity's current position is passed as x, y, z, so every position-based step below is
	 * centred on the ticking entity itself.
	 */
	@SubscribeEvent
	public static void onEntityTick(EntityTickEvent.Pre event) {
		execute(event, event.getEntity().level(), event.getEntity().getX(), event.getEntity().getY(), event.getEntity().getZ(), event.getEntity());
	}

	/**
	 * Entry point for callers that have no event; it forwards a null event, which the private
	 * overload never reads.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	/**
	 * The blocks run in a fixed order: targeting, day burn, stand particles or player aura, then
	 * sweep movement. An early return in a first-person aura branch therefore also skips the sweep
	 * step for that tick.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (entity != null) {
			if (!(entity instanceof Player)) {
				// Applies only to entities whose persistent "StandUser" boolean is set and whose
				// type is not in the STAND_USER tag; a missing key reads as false, so ordinary
				// mobs skip this block.
				if (entity.getPersistentData().getBoolean("StandUser") && !(entity.getType().is(JojoworModTags.STAND_USER))) {
					// A new target is searched for only while the mob has none, so an existing
					// target is kept. Non-mob entities also read as having no target, but the loop
					// below can never assign them one.
					if ((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null) == null) {
						Vec3 _center = new Vec3(x, y, z);
						// A zero-size box at the entity's position inflated by 5 gives a 10×10×10
						// cube. Sorting by squared distance makes the first accepted candidate the
						// closest. For example, entities at 2 and 4 blocks are tried in that
						// order. The list includes the searching entity itself, which the filter
						// below excludes.
						for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(5), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
							// A candidate must be outside the NON_TARGETABLE tag, not in creative,
							// alive, and not the searcher. It must also either carry a "Stand"
							// string that is neither "None" nor empty, or be a player.
							// getEntityGameType returns null for non-players, so mobs always pass
							// the creative check.
							if (!(entityiterator.getType().is(JojoworModTags.NON_TARGETABLE)) && getEntityGameType(entityiterator) != GameType.CREATIVE && entityiterator.isAlive() && !(entityiterator == entity) && ((entityiterator.getPersistentData().getString("Stand").equals("None") == false && entityiterator.getPersistentData().getString("Stand").isEmpty() == false) || entityiterator instanceof Player)) {
								// Tamed animals refuse their own owner as a target. Other
								// candidates are handled as in the untamed branch.
								if (entity instanceof TamableAnimal _tamIsTamed && _tamIsTamed.isTame()) {
									if (!(entityiterator == (entity instanceof TamableAnimal _tamOwn ? _tamOwn.getOwner() : null))) {
										// The break sits inside the type check, so the search ends
										// at the first valid LivingEntity. A candidate that is not
										// a LivingEntity is skipped and the loop moves on to the
										// next-nearest.
										if (entity instanceof Mob _entity && entityiterator instanceof LivingEntity _ent) {
											_entity.setTarget(_ent);
											break;
										}
									}
								} else {
									if (entity instanceof Mob _entity && entityiterator instanceof LivingEntity _ent) {
										_entity.setTarget(_ent);
										break;
									}
								}
							}
						}
					} else if ((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null) != null) {
						if (!(getEntityGameType((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null)) == GameType.CREATIVE) && !((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("jojowor:non_targetable")))) && !((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null) == entity) && !((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null).isAlive())) {
						}
					}
				}
				// Entities in the DAY_BURN tag burn when all three conditions hold: it is day, the
				// block one above the entity's feet can see the sky (water above does not block
				// this test), and the entity is not in water.
				if (entity.getType().is(JojoworModTags.DAY_BURN)) {
					if (world instanceof Level _level) {
						if ((_level.isDay() && world.canSeeSkyFromBelowWater(BlockPos.containing(entity.getX(), entity.getY() + 1, entity.getZ())) && !entity.isInWater())) {
							// Because this runs every tick while the conditions hold, the
							// ten-second fire is continually refreshed and only counts down once
							// the entity reaches shade, water or night.
							entity.igniteForSeconds(10);
						}
					}
				}
				// Only one stand name can match this else-if chain, and any other value, including
				// a missing key read as "", draws nothing. Each match sends two bursts of two
				// particles, one at the feet and one 1.25 blocks higher. The spread is
				// 0.1/0.25/0.1 and the speed 0.1.
				if (entity.getPersistentData().getString("Stand").equals("Star Platinum")) {
					// sendParticles exists only on ServerLevel, so on the client this whole chain
					// has no effect.
					if (world instanceof ServerLevel _level) {
						_level.sendParticles((SimpleParticleType) (JojoworModParticleTypes.AURA_PURPLE.get()), entity.getX(), entity.getY(), entity.getZ(), 2, 0.1, 0.25, 0.1, 0.1);
					}
					if (world instanceof ServerLevel _level) {
						_level.sendParticles((SimpleParticleType) (JojoworModParticleTypes.AURA_PURPLE.get()), entity.getX(), (entity.getY() + 1.25), entity.getZ(), 2, 0.1, 0.25, 0.1, 0.1);
					}
				} else if (entity.getPersistentData().getString("Stand").equals("The World")) {
					if (world instanceof ServerLevel _level) {
						_level.sendParticles((SimpleParticleType) (JojoworModParticleTypes.AURA_YELLOW.get()), entity.getX(), entity.getY(), entity.getZ(), 2, 0.1, 0.25, 0.1, 0.1);
					}
					if (world instanceof ServerLevel _level) {
						_level.sendParticles((SimpleParticleType) (JojoworModParticleTypes.AURA_YELLOW.get()), entity.getX(), (entity.getY() + 1.25), entity.getZ(), 2, 0.1, 0.25, 0.1, 0.1);
					}
				} else if (entity.getPersistentData().getString("Stand").equals("Hierophant Green")) {
					if (world instanceof ServerLevel _level) {
						_level.sendParticles((SimpleParticleType) (JojoworModParticleTypes.AURA_GREEN.get()), entity.getX(), entity.getY(), entity.getZ(), 2, 0.1, 0.25, 0.1, 0.1);
					}
					if (world instanceof ServerLevel _level) {
						_level.sendParticles((SimpleParticleType) (JojoworModParticleTypes.AURA_GREEN.get()), entity.getX(), (entity.getY() + 1.25), entity.getZ(), 2, 0.1, 0.25, 0.1, 0.1);
					}
				} else if (entity.getPersistentData().getString("Stand").equals("Silver Chariot")) {
					if (world instanceof ServerLevel _level) {
						_level.sendParticles((SimpleParticleType) (JojoworModParticleTypes.AURA_WHITE.get()), entity.getX(), entity.getY(), entity.getZ(), 2, 0.1, 0.25, 0.1, 0.1);
					}
					if (world instanceof ServerLevel _level) {
						_level.sendParticles((SimpleParticleType) (JojoworModParticleTypes.AURA_WHITE.get()), entity.getX(), (entity.getY() + 1.25), entity.getZ(), 2, 0.1, 0.25, 0.1, 0.1);
					}
				} else if (entity.getPersistentData().getString("Stand").equals("Hermit Purple")) {
					if (world instanceof ServerLevel _level) {
						_level.sendParticles((SimpleParticleType) (JojoworModParticleTypes.AURA_PURPLE.get()), entity.getX(), entity.getY(), entity.getZ(), 2, 0.1, 0.25, 0.1, 0.1);
					}
					if (world instanceof ServerLevel _level) {
						_level.sendParticles((SimpleParticleType) (JojoworModParticleTypes.AURA_PURPLE.get()), entity.getX(), (entity.getY() + 1.25), entity.getZ(), 2, 0.1, 0.25, 0.1, 0.1);
					}
				}
			} else if (entity instanceof Player) {
				// Players show an aura while the stand is either fully or half summoned.
				// Spectators are excluded. A null game mode, which occurs on a client without an
				// entry for this player, does not count as spectator.
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandSummoned || entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandHalfSummoned) && getEntityGameType(entity) != GameType.SPECTATOR) {
					// Each colour is a separate if rather than an else-if, but AuraColor is
					// compared for exact equality, so at most one block runs per tick. An
					// unrecognised colour draws nothing.
					if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).AuraColor.equals("White")) {
						if (world instanceof ServerLevel _level) {
							// The command runs at permission level 4 from the player's position
							// with output suppressed, so "~ ~ ~" resolves to the player's feet.
							// The selector @a[name=!<player>] sends the particles to everyone
							// except the aura owner, whose own client draws them in the block
							// below.
							_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(entity.getX(), entity.getY(), entity.getZ()), Vec2.ZERO, _level, 4, "",
									Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
									("particle jojowor:aura_white ~ ~ ~ 0.1 0.25 0.1 0.1 2 normal @a[name=!" + entity.getScoreboardName() + "]"));
						}
						if (world instanceof ServerLevel _level) {
							// Same command, raised by 1.25 blocks on the Y axis, giving a second
							// particle layer at upper-body height.
							_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(entity.getX(), entity.getY(), entity.getZ()), Vec2.ZERO, _level, 4, "",
									Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
									("particle jojowor:aura_white ~ ~1.25 ~ 0.1 0.25 0.1 0.1 2 normal @a[name=!" + entity.getScoreboardName() + "]"));
						}
						// Runs only on the client, and only for the locally controlled player.
						// This is the counterpart to the server command that excludes that player.
						if (entity.level().isClientSide() && entity == Minecraft.getInstance().player) {
							// In first person the aura is not drawn for its owner. The return
							// leaves execute entirely, so the sweep-movement block is also skipped
							// for this tick.
							if (Minecraft.getInstance().options.getCameraType().isFirstPerson())
								return;
							ClientLevel _level = (ClientLevel) entity.level();
							// Two loop iterations, each adding two particles, give four locally
							// drawn particles per tick. This matches the two server commands of
							// count 2 each.
							int data = 2;
							double spreadX = 0.1;
							double spreadY = 0.25;
							double spreadZ = 0.1;
							double speedMag = 0.1;
							for (int i = 0; i < data; i++) {
								// Each random term maps nextDouble in [0,1) to [-1,1) and then
								// scales it by the spread. For example, a draw of 0.75 gives (1.5
								// − 1) × 0.1 = 0.05 blocks of X offset.
								double ox = entity.getX() + (_level.random.nextDouble() * 2.0 - 1.0) * spreadX;
								double oy = entity.getY() + (_level.random.nextDouble() * 2.0 - 1.0) * spreadY;
								double oz = entity.getZ() + (_level.random.nextDouble() * 2.0 - 1.0) * spreadZ;
								// Velocity components use the same [-1,1) mapping scaled by
								// speedMag, so each axis moves at up to 0.1 in either direction.
								double sx = (_level.random.nextDouble() * 2.0 - 1.0) * speedMag;
								double sy = (_level.random.nextDouble() * 2.0 - 1.0) * speedMag;
								double sz = (_level.random.nextDouble() * 2.0 - 1.0) * speedMag;
								_level.addParticle(((ParticleOptions) (JojoworModParticleTypes.AURA_WHITE.get())), ox, oy, oz, sx, sy, sz);
								// The second particle reuses the first one's X, Z and velocity and
								// only redraws Y around the 1.25 offset. The two layers therefore
								// sit roughly one above the other.
								oy = entity.getY() + 1.25 + (_level.random.nextDouble() * 2.0 - 1.0) * spreadY;
								_level.addParticle(((ParticleOptions) (JojoworModParticleTypes.AURA_WHITE.get())), ox, oy, oz, sx, sy, sz);
							}
						}
					}
					// Red aura, built the same way as White: two server commands that exclude the
					// owner, then local particles for the owner when not in first person.
					if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).AuraColor.equals("Red")) {
						if (world instanceof ServerLevel _level) {
							_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(entity.getX(), entity.getY(), entity.getZ()), Vec2.ZERO, _level, 4, "",
									Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
									("particle jojowor:aura_red ~ ~ ~ 0.1 0.25 0.1 0.1 2 normal @a[name=!" + entity.getScoreboardName() + "]"));
						}
						if (world instanceof ServerLevel _level) {
							_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(entity.getX(), entity.getY(), entity.getZ()), Vec2.ZERO, _level, 4, "",
									Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
									("particle jojowor:aura_red ~ ~1.25 ~ 0.1 0.25 0.1 0.1 2 normal @a[name=!" + entity.getScoreboardName() + "]"));
						}
						if (entity.level().isClientSide() && entity == Minecraft.getInstance().player) {
							if (Minecraft.getInstance().options.getCameraType().isFirstPerson())
								return;
							ClientLevel _level = (ClientLevel) entity.level();
							int data = 2;
							double spreadX = 0.1;
							double spreadY = 0.25;
							double spreadZ = 0.1;
							double speedMag = 0.1;
							for (int i = 0; i < data; i++) {
								double ox = entity.getX() + (_level.random.nextDouble() * 2.0 - 1.0) * spreadX;
								double oy = entity.getY() + (_level.random.nextDouble() * 2.0 - 1.0) * spreadY;
								double oz = entity.getZ() + (_level.random.nextDouble() * 2.0 - 1.0) * spreadZ;
								double sx = (_level.random.nextDouble() * 2.0 - 1.0) * speedMag;
								double sy = (_level.random.nextDouble() * 2.0 - 1.0) * speedMag;
								double sz = (_level.random.nextDouble() * 2.0 - 1.0) * speedMag;
								_level.addParticle(((ParticleOptions) (JojoworModParticleTypes.AURA_RED.get())), ox, oy, oz, sx, sy, sz);
								oy = entity.getY() + 1.25 + (_level.random.nextDouble() * 2.0 - 1.0) * spreadY;
								_level.addParticle(((ParticleOptions) (JojoworModParticleTypes.AURA_RED.get())), ox, oy, oz, sx, sy, sz);
							}
						}
					}
					// Orange aura, with the same command layout and client-side drawing as the
					// other colours.
					if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).AuraColor.equals("Orange")) {
						if (world instanceof ServerLevel _level) {
							_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(entity.getX(), entity.getY(), entity.getZ()), Vec2.ZERO, _level, 4, "",
									Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
									("particle jojowor:aura_orange ~ ~ ~ 0.1 0.25 0.1 0.1 2 normal @a[name=!" + entity.getScoreboardName() + "]"));
						}
						if (world instanceof ServerLevel _level) {
							_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(entity.getX(), entity.getY(), entity.getZ()), Vec2.ZERO, _level, 4, "",
									Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
									("particle jojowor:aura_orange ~ ~1.25 ~ 0.1 0.25 0.1 0.1 2 normal @a[name=!" + entity.getScoreboardName() + "]"));
						}
						if (entity.level().isClientSide() && entity == Minecraft.getInstance().player) {
							if (Minecraft.getInstance().options.getCameraType().isFirstPerson())
								return;
							ClientLevel _level = (ClientLevel) entity.level();
							int data = 2;
							double spreadX = 0.1;
							double spreadY = 0.25;
							double spreadZ = 0.1;
							double speedMag = 0.1;
							for (int i = 0; i < data; i++) {
								double ox = entity.getX() + (_level.random.nextDouble() * 2.0 - 1.0) * spreadX;
								double oy = entity.getY() + (_level.random.nextDouble() * 2.0 - 1.0) * spreadY;
								double oz = entity.getZ() + (_level.random.nextDouble() * 2.0 - 1.0) * spreadZ;
								double sx = (_level.random.nextDouble() * 2.0 - 1.0) * speedMag;
								double sy = (_level.random.nextDouble() * 2.0 - 1.0) * speedMag;
								double sz = (_level.random.nextDouble() * 2.0 - 1.0) * speedMag;
								_level.addParticle(((ParticleOptions) (JojoworModParticleTypes.AURA_ORANGE.get())), ox, oy, oz, sx, sy, sz);
								oy = entity.getY() + 1.25 + (_level.random.nextDouble() * 2.0 - 1.0) * spreadY;
								_level.addParticle(((ParticleOptions) (JojoworModParticleTypes.AURA_ORANGE.get())), ox, oy, oz, sx, sy, sz);
							}
						}
					}
					// Yellow aura, following the same feet-plus-1.25 two-layer pattern.
					if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).AuraColor.equals("Yellow")) {
						if (world instanceof ServerLevel _level) {
							_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(entity.getX(), entity.getY(), entity.getZ()), Vec2.ZERO, _level, 4, "",
									Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
									("particle jojowor:aura_yellow ~ ~ ~ 0.1 0.25 0.1 0.1 2 normal @a[name=!" + entity.getScoreboardName() + "]"));
						}
						if (world instanceof ServerLevel _level) {
							_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(entity.getX(), entity.getY(), entity.getZ()), Vec2.ZERO, _level, 4, "",
									Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
									("particle jojowor:aura_yellow ~ ~1.25 ~ 0.1 0.25 0.1 0.1 2 normal @a[name=!" + entity.getScoreboardName() + "]"));
						}
						if (entity.level().isClientSide() && entity == Minecraft.getInstance().player) {
							if (Minecraft.getInstance().options.getCameraType().isFirstPerson())
								return;
							ClientLevel _level = (ClientLevel) entity.level();
							int data = 2;
							double spreadX = 0.1;
							double spreadY = 0.25;
							double spreadZ = 0.1;
							double speedMag = 0.1;
							for (int i = 0; i < data; i++) {
								double ox = entity.getX() + (_level.random.nextDouble() * 2.0 - 1.0) * spreadX;
								double oy = entity.getY() + (_level.random.nextDouble() * 2.0 - 1.0) * spreadY;
								double oz = entity.getZ() + (_level.random.nextDouble() * 2.0 - 1.0) * spreadZ;
								double sx = (_level.random.nextDouble() * 2.0 - 1.0) * speedMag;
								double sy = (_level.random.nextDouble() * 2.0 - 1.0) * speedMag;
								double sz = (_level.random.nextDouble() * 2.0 - 1.0) * speedMag;
								_level.addParticle(((ParticleOptions) (JojoworModParticleTypes.AURA_YELLOW.get())), ox, oy, oz, sx, sy, sz);
								oy = entity.getY() + 1.25 + (_level.random.nextDouble() * 2.0 - 1.0) * spreadY;
								_level.addParticle(((ParticleOptions) (JojoworModParticleTypes.AURA_YELLOW.get())), ox, oy, oz, sx, sy, sz);
							}
						}
					}
					// Green aura, following the same two-layer pattern.
					if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).AuraColor.equals("Green")) {
						if (world instanceof ServerLevel _level) {
							_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(entity.getX(), entity.getY(), entity.getZ()), Vec2.ZERO, _level, 4, "",
									Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
									("particle jojowor:aura_green ~ ~ ~ 0.1 0.25 0.1 0.1 2 normal @a[name=!" + entity.getScoreboardName() + "]"));
						}
						if (world instanceof ServerLevel _level) {
							_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(entity.getX(), entity.getY(), entity.getZ()), Vec2.ZERO, _level, 4, "",
									Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
									("particle jojowor:aura_green ~ ~1.25 ~ 0.1 0.25 0.1 0.1 2 normal @a[name=!" + entity.getScoreboardName() + "]"));
						}
						if (entity.level().isClientSide() && entity == Minecraft.getInstance().player) {
							if (Minecraft.getInstance().options.getCameraType().isFirstPerson())
								return;
							ClientLevel _level = (ClientLevel) entity.level();
							int data = 2;
							double spreadX = 0.1;
							double spreadY = 0.25;
							double spreadZ = 0.1;
							double speedMag = 0.1;
							for (int i = 0; i < data; i++) {
								double ox = entity.getX() + (_level.random.nextDouble() * 2.0 - 1.0) * spreadX;
								double oy = entity.getY() + (_level.random.nextDouble() * 2.0 - 1.0) * spreadY;
								double oz = entity.getZ() + (_level.random.nextDouble() * 2.0 - 1.0) * spreadZ;
								double sx = (_level.random.nextDouble() * 2.0 - 1.0) * speedMag;
								double sy = (_level.random.nextDouble() * 2.0 - 1.0) * speedMag;
								double sz = (_level.random.nextDouble() * 2.0 - 1.0) * speedMag;
								_level.addParticle(((ParticleOptions) (JojoworModParticleTypes.AURA_GREEN.get())), ox, oy, oz, sx, sy, sz);
								oy = entity.getY() + 1.25 + (_level.random.nextDouble() * 2.0 - 1.0) * spreadY;
								_level.addParticle(((ParticleOptions) (JojoworModParticleTypes.AURA_GREEN.get())), ox, oy, oz, sx, sy, sz);
							}
						}
					}
					// Light Blue aura; the command uses the aura_light_blue particle id, matching
					// the AURA_LIGHT_BLUE type drawn locally.
					if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).AuraColor.equals("Light Blue")) {
						if (world instanceof ServerLevel _level) {
							_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(entity.getX(), entity.getY(), entity.getZ()), Vec2.ZERO, _level, 4, "",
									Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
									("particle jojowor:aura_light_blue ~ ~ ~ 0.1 0.25 0.1 0.1 2 normal @a[name=!" + entity.getScoreboardName() + "]"));
						}
						if (world instanceof ServerLevel _level) {
							_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(entity.getX(), entity.getY(), entity.getZ()), Vec2.ZERO, _level, 4, "",
									Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
									("particle jojowor:aura_light_blue ~ ~1.25 ~ 0.1 0.25 0.1 0.1 2 normal @a[name=!" + entity.getScoreboardName() + "]"));
						}
						if (entity.level().isClientSide() && entity == Minecraft.getInstance().player) {
							if (Minecraft.getInstance().options.getCameraType().isFirstPerson())
								return;
							ClientLevel _level = (ClientLevel) entity.level();
							int data = 2;
							double spreadX = 0.1;
							double spreadY = 0.25;
							double spreadZ = 0.1;
							double speedMag = 0.1;
							for (int i = 0; i < data; i++) {
								double ox = entity.getX() + (_level.random.nextDouble() * 2.0 - 1.0) * spreadX;
								double oy = entity.getY() + (_level.random.nextDouble() * 2.0 - 1.0) * spreadY;
								double oz = entity.getZ() + (_level.random.nextDouble() * 2.0 - 1.0) * spreadZ;
								double sx = (_level.random.nextDouble() * 2.0 - 1.0) * speedMag;
								double sy = (_level.random.nextDouble() * 2.0 - 1.0) * speedMag;
								double sz = (_level.random.nextDouble() * 2.0 - 1.0) * speedMag;
								_level.addParticle(((ParticleOptions) (JojoworModParticleTypes.AURA_LIGHT_BLUE.get())), ox, oy, oz, sx, sy, sz);
								oy = entity.getY() + 1.25 + (_level.random.nextDouble() * 2.0 - 1.0) * spreadY;
								_level.addParticle(((ParticleOptions) (JojoworModParticleTypes.AURA_LIGHT_BLUE.get())), ox, oy, oz, sx, sy, sz);
							}
						}
					}
					// Blue aura, following the same two-layer pattern.
					if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).AuraColor.equals("Blue")) {
						if (world instanceof ServerLevel _level) {
							_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(entity.getX(), entity.getY(), entity.getZ()), Vec2.ZERO, _level, 4, "",
									Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
									("particle jojowor:aura_blue ~ ~ ~ 0.1 0.25 0.1 0.1 2 normal @a[name=!" + entity.getScoreboardName() + "]"));
						}
						if (world instanceof ServerLevel _level) {
							_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(entity.getX(), entity.getY(), entity.getZ()), Vec2.ZERO, _level, 4, "",
									Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
									("particle jojowor:aura_blue ~ ~1.25 ~ 0.1 0.25 0.1 0.1 2 normal @a[name=!" + entity.getScoreboardName() + "]"));
						}
						if (entity.level().isClientSide() && entity == Minecraft.getInstance().player) {
							if (Minecraft.getInstance().options.getCameraType().isFirstPerson())
								return;
							ClientLevel _level = (ClientLevel) entity.level();
							int data = 2;
							double spreadX = 0.1;
							double spreadY = 0.25;
							double spreadZ = 0.1;
							double speedMag = 0.1;
							for (int i = 0; i < data; i++) {
								double ox = entity.getX() + (_level.random.nextDouble() * 2.0 - 1.0) * spreadX;
								double oy = entity.getY() + (_level.random.nextDouble() * 2.0 - 1.0) * spreadY;
								double oz = entity.getZ() + (_level.random.nextDouble() * 2.0 - 1.0) * spreadZ;
								double sx = (_level.random.nextDouble() * 2.0 - 1.0) * speedMag;
								double sy = (_level.random.nextDouble() * 2.0 - 1.0) * speedMag;
								double sz = (_level.random.nextDouble() * 2.0 - 1.0) * speedMag;
								_level.addParticle(((ParticleOptions) (JojoworModParticleTypes.AURA_BLUE.get())), ox, oy, oz, sx, sy, sz);
								oy = entity.getY() + 1.25 + (_level.random.nextDouble() * 2.0 - 1.0) * spreadY;
								_level.addParticle(((ParticleOptions) (JojoworModParticleTypes.AURA_BLUE.get())), ox, oy, oz, sx, sy, sz);
							}
						}
					}
					// Purple aura, following the same two-layer pattern.
					if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).AuraColor.equals("Purple")) {
						if (world instanceof ServerLevel _level) {
							_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(entity.getX(), entity.getY(), entity.getZ()), Vec2.ZERO, _level, 4, "",
									Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
									("particle jojowor:aura_purple ~ ~ ~ 0.1 0.25 0.1 0.1 2 normal @a[name=!" + entity.getScoreboardName() + "]"));
						}
						if (world instanceof ServerLevel _level) {
							_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(entity.getX(), entity.getY(), entity.getZ()), Vec2.ZERO, _level, 4, "",
									Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
									("particle jojowor:aura_purple ~ ~1.25 ~ 0.1 0.25 0.1 0.1 2 normal @a[name=!" + entity.getScoreboardName() + "]"));
						}
						if (entity.level().isClientSide() && entity == Minecraft.getInstance().player) {
							if (Minecraft.getInstance().options.getCameraType().isFirstPerson())
								return;
							ClientLevel _level = (ClientLevel) entity.level();
							int data = 2;
							double spreadX = 0.1;
							double spreadY = 0.25;
							double spreadZ = 0.1;
							double speedMag = 0.1;
							for (int i = 0; i < data; i++) {
								double ox = entity.getX() + (_level.random.nextDouble() * 2.0 - 1.0) * spreadX;
								double oy = entity.getY() + (_level.random.nextDouble() * 2.0 - 1.0) * spreadY;
								double oz = entity.getZ() + (_level.random.nextDouble() * 2.0 - 1.0) * spreadZ;
								double sx = (_level.random.nextDouble() * 2.0 - 1.0) * speedMag;
								double sy = (_level.random.nextDouble() * 2.0 - 1.0) * speedMag;
								double sz = (_level.random.nextDouble() * 2.0 - 1.0) * speedMag;
								_level.addParticle(((ParticleOptions) (JojoworModParticleTypes.AURA_PURPLE.get())), ox, oy, oz, sx, sy, sz);
								oy = entity.getY() + 1.25 + (_level.random.nextDouble() * 2.0 - 1.0) * spreadY;
								_level.addParticle(((ParticleOptions) (JojoworModParticleTypes.AURA_PURPLE.get())), ox, oy, oz, sx, sy, sz);
							}
						}
					}
					// Pink aura, the final colour checked. It follows the same pattern.
					if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).AuraColor.equals("Pink")) {
						if (world instanceof ServerLevel _level) {
							_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(entity.getX(), entity.getY(), entity.getZ()), Vec2.ZERO, _level, 4, "",
									Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
									("particle jojowor:aura_pink ~ ~ ~ 0.1 0.25 0.1 0.1 2 normal @a[name=!" + entity.getScoreboardName() + "]"));
						}
						if (world instanceof ServerLevel _level) {
							_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(entity.getX(), entity.getY(), entity.getZ()), Vec2.ZERO, _level, 4, "",
									Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
									("particle jojowor:aura_pink ~ ~1.25 ~ 0.1 0.25 0.1 0.1 2 normal @a[name=!" + entity.getScoreboardName() + "]"));
						}
						if (entity.level().isClientSide() && entity == Minecraft.getInstance().player) {
							if (Minecraft.getInstance().options.getCameraType().isFirstPerson())
								return;
							ClientLevel _level = (ClientLevel) entity.level();
							int data = 2;
							double spreadX = 0.1;
							double spreadY = 0.25;
							double spreadZ = 0.1;
							double speedMag = 0.1;
							for (int i = 0; i < data; i++) {
								double ox = entity.getX() + (_level.random.nextDouble() * 2.0 - 1.0) * spreadX;
								double oy = entity.getY() + (_level.random.nextDouble() * 2.0 - 1.0) * spreadY;
								double oz = entity.getZ() + (_level.random.nextDouble() * 2.0 - 1.0) * spreadZ;
								double sx = (_level.random.nextDouble() * 2.0 - 1.0) * speedMag;
								double sy = (_level.random.nextDouble() * 2.0 - 1.0) * speedMag;
								double sz = (_level.random.nextDouble() * 2.0 - 1.0) * speedMag;
								_level.addParticle(((ParticleOptions) (JojoworModParticleTypes.AURA_PINK.get())), ox, oy, oz, sx, sy, sz);
								oy = entity.getY() + 1.25 + (_level.random.nextDouble() * 2.0 - 1.0) * spreadY;
								_level.addParticle(((ParticleOptions) (JojoworModParticleTypes.AURA_PINK.get())), ox, oy, oz, sx, sy, sz);
							}
						}
					}
				}
			}
		}
		// Sweeping attack movement
		{
			// The sweep state lives entirely in the entity's persistent data. Whatever sets
			// "jojowor:sweeping_kick" must also store the origin, radius and start angle. Any key
			// that is missing reads as 0.
			CompoundTag data = entity.getPersistentData();
			// Without the flag nothing below runs. After a sweep finishes, its cleanup removes the
			// flag, so later ticks stop here.
			if (!data.getBoolean("jojowor:sweeping_kick")) {
				return;
			}

			// The tick counter starts at 0 when absent, so the first sweep tick aims at the start
			// angle itself.
			int ticks = data.getInt("jojowor:sweep_ticks");
			double originX = data.getDouble("jojowor:sweep_origin_x");
			double originY = data.getDouble("jojowor:sweep_origin_y");
			double originZ = data.getDouble("jojowor:sweep_origin_z");
			double radius = data.getDouble("jojowor:sweep_radius");
			double startAngle = data.getDouble("jojowor:sweep_angle");

			// With 30° per tick over 12 ticks, the target point travels 360°, one full circle
			// around the origin.
			double angleStep = Math.toRadians(30);
			int duration = 12;

			// Example: start angle 0, radius 3, tick 3 gives 90°. Then dx = cos(90°)·3 ≈ 0 and dz
			// = sin(90°)·3 = 3, so the target is three blocks along +Z from the origin.
			double angle = startAngle + ticks * angleStep;
			double dx = Math.cos(angle) * radius;
			double dz = Math.sin(angle) * radius;

			// The target takes the entity's current height rather than the stored origin height,
			// so the steering stays horizontal.
			Vec3 targetPos = new Vec3(originX + dx, entity.getY(), originZ + dz);
			// The direction to the target is normalised and scaled to 1.2, so the entity moves at
			// a fixed speed per tick whatever its distance from the target point. If it already
			// sits on that point, Vec3.normalize returns a zero vector and the entity stops for
			// that tick.
			Vec3 movement = targetPos.subtract(entity.position()).normalize().scale(1.2);

			entity.setDeltaMovement(movement);
			// Marking the entity hurt makes the server push the new velocity to clients. Players
			// would otherwise keep their own client-side motion.
			entity.hurtMarked = true;

			// The counter is written back before the end check, so the next tick continues from
			// the following angle.
			data.putInt("jojowor:sweep_ticks", ticks + 1);

			// Ticks 0 through 11 run, and the check after tick 11 (ticks + 1 = 12) clears every
			// sweep key. A later sweep therefore starts again from tick 0.
			if (ticks + 1 >= duration) {
				data.remove("jojowor:sweeping_kick");
				data.remove("jojowor:sweep_origin_x");
				data.remove("jojowor:sweep_origin_y");
				data.remove("jojowor:sweep_origin_z");
				data.remove("jojowor:sweep_angle");
				data.remove("jojowor:sweep_radius");
				data.remove("jojowor:sweep_ticks");
			}
		}
	}

	/**
	 * Resolves the game mode for player entities only. Server players read it directly, and
	 * client-side players look it up in the connection's player list. Any non-player entity gets
	 * null, which the == and != checks above treat as neither creative nor spectator.
	 */
	private static GameType getEntityGameType(Entity entity) {
		if (entity instanceof ServerPlayer serverPlayer)
			return serverPlayer.gameMode.getGameModeForPlayer();
		else if (entity instanceof Player player && player.level().isClientSide()) {
			// The client lookup uses the player's profile id. An unknown player yields no
			// PlayerInfo and falls through to null.
			PlayerInfo playerInfo = Minecraft.getInstance().getConnection().getPlayerInfo(player.getGameProfile().getId());
			if (playerInfo != null)
				return playerInfo.getGameMode();
		}
		return null;
	}
}
