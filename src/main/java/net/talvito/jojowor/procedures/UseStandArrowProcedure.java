/*
 * Handles use of the stand arrow item by a player holding it in the main hand, while no global
 * time stop is active and the item is not on cooldown. A player whose stand is "None" is slowed,
 * gets one of two stands picked at random with freshly reset stand stats and the matching
 * advancement, then, through delayed server work, sees blood particles and has the stand summoned
 * via StandSummoningPoolProcedure. A player who already has a stand bleeds instead and, after a
 * delay, is dropped to one health and hit with the mod's arrow damage type. Both paths play the
 * arrow sound, stamp the stack's ItemCD and DamageCD tags and broadcast the arrow animation.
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

public class UseStandArrowProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		double rand = 0;
		boolean cancel = false;
		// Three conditions must all hold: TimeStopGlobal in the world-wide map variables is false,
		// the entity is a player, and the main-hand item has the same item type as the used stack,
		// so nothing happens unless the main hand holds that item type.
		if (JojoworModVariables.MapVariables.get(world).TimeStopGlobal == false && entity != null && entity instanceof Player
				&& (entity instanceof LivingEntity _livEnt139 ? _livEnt139.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) {
			// This reads the vanilla cooldown tracker for this item type; the ItemCD tag written
			// below is a separate value stored on the stack itself.
			if (!(entity instanceof Player _plr141 ? _plr141.getCooldowns().isOnCooldown(itemstack.getItem()) : false)) {
				// The stand string "None" marks a player without a stand; any other value takes
				// the wounding branch at the end.
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("None")) {
					if (world instanceof ServerLevel _level) {
						// Runs only on the server, from a source placed at the passed coordinates
						// with permission level 4 and suppressed output, so the ~ ~ ~ in the
						// playsound command resolve to x, y, z and the sound is sent to @a from
						// there.
						_level.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
								("playsound jojowor:arrow_use player @a ~ ~ ~ 1 1"));
					}
					{
						// ItemCD is overwritten with 60 on every use, unlike DamageCD below, which
						// is only set when it reads 0.
						String _tagName = "ItemCD";
						double _tagValue = 60;
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName, _tagValue));
					}
					// getDouble returns 0 for a missing key, so a stack with no DamageCD and one
					// whose DamageCD is 0 are both set to 35; any nonzero value is kept as it is.
					if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("DamageCD") == 0) {
						{
							String _tagName = "DamageCD";
							double _tagValue = 35;
							CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName, _tagValue));
						}
					}
					// Slowness with amplifier 9 (effect level 10) for 45 ticks, neither ambient
					// nor visible, added only on the server side of the entity's level.
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 45, 9, false, false));
					// On the client the animation starts directly on the local player; the cast
					// holds because the guard above already required a Player.
					if (world.isClientSide()) {
						SetupAnimationsProcedure.setAnimationClientside((Player) entity, ("arrow"), false);
					}
					// On the server the same arrow animation, keyed by entity id, is sent to every
					// player in the entity's dimension.
					if (!world.isClientSide() && entity instanceof Player) {
						PacketDistributor.sendToPlayersInDimension((ServerLevel) (entity.level()),
								new SetupAnimationsProcedure.JojoworModAnimationMessage(("arrow"), entity.getId(), false));
					}
					// Pick one of the two stands at random
					rand = (double) Mth.nextInt(RandomSource.create(), 1, 2);
					// Mth.nextInt includes both bounds, so rand is 1 or 2 with equal chance; a new
					// RandomSource is created on each call.
					if (rand == 1) {
						// The stand is checked again for "None" right before writing, as in the
						// rand == 2 branch.
						if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("None")) {
							{
								// Each field is fetched, set and synced in its own block, so
								// syncPlayerVariables runs thirteen times per branch; a new stand
								// field has to be reset in both branches to keep the two stands
								// starting alike.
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
								// A new stand starts at level 1 with 0 of 100 EXP and 5 skill
								// points, and power, speed, endurance, precision and potential all
								// at 0.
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
							// Awarding runs only for a server player whose obtain_star_platinum
							// advancement is not yet done.
							if (!(entity instanceof ServerPlayer _serverPlayer
									&& _serverPlayer.level() instanceof ServerLevel _serverLevel && _serverPlayer.getAdvancements()
											.getOrStartProgress(_serverPlayer.server.getAdvancements().get(ResourceLocation.parse("jojowor:obtain_star_platinum"))).isDone())) {
								if (entity instanceof ServerPlayer _player) {
									AdvancementHolder _adv = _player.server.getAdvancements().get(ResourceLocation.parse("jojowor:obtain_star_platinum"));
									if (_adv != null) {
										AdvancementProgress _ap = _player.getAdvancements().getOrStartProgress(_adv);
										if (!_ap.isDone()) {
											// Granting every remaining criterion completes the
											// advancement whatever criteria it defines; criteria
											// already met are not in the list.
											for (String _criteria : _ap.getRemainingCriteria())
												_player.getAdvancements().award(_adv, _criteria);
										}
									}
								}
							}
						}
					} else if (rand == 2) {
						if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("None")) {
							{
								JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								// The World branch writes the same reset values as Star Platinum
								// and differs only in the stand name and the advancement id.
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
							if (!(entity instanceof ServerPlayer _serverPlayer
									&& _serverPlayer.level() instanceof ServerLevel _serverLevel && _serverPlayer.getAdvancements().getOrStartProgress(
											_serverPlayer.server.getAdvancements().get(ResourceLocation.parse("jojowor:obtain_the_world"))).isDone())) {
								if (entity instanceof ServerPlayer _player) {
									AdvancementHolder _adv = _player.server.getAdvancements().get(ResourceLocation.parse("jojowor:obtain_the_world"));
									if (_adv != null) {
										AdvancementProgress _ap = _player.getAdvancements().getOrStartProgress(_adv);
										if (!_ap.isDone()) {
											for (String _criteria : _ap.getRemainingCriteria())
												_player.getAdvancements().award(_adv, _criteria);
										}
									}
								}
							}
						}
					}
					// The queued lambdas capture world, entity and the passed coordinates, so the
					// particles follow the entity's position at the time they run, while the
					// summon step uses x, y, z from the moment of use; the delay of 30 is shorter
					// than the 40 of the summon step.
					JojoworMod.queueServerWork(30, () -> {
						if (world instanceof ServerLevel _level) {
							// 25 blood drip particles 1.25 blocks above the entity's feet, spread
							// 0.1 on each axis with speed 0.1.
							_level.sendParticles((SimpleParticleType) (JojoworModParticleTypes.BLOOD_DRIP.get()), entity.getX(), (entity.getY() + 1.25), entity.getZ(), 25, 0.1, 0.1, 0.1, 0.1);
						}
					});
					JojoworMod.queueServerWork(40, () -> {
						// StandSummoned keeps the summon from running twice: if the flag is
						// already true when this work runs, neither the summon nor the
						// obtain_stand advancement happens.
						if (!(entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSummoned) {
							{
								JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.StandSummoned = true;
								_vars.syncPlayerVariables(entity);
							}
							// The flag is set and synced before this call, so any read of
							// StandSummoned during the summon returns true.
							StandSummoningPoolProcedure.execute(world, x, y, z, entity);
							if (!(entity instanceof ServerPlayer _serverPlayer
									&& _serverPlayer.level() instanceof ServerLevel _serverLevel && _serverPlayer.getAdvancements()
											.getOrStartProgress(_serverPlayer.server.getAdvancements().get(ResourceLocation.parse("jojowor:obtain_stand"))).isDone())) {
								if (entity instanceof ServerPlayer _player) {
									AdvancementHolder _adv = _player.server.getAdvancements().get(ResourceLocation.parse("jojowor:obtain_stand"));
									if (_adv != null) {
										AdvancementProgress _ap = _player.getAdvancements().getOrStartProgress(_adv);
										if (!_ap.isDone()) {
											for (String _criteria : _ap.getRemainingCriteria())
												_player.getAdvancements().award(_adv, _criteria);
										}
									}
								}
							}
						}
					});
				} else {
					// The player already has a stand: the arrow wounds them instead
					if (world instanceof ServerLevel _level) {
						// Same sound, ItemCD and DamageCD handling and animation broadcast as the
						// new-stand path, but no slowness is applied here.
						_level.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
								("playsound jojowor:arrow_use player @a ~ ~ ~ 1 1"));
					}
					{
						String _tagName = "ItemCD";
						double _tagValue = 60;
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName, _tagValue));
					}
					if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("DamageCD") == 0) {
						{
							String _tagName = "DamageCD";
							double _tagValue = 35;
							CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName, _tagValue));
						}
					}
					if (world.isClientSide()) {
						SetupAnimationsProcedure.setAnimationClientside((Player) entity, ("arrow"), false);
					}
					if (!world.isClientSide() && entity instanceof Player) {
						PacketDistributor.sendToPlayersInDimension((ServerLevel) (entity.level()),
								new SetupAnimationsProcedure.JojoworModAnimationMessage(("arrow"), entity.getId(), false));
					}
					// Same particle burst and delay as in the first branch, 5 earlier than the
					// wound below.
					JojoworMod.queueServerWork(30, () -> {
						if (world instanceof ServerLevel _level) {
							_level.sendParticles((SimpleParticleType) (JojoworModParticleTypes.BLOOD_DRIP.get()), entity.getX(), (entity.getY() + 1.25), entity.getZ(), 25, 0.1, 0.1, 0.1, 0.1);
						}
					});
					// Health is set to exactly 1 before the 5-point hit, so the hit lands on a
					// single remaining health point however healthy the player was; holderOrThrow
					// throws if jojowor:ancient_arrow is missing from the damage type registry.
					JojoworMod.queueServerWork(35, () -> {
						if (entity instanceof LivingEntity _entity)
							_entity.setHealth((float) 1);
						entity.hurt(new DamageSource(world.holderOrThrow(ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.parse("jojowor:ancient_arrow")))), (float) 5);
					});
				}
			}
		}
	}
}
