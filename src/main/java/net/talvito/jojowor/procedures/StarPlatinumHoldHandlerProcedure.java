/*
 * Runs on every player tick to drive the two held abilities of the Star Platinum stand, chosen by
 * the AbilityHeld player variable. Each branch first checks whether a key slot bound to the
 * ability is pressed. While it is, the branch keeps the hold state set and applies the effect.
 * Inhale pulls entities in front toward the player, puffs cloud particles and, if the stand block
 * destruction game rule is on, turns fire into air and lava into magma. Zoom marks loot-tagged
 * blocks around the looked-at block with particles only that player sees. When a hold ends or
 * cannot continue, the hold fields are cleared and control passes to SummonStandKeyProcedure, with
 * all state kept in the synced PLAYER_VARIABLES attachment and none in this class.
 */
package net.talvito.jojowor.procedures;

import java.util.Comparator;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.talvito.jojowor.JojoworModTags;
import net.talvito.jojowor.init.JojoworModGameRules;
import net.talvito.jojowor.network.JojoworModVariables;

@EventBusSubscriber
public class StarPlatinumHoldHandlerProcedure {
	/**
	 * Fires after each player's tick on both logical sides; client-side calls do nothing because
	 * execute only acts on a ServerPlayer.
	 */
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		execute(event, event.getEntity().level(), event.getEntity().getX(), event.getEntity().getY(), event.getEntity().getZ(), event.getEntity());
	}

	/**
	 * Entry point for callers without an event; it forwards a null event, and the private overload
	 * never reads the event.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	/**
	 * x, y and z are the position at the start of the tick and serve only as the wool-sound origin
	 * and as arguments to the inhale and summon procedures; all aiming below uses the entity's
	 * live position and look vector.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		boolean plus = false;
		boolean FirstRun = false;
		boolean keyhold = false;
		double Forward = 0;
		// XS and ZS hold the horizontal push given to each pulled entity in the Inhale branch;
		// every local is rebuilt on each call.
		double XS = 0;
		double ZS = 0;
		double Speed = 0;
		double S = 0;
		String ab = "";
		// Acts only on the server-side player and only when the chunk at its feet is loaded.
		if (entity instanceof ServerPlayer && world.hasChunkAt(BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()))) {
			// The stand name is compared as an exact string, so any other stand turns the whole
			// tick into a no-op.
			if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerStand).equals("Star Platinum"))) {
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).AbilityHeld).equals("Inhale")) {
					// ab is the label that slot bindings must equal; for Inhale it matches the
					// AbilityHeld value.
					ab = "Inhale";
					keyhold = false;
					// The held ability counts as held if any key slot bound to it is pressed
					if (!keyhold) {
						// Each key number from 1 to 5 has two binding slots, a and b, tested
						// against the same AbilityKey flag; binding Inhale to either slot of key 3
						// and pressing key 3 sets keyhold.
						if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability1a).equals(ab))
								&& ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).AbilityKey1) == true))
							keyhold = true;
						if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability2a).equals(ab))
								&& ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).AbilityKey2) == true))
							keyhold = true;
						if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability3a).equals(ab))
								&& ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).AbilityKey3) == true))
							keyhold = true;
						if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability4a).equals(ab))
								&& ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).AbilityKey4) == true))
							keyhold = true;
						if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability5a).equals(ab))
								&& ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).AbilityKey5) == true))
							keyhold = true;
						// The b slots reuse the key flags of the a slots, so Ability2b pairs with
						// AbilityKey2.
						if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability1b).equals(ab))
								&& ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).AbilityKey1) == true))
							keyhold = true;
						if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability2b).equals(ab))
								&& ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).AbilityKey2) == true))
							keyhold = true;
						if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability3b).equals(ab))
								&& ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).AbilityKey3) == true))
							keyhold = true;
						if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability4b).equals(ab))
								&& ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).AbilityKey4) == true))
							keyhold = true;
						if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability5b).equals(ab))
								&& ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).AbilityKey5) == true))
							keyhold = true;
					}
					// The effect needs both the stored HoldingAbility flag and a live key press;
					// if either is false, control drops to the release branch below.
					if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).HoldingAbility == true) && (keyhold == true)) {
						if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandSummoned == true) {
							// HeldAbilityDuration must be positive; at zero or below, the hold
							// ends through the dismiss branch. This method only reads the value.
							if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).HeldAbilityDuration > 0) {
								{
									// Each block re-reads the attachment, writes one field and
									// syncs it; HoldingAbility and AbilityHeld are written again
									// with the values they already hold on every tick of the hold.
									JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
									_vars.HoldingAbility = true;
									_vars.syncPlayerVariables(entity);
								}
								{
									JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
									_vars.AbilityHeld = "Inhale";
									_vars.syncPlayerVariables(entity);
								}
								FirstRun = false;
								plus = false;
								{
									JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
									// InputDelay is written as 99999 again on each tick the hold
									// lasts.
									_vars.InputDelay = 99999;
									_vars.syncPlayerVariables(entity);
								}
								S = 0;
								{
									// Restarts the player's attack cooldown on every tick, so a
									// melee swing during the hold never builds to full charge.
									if (entity instanceof Player _player)
										_player.resetAttackStrengthTicker();
								}
								// Both conditions are already true at this point, so the inhale
								// procedure runs on every tick of the hold.
								if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandSummoned == true) && ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerStand).equals("Star Platinum"))) {
									StarPlatinumInhaleProcedure.execute(world, x, y, z, entity);
								}
								if (world instanceof ServerLevel _level) {
									// The sound runs as a server command from a null source at x,
									// y, z with permission level 4 and suppressed output; ~ ~ ~
									// resolves to that point, and nothing is echoed.
									_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""),
											_level.getServer(), null).withSuppressedOutput(), ("playsound minecraft:block.wool.break player @a ~ ~ ~ 0.2 1"));
								}
								// Speed is the length of the look vector and normalizes it.
								// Because the Y component counts, looking up or down shrinks XS
								// and ZS. A level gaze along +X gives look (1, 0, 0), Speed 1, XS
								// -0.08 and ZS 0, pushing entities back toward the player. At 60
								// degrees up, look x is 0.5 and XS is -0.04.
								Speed = Math.sqrt(entity.getLookAngle().x * entity.getLookAngle().x + entity.getLookAngle().y * entity.getLookAngle().y + entity.getLookAngle().z * entity.getLookAngle().z);
								XS = entity.getLookAngle().x / Speed;
								ZS = entity.getLookAngle().z / Speed;
								XS = XS * -0.08;
								ZS = ZS * -0.08;
								{
									// The center is the block the player looks at within 3 blocks;
									// if the ray hits nothing, it is the block holding the ray's
									// end. The three clip calls trace the same ray once per
									// coordinate, and the block coordinates are its minimum
									// corner, not its middle.
									final Vec3 _center = new Vec3(entity.level()
											.clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(3)), ClipContext.Block.VISUAL,
													ClipContext.Fluid.NONE, entity))
											.getBlockPos().getX(),
											entity.level()
													.clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(3)), ClipContext.Block.VISUAL,
															ClipContext.Fluid.NONE, entity))
													.getBlockPos().getY(),
											entity.level()
													.clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(3)), ClipContext.Block.VISUAL,
															ClipContext.Fluid.NONE, entity))
													.getBlockPos().getZ());
									// The box grows from the center by half of 4 + StandPrecision
									// / 50 on each side; StandPrecision 100 gives (4 + 2) / 2 = 3
									// blocks, a 6-block cube. Sorting by squared distance pushes
									// the nearest entity first, but every found entity is still
									// visited.
									List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate((4 + (entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandPrecision / 50)) / 2d),
											e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
									// Pull nearby entities towards the user
									for (Entity entityiterator : _entfound) {
										if (entityiterator != entity) {
											// Skips any tamed animal owned by the player and
											// entity types tagged NON_TARGETABLE. FirstRun was set
											// false above, so its test passes every time.
											if (!(entityiterator instanceof TamableAnimal _tamIsTamedAnim0 && entity instanceof LivingEntity _tamOwnerAnim0 && _tamIsTamedAnim0.isOwnedBy(_tamOwnerAnim0)))
												if (!(entityiterator.getType().is(JojoworModTags.NON_TARGETABLE)) && (FirstRun == false)) {
													// push adds to the entity's current velocity rather
													// than replacing it, so the pull builds up over
													// consecutive ticks. Setting hurtMarked makes the
													// server send the new motion to clients.
													entityiterator.push(XS, 0, ZS);
													entityiterator.hurtMarked = true;
												}
										}
									}
								}
								// The first puff is 3 cloud particles at the block 2 blocks ahead.
								// It uses that block's corner X and Z, and 1.25 above the player's
								// feet rather than the ray's height.
								if (world instanceof ServerLevel _level)
									_level.sendParticles(ParticleTypes.CLOUD, (entity.level()
											.clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(2)), ClipContext.Block.VISUAL, ClipContext.Fluid.NONE,
													entity))
											.getBlockPos().getX() + 0),
											(entity.getY() + 1.25), (entity.level()
													.clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(2)), ClipContext.Block.VISUAL,
															ClipContext.Fluid.NONE, entity))
													.getBlockPos().getZ() + 0),
											3, 0.1, 0.1, 0.1, 0.01);
								// The second puff is 6 particles with a wider spread, placed the
								// same way at the block 4 blocks ahead.
								if (world instanceof ServerLevel _level)
									_level.sendParticles(ParticleTypes.CLOUD, (entity.level()
											.clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(4)), ClipContext.Block.VISUAL, ClipContext.Fluid.NONE,
													entity))
											.getBlockPos().getX() + 0),
											(entity.getY() + 1.25), (entity.level()
													.clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(4)), ClipContext.Block.VISUAL,
															ClipContext.Fluid.NONE, entity))
													.getBlockPos().getZ() + 0),
											6, 0.25, 0.25, 0.25, 0.01);
								// Put out fire and cool lava in front of the user
								if ((world.getLevelData().getGameRules().getBoolean(JojoworModGameRules.STAND_BLOCK_DESTRUCTION)) && (!world.isClientSide())) {
									// Both radii are (int)(1 + StandPrecision / 100) - 1. Below
									// 100 the radius is 0 and a single block is checked; at 100 it
									// is 1, giving a 3 by 3 by 3 cube.
									final int _hRadius = (int) ((1 + (entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandPrecision) / 100)) - 1;
									final int _vRadius = (int) ((1 + (entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandPrecision) / 100)) - 1;
									// The cube is centered 2 blocks along the look vector,
									// starting from the feet X and Z and the eye-height Y. Each
									// tested position is recomputed from the live look angle.
									for (int _dy = -_vRadius; _dy <= _vRadius; _dy++) {
										for (int _dx = -_hRadius; _dx <= _hRadius; _dx++) {
											for (int _dz = -_hRadius; _dz <= _hRadius; _dz++) {
												// Fire at an offset position is replaced by air; the
												// test and the replacement compute the same
												// coordinates independently.
												if (((world.getBlockState(BlockPos.containing(entity.getX() + entity.getLookAngle().x * (2) + _dx,
														entity.getY() + entity.getEyeHeight() + entity.getLookAngle().y * (2) + _dy,
														entity.getZ() + entity.getLookAngle().z * (2) + _dz)))
														.getBlock() == Blocks.FIRE)) {
													{
														BlockPos _pos = BlockPos.containing(entity.getX() + entity.getLookAngle().x * (2) + _dx,
																entity.getY() + entity.getEyeHeight() + entity.getLookAngle().y * (2) + _dy,
																entity.getZ() + entity.getLookAngle().z * (2) + _dz);
														BlockState _bs = Blocks.AIR.defaultBlockState();
														BlockState _bso = world.getBlockState(_pos);
														// Copies each old-state property whose name also
														// exists on the new block and ignores values the new
														// block rejects. Air has no properties, so the
														// result stays plain air.
														for (Property<?> _property : _bso.getProperties()) {
															Property _land = _bs.getBlock().getStateDefinition().getProperty(_property.getName());
															if (_land != null && _bs.getValue(_land) != null)
																try {
																	_bs = (BlockState) _bs.setValue(_land, _bso.getValue(_property));
																} catch (Exception e) {
																}
														}
														// Flag 3 both notifies neighbours and sends the
														// change to clients.
														world.setBlock(_pos, _bs, 3);
													}
													// The extinguish sound plays at the converted
													// position for all players.
													if (world instanceof ServerLevel _level)
														_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL,
																new Vec3((entity.getX() + entity.getLookAngle().x * (2) + _dx),
																		(entity.getY() + entity.getEyeHeight() + entity.getLookAngle().y * (2) + _dy),
																		(entity.getZ() + entity.getLookAngle().z * (2) + _dz)),
																Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
																("playsound minecraft:block.fire.extinguish player @a ~ ~ ~ 0.2 1"));
												}
												// Blocks.LAVA covers both source and flowing lava,
												// since they are one block with a level property;
												// either kind becomes a magma block.
												if (((world.getBlockState(BlockPos.containing(entity.getX() + entity.getLookAngle().x * (2) + _dx,
														entity.getY() + entity.getEyeHeight() + entity.getLookAngle().y * (2) + _dy,
														entity.getZ() + entity.getLookAngle().z * (2) + _dz)))
														.getBlock() == Blocks.LAVA)) {
													{
														BlockPos _pos = BlockPos.containing(entity.getX() + entity.getLookAngle().x * (2) + _dx,
																entity.getY() + entity.getEyeHeight() + entity.getLookAngle().y * (2) + _dy,
																entity.getZ() + entity.getLookAngle().z * (2) + _dz);
														BlockState _bs = Blocks.MAGMA_BLOCK.defaultBlockState();
														BlockState _bso = world.getBlockState(_pos);
														// Magma has no level property, so the lava's level
														// is not carried over and the magma keeps its
														// default state.
														for (Property<?> _property : _bso.getProperties()) {
															Property _land = _bs.getBlock().getStateDefinition().getProperty(_property.getName());
															if (_land != null && _bs.getValue(_land) != null)
																try {
																	_bs = (BlockState) _bs.setValue(_land, _bso.getValue(_property));
																} catch (Exception e) {
																}
														}
														world.setBlock(_pos, _bs, 3);
													}
													// Same extinguish sound as for fire, at half the
													// volume.
													if (world instanceof ServerLevel _level)
														_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL,
																new Vec3((entity.getX() + entity.getLookAngle().x * (2) + _dx),
																		(entity.getY() + entity.getEyeHeight() + entity.getLookAngle().y * (2) + _dy),
																		(entity.getZ() + entity.getLookAngle().z * (2) + _dz)),
																Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
																("playsound minecraft:block.fire.extinguish player @a ~ ~ ~ 0.1 1"));
												}
											}
										}
									}
								}
							} else {
								{
									// When the duration has run out, the hold is cleared and
									// ManualResummon and StandSummoned are stored before
									// SummonStandKeyProcedure is called. AbilityHeld is left as
									// Inhale here; only the release branch empties it.
									JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
									_vars.HoldingAbility = false;
									_vars.syncPlayerVariables(entity);
								}
								{
									JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
									_vars.ManualResummon = true;
									_vars.syncPlayerVariables(entity);
								}
								{
									JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
									_vars.StandSummoned = false;
									_vars.syncPlayerVariables(entity);
								}
								SummonStandKeyProcedure.execute(world, x, y, z, entity);
							}
						} else {
							{
								// The same dismiss hand-off runs when the stand is not summoned
								// during the hold.
								JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.HoldingAbility = false;
								_vars.syncPlayerVariables(entity);
							}
							{
								JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.ManualResummon = true;
								_vars.syncPlayerVariables(entity);
							}
							{
								JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.StandSummoned = false;
								_vars.syncPlayerVariables(entity);
							}
							SummonStandKeyProcedure.execute(world, x, y, z, entity);
						}
					} else if ((!((entity.getData(JojoworModVariables.PLAYER_VARIABLES).HoldingAbility == true) && (keyhold == true)))) {
						{
							JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
							_vars.HoldingAbility = false;
							_vars.syncPlayerVariables(entity);
						}
						{
							JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
							_vars.AbilityHeld = "";
							_vars.syncPlayerVariables(entity);
						}
						// The stand is sent through SummonStandKeyProcedure only when it is fully
						// or half summoned; otherwise releasing just clears the two hold fields.
						if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandSummoned == true) || (entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandHalfSummoned == true)) {
							{
								JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.ManualResummon = true;
								_vars.syncPlayerVariables(entity);
							}
							{
								JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.StandSummoned = false;
								_vars.syncPlayerVariables(entity);
							}
							SummonStandKeyProcedure.execute(world, x, y, z, entity);
						}
					}
				}
				// The branch matches AbilityHeld "Zoom", but slots are compared against ab = "Eye
				// Zoom", so only slots holding "Eye Zoom" count as pressed.
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).AbilityHeld).equals("Zoom")) {
					ab = "Eye Zoom";
					keyhold = false;
					if (!keyhold) {
						if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability1a).equals(ab))
								&& ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).AbilityKey1) == true))
							keyhold = true;
						if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability2a).equals(ab))
								&& ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).AbilityKey2) == true))
							keyhold = true;
						if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability3a).equals(ab))
								&& ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).AbilityKey3) == true))
							keyhold = true;
						if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability4a).equals(ab))
								&& ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).AbilityKey4) == true))
							keyhold = true;
						if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability5a).equals(ab))
								&& ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).AbilityKey5) == true))
							keyhold = true;
						if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability1b).equals(ab))
								&& ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).AbilityKey1) == true))
							keyhold = true;
						if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability2b).equals(ab))
								&& ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).AbilityKey2) == true))
							keyhold = true;
						if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability3b).equals(ab))
								&& ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).AbilityKey3) == true))
							keyhold = true;
						if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability4b).equals(ab))
								&& ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).AbilityKey4) == true))
							keyhold = true;
						if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability5b).equals(ab))
								&& ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).AbilityKey5) == true))
							keyhold = true;
					}
					// Unlike Inhale, Zoom needs only a pressed slot, not HoldingAbility or a
					// positive HeldAbilityDuration. If the key is down but the stand is not
					// summoned, nothing changes this tick.
					if ((keyhold == true)) {
						if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandSummoned == true) {
							{
								JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								// While the key is held and the stand is out, the hold fields, the
								// input delay and the attack-cooldown restart are written again
								// each tick, just as in Inhale.
								_vars.HoldingAbility = true;
								_vars.syncPlayerVariables(entity);
							}
							{
								JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.AbilityHeld = "Zoom";
								_vars.syncPlayerVariables(entity);
							}
							{
								JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.InputDelay = 99999;
								_vars.syncPlayerVariables(entity);
							}
							{
								if (entity instanceof Player _player)
									_player.resetAttackStrengthTicker();
							}
							{
								// Highlight loot blocks around the looked-at block, visible only to the user
								final int _range = 2 + (int) ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandPrecision) / 20);
								// _range is 2 plus StandPrecision / 20, truncated. StandPrecision
								// 100 gives 7, a 15-block cube of 3375 lookups per tick;
								// StandPrecision 0 gives 2, a 5-block cube of 125.
								if (!entity.level().isClientSide() && entity.level() instanceof ServerLevel _serverLevel && _serverLevel.getServer() != null) {
									// The ray reaches 100 blocks against collision shapes and
									// ignores fluids. On a miss the center is the block at the
									// ray's end, so the scan still runs around that distant point.
									BlockHitResult _lookVec = _serverLevel.clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(100)),
											ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity));
									BlockPos _lookingPos = _lookVec.getBlockPos();
									// The tag key for jojowor:loot_blocks is rebuilt on every
									// call.
									TagKey<Block> _blkTag = TagKey.create(Registries.BLOCK, ResourceLocation.parse("jojowor:loot_blocks"));
									for (int _dx = -_range; _dx <= _range; _dx++) {
										for (int _dy = -_range; _dy <= _range; _dy++) {
											for (int _dz = -_range; _dz <= _range; _dz++) {
												BlockPos _p = _lookingPos.offset(_dx, _dy, _dz);
												BlockState _stateAt = _serverLevel.getBlockState(_p);
												if (_stateAt.is(_blkTag)) {
													// The particle command names the player as its only
													// viewer and uses force mode. It runs at the block's
													// center with permission 4 and suppressed output,
													// issuing one command per matching block.
													String command = "particle jojowor:loot_seen ~ ~ ~ 0.5 0.5 0.5 0 3 force " + entity.getScoreboardName();
													_serverLevel.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, Vec3.atCenterOf(_p), Vec2.ZERO, _serverLevel, 4, "",
															Component.literal(""), _serverLevel.getServer(), null).withSuppressedOutput(), command);
												}
											}
										}
									}
								}
							}
						}
					} else if ((keyhold == false)) {
						{
							// Releasing Zoom clears HoldingAbility and AbilityHeld and, if the
							// stand is out, dismisses it through the same hand-off as Inhale.
							JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
							_vars.HoldingAbility = false;
							_vars.syncPlayerVariables(entity);
						}
						{
							JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
							_vars.AbilityHeld = "";
							_vars.syncPlayerVariables(entity);
						}
						if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandSummoned == true) || (entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandHalfSummoned == true)) {
							{
								JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.ManualResummon = true;
								_vars.syncPlayerVariables(entity);
							}
							{
								JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.StandSummoned = false;
								_vars.syncPlayerVariables(entity);
							}
							SummonStandKeyProcedure.execute(world, x, y, z, entity);
						}
					}
				}
			}
		}
	}
}
