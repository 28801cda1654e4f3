/*
 * Makes a clone entity mirror the online player whose string UUID is stored in the clone's
 * DATA_CopyUUID data. Each call scans the world's player list, and on a match copies that player's
 * main-hand item, off-hand item, all four armor pieces and display name onto the clone. Nothing is
 * remembered between calls, so the copy only stays current if execute is called repeatedly.
 * Entities that are not clones, and clones whose stored UUID is empty, are left unchanged.
 */
package net.talvito.jojowor.procedures;

import java.util.ArrayList;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.talvito.jojowor.entity.PlayerCloneEntity;

public class PlayerCloneTickProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Holds the matched player; it is only read inside the match branch, so it is never
		// dereferenced while still null.
		Entity players = null;
		// A non-clone entity reads as the empty string here, so only a clone with a stored UUID
		// gets past this check.
		if (!((entity instanceof PlayerCloneEntity _datEntI ? _datEntI.getEntityData().get(PlayerCloneEntity.DATA_CopyUUID) : "")).isEmpty()) {
			// Iterating over a new ArrayList copy means changes to the world's player list during
			// the loop cannot disturb the iteration.
			for (Entity entityiterator : new ArrayList<>(world.players())) {
				// Matching uses the UUID's string form, because that is the form the clone stores.
				if ((entityiterator.getStringUUID())
						.equals((entity instanceof PlayerCloneEntity _datEntI ? _datEntI.getEntityData().get(PlayerCloneEntity.DATA_CopyUUID) : ""))) {
					players = entityiterator;
					if (entity instanceof LivingEntity _entity) {
						// copy() keeps the clone's stack separate from the player's. The count is
						// then forced to 1, so a player holding 64 arrows gives the clone a single
						// arrow.
						ItemStack _setstack = (players instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(1);
						_entity.setItemInHand(InteractionHand.MAIN_HAND, _setstack);
						if (_entity instanceof Player _player)
							_player.getInventory().setChanged();
					}
					if (entity instanceof LivingEntity _entity) {
						// The off hand follows the same copy-and-set-to-one rule as the main hand.
						ItemStack _setstack = (players instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(1);
						_entity.setItemInHand(InteractionHand.OFF_HAND, _setstack);
						if (_entity instanceof Player _player)
							_player.getInventory().setChanged();
					}
					{
						Entity _ent = entity;
						// The Player branch writes the inventory armor list directly, while other
						// living entities go through setItemSlot.
						if (_ent instanceof Player _player) {
							// Armor indices 0 to 3 map to FEET, LEGS, CHEST and HEAD. Unlike the
							// hand items, no count change is applied to armor stacks.
							_player.getInventory().armor.set(0, players instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.FEET).copy() : ItemStack.EMPTY);
							_player.getInventory().setChanged();
						} else if (_ent instanceof LivingEntity _living) {
							_living.setItemSlot(EquipmentSlot.FEET, players instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.FEET).copy() : ItemStack.EMPTY);
						}
					}
					{
						Entity _ent = entity;
						if (_ent instanceof Player _player) {
							_player.getInventory().armor.set(1, players instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.LEGS).copy() : ItemStack.EMPTY);
							_player.getInventory().setChanged();
						} else if (_ent instanceof LivingEntity _living) {
							_living.setItemSlot(EquipmentSlot.LEGS, players instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.LEGS).copy() : ItemStack.EMPTY);
						}
					}
					{
						Entity _ent = entity;
						if (_ent instanceof Player _player) {
							_player.getInventory().armor.set(2, players instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.CHEST).copy() : ItemStack.EMPTY);
							_player.getInventory().setChanged();
						} else if (_ent instanceof LivingEntity _living) {
							_living.setItemSlot(EquipmentSlot.CHEST, players instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.CHEST).copy() : ItemStack.EMPTY);
						}
					}
					{
						Entity _ent = entity;
						if (_ent instanceof Player _player) {
							_player.getInventory().armor.set(3, players instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD).copy() : ItemStack.EMPTY);
							_player.getInventory().setChanged();
						} else if (_ent instanceof LivingEntity _living) {
							_living.setItemSlot(EquipmentSlot.HEAD, players instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD).copy() : ItemStack.EMPTY);
						}
					}
					// The name is only written when it differs, so an unchanged name is not reset
					// on every call. getString() flattens the player's display name to plain text,
					// so the clone's custom name carries none of its styling.
					if (!entity.getDisplayName().getString().equals(players.getDisplayName().getString()))
						entity.setCustomName(Component.literal((players.getDisplayName().getString())));
				}
			}
		}
	}
}
