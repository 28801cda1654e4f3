/*
 * Equips a stand from a disc item onto a player. When no global time stop is active and the
 * player's stand is "None", the stand values stored in the disc's custom data are copied into the
 * player's attached variables, with a sync call after each assignment. Ability slots are copied
 * only when the disc holds a non-empty value, and a copied "Time Stop" ability whose cooldown is
 * zero gets a cooldown of 10. The disc stack is then reduced by one, a sound is played, an empty
 * disc is dropped for players not in creative mode, and advancements are granted. A player who
 * already has a stand gets a feedback message instead.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.talvito.jojowor.init.JojoworModItems;
import net.talvito.jojowor.network.JojoworModVariables;

public class StandDiscEquipProcedure {
	/**
	 * The disc is itemstack, and its count is changed in place. The coordinates x, y and z mark
	 * where the sound plays and where the empty disc drops. The world decides whether the
	 * server-only steps run.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		// Returns early because the getData calls below would fail on a null entity.
		if (entity == null)
			return;
		boolean Multi = false;
		// Nothing happens while the map-wide TimeStopGlobal flag is set or the entity is not a
		// player, not even the feedback message.
		if (!(JojoworModVariables.MapVariables.get(world).TimeStopGlobal) && entity instanceof Player) {
			// Equipping is allowed only when the stand is the exact string "None". Any other
			// value, including an empty string, leads to the feedback message in the else branch.
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("None")) {
				// The disc's custom data falls back to an empty tag, and a missing PlayerStand key
				// reads as an empty string, so only discs tagged exactly "Star Platinum" grant
				// this advancement. The grant runs only for a server player who has not already
				// completed it.
				if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getString("PlayerStand")).equals("Star Platinum")
						&& (!(entity instanceof ServerPlayer _plr4) || !(_plr4.level() instanceof ServerLevel) || !_plr4.getAdvancements().getOrStartProgress(_plr4.server.getAdvancements().get(ResourceLocation.parse("jojowor:obtain_star_platinum"))).isDone())
						&& entity instanceof ServerPlayer _player) {
					// The lookup returns null when no advancement with this id is loaded, and the
					// grant is then skipped.
					AdvancementHolder _adv = _player.server.getAdvancements().get(ResourceLocation.parse("jojowor:obtain_star_platinum"));
					if (_adv != null) {
						AdvancementProgress _ap = _player.getAdvancements().getOrStartProgress(_adv);
						if (!_ap.isDone()) {
							// Awarding every remaining criterion completes the advancement at
							// once, whatever criteria it defines.
							for (String criteria : _ap.getRemainingCriteria())
								_player.getAdvancements().award(_adv, criteria);
						}
					}
				}
				// Same grant as above for discs tagged "The World". At most one of the two can
				// match, because both compare the same string.
				if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getString("PlayerStand")).equals("The World")
						&& (!(entity instanceof ServerPlayer _plr8) || !(_plr8.level() instanceof ServerLevel) || !_plr8.getAdvancements().getOrStartProgress(_plr8.server.getAdvancements().get(ResourceLocation.parse("jojowor:obtain_the_world"))).isDone())
						&& entity instanceof ServerPlayer _player) {
					AdvancementHolder _adv = _player.server.getAdvancements().get(ResourceLocation.parse("jojowor:obtain_the_world"));
					if (_adv != null) {
						AdvancementProgress _ap = _player.getAdvancements().getOrStartProgress(_adv);
						if (!_ap.isDone()) {
							for (String criteria : _ap.getRemainingCriteria())
								_player.getAdvancements().award(_adv, criteria);
						}
					}
				}
				// Copy the stand data stored on the disc onto the player
				{
					// Each value is read from a fresh copy of the disc's tag, and
					// syncPlayerVariables is called after every single assignment, so one equip
					// triggers many sync calls.
					JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					// Unlike the ability slots, these fields are always overwritten. A missing
					// string key gives an empty string and a missing number key gives 0.0, so a
					// disc lacking a key clears the player's value.
					_vars.PlayerStand = (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getString("PlayerStand");
					_vars.syncPlayerVariables(entity);
				}
				{
					JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.StandSkin = (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getString("StandSkin");
					_vars.syncPlayerVariables(entity);
				}
				{
					JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.StandSkinsUnlocked = (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getString("StandSkinsUnlocked");
					_vars.syncPlayerVariables(entity);
				}
				{
					JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.StandSkills = (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getString("StandSkills");
					_vars.syncPlayerVariables(entity);
				}
				{
					JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.StandPerks = (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getString("StandPerks");
					_vars.syncPlayerVariables(entity);
				}
				{
					JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					// Level, experience, skill points and the stats are numbers read with
					// getDouble. For example, a disc with StandLevel 3 and no StandEXP key leaves
					// the player at level 3 with 0 experience.
					_vars.StandLevel = (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("StandLevel");
					_vars.syncPlayerVariables(entity);
				}
				{
					JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.StandEXP = (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("StandEXP");
					_vars.syncPlayerVariables(entity);
				}
				{
					JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.StandMaxEXP = (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("StandMaxEXP");
					_vars.syncPlayerVariables(entity);
				}
				{
					JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.StandSkillPoints = (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("StandSkillPoints");
					_vars.syncPlayerVariables(entity);
				}
				{
					JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.StandPower = (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("StandPower");
					_vars.syncPlayerVariables(entity);
				}
				{
					JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.StandSpeed = (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("StandSpeed");
					_vars.syncPlayerVariables(entity);
				}
				{
					JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.StandEndurance = (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("StandEndurance");
					_vars.syncPlayerVariables(entity);
				}
				{
					JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.StandPrecision = (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("StandPrecision");
					_vars.syncPlayerVariables(entity);
				}
				{
					JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.StandPotential = (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("StandPotential");
					_vars.syncPlayerVariables(entity);
				}
				{
					JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					// StandIdle is not read from the disc. It is always reset to 0 on equip.
					_vars.StandIdle = 0;
					_vars.syncPlayerVariables(entity);
				}
				// Slots 1a to 5a and 1b to 5b all follow one pattern. A slot is written only when
				// the disc has a non-empty string for it, so a missing or empty key keeps whatever
				// the player already had in that slot.
				if (!((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getString("Ability1a")).isEmpty()) {
					{
						JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						_vars.Ability1a = (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getString("Ability1a");
						_vars.syncPlayerVariables(entity);
					}
					// This check runs after the copy, so it tests the new slot value. A copied
					// "Time Stop" with cooldown 0 gets cooldown 10, while a nonzero cooldown is
					// kept. For example, Cooldown1a of 4 stays 4, and 0 becomes 10.
					if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability1a.equals("Time Stop") && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Cooldown1a == 0) {
						{
							JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
							_vars.Cooldown1a = 10;
							_vars.syncPlayerVariables(entity);
						}
					}
				}
				if (!((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getString("Ability2a")).isEmpty()) {
					{
						JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						_vars.Ability2a = (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getString("Ability2a");
						_vars.syncPlayerVariables(entity);
					}
					if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability2a.equals("Time Stop") && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Cooldown2a == 0) {
						{
							JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
							_vars.Cooldown2a = 10;
							_vars.syncPlayerVariables(entity);
						}
					}
				}
				if (!((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getString("Ability3a")).isEmpty()) {
					{
						JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						_vars.Ability3a = (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getString("Ability3a");
						_vars.syncPlayerVariables(entity);
					}
					if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability3a.equals("Time Stop") && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Cooldown3a == 0) {
						{
							JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
							_vars.Cooldown3a = 10;
							_vars.syncPlayerVariables(entity);
						}
					}
				}
				if (!((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getString("Ability4a")).isEmpty()) {
					{
						JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						_vars.Ability4a = (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getString("Ability4a");
						_vars.syncPlayerVariables(entity);
					}
					if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4a.equals("Time Stop") && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Cooldown4a == 0) {
						{
							JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
							_vars.Cooldown4a = 10;
							_vars.syncPlayerVariables(entity);
						}
					}
				}
				if (!((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getString("Ability5a")).isEmpty()) {
					{
						JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						_vars.Ability5a = (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getString("Ability5a");
						_vars.syncPlayerVariables(entity);
					}
					if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5a.equals("Time Stop") && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Cooldown5a == 0) {
						{
							JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
							_vars.Cooldown5a = 10;
							_vars.syncPlayerVariables(entity);
						}
					}
				}
				if (!((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getString("Ability1b")).isEmpty()) {
					{
						JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						_vars.Ability1b = (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getString("Ability1b");
						_vars.syncPlayerVariables(entity);
					}
					if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability1b.equals("Time Stop") && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Cooldown1b == 0) {
						{
							JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
							_vars.Cooldown1b = 10;
							_vars.syncPlayerVariables(entity);
						}
					}
				}
				if (!((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getString("Ability2b")).isEmpty()) {
					{
						JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						_vars.Ability2b = (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getString("Ability2b");
						_vars.syncPlayerVariables(entity);
					}
					if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability2b.equals("Time Stop") && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Cooldown2b == 0) {
						{
							JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
							_vars.Cooldown2b = 10;
							_vars.syncPlayerVariables(entity);
						}
					}
				}
				if (!((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getString("Ability3b")).isEmpty()) {
					{
						JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						_vars.Ability3b = (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getString("Ability3b");
						_vars.syncPlayerVariables(entity);
					}
					if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability3b.equals("Time Stop") && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Cooldown3b == 0) {
						{
							JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
							_vars.Cooldown3b = 10;
							_vars.syncPlayerVariables(entity);
						}
					}
				}
				if (!((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getString("Ability4b")).isEmpty()) {
					{
						JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						_vars.Ability4b = (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getString("Ability4b");
						_vars.syncPlayerVariables(entity);
					}
					if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4b.equals("Time Stop") && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Cooldown4b == 0) {
						{
							JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
							_vars.Cooldown4b = 10;
							_vars.syncPlayerVariables(entity);
						}
					}
				}
				// This is the last slot. Every read of the disc's custom data happens before the
				// stack is reduced by one just below, which consumes the disc.
				if (!((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getString("Ability5b")).isEmpty()) {
					{
						JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						_vars.Ability5b = (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getString("Ability5b");
						_vars.syncPlayerVariables(entity);
					}
					if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5b.equals("Time Stop") && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Cooldown5b == 0) {
						{
							JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
							_vars.Cooldown5b = 10;
							_vars.syncPlayerVariables(entity);
						}
					}
				}
				(itemstack).shrink(1);
				// Commands can only run through the server, so the sound plays only when the world
				// is a server level.
				if (world instanceof ServerLevel _level) {
					// The command source sits at x, y, z with permission level 4 and suppressed
					// output, so no player source is needed and nothing is printed. The ~ ~ ~
					// position resolves to that source position, and every player (@a) hears the
					// sound at volume 1 and pitch 1.
					_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(), "playsound jojowor:disc_insert player @a ~ ~ ~ 1 1");
				}
				// getEntityGameType returns null when the mode cannot be found, and null is not
				// CREATIVE, so the empty disc still drops in that case. Only players known to be
				// in creative get no empty disc back.
				if (!(getEntityGameType(entity) == GameType.CREATIVE)) {
					if (world instanceof ServerLevel _level) {
						// The empty disc is spawned as a new item entity at x, y, z rather than
						// placed in the player's inventory.
						ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(JojoworModItems.STAND_DISC_EMPTY.get()));
						// A pickup delay of 1 tick lets the dropped disc be collected almost at
						// once.
						entityToSpawn.setPickUpDelay(1);
						_level.addFreshEntity(entityToSpawn);
					}
				}
				// Every successful equip reaches this point, so obtain_stand is granted on the
				// first disc of any stand. It uses the same null and completion checks as the two
				// grants above.
				if ((!(entity instanceof ServerPlayer _plr83) || !(_plr83.level() instanceof ServerLevel) || !_plr83.getAdvancements().getOrStartProgress(_plr83.server.getAdvancements().get(ResourceLocation.parse("jojowor:obtain_stand"))).isDone())
						&& entity instanceof ServerPlayer _player) {
					AdvancementHolder _adv = _player.server.getAdvancements().get(ResourceLocation.parse("jojowor:obtain_stand"));
					if (_adv != null) {
						AdvancementProgress _ap = _player.getAdvancements().getOrStartProgress(_adv);
						if (!_ap.isDone()) {
							for (String criteria : _ap.getRemainingCriteria())
								_player.getAdvancements().award(_adv, criteria);
						}
					}
				}
			} else {
				// Already-equipped branch, reached when the player's stand is anything but "None".
				if (entity instanceof Player _player) {
					// The message is sent only from the server side and shown in the action bar
					// because the overlay flag is true. The translation key is turned into plain
					// text with getString before sending, so the client receives a literal string.
					if (!_player.level().isClientSide())
						_player.displayClientMessage(Component.literal((Component.translatable("jojowor.feedback.standdisc.equip").getString())), true);
				}
			}
		}
	}

	/**
	 * Finds a player's game mode on either side. Server players report it through their game mode
	 * manager, client-side players through the connection's player list, and any other entity
	 * gives null.
	 */
	private static GameType getEntityGameType(Entity entity) {
		if (entity instanceof ServerPlayer _ent) {
			return _ent.gameMode.getGameModeForPlayer();
		} else if (entity instanceof Player _plrLvl && _plrLvl.level().isClientSide()) {
			// Looks the player up by profile id in the client's player list. This path runs only
			// on the client side, where Minecraft.getInstance() is available.
			PlayerInfo _info = Minecraft.getInstance().getConnection().getPlayerInfo(_plrLvl.getGameProfile().getId());
			// A player with no player list entry gives null, which callers must accept as "mode
			// unknown".
			return _info != null ? _info.getGameMode() : null;
		}
		return null;
	}
}
