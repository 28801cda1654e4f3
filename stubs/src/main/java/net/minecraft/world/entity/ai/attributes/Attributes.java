// Attributes: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

public class Attributes {
	public static final Holder<Attribute> MAX_HEALTH = of("max_health", 20);
	public static final Holder<Attribute> MOVEMENT_SPEED = of("movement_speed", 0.7);
	public static final Holder<Attribute> ATTACK_DAMAGE = of("attack_damage", 2);
	public static final Holder<Attribute> ATTACK_SPEED = of("attack_speed", 4);
	public static final Holder<Attribute> ATTACK_KNOCKBACK = of("attack_knockback", 0);
	public static final Holder<Attribute> ARMOR = of("armor", 0);
	public static final Holder<Attribute> ARMOR_TOUGHNESS = of("armor_toughness", 0);
	public static final Holder<Attribute> KNOCKBACK_RESISTANCE = of("knockback_resistance", 0);
	public static final Holder<Attribute> FOLLOW_RANGE = of("follow_range", 32);
	public static final Holder<Attribute> STEP_HEIGHT = of("step_height", 0.6);
	public static final Holder<Attribute> FLYING_SPEED = of("flying_speed", 0.4);
	public static final Holder<Attribute> GRAVITY = of("gravity", 0.08);
	public static final Holder<Attribute> SCALE = of("scale", 1);

	/**
	 * These attributes have no bounds, unlike the game's ranged ones, so this stub never clamps
	 * out-of-range values.
	 */
	private static Holder<Attribute> of(String name, double def) {
		return Holder.direct(new Attribute("attribute.name.generic." + name, def));
	}
}
