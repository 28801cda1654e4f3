package net.talvito.jojowor.procedures;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.talvito.jojowor.JojoworModTags;
import net.talvito.jojowor.entity.GoldExperienceEntity;
import net.talvito.jojowor.entity.GoldExperienceHalfEntity;
import net.talvito.jojowor.entity.KingCrimsonEntity;
import net.talvito.jojowor.entity.KingCrimsonHalfEntity;
import net.talvito.jojowor.entity.StarPlatinumEntity;
import net.talvito.jojowor.entity.StarPlatinumHalfEntity;
import net.talvito.jojowor.entity.TheWorldEntity;
import net.talvito.jojowor.entity.TheWorldHalfEntity;
import net.talvito.jojowor.network.JojoworModVariables;

/**
 * Per-tick handler of a held Barrage (AbilityBarrageProcedure starts and releases it): the player's own
 * stand barrages ahead and what is in front is struck on a rhythm, until the key is let go or
 * HeldAbilityDuration runs out.
 */
@EventBusSubscriber
public class BarrageHoldHandlerProcedure {
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		execute(event.getEntity().level(), event.getEntity().getX(), event.getEntity().getY(), event.getEntity().getZ(), event.getEntity());
	}

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof ServerPlayer _player && world.hasChunkAt(BlockPos.containing(entity.getX(), entity.getY(), entity.getZ())) && entity.getData(JojoworModVariables.PLAYER_VARIABLES).HoldingAbility
				&& (entity.getData(JojoworModVariables.PLAYER_VARIABLES).AbilityHeld).equals("Barrage")) {
			// Once the duration has run out the hold ends as a release does.
			if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).HeldAbilityDuration <= 0) {
				AbilityBarrageProcedure.execute(world, x, y, z, entity);
				return;
			}
			// In half summon mode the half stand is called out first, as for Heavy Attack.
			if (!entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandSummoned && entity.getData(JojoworModVariables.PLAYER_VARIABLES).HalfSummon && !entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandHalfSummoned) {
				if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerStand.equals("Star Platinum"))
					StarPlatinumHalfSummonProcedure.execute(world, entity);
				if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerStand.equals("The World"))
					TheWorldHalfSummonProcedure.execute(world, entity);
				if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerStand.equals("Test"))
					TestStandHalfSummonProcedure.execute(world, entity);
				if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerStand.equals("Gold Experience"))
					GoldExperienceHalfSummonProcedure.execute(world, entity);
				if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerStand.equals("King Crimson"))
					KingCrimsonHalfSummonProcedure.execute(world, entity);
			}
			if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerStand.equals("Test") && entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandHalfSummoned)
				TestStandHalfBarrageProcedure.execute(world, x, y, z, entity);
			// The player's own stands within 5 blocks go forward with the barrage animation; a half
			// stand is kept out for 100 more tick-handler calls.
			Vec3 _center = new Vec3(x, y, z);
			for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(10 / 2d), e -> true)) {
				if (entityiterator instanceof TamableAnimal _stand && _stand.isOwnedBy(_player)) {
					if (_stand instanceof StarPlatinumEntity _sp) {
						_sp.setAnimation("barrage");
						_sp.getEntityData().set(StarPlatinumEntity.DATA_Forward, true);
					}
					if (_stand instanceof StarPlatinumHalfEntity _sp) {
						_sp.setAnimation("barrage");
						_sp.getEntityData().set(StarPlatinumHalfEntity.DATA_Forward, true);
						_sp.getEntityData().set(StarPlatinumHalfEntity.DATA_Despawn, 100);
					}
					if (_stand instanceof TheWorldEntity _tw) {
						_tw.setAnimation("barrage");
						_tw.getEntityData().set(TheWorldEntity.DATA_Forward, true);
					}
					if (_stand instanceof TheWorldHalfEntity _tw) {
						_tw.setAnimation("barrage");
						_tw.getEntityData().set(TheWorldHalfEntity.DATA_Forward, true);
						_tw.getEntityData().set(TheWorldHalfEntity.DATA_Despawn, 100);
					}
					if (_stand instanceof GoldExperienceEntity _ge) {
						_ge.setAnimation("barrage");
						_ge.getEntityData().set(GoldExperienceEntity.DATA_Forward, true);
					}
					if (_stand instanceof GoldExperienceHalfEntity _ge) {
						_ge.setAnimation("barrage");
						_ge.getEntityData().set(GoldExperienceHalfEntity.DATA_Forward, true);
						_ge.getEntityData().set(GoldExperienceHalfEntity.DATA_Despawn, 100);
					}
					if (_stand instanceof KingCrimsonEntity _kc) {
						_kc.setAnimation("barrage");
						_kc.getEntityData().set(KingCrimsonEntity.DATA_Forward, true);
					}
					if (_stand instanceof KingCrimsonHalfEntity _kc) {
						_kc.setAnimation("barrage");
						_kc.getEntityData().set(KingCrimsonHalfEntity.DATA_Forward, true);
						_kc.getEntityData().set(KingCrimsonHalfEntity.DATA_Despawn, 100);
					}
				}
			}
			// A strike when HeldAbilityCooldown (lowered each tick by PlayerTickHandlerProcedure) is 0,
			// then every 10 ticks, the gap after which a repeated hit of the same damage lands again:
			// the damage the Barrage tooltip shows, ceil(2 + StandPower/50), to each living entity
			// about two blocks ahead, never the user, its own stands or the non-targetable.
			if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).HeldAbilityCooldown == 0) {
				Vec3 _front = new Vec3(entity.getX() + entity.getLookAngle().x * 2, entity.getY() + 1, entity.getZ() + entity.getLookAngle().z * 2);
				for (Entity entityiterator : world.getEntitiesOfClass(LivingEntity.class, new AABB(_front, _front).inflate(1.5), e -> true)) {
					if (!(entityiterator == entity) && !(entityiterator instanceof TamableAnimal _toT && _toT.isOwnedBy(_player)) && !(entityiterator.getType().is(JojoworModTags.NON_TARGETABLE)))
						entityiterator.hurt(new DamageSource(world.holderOrThrow(ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.parse("jojowor:stand"))), entity), (float) Math.ceil(2 + entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandPower / 50));
				}
				{
					JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.HeldAbilityCooldown = 10;
					_vars.syncPlayerVariables(entity);
				}
			}
			// The stand's barrage sound, on the voice line cooldown as for Emerald Splash (the release
			// stops the sound and clears the cooldown).
			if (entity.getPersistentData().getDouble("voiceLineCooldown") == 0) {
				entity.getPersistentData().putDouble("voiceLineCooldown", 20);
				String _sound = entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerStand.equals("Star Platinum") ? "sp_barrage" : entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerStand.equals("The World") ? "tw_barrage" : "";
				if (!_sound.isEmpty() && (entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandSummoned || entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandHalfSummoned) && world instanceof ServerLevel _level)
					_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
							"playsound jojowor:" + _sound + " player @a ~ ~ ~ 1 1");
			} else if (entity.getPersistentData().getDouble("voiceLineCooldown") > 0) {
				entity.getPersistentData().putDouble("voiceLineCooldown", entity.getPersistentData().getDouble("voiceLineCooldown") - 1);
			}
		}
	}
}
