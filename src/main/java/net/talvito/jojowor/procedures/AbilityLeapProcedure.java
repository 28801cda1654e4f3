/*
 * Runs a leap action for an entity whose per-player data lives in the PLAYER_VARIABLES attachment.
 * It first derives a cooldown from stand speed or agility, then writes it into every ability slot
 * named "Leap" and sets a short input delay. If the entity is not blocking and not gliding with an
 * elytra, it runs the slam or half-summon procedure for the stand it names. It then grants 30
 * ticks of invulnerability and the NO_FALL effect and plays a whoosh sound. Last, it either
 * teleports along the view ray (the "Time Shift, " skill case) or pushes the entity along its look
 * vector, with strengths that depend on summon state and the stand.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.talvito.jojowor.JojoworMod;
import net.talvito.jojowor.init.JojoworModMobEffects;
import net.talvito.jojowor.network.JojoworModVariables;

/**
 * Holds no state: each call reads and writes only the entity's attached variables and the world
 * passed in.
 */
public class AbilityLeapProcedure {
	/**
	 * The entity must be non-null or the call does nothing. The x, y and z arguments are used only
	 * as the origin for sounds and cloud particles; teleport and push math read the entity's own
	 * eye position and look vector.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		String Ability = "";
		double Cooldown = 0;
		double VecZ = 0;
		double VecX = 0;
		double Distance = 0;
		double MobCount = 0;
		double VecY = 0;
		double GreatestHigh = 0;
		boolean CanUse = false;
		boolean Charge = false;
		boolean NoFall = false;
		// The GREATEST_HIGH effect adds a flat 20 to whichever stat feeds the cooldown formula
		// below.
		if ((entity instanceof LivingEntity _livEnt46) && _livEnt46.hasEffect(JojoworModMobEffects.GREATEST_HIGH)) {
			GreatestHigh = 20;
		} else {
			GreatestHigh = 0;
		}
		// Cooldown cases: with Time Shift and the stand summoned, it is speed/20 off 10 on the
		// ground and speed/33 off 6 in the air. With no stand out at all, agility/33 comes off 6.
		// Otherwise speed/33 comes off 6. Example: speed 40 plus the effect gives 60, so the
		// ground value is floor(10 - 3) = 7 and the air value is floor(6 - 1.82) = 4. No lower
		// bound is applied, so a stat sum above 198 in the /33 formula gives a negative value.
		if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkills.contains("Time Shift, "))
				&& ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSummoned)) {
			if (entity.onGround()) {
				Cooldown = Math.floor(10 - (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSpeed + GreatestHigh) / 20));
			} else {
				Cooldown = Math.floor(6 - (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSpeed + GreatestHigh) / 33));
			}
		} else if (!((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSummoned) && !((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandHalfSummoned)) {
			Cooldown = Math.floor(6 - (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerAgility + GreatestHigh) / 33));
		} else {
			Cooldown = Math.floor(6 - (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSpeed + GreatestHigh) / 33));
		}
		CanUse = false;
		Ability = "Leap";
		// With NoCooldowns set, no slot cooldown is written, but the rest of the leap still runs.
		if (!((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).NoCooldowns)) {
			// Only ability bars 1 and 2 are checked; any other bar value leaves every slot
			// cooldown untouched.
			if ((((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityBar) == 1 || ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityBar) == 2)) {
				// Each of the ten slots is compared on its own, so if "Leap" sits in several
				// slots, every one gets the same cooldown and its own sync.
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability1a.equals(Ability)) {
					{
						JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						_vars.Cooldown1a = Cooldown;
						_vars.syncPlayerVariables(entity);
					}
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability2a.equals(Ability)) {
					{
						JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						_vars.Cooldown2a = Cooldown;
						_vars.syncPlayerVariables(entity);
					}
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability3a.equals(Ability)) {
					{
						JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						_vars.Cooldown3a = Cooldown;
						_vars.syncPlayerVariables(entity);
					}
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4a.equals(Ability)) {
					{
						JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						_vars.Cooldown4a = Cooldown;
						_vars.syncPlayerVariables(entity);
					}
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5a.equals(Ability)) {
					{
						JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						_vars.Cooldown5a = Cooldown;
						_vars.syncPlayerVariables(entity);
					}
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability1b.equals(Ability)) {
					{
						JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						_vars.Cooldown1b = Cooldown;
						_vars.syncPlayerVariables(entity);
					}
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability2b.equals(Ability)) {
					{
						JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						_vars.Cooldown2b = Cooldown;
						_vars.syncPlayerVariables(entity);
					}
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability3b.equals(Ability)) {
					{
						JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						_vars.Cooldown3b = Cooldown;
						_vars.syncPlayerVariables(entity);
					}
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4b.equals(Ability)) {
					{
						JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						_vars.Cooldown4b = Cooldown;
						_vars.syncPlayerVariables(entity);
					}
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5b.equals(Ability)) {
					{
						JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						_vars.Cooldown5b = Cooldown;
						_vars.syncPlayerVariables(entity);
					}
				}
			}
		}
		// This is a substring test on the literal, not a list lookup: "Hermit Purple", "Hierophant
		// Green" or any fragment such as "Green" clears NoFall. Every other stand name sets it.
		// NoFall only picks which push branch runs at the end; the NO_FALL effect is applied
		// regardless.
		if (("Hierophant Green, Hermit Purple".contains(((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand)))) {
			NoFall = false;
		} else {
			NoFall = true;
		}
		{
			// The input delay is set before the BlockKey and elytra check, so even a leap that is
			// then skipped still delays further input by 5.
			JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.InputDelay = (double) (5);
			_vars.syncPlayerVariables(entity);
		}
		// Nothing past this point runs while the block key is held or while the entity is
		// fall-flying; the cooldown and input delay set above still stand.
		if (!(entity.getData(JojoworModVariables.PLAYER_VARIABLES)).BlockKey && !(((entity instanceof LivingEntity _entGetArmor9) ? _entGetArmor9.isFallFlying() : false))) {
			// Only these five stand names have slam or half-summon handlers; any other stand skips
			// straight to the invulnerability and movement steps.
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSummoned) {
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Star Platinum")) {
					StarPlatinumSlamProcedure.execute(world, x, y, z, entity);
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("The World")) {
					TheWorldSlamProcedure.execute(world, x, y, z, entity);
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Test")) {
					TestStandSlamProcedure.execute(world, x, y, z, entity);
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Gold Experience")) {
					GoldExperienceSlamProcedure.execute(world, x, y, z, entity);
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("King Crimson")) {
					KingCrimsonSlamProcedure.execute(world, x, y, z, entity);
				}
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).HalfSummon) {
				// If the stand is not yet half-summoned, the half-summon procedure for that stand
				// runs first.
				if (!(entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandHalfSummoned) {
					if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Star Platinum")) {
						StarPlatinumHalfSummonProcedure.execute(world, entity);
					}
					if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("The World")) {
						TheWorldHalfSummonProcedure.execute(world, entity);
					}
					if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Test")) {
						TestStandHalfSummonProcedure.execute(world, entity);
					}
					if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Gold Experience")) {
						GoldExperienceHalfSummonProcedure.execute(world, entity);
					}
					if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("King Crimson")) {
						KingCrimsonHalfSummonProcedure.execute(world, entity);
					}
				}
				// StandHalfSummoned is read again here rather than reused. If the half-summon
				// above sets it, the half slam also runs in the same call.
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandHalfSummoned) {
					if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Star Platinum")) {
						StarPlatinumHalfSlameProcedure.execute(world, x, y, z, entity);
					}
					if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("The World")) {
						TheWorldHalfSlamProcedure.execute(world, x, y, z, entity);
					}
					if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Test")) {
						TestStandHalfSlamProcedure.execute(world, x, y, z, entity);
					}
					if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Gold Experience")) {
						GoldExperienceHalfSlamProcedure.execute(world, x, y, z, entity);
					}
					if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("King Crimson")) {
						KingCrimsonHalfSlamProcedure.execute(world, x, y, z, entity);
					}
				}
			}
			// Thirty ticks of damage immunity, matching the 30-tick NO_FALL effect below, cover
			// the landing after the movement.
			entity.invulnerableTime = 30;
			// The effect is added only on the logical server, with amplifier 0 and both ambient
			// and particle flags off.
			if (entity instanceof LivingEntity _livEnt136 && !_livEnt136.level().isClientSide())
				_livEnt136.addEffect(new MobEffectInstance(JojoworModMobEffects.NO_FALL, 30, 0, false, false));
			// Sounds are played through a suppressed, permission-level-4 command source placed at
			// (x, y, z), so "~ ~ ~" resolves to the call position for every player.
			if (world instanceof ServerLevel _level)
				_level.getServer().getCommands().performPrefixedCommand(
						new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
						"playsound jojowor:whoosh player @a ~ ~ ~ 1 1");
			// The teleport path needs the Time Shift skill, a summoned stand, ground contact and
			// no global time stop. Each failed condition falls back to the same 1.5/1.25/1.5 leap.
			if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkills.contains("Time Shift, ")) && ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSummoned)) {
				if (entity.onGround()) {
					if (!(JojoworModVariables.MapVariables.get(world).TimeStopGlobal)) {
						if (world instanceof Level level) {
							// Teleport up to 15 blocks along the view direction if the landing spot is clear, otherwise leap
							double range = 15.0D;
							Vec3 eyePos = entity.getEyePosition(1.0F);
							Vec3 lookVec = entity.getViewVector(1.0F);
							Vec3 targetVec = eyePos.add(lookVec.scale(range));
							// COLLIDER plus Fluid.ANY means the ray stops on solid collision
							// shapes and on any fluid surface, so water 5 blocks ahead caps the
							// trip at 5 blocks.
							ClipContext context = new ClipContext(eyePos, targetVec, ClipContext.Block.COLLIDER, ClipContext.Fluid.ANY, entity);
							BlockHitResult hitResult = level.clip(context);
							boolean hitBlock = hitResult.getType() == HitResult.Type.BLOCK;
							// With no hit, the target is the full 15 blocks out, even in mid-air;
							// the entity is then placed there and left to fall.
							Vec3 teleportPos = hitBlock ? hitResult.getLocation() : targetVec;
							// Hit locations lie on block faces, and flooring picks the block by
							// direction. Hitting a block at x=5 from the west gives x=5.0, which
							// is the solid block itself and fails the check below. Hitting it from
							// the east gives x=6.0, which is the open block beside it.
							BlockPos basePos = BlockPos.containing(teleportPos);
							BlockState baseBlockState = level.getBlockState(basePos);
							BlockPos abovePos = basePos.above();
							BlockState aboveBlockState = level.getBlockState(abovePos);
							// Teleport proceeds only when both the block containing the landing point
							// and the one above it have no collision shape.
							boolean safeToTeleport = (baseBlockState.isAir() || baseBlockState.getCollisionShape(level, basePos).isEmpty())
									&& aboveBlockState.getCollisionShape(level, abovePos).isEmpty();
							// A client-side call, or a blocked landing spot, takes the leap
							// instead of the teleport.
							if (!(!level.isClientSide && safeToTeleport)) {
								if (world instanceof ServerLevel _level)
									_level.getServer().getCommands().performPrefixedCommand(
											new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
											"playsound jojowor:stand_jump player @a ~ ~ ~ 1 1");
								if (world instanceof ServerLevel _level)
									_level.sendParticles(ParticleTypes.CLOUD, x, y + 1, z, 20, 0.5, 0.5, 0.5, 0.1);
								// The look vector is divided by its own length so the push size
								// depends only on the scale factors. Example: looking flat along
								// +x gives (1, 0, 0) and a push of (1.5, 0, 0).
								Distance = Math.sqrt(entity.getLookAngle().x * entity.getLookAngle().x + entity.getLookAngle().y * entity.getLookAngle().y + entity.getLookAngle().z * entity.getLookAngle().z);
								VecX = entity.getLookAngle().x / Distance;
								VecY = entity.getLookAngle().y / Distance;
								VecZ = entity.getLookAngle().z / Distance;
								VecX *= 1.5;
								VecY *= 1.25;
								VecZ *= 1.5;
								entity.push(VecX, VecY, VecZ);
								// Marking the entity hurt makes the server send the new velocity
								// to the client so the push is not lost.
								entity.hurtMarked = true;
							} else {
								// Copied into locals so the delayed task below captures fixed
								// destination values.
								double tx = teleportPos.x;
								double ty = teleportPos.y;
								double tz = teleportPos.z;
								if (world instanceof ServerLevel _level)
									_level.sendParticles(ParticleTypes.SMOKE, entity.getX(), entity.getY() + 1, entity.getZ(), 20, 0.5, 0.5, 0.5, 0.1);
								// teleportTo moves the server entity; for a player,
								// connection.teleport also moves the client, keeping the current
								// yaw and pitch.
								entity.teleportTo(tx, ty, tz);
								if (entity instanceof ServerPlayer serverPlayer)
									serverPlayer.connection.teleport(tx, ty, tz, entity.getYRot(), entity.getXRot());
								// The time_skip sound and the arrival smoke are deferred 3 ticks,
								// so they play after the move rather than at the departure point.
								JojoworMod.queueServerWork(3, () -> {
									if (world instanceof ServerLevel _level)
										_level.getServer().getCommands().performPrefixedCommand(
												(new CommandSourceStack(CommandSource.NULL, new Vec3(tx, ty, tz), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)).withSuppressedOutput(),
												"playsound jojowor:time_skip player @a ~ ~ ~ 1 1");
									if (world instanceof ServerLevel _level)
										_level.sendParticles(ParticleTypes.SMOKE, tx, ty + 1.0D, tz, 20, 0.5D, 0.5D, 0.5D, 0.1D);
								});
							}
						}
					} else {
						// During a global time stop, the teleport is replaced by the plain leap.
						if (world instanceof ServerLevel _level)
							_level.getServer().getCommands().performPrefixedCommand(
									new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
									"playsound jojowor:stand_jump player @a ~ ~ ~ 1 1");
						if (world instanceof ServerLevel _level)
							_level.sendParticles(ParticleTypes.CLOUD, x, y + 1, z, 20, 0.5, 0.5, 0.5, 0.1);
						Distance = Math.sqrt((entity.getLookAngle().x * entity.getLookAngle().x) + (entity.getLookAngle().y * entity.getLookAngle().y) + (entity.getLookAngle().z * entity.getLookAngle().z));
						VecX = ((entity.getLookAngle().x) / Distance);
						VecZ = ((entity.getLookAngle().z) / Distance);
						VecY = ((entity.getLookAngle().y) / Distance);
						VecX *= 1.5;
						VecY *= 1.25;
						VecZ *= 1.5;
						entity.push(VecX, VecY, VecZ);
					}
				} else {
					// An airborne Time Shift user gets the leap, not the teleport, because the
					// teleport branch requires ground contact.
					if (world instanceof ServerLevel _level)
						_level.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
								"playsound jojowor:stand_jump player @a ~ ~ ~ 1 1");
					if (world instanceof ServerLevel _level)
						_level.sendParticles(ParticleTypes.CLOUD, x, y + 1, z, 20, 0.5, 0.5, 0.5, 0.1);
					Distance = Math.sqrt((entity.getLookAngle().x * entity.getLookAngle().x) + (entity.getLookAngle().y * entity.getLookAngle().y) + (entity.getLookAngle().z * entity.getLookAngle().z));
					VecX = ((entity.getLookAngle().x) / Distance);
					VecZ = ((entity.getLookAngle().z) / Distance);
					VecY = ((entity.getLookAngle().y) / Distance);
					VecX *= 1.5;
					VecY *= 1.25;
					VecZ *= 1.5;
					entity.push(VecX, VecY, VecZ);
				}
			} else {
				// This branch is taken when no stand is out at all, or when NoFall was cleared by
				// the stand-name test. It gives a gentler push: horizontal scale 1.0, a fixed 0.25
				// lift on the ground, and 0.75 of the look's vertical part in the air.
				if ((!((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSummoned) && !((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandHalfSummoned) || !NoFall)) {
					if (world instanceof ServerLevel _level)
						_level.sendParticles(ParticleTypes.CLOUD, x, y + 1, z, 20, 0.5, 0.5, 0.5, 0.1);
					Distance = Math.sqrt((entity.getLookAngle().x * entity.getLookAngle().x) + (entity.getLookAngle().y * entity.getLookAngle().y) + (entity.getLookAngle().z * entity.getLookAngle().z));
					VecX = ((entity.getLookAngle().x) / Distance);
					VecZ = ((entity.getLookAngle().z) / Distance);
					VecX *= 1.0;
					VecZ *= 1.0;
					if (entity.onGround()) {
						// On the ground, vertical lift ignores pitch. Example: looking 45° up
						// gives (0.707, 0.707, 0) normalised, and the push becomes (0.707, 0.25,
						// 0).
						VecY = 0.25;
					} else {
						VecY = ((entity.getLookAngle().y) / Distance);
						VecY *= 0.75;
					}
					entity.push(VecX, VecY, VecZ);
				} else {
					// This else branch is reached only when a stand is out and NoFall is true, so
					// this test always passes here and the stand_jump sound always plays.
					if ((((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSummoned) || ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandHalfSummoned)) && NoFall) {
						if (world instanceof ServerLevel _level)
							_level.getServer().getCommands().performPrefixedCommand(
									new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
									"playsound jojowor:stand_jump player @a ~ ~ ~ 1 1");
					}
					if (world instanceof ServerLevel _level)
						_level.sendParticles(ParticleTypes.CLOUD, x, y + 1, z, 20, 0.5, 0.5, 0.5, 0.1);
					Distance = Math.sqrt((entity.getLookAngle().x * entity.getLookAngle().x) + (entity.getLookAngle().y * entity.getLookAngle().y) + (entity.getLookAngle().z * entity.getLookAngle().z));
					VecX = ((entity.getLookAngle().x) / Distance);
					VecZ = ((entity.getLookAngle().z) / Distance);
					// A stronger push than the branch above: horizontal scale 1.5, a fixed 0.5
					// lift on the ground, and 1.25 of the look's vertical part in the air.
					VecX *= 1.5;
					VecZ *= 1.5;
					if (entity.onGround()) {
						VecY = 0.5;
					} else {
						VecY = ((entity.getLookAngle().y) / Distance);
						VecY *= 1.25;
					}
					entity.push(VecX, VecY, VecZ);
				}
			}
		}
	}
}
