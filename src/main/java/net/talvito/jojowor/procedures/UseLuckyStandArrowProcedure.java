/*
 * Handles a player using a stand arrow item: a player with no stand is randomly given one of two
 * stands, and a player who already has one is hurt instead. Both paths play a sound through a
 * server command, write cooldown values into the stack's custom data, start the "arrow" animation
 * and schedule a blood particle burst through JojoworMod.queueServerWork. Stand state lives in the
 * per-player JojoworModVariables.PLAYER_VARIABLES attachment, and each field change is followed by
 * syncPlayerVariables. Later steps, such as marking the stand summoned and awarding advancements,
 * run from queued lambdas that read the entity's data again when they fire.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;
import net.talvito.jojowor.JojoworMod;
import net.talvito.jojowor.init.JojoworModParticleTypes;
import net.talvito.jojowor.network.JojoworModVariables;

public class UseLuckyStandArrowProcedure {
	/**
	 * x, y and z serve only as the command source position and as arguments passed on to
	 * StandSummoningPoolProcedure, while the particles follow the entity's own position at the
	 * moment they fire. If any gate below fails, nothing is changed on the stack or the player.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		double rndm = 0;
		boolean StandArrow = false;
		// A global time stop held in the world-wide MapVariables blocks every use of the arrow, on
		// either branch.
		if (!JojoworModVariables.MapVariables.get(world).TimeStopGlobal) {
			// The stack must be the same item as the one in the main hand (compared by item, not
			// by stack), the user must be a Player, and the item must not be on the player's
			// vanilla item cooldown, so an arrow held only in the offhand does nothing unless the
			// main hand holds the same item.
			if ((entity instanceof LivingEntity livingEntity ? livingEntity.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()
					&& entity instanceof Player && (!(entity instanceof Player _plr ? _plr.getCooldowns().isOnCooldown(itemstack.getItem()) : false))) {
				// The literal "None" marks a player without a stand; any other value takes the
				// else branch that hurts the player.
				if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerStand.equals("None")) {
					// The sound comes from a playsound command run by an invisible level-4 source
					// at (x, y, z) with output suppressed, so it only runs on the server and
					// targets every player through @a.
					if (world instanceof ServerLevel _level)
						_level.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
										.withSuppressedOutput(),
								"playsound jojowor:arrow_use player @a ~ ~ ~ 1 1");
					// ItemCD is overwritten with 60 on every accepted use, while DamageCD is set
					// to 35 only when it currently reads 0; getDouble yields 0 for a missing key,
					// so a fresh stack gets 35 and a stack holding, say, DamageCD 12 keeps 12.
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putDouble("ItemCD", 60));
					if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("DamageCD")) == 0) {
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putDouble("DamageCD", 35));
					}
					// Slowness with amplifier 9 (level 10) for 45 ticks, with no ambient flag and
					// no particles, holds the player in place while the animation plays; it is
					// added on the server side only.
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 45, 9, false, false));
					// The client plays the animation locally and the server broadcasts the same
					// animation message to each player in the entity's dimension; the cast to
					// Player holds because the gate above already required a Player.
					if (world.isClientSide())
						SetupAnimationsProcedure.setAnimationClientside((Player) entity, "arrow", true);
					if (!world.isClientSide() && entity instanceof Player)
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
								new SetupAnimationsProcedure.JojoworModAnimationMessage("arrow", entity.getId(), true));
					// Mth.nextInt includes both bounds, so rndm is 1 or 2 with equal odds, giving
					// Star Platinum or The World; a new RandomSource is created on each use.
					rndm = Mth.nextInt(RandomSource.create(), 1, 2);
					if (rndm == 1) {
						if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerStand.equals("None")) {
							{
								// Each field is written and synced in its own block; together they
								// start the new stand at level 1 with 0 of 100 EXP, 5 skill
								// points, empty skills and perks, the Base skin and every stat at
								// 0.
								JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.PlayerStand = "Star Platinum";
								_vars.syncPlayerVariables(entity);
							}
							{
								JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.StandSkin = "Base";
								_vars.syncPlayerVariables(entity);
							}
							{
								JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.StandSkills = "";
								_vars.syncPlayerVariables(entity);
							}
							{
								JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.StandPerks = "";
								_vars.syncPlayerVariables(entity);
							}
							{
								JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.StandLevel = 1;
								_vars.syncPlayerVariables(entity);
							}
							{
								JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.StandEXP = 0;
								_vars.syncPlayerVariables(entity);
							}
							{
								JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.StandMaxEXP = 100;
								_vars.syncPlayerVariables(entity);
							}
							{
								JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.StandSkillPoints = 5;
								_vars.syncPlayerVariables(entity);
							}
							{
								JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.StandPower = 0;
								_vars.syncPlayerVariables(entity);
							}
							{
								JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.StandSpeed = 0;
								_vars.syncPlayerVariables(entity);
							}
							{
								JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.StandEndurance = 0;
								_vars.syncPlayerVariables(entity);
							}
							{
								JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.StandPrecision = 0;
								_vars.syncPlayerVariables(entity);
							}
							{
								JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.StandPotential = 0;
								_vars.syncPlayerVariables(entity);
							}
							// The outer test skips only when the player is a ServerPlayer who has
							// already completed the advancement; the inner block then looks the
							// advancement up again, does nothing on a null holder and awards each
							// remaining criterion.
							if (!((entity instanceof ServerPlayer _serverPlayer) && (_serverPlayer.level() instanceof ServerLevel))
									|| !(_serverPlayer.getAdvancements()
											.getOrStartProgress(_serverPlayer.server.getAdvancements().get(ResourceLocation.parse("jojowor:obtain_star_platinum"))))
													.isDone()) {
								if (entity instanceof ServerPlayer _player) {
									AdvancementHolder _adv = _player.server.getAdvancements().get(ResourceLocation.parse("jojowor:obtain_star_platinum"));
									if (_adv != null) {
										AdvancementProgress _ap = _player.getAdvancements().getOrStartProgress(_adv);
										if (!_ap.isDone()) {
											// Awarding every remaining criterion is what completes
											// the advancement, and criteria already earned are
											// left as they are.
											for (String criteria : _ap.getRemainingCriteria())
												_player.getAdvancements().award(_adv, criteria);
										}
									}
								}
							}
						}
					} else if (rndm == 2) {
						// Same reset as the Star Platinum branch, differing only in the stand name
						// and the advancement awarded.
						if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerStand.equals("None")) {
							{
								JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.PlayerStand = "The World";
								_vars.syncPlayerVariables(entity);
							}
							{
								JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.StandSkin = "Base";
								_vars.syncPlayerVariables(entity);
							}
							{
								JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.StandSkills = "";
								_vars.syncPlayerVariables(entity);
							}
							{
								JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.StandPerks = "";
								_vars.syncPlayerVariables(entity);
							}
							{
								JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.StandLevel = 1;
								_vars.syncPlayerVariables(entity);
							}
							{
								JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.StandEXP = 0;
								_vars.syncPlayerVariables(entity);
							}
							{
								JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.StandMaxEXP = 100;
								_vars.syncPlayerVariables(entity);
							}
							{
								JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.StandSkillPoints = 5;
								_vars.syncPlayerVariables(entity);
							}
							{
								JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.StandPower = 0;
								_vars.syncPlayerVariables(entity);
							}
							{
								JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.StandSpeed = 0;
								_vars.syncPlayerVariables(entity);
							}
							{
								JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.StandEndurance = 0;
								_vars.syncPlayerVariables(entity);
							}
							{
								JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.StandPrecision = 0;
								_vars.syncPlayerVariables(entity);
							}
							{
								JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.StandPotential = 0;
								_vars.syncPlayerVariables(entity);
							}
							if (!((entity instanceof ServerPlayer _serverPlayer) && (_serverPlayer.level() instanceof ServerLevel))
									|| !(_serverPlayer.getAdvancements()
											.getOrStartProgress(_serverPlayer.server.getAdvancements().get(ResourceLocation.parse("jojowor:obtain_the_world"))))
													.isDone()) {
								if (entity instanceof ServerPlayer _player) {
									AdvancementHolder _adv = _player.server.getAdvancements().get(ResourceLocation.parse("jojowor:obtain_the_world"));
									if (_adv != null) {
										AdvancementProgress _ap = _player.getAdvancements().getOrStartProgress(_adv);
										if (!_ap.isDone()) {
											for (String criteria : _ap.getRemainingCriteria())
												_player.getAdvancements().award(_adv, criteria);
										}
									}
								}
							}
						}
					}
					// After a delay of 30, 25 blood drip particles appear 1.25 above the entity's
					// feet at its position at that moment, with a spread of 0.1 on each axis and
					// speed 0.1.
					JojoworMod.queueServerWork(30, () -> {
						if (world instanceof ServerLevel _level)
							_level.sendParticles((SimpleParticleType) (JojoworModParticleTypes.BLOOD_DRIP.get()), (entity.getX()), (entity.getY() + 1.25), (entity.getZ()), 25, 0.1, 0.1, 0.1, 0.1);
					});
					// Runs after a delay of 40, later than the particles, and reads StandSummoned
					// at that time, so if the stand is already summoned by then nothing here
					// happens and obtain_stand is not awarded on this path.
					JojoworMod.queueServerWork(40, () -> {
						if (!(entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandSummoned)) {
							{
								JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.StandSummoned = true;
								_vars.syncPlayerVariables(entity);
							}
							// StandSummoned is set and synced before StandSummoningPoolProcedure
							// is called with the original use coordinates.
							StandSummoningPoolProcedure.execute(world, x, y, z, entity);
							// The obtain_stand advancement is granted the same way as the
							// stand-specific ones above.
							if (!((entity instanceof ServerPlayer _serverPlayer) && (_serverPlayer.level() instanceof ServerLevel))
									|| !(_serverPlayer.getAdvancements()
											.getOrStartProgress(_serverPlayer.server.getAdvancements().get(ResourceLocation.parse("jojowor:obtain_stand"))))
													.isDone()) {
								if (entity instanceof ServerPlayer _player) {
									AdvancementHolder _adv = _player.server.getAdvancements().get(ResourceLocation.parse("jojowor:obtain_stand"));
									if (_adv != null) {
										AdvancementProgress _ap = _player.getAdvancements().getOrStartProgress(_adv);
										if (!_ap.isDone()) {
											for (String criteria : _ap.getRemainingCriteria())
												_player.getAdvancements().award(_adv, criteria);
										}
									}
								}
							}
						}
					});
				} else {
					// Already has a stand: the arrow leaves the user at 1 health and then hurts them
					if (world instanceof ServerLevel _level)
						_level.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
										.withSuppressedOutput(),
								"playsound jojowor:arrow_use player @a ~ ~ ~ 1 1");
					// The cooldown tags follow the same rules as in the first branch, but this
					// branch adds no slowness.
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putDouble("ItemCD", 60));
					if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("DamageCD")) == 0) {
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putDouble("DamageCD", 35));
					}
					if (world.isClientSide())
						SetupAnimationsProcedure.setAnimationClientside((Player) entity, "arrow", true);
					if (!world.isClientSide() && entity instanceof Player)
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
								new SetupAnimationsProcedure.JojoworModAnimationMessage("arrow", entity.getId(), true));
					// Same particle burst as above with the same delay of 30, so it shows just
					// before the damage queued at 35.
					JojoworMod.queueServerWork(30, () -> {
						if (world instanceof ServerLevel _level)
							_level.sendParticles((SimpleParticleType) (JojoworModParticleTypes.BLOOD_DRIP.get()), (entity.getX()), (entity.getY() + 1.25), (entity.getZ()), 25, 0.1, 0.1, 0.1, 0.1);
					});
					// Health is set to 1 first and then 5 points of damage are dealt, so the hit
					// always lands on a one-health player; the LivingEntity check passes here
					// because the gate required a Player.
					JojoworMod.queueServerWork(35, () -> {
						if (entity instanceof LivingEntity _entity)
							_entity.setHealth((float) 1);
						// holderOrThrow throws if the jojowor:ancient_arrow damage type is not in
						// the world's registry, which would stop this queued task before the
						// damage is dealt.
						entity.hurt(new DamageSource(world.holderOrThrow(ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.parse("jojowor:ancient_arrow")))),
								(float) 5);
					});
				}
			}
		}
	}
}
