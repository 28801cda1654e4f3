/*
 * Fires the Star Finger ability for a player. It first applies a speed-based cooldown to every
 * ability slot holding the ability and sets the input delay. Then, unless BlockKey is set, it runs
 * the Star Platinum variant when that stand is summoned, runs the heavy attack data-pack function
 * with command feedback muted for a tick, plays a whoosh sound and launches a StarFingerEntity
 * projectile along the player's look direction. The two private helpers build that projectile: one
 * makes the plain arrow stack it is created with, the other sets owner, damage and flags before it
 * is shot.
 */
package net.talvito.jojowor.procedures;

import java.util.Optional;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.functions.CommandFunction;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.talvito.jojowor.JojoworMod;
import net.talvito.jojowor.entity.StarFingerEntity;
import net.talvito.jojowor.init.JojoworModEntities;
import net.talvito.jojowor.network.JojoworModVariables;

public class AbilityStarFingerProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		String Ability = "";
		boolean gate = false;
		boolean activate = false;
		double cooldown = 0;
		double loop = 0;
		double range = 0;
		double xc = 0;
		double zc = 0;
		double distance = 0;
		// StandSpeed 66 gives floor(6 - 2) = 4, while StandSpeed 99 gives 3.
		cooldown = Math.floor(6 - (entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandSpeed / 33));
		gate = false;
		Ability = "Star Finger";
		// Cooldowns are only written when NoCooldowns is off and AbilityBar is 1 or 2, and every
		// slot whose name equals "Star Finger" gets the same value.
		if (!entity.getData(JojoworModVariables.PLAYER_VARIABLES).NoCooldowns
				&& (entity.getData(JojoworModVariables.PLAYER_VARIABLES).AbilityBar == 1
						|| entity.getData(JojoworModVariables.PLAYER_VARIABLES).AbilityBar == 2)) {
			if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability1a.equals(Ability)) {
				{
					double _setval = cooldown;
					entity.getData(JojoworModVariables.PLAYER_VARIABLES).Cooldown1a = _setval;
					entity.getData(JojoworModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
				}
			}
			if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability2a.equals(Ability)) {
				{
					double _setval = cooldown;
					entity.getData(JojoworModVariables.PLAYER_VARIABLES).Cooldown2a = _setval;
					entity.getData(JojoworModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
				}
			}
			if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability3a.equals(Ability)) {
				{
					double _setval = cooldown;
					entity.getData(JojoworModVariables.PLAYER_VARIABLES).Cooldown3a = _setval;
					entity.getData(JojoworModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
				}
			}
			if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability4a.equals(Ability)) {
				{
					double _setval = cooldown;
					entity.getData(JojoworModVariables.PLAYER_VARIABLES).Cooldown4a = _setval;
					entity.getData(JojoworModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
				}
			}
			if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability5a.equals(Ability)) {
				{
					double _setval = cooldown;
					entity.getData(JojoworModVariables.PLAYER_VARIABLES).Cooldown5a = _setval;
					entity.getData(JojoworModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
				}
			}
			if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability1b.equals(Ability)) {
				{
					double _setval = cooldown;
					entity.getData(JojoworModVariables.PLAYER_VARIABLES).Cooldown1b = _setval;
					entity.getData(JojoworModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
				}
			}
			if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability2b.equals(Ability)) {
				{
					double _setval = cooldown;
					entity.getData(JojoworModVariables.PLAYER_VARIABLES).Cooldown2b = _setval;
					entity.getData(JojoworModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
				}
			}
			if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability3b.equals(Ability)) {
				{
					double _setval = cooldown;
					entity.getData(JojoworModVariables.PLAYER_VARIABLES).Cooldown3b = _setval;
					entity.getData(JojoworModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
				}
			}
			if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability4b.equals(Ability)) {
				{
					double _setval = cooldown;
					entity.getData(JojoworModVariables.PLAYER_VARIABLES).Cooldown4b = _setval;
					entity.getData(JojoworModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
				}
			}
			if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability5b.equals(Ability)) {
				{
					double _setval = cooldown;
					entity.getData(JojoworModVariables.PLAYER_VARIABLES).Cooldown5b = _setval;
					entity.getData(JojoworModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
				}
			}
		}
		{
			// InputDelay becomes 11 on every call, whether or not BlockKey lets the ability fire.
			double _setval = 11;
			entity.getData(JojoworModVariables.PLAYER_VARIABLES).InputDelay = _setval;
			entity.getData(JojoworModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
		}
		if (!entity.getData(JojoworModVariables.PLAYER_VARIABLES).BlockKey) {
			// The Star Platinum procedure only runs when a stand is summoned and its name is
			// exactly "Star Platinum". The function, sound and projectile below run in every case
			// once BlockKey is clear.
			if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandSummoned) {
				if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerStand.equals("Star Platinum")) {
					StarPlatinumStarFingerProcedure.execute(world, x, y, z, entity);
				}
			}
			// Command feedback is turned off so running the function does not print to chat. The
			// queued task puts back the value it held before, one tick later.
			boolean _prevFeedback = world.getLevelData().getGameRules().getBoolean(GameRules.RULE_SENDCOMMANDFEEDBACK);
			world.getLevelData().getGameRules().getRule(GameRules.RULE_SENDCOMMANDFEEDBACK).set(false, world.getServer());
			{
				Entity _entity = entity;
				// The function only runs on the server and only if the id resolves, so a missing
				// function is skipped silently. It runs through the player's own command source.
				if (!_entity.level().isClientSide() && _entity.getServer() != null) {
					Optional<CommandFunction<CommandSourceStack>> _fopt = _entity.getServer().getFunctions().get(ResourceLocation.parse("jojowor:heavy_attack_function"));
					if (_fopt.isPresent())
						_entity.getServer().getFunctions().execute(_fopt.get(), _entity.createCommandSourceStack());
				}
			}
			JojoworMod.queueServerWork(1, () -> {
				world.getLevelData().getGameRules().getRule(GameRules.RULE_SENDCOMMANDFEEDBACK).set(_prevFeedback, world.getServer());
			});
			// The sound command runs from a nameless source at permission level 4, placed at x, y,
			// z with output suppressed, so every player hears it at that point without chat
			// output.
			if (world instanceof ServerLevel _level)
				_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "",
						Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
						"playsound jojowor:whoosh player @a ~ ~ ~ 1 1");
			Entity shootFrom = entity;
			Level projectileLevel = shootFrom.level();
			if (!projectileLevel.isClientSide()) {
				// The projectile is built at the origin and moved next. It carries a plain arrow
				// stack and base damage 1, is silent, has no fire and no crit particles, and
				// cannot be picked up.
				Projectile _entityToSpawn = initArrowProjectile(
						new StarFingerEntity(JojoworModEntities.STAR_FINGER.get(), 0, 0, 0, projectileLevel, createArrowWeaponItemStack(projectileLevel, 0, (byte) 0)),
						entity, 1, true, false, false, AbstractArrow.Pickup.DISALLOWED);
				// It starts 0.1 below eye height so it leaves from the player's eye line.
				_entityToSpawn.setPos(shootFrom.getX(), shootFrom.getEyeY() - 0.1, shootFrom.getZ());
				// shoot takes the look vector as direction with speed 2 and inaccuracy 0, so the
				// projectile flies straight where the player faces.
				_entityToSpawn.shoot(shootFrom.getLookAngle().x, shootFrom.getLookAngle().y, shootFrom.getLookAngle().z, (float) 2, (float) 0);
				// The projectile is only spawned on the server side; on a client level nothing is
				// created.
				projectileLevel.addFreshEntity(_entityToSpawn);
			}
		}
	}

	/**
	 * Owner and damage are always applied, while the three boolean flags only switch their effect
	 * on, never off. The same arrow is returned so the call can be used inline.
	 */
	private static AbstractArrow initArrowProjectile(AbstractArrow entityToSpawn, Entity shooter, float damage, boolean silent, boolean fire, boolean particles, AbstractArrow.Pickup pickup) {
		entityToSpawn.setOwner(shooter);
		entityToSpawn.setBaseDamage(damage);
		if (silent)
			entityToSpawn.setSilent(true);
		// Fire sets the arrow burning for 100 seconds.
		if (fire)
			entityToSpawn.igniteForSeconds(100);
		if (particles)
			entityToSpawn.setCritArrow(true);
		entityToSpawn.pickup = pickup;
		return entityToSpawn;
	}

	/**
	 * Builds a single arrow stack for the projectile's constructor. Enchantments are added only
	 * for values above zero, so knockback 0 and piercing 0 yield a plain arrow. lookupOrThrow and
	 * getOrThrow throw if the enchantment registry or entry is missing.
	 */
	private static ItemStack createArrowWeaponItemStack(Level level, int knockback, byte piercing) {
		ItemStack itemStack = new ItemStack(Items.ARROW);
		if (knockback > 0) {
			itemStack.enchant(level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.KNOCKBACK), knockback);
		}
		if (piercing > 0) {
			itemStack.enchant(level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.PIERCING), piercing);
		}
		return itemStack;
	}
}
