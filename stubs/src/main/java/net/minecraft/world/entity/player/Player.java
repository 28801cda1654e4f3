// Player: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.world.entity.player;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import com.mojang.authlib.GameProfile;

/** A player, on either side: profile, inventory, open menu, cooldowns. */
public abstract class Player extends LivingEntity {
	private final GameProfile gameProfile;
	private final Inventory inventory = new Inventory(this);
	private final ItemCooldowns cooldowns = new ItemCooldowns();
	private final Abilities abilities = new Abilities();
	public AbstractContainerMenu containerMenu;

	protected Player(Level level, GameProfile profile) {
		super(EntityType.PLAYER, level);
		this.gameProfile = profile;
		this.uuid = profile.getId();
	}

	public static AttributeSupplier.Builder createAttributes() {
		return LivingEntity.createLivingAttributes().add(Attributes.ATTACK_DAMAGE, 1.0).add(Attributes.MOVEMENT_SPEED, 0.1).add(Attributes.ATTACK_SPEED).add(Attributes.FLYING_SPEED);
	}

	@Override
	protected AttributeMap createAttributeMap(EntityType<?> type) {
		return createAttributes().build().createMap();
	}

	public GameProfile getGameProfile() {
		return gameProfile;
	}

	@Override
	public Component getName() {
		return Component.literal(gameProfile.getName());
	}

	@Override
	public Component getDisplayName() {
		return getCustomName() != null ? getCustomName() : getName();
	}

	@Override
	public String getScoreboardName() {
		return gameProfile.getName();
	}

	public Inventory getInventory() {
		return inventory;
	}

	public ItemCooldowns getCooldowns() {
		return cooldowns;
	}

	public Abilities getAbilities() {
		return abilities;
	}

	public boolean isCreative() {
		return abilities.instabuild;
	}

	@Override
	public ItemStack getItemBySlot(EquipmentSlot slot) {
		return switch (slot) {
			case MAINHAND -> inventory.getSelected();
			case OFFHAND -> inventory.offhand.get(0);
			case FEET -> inventory.armor.get(0);
			case LEGS -> inventory.armor.get(1);
			case CHEST -> inventory.armor.get(2);
			case HEAD -> inventory.armor.get(3);
			default -> ItemStack.EMPTY;
		};
	}

	@Override
	public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
		switch (slot) {
			case MAINHAND -> inventory.items.set(inventory.selected, stack);
			case OFFHAND -> inventory.offhand.set(0, stack);
			case FEET -> inventory.armor.set(0, stack);
			case LEGS -> inventory.armor.set(1, stack);
			case CHEST -> inventory.armor.set(2, stack);
			case HEAD -> inventory.armor.set(3, stack);
			default -> {
			}
		}
	}

	@Override
	public void baseTick() {
		super.baseTick();
		cooldowns.tick();
		inventory.tick();
		for (net.minecraft.world.entity.Entity e : level().getEntities(this, getBoundingBox().inflate(1, 0.5, 1), e -> !e.isRemoved()))
			e.playerTouch(this);
	}

	public abstract void displayClientMessage(Component message, boolean actionBar);

	public void closeContainer() {
		// This stub sets the menu to null, where the game returns the player to their own
		// inventory menu.
		containerMenu = null;
	}

	/**
	 * Empty here; the game resets its attack strength ticker to zero, so the next attack starts
	 * uncharged.
	 */
	public void resetAttackStrengthTicker() {
	}

	@Override
	protected void onDeath(DamageSource source) {
		// a dead player stays until the host respawns it
	}

	/** Hits for the attack damage attribute plus what the held item adds. */
	public void attack(net.minecraft.world.entity.Entity target) {
		// Only plain damage is dealt here; the game also scales it by attack strength and adds
		// critical hits, sweeping, knockback and enchantment bonuses.
		net.minecraft.world.item.component.ItemAttributeModifiers held = getMainHandItem().getItem().components().get(net.minecraft.core.component.DataComponents.ATTRIBUTE_MODIFIERS);
		target.hurt(level().damageSources().playerAttack(this), (float) (getAttributeValue(Attributes.ATTACK_DAMAGE) + (held == null ? 0 : held.attackDamage())));
	}
}
