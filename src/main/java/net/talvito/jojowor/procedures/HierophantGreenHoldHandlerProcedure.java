/*
 * Drives the held "Emerald Splash" ability of the Hierophant Green stand on every server player
 * tick, using the per-player variables attached through JojoworModVariables. The tick handler
 * forwards to execute, which first checks that an ability key bound to Emerald Splash is pressed
 * and then branches on whether the ability is still held and the stand summoned. While the hold
 * lasts, it runs HierophantGreenEmeraldSplashProcedure each tick, fires a volley of three
 * EmeraldSplashEntity projectiles when HeldAbilityCooldown is 0, and plays a voice line on a
 * countdown kept in the entity's persistent data. When the hold ends, it resets the hold flags and
 * calls SummonStandKeyProcedure.
 */
package net.talvito.jojowor.procedures;

import javax.annotation.Nullable;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.talvito.jojowor.entity.EmeraldSplashEntity;
import net.talvito.jojowor.init.JojoworModEntities;
import net.talvito.jojowor.init.JojoworModParticleTypes;
import net.talvito.jojowor.network.JojoworModVariables;

@EventBusSubscriber
public class HierophantGreenHoldHandlerProcedure {
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		// Runs after each player tick and passes the player's own level and position as the world
		// and coordinates.
		execute(event, event.getEntity().level(), event.getEntity().getX(), event.getEntity().getY(), event.getEntity().getZ(), event.getEntity());
	}

	/**
	 * Overload for callers that have no event; it forwards a null event.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		boolean portalONOFF = false;
		boolean AbilityKey = false;
		boolean rightClick = false;
		String Ability = "";
		double LookingDirectionZ = 0;
		double LookingDirectionX = 0;
		double ChaseBonus = 0;
		double Amplification = 0;
		double mobscount = 0;
		// Every branch below needs a server-side player in a loaded chunk whose stand is
		// Hierophant Green and whose held ability is already Emerald Splash. For any other player
		// the tick does nothing.
		if (entity instanceof ServerPlayer && world.hasChunkAt(BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()))
				&& (entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerStand).equals("Hierophant Green")
				&& (entity.getData(JojoworModVariables.PLAYER_VARIABLES).AbilityHeld).equals("Emerald Splash")) {
			// AbilityKey becomes true if any of the ten slots names this ability and that slot's
			// key flag is set. Slots "a" and "b" with the same number share one flag. For example,
			// Ability3b = "Emerald Splash" with AbilityKey3 pressed is enough.
			AbilityKey = false;
			Ability = "Emerald Splash";
			if (!AbilityKey) {
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability1a).equals(Ability) && (entity.getData(JojoworModVariables.PLAYER_VARIABLES).AbilityKey1)) {
					AbilityKey = true;
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability2a).equals(Ability) && (entity.getData(JojoworModVariables.PLAYER_VARIABLES).AbilityKey2)) {
					AbilityKey = true;
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability3a).equals(Ability) && (entity.getData(JojoworModVariables.PLAYER_VARIABLES).AbilityKey3)) {
					AbilityKey = true;
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability4a).equals(Ability) && (entity.getData(JojoworModVariables.PLAYER_VARIABLES).AbilityKey4)) {
					AbilityKey = true;
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability5a).equals(Ability) && (entity.getData(JojoworModVariables.PLAYER_VARIABLES).AbilityKey5)) {
					AbilityKey = true;
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability1b).equals(Ability) && (entity.getData(JojoworModVariables.PLAYER_VARIABLES).AbilityKey1)) {
					AbilityKey = true;
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability2b).equals(Ability) && (entity.getData(JojoworModVariables.PLAYER_VARIABLES).AbilityKey2)) {
					AbilityKey = true;
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability3b).equals(Ability) && (entity.getData(JojoworModVariables.PLAYER_VARIABLES).AbilityKey3)) {
					AbilityKey = true;
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability4b).equals(Ability) && (entity.getData(JojoworModVariables.PLAYER_VARIABLES).AbilityKey4)) {
					AbilityKey = true;
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability5b).equals(Ability) && (entity.getData(JojoworModVariables.PLAYER_VARIABLES).AbilityKey5)) {
					AbilityKey = true;
				}
			}
			// Continuing the ability needs both the stored hold flag and a pressed bound key.
			// Releasing the key or clearing HoldingAbility sends control to the final else branch.
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).HoldingAbility) && AbilityKey) {
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandSummoned)) {
					// A duration above zero means the hold may go on. At zero or below, the hold
					// ends and the stand is resummoned through the else branch.
					if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).HeldAbilityDuration) > 0) {
						{
							// Each variable change is followed by its own syncPlayerVariables
							// call, so the new value is sent before the next field is touched.
							JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
							_vars.HoldingAbility = true;
							_vars.syncPlayerVariables(entity);
						}
						{
							JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
							_vars.AbilityHeld = "Emerald Splash";
							_vars.syncPlayerVariables(entity);
						}
						rightClick = false;
						portalONOFF = false;
						{
							JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
							// Keeps InputDelay very large for as long as the hold lasts, which the
							// rest of the mod reads through the player variables.
							_vars.InputDelay = 99999;
							_vars.syncPlayerVariables(entity);
						}
						// Resetting the attack strength ticker each tick keeps the player's charge
						// at its start for the length of the hold.
						if (entity instanceof Player _player)
							_player.resetAttackStrengthTicker();
						if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandSummoned) && (entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerStand).equals("Hierophant Green")) {
							// Re-checks the stand and summon state before delegating the per-tick
							// splash behaviour to the other procedure, since that state is read
							// again after the syncs above.
							HierophantGreenEmeraldSplashProcedure.execute(world, x, y, z, entity);
						}
						// A volley fires only on a tick where HeldAbilityCooldown is exactly 0. It
						// is set to 5 afterwards, and this method never lowers it.
						if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).HeldAbilityCooldown) == 0) {
							// Sends one emerald sparkle at the integer corner of the block
							// returned by clipping a ray from the eyes along the view vector,
							// scaled by 0.0001 times Amplification, and then raised one block in
							// Y. The same clip is computed three times, once per coordinate.
							if (world instanceof ServerLevel _level)
								_level.sendParticles((SimpleParticleType) (JojoworModParticleTypes.EMERALD_SPARKLE.get()),
										(entity.level().clip(new ClipContext(entity.getEyePosition(1f),
												entity.getEyePosition(1f).add(entity.getViewVector(1f).scale((0.0001 * Amplification))), ClipContext.Block.COLLIDER,
												ClipContext.Fluid.ANY, entity)).getBlockPos().getX()),
										(entity.level().clip(new ClipContext(entity.getEyePosition(1f),
												entity.getEyePosition(1f).add(entity.getViewVector(1f).scale((0.0001 * Amplification))), ClipContext.Block.COLLIDER,
												ClipContext.Fluid.ANY, entity)).getBlockPos().getY() + 1),
										(entity.level()
												.clip(new ClipContext(entity.getEyePosition(1f),
														entity.getEyePosition(1f).add(entity.getViewVector(1f).scale((0.0001 * Amplification))), ClipContext.Block.COLLIDER,
														ClipContext.Fluid.ANY, entity))
												.getBlockPos().getZ()),
										1, 0.1, 0.1, 0.1, 0);
							{
								Entity _shootFrom = entity;
								Level projectileLevel = _shootFrom.level();
								// Projectiles are created only on the logical server, so clients
								// never add their own copies.
								if (!projectileLevel.isClientSide()) {
									// Each projectile is owned by the player, has base damage 1,
									// is silent, is not set on fire, is not a crit and cannot be
									// picked up. It carries a plain arrow stack.
									Projectile _entityToSpawn = initArrowProjectile(new EmeraldSplashEntity((EntityType<EmeraldSplashEntity>) JojoworModEntities.EMERALD_SPLASH.get(), 0, 0, 0, projectileLevel,
											createArrowWeaponItemStack(projectileLevel, 0, (byte) 0)), entity, 1, true, false, false, AbstractArrow.Pickup.DISALLOWED);
									// Spawns at the player's feet X/Z, 0.1 below eye height, so
									// the shot leaves from roughly the face.
									_entityToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
									// Speed 3 along the look direction. This first shard draws its
									// inaccuracy from a range of -5 to 5, while the next two use
									// -10 to 10, so the volley spreads around a tighter centre
									// shot.
									_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 3f,
											(float) Mth.nextDouble(RandomSource.create(), -5, 5));
									projectileLevel.addFreshEntity(_entityToSpawn);
								}
							}
							{
								Entity _shootFrom = entity;
								Level projectileLevel = _shootFrom.level();
								if (!projectileLevel.isClientSide()) {
									Projectile _entityToSpawn = initArrowProjectile(new EmeraldSplashEntity((EntityType<EmeraldSplashEntity>) JojoworModEntities.EMERALD_SPLASH.get(), 0, 0, 0, projectileLevel,
											createArrowWeaponItemStack(projectileLevel, 0, (byte) 0)), entity, 1, true, false, false, AbstractArrow.Pickup.DISALLOWED);
									_entityToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
									_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 3f,
											(float) Mth.nextDouble(RandomSource.create(), -10, 10));
									projectileLevel.addFreshEntity(_entityToSpawn);
								}
							}
							{
								Entity _shootFrom = entity;
								Level projectileLevel = _shootFrom.level();
								if (!projectileLevel.isClientSide()) {
									Projectile _entityToSpawn = initArrowProjectile(new EmeraldSplashEntity((EntityType<EmeraldSplashEntity>) JojoworModEntities.EMERALD_SPLASH.get(), 0, 0, 0, projectileLevel,
											createArrowWeaponItemStack(projectileLevel, 0, (byte) 0)), entity, 1, true, false, false, AbstractArrow.Pickup.DISALLOWED);
									_entityToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
									_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 3f,
											(float) Mth.nextDouble(RandomSource.create(), -10, 10));
									projectileLevel.addFreshEntity(_entityToSpawn);
								}
							}
							{
								JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								// Five is the value the cooldown check above compares against, so
								// another volley waits until some other code brings it back to 0.
								_vars.HeldAbilityCooldown = 5;
								_vars.syncPlayerVariables(entity);
							}
						}
						// The voice line plays when the counter is 0 and then resets the counter
						// to 20. The else branch counts it down by one per tick, so during a
						// steady hold the line repeats every 21 ticks: it plays at tick 0 and is
						// counted down on ticks 1 to 20.
						if ((entity.getPersistentData().getDouble("voiceLineCooldown")) == 0) {
							entity.getPersistentData().putDouble("voiceLineCooldown", 20);
							if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandSummoned) || (entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandHalfSummoned))) {
								// Runs playsound as a level-4 command source at the passed
								// coordinates with output suppressed, so "~ ~ ~" resolves to the
								// player's position and every player hears it.
								if (world instanceof ServerLevel _level)
									_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "",
											Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
											("playsound jojowor:hg_emeraldcontinue player @a ~ ~ ~ 1 1"));
							}
						} else {
							// Guarding with > 0 keeps the counter from going below zero.
							if ((entity.getPersistentData().getDouble("voiceLineCooldown")) > 0) {
								entity.getPersistentData().putDouble("voiceLineCooldown", ((entity.getPersistentData().getDouble("voiceLineCooldown")) - 1));
							}
						}
					} else {
						{
							// The hold duration has run out. Clearing the hold, marking a manual
							// resummon and unsetting StandSummoned comes before
							// SummonStandKeyProcedure runs, which reads these variables.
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
						// AbilityHeld still names Emerald Splash here. The next tick therefore
						// takes the final else branch, which clears it.
						SummonStandKeyProcedure.execute(world, x, y, z, entity);
					}
				} else {
					{
						// Same reset as the duration-expired case, taken when the ability is held
						// but the stand is not summoned.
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
				// This test holds whenever this branch is reached, since it is the negation of the
				// condition above.
				if (!(entity.getData(JojoworModVariables.PLAYER_VARIABLES).HoldingAbility) || !(AbilityKey)) {
					{
						JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						_vars.HoldingAbility = false;
						_vars.syncPlayerVariables(entity);
					}
					{
						JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						// Clearing AbilityHeld stops later ticks from passing the gate at the top,
						// so this reset runs only once per hold.
						_vars.AbilityHeld = "";
						_vars.syncPlayerVariables(entity);
					}
					// Resummons only if the stand is fully or half summoned. A player without an
					// active stand just has the hold flags cleared.
					if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandSummoned) || (entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandHalfSummoned)) {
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

	/**
	 * Applies shared arrow settings to a new projectile and returns the same instance for
	 * chaining. Here direct only makes it silent, and fall marks it as a crit arrow.
	 */
	private static AbstractArrow initArrowProjectile(AbstractArrow entityToSpawn, Entity shooter, float damage, boolean direct, boolean ignite, boolean fall, AbstractArrow.Pickup pickup) {
		entityToSpawn.setOwner(shooter);
		entityToSpawn.setBaseDamage(damage);
		if (direct) {
			entityToSpawn.setSilent(true);
		}
		if (ignite) {
			// igniteForSeconds takes seconds, so a true ignite flag means a 100-second burn.
			entityToSpawn.igniteForSeconds(100);
		}
		if (fall) {
			entityToSpawn.setCritArrow(true);
		}
		// Pickup is assigned directly to the field. DISALLOWED, as passed above, means a landed
		// shard cannot be collected.
		entityToSpawn.pickup = pickup;
		return entityToSpawn;
	}

	/**
	 * Builds the weapon stack given to each projectile. With the knockback 0 and piercing 0 passed
	 * above, it stays an unenchanted arrow, and no registry lookup happens.
	 */
	private static ItemStack createArrowWeaponItemStack(Level level, int knockback, byte piercing) {
		// Base arrow weapon ItemStack
		ItemStack weaponItem = new ItemStack(Items.ARROW);

		// Apply enchantments
		if (knockback > 0) {
			// lookupOrThrow and getOrThrow throw if the enchantment registry or entry is missing,
			// rather than returning an empty stack.
			weaponItem.enchant(level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.KNOCKBACK), knockback);
		}

		if (piercing > 0) {
			weaponItem.enchant(level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.PIERCING), piercing);
		}

		return weaponItem;
	}
}
