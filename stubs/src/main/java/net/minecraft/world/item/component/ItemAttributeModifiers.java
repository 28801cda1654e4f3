// ItemAttributeModifiers: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.world.item.component;

/** What a held item adds to its holder's attributes; here only the main hand's attack damage. */
public record ItemAttributeModifiers(double attackDamage) {
}
