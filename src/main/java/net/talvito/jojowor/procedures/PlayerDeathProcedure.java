/*
 * Runs cleanup whenever a living entity dies. For a player, it first ends Stand piloting if that
 * is active: it teleports the player back to the stored pilot position and discards that player's
 * nearby clones. It then resets stand, ability-key, combat and GUI variables to defaults, sets
 * InstantDespawn and hands off to StandDesummoningProcedure. For any other entity it calls
 * StandMobDesummonProcedure and, if the entity's type has the BOSSES tag, drops a Stand Arrow item
 * at the death position on the server. Every variable write is followed by its own
 * syncPlayerVariables call.
 */
package net.talvito.jojowor.procedures;

import java.util.Comparator;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.talvito.jojowor.JojoworMod;
import net.talvito.jojowor.JojoworModTags;
import net.talvito.jojowor.entity.PlayerCloneEntity;
import net.talvito.jojowor.init.JojoworModItems;
import net.talvito.jojowor.network.JojoworModVariables;

/**
 * EventBusSubscriber registers the static SubscribeEvent method below on the event bus, so
 * onEntityDeath runs on every LivingDeathEvent without manual registration.
 */
@EventBusSubscriber
public class PlayerDeathProcedure {
	@SubscribeEvent
	public static void onEntityDeath(LivingDeathEvent event) {
		if (event.getEntity() != null) {
			// The death position is captured here and passed down, so the desummon call and the
			// boss drop both use the spot where the entity died.
			execute(event, event.getEntity().level(), event.getEntity().getX(), event.getEntity().getY(), event.getEntity().getZ(), event.getEntity());
		}
	}

	/**
	 * Public overload for callers that have no event; it forwards a null event.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Player) {
			// StandPiloting is cleared before the teleport, so the flag is already false when the
			// player is moved.
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandPiloting == true) {
				{
					JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.StandPiloting = false;
					_vars.syncPlayerVariables(entity);
				}
				{
					Entity _ent = entity;
					// teleportTo moves the entity on the server. For a ServerPlayer,
					// connection.teleport also sends the position to the client and keeps the
					// current yaw and pitch.
					_ent.teleportTo((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PilotX, (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PilotY,
							(entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PilotZ);
					if (_ent instanceof ServerPlayer _serverPlayer)
						_serverPlayer.connection.teleport((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PilotX, (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PilotY,
								(entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PilotZ, _ent.getYRot(), _ent.getXRot());
				}
				{	final Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
					// The centre is read after the teleport, so the search is around the pilot
					// position. Inflating a zero-size box by 5 gives a 10 by 10 by 10 cube, so a
					// clone 6 blocks away on any axis is not found. Results are sorted nearest
					// first.
					List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(5), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
							.toList();
					for (Entity entityiterator : _entfound) {
						if (entityiterator instanceof PlayerCloneEntity) {
							// Only clones copying this dying player are removed; clones of other
							// players within range are kept.
							if (((entityiterator instanceof PlayerCloneEntity _datEntI ? _datEntI.getEntityData().get(PlayerCloneEntity.DATA_CopyUUID) : ""))
									.equals(entity.getStringUUID())) {
								// Discarding happens only on the server side.
								if (!entityiterator.level().isClientSide())
									entityiterator.discard();
							}
						}
					}
				}
				JojoworMod.LOGGER.debug((entity.getDisplayName().getString() + " is no longer Stand Piloting"));
			}
			{
				// Each field below is fetched, changed and synced in its own block, so
				// syncPlayerVariables is called once per field.
				JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.StandSummoned = false;
				_vars.syncPlayerVariables(entity);
			}
			{
				JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.StandHalfSummoned = false;
				_vars.syncPlayerVariables(entity);
			}
			{
				JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.AbilityKey1 = false;
				_vars.syncPlayerVariables(entity);
			}
			{
				JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.AbilityKey2 = false;
				_vars.syncPlayerVariables(entity);
			}
			{
				JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.AbilityKey3 = false;
				_vars.syncPlayerVariables(entity);
			}
			{
				JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.AbilityKey4 = false;
				_vars.syncPlayerVariables(entity);
			}
			{
				JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.AbilityKey5 = false;
				_vars.syncPlayerVariables(entity);
			}
			{
				JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.BlockKey = false;
				_vars.syncPlayerVariables(entity);
			}
			{
				JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.HoldingAbility = false;
				_vars.syncPlayerVariables(entity);
			}
			{
				JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
				// CombatStep is reset to 1, not 0, unlike the counters that follow.
				_vars.CombatStep = 1;
				_vars.syncPlayerVariables(entity);
			}
			{
				JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.EffectDamageCooldown = 0;
				_vars.syncPlayerVariables(entity);
			}
			{
				JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.InputDelay = 0;
				_vars.syncPlayerVariables(entity);
			}
			{
				JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.GUISelectedEntry = "";
				_vars.syncPlayerVariables(entity);
			}
			{
				JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.BlockingState = "";
				_vars.syncPlayerVariables(entity);
			}
			{
				JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.AbilityHeld = "";
				_vars.syncPlayerVariables(entity);
			}
			{
				JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
				// InstantDespawn is set to true right before the desummoning call below.
				_vars.InstantDespawn = true;
				_vars.syncPlayerVariables(entity);
			}
			// The desummon call runs for every dead player, whether or not they were piloting.
			StandDesummoningProcedure.execute(world, entity);
		} else {
			// Non-player deaths skip every variable reset and only run the mob desummon and the
			// boss check.
			StandMobDesummonProcedure.execute(world, x, y, z, entity);
			if (entity.getType().is(JojoworModTags.BOSSES)) {
				// The drop is only spawned when the level is a ServerLevel, so client-side calls
				// spawn nothing.
				if (world instanceof ServerLevel _level) {
					ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(JojoworModItems.STAND_ARROW.get()));
					// A delay of 20 ticks, one second at the normal tick rate, stops the arrow
					// from being picked up on the same tick it appears.
					entityToSpawn.setPickUpDelay(20);
					_level.addFreshEntity(entityToSpawn);
				}
			}
		}
	}
}
