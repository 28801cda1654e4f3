// Zombie: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Zombie extends Monster {
	public Zombie(EntityType<? extends Zombie> type, Level level) {
		super(type, level);
		xpReward = 5;
	}

	/** Its one goal here, the game's nearest-attackable-target: with no target, it targets the nearest player it sees within its follow range. */
	@Override
	public void tick() {
		super.tick();
		if (level().isClientSide() || isNoAi() || getTarget() != null)
			return;
		Player nearest = null;
		for (Player p : level().players())
			if (p.isAlive() && !p.isCreative() && !p.isSpectator() && distanceTo(p) <= getAttributeValue(Attributes.FOLLOW_RANGE) && hasLineOfSight(p) && (nearest == null || distanceTo(p) < distanceTo(nearest)))
				nearest = p;
		if (nearest != null)
			setTarget(nearest);
	}

	public static AttributeSupplier.Builder createAttributes() {
		return createMobAttributes().add(Attributes.FOLLOW_RANGE, 35.0).add(Attributes.MOVEMENT_SPEED, 0.23).add(Attributes.ATTACK_DAMAGE, 3.0).add(Attributes.ARMOR, 2.0).add(Attributes.ATTACK_SPEED);
	}
}
