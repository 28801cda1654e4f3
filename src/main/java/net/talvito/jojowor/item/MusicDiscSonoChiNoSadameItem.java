/*
 * Defines a single, unstackable rare music disc whose jukeboxPlayable component names the
 * jojowor:sono_chi_no_sadame jukebox song, so a jukebox plays that song.
 */
package net.talvito.jojowor.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class MusicDiscSonoChiNoSadameItem extends Item {
	public MusicDiscSonoChiNoSadameItem() {
		super(new Item.Properties().stacksTo(1).rarity(Rarity.RARE).jukeboxPlayable(ResourceKey.create(Registries.JUKEBOX_SONG, ResourceLocation.parse("jojowor:sono_chi_no_sadame"))));
	}
}
