/*
 * Registers three custom creative-mode tabs under the "jojowor" namespace and also places the same
 * mod items into several vanilla creative tabs. The tabs are created lazily: the register stores
 * each builder lambda and runs it only when the creative-tab registry fills, and each displayItems
 * lambda runs whenever that tab's contents are rebuilt. Because every item is reached through a
 * holder's get() inside these lambdas, nothing is resolved at class-load time. The tabs are
 * chained so they appear as WOR_ITEMS, then WORNPCS, then WOR_STANDS. The static event handler
 * separately adds chosen items to vanilla tabs by matching each tab's key.
 */
package net.talvito.jojowor.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class JojoworModTabs {
	/**
	 * Every holder below gets an id of the form "jojowor:<name>", for example "jojowor:wor_items".
	 * The tabs exist only after this register is attached to the mod event bus.
	 */
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "jojowor");
	/**
	 * The icon is a supplier rather than a ready ItemStack because the item holder may not be
	 * bound yet when the tab object is built. withSearchBar gives this tab its own search box.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> WOR_ITEMS = REGISTRY.register("wor_items",
			() -> CreativeModeTab.builder()
					.title(Component.translatable("item_group.jojowor.wor_items")).icon(() -> new ItemStack(JojoworModItems.STAND_ARROW.get())).displayItems((parameters, tabData) -> {
						// Items appear in the tab in the order of these accept calls. Tab layout
						// is changed by reordering the calls.
						tabData.accept(JojoworModItems.STAND_ARROW.get());
						tabData.accept(JojoworModItems.STAND_DISC_EMPTY.get());
						tabData.accept(JojoworModItems.ANCIENT_BLADE.get());
						tabData.accept(JojoworModItems.ANCIENT_BOW.get());
						tabData.accept(JojoworModItems.HARPOON.get());
						tabData.accept(JojoworModItems.WOODEN_RAPIER.get());
						tabData.accept(JojoworModItems.STONE_RAPIER.get());
						tabData.accept(JojoworModItems.IRON_RAPIER.get());
						tabData.accept(JojoworModItems.GOLDEN_RAPIER.get());
						tabData.accept(JojoworModItems.DIAMOND_RAPIER.get());
						tabData.accept(JojoworModItems.NETHERITE_RAPIER.get());
						tabData.accept(JojoworModItems.POLNAREFFS_RAPIER.get());
						tabData.accept(JojoworModItems.WOODEN_KNIFE.get());
						tabData.accept(JojoworModItems.STONE_KNIFE.get());
						tabData.accept(JojoworModItems.IRON_KNIFE.get());
						tabData.accept(JojoworModItems.GOLDEN_KNIFE.get());
						tabData.accept(JojoworModItems.DIAMOND_KNIFE.get());
						tabData.accept(JojoworModItems.NETHERITE_KNIFE.get());
						tabData.accept(JojoworModItems.DIOS_KNIFE.get());
						// The tab takes items, so each block is turned into its item form with
						// asItem() before it is accepted.
						tabData.accept(JojoworModBlocks.METEORITE_ORE.get().asItem());
						tabData.accept(JojoworModBlocks.RAW_METEORITE_BLOCK.get().asItem());
						tabData.accept(JojoworModBlocks.METEORITE_BLOCK.get().asItem());
						tabData.accept(JojoworModItems.RAW_METEORITE.get());
						tabData.accept(JojoworModItems.METEORITE_INGOT.get());
						tabData.accept(JojoworModItems.MUSIC_DISC_SONO_CHI_NO_SADAME.get());
						tabData.accept(JojoworModItems.MUSIC_DISC_ROUNDABOUT.get());
						tabData.accept(JojoworModItems.MUSIC_DISC_PERSISTENCE_INNOCENT_SCREAM.get());
						tabData.accept(JojoworModItems.MUSIC_DISC_BLOODY_STREAM.get());
						tabData.accept(JojoworModItems.MUSIC_DISC_AWAKEN.get());
						tabData.accept(JojoworModItems.MUSIC_DISC_OVERDRIVE.get());
						tabData.accept(JojoworModItems.MUSIC_DISC_STAND_PROUD.get());
						tabData.accept(JojoworModItems.MUSIC_DISC_WALK_LIKE_AN_EGYPTIAN.get());
						tabData.accept(JojoworModItems.MUSIC_DISC_SONO_CHI_NO_KIOKU.get());
						tabData.accept(JojoworModItems.MUSIC_DISC_LAST_TRAIN_HOME.get());
						tabData.accept(JojoworModItems.MUSIC_DISC_STARDUST_CRUSADERS.get());
					}).withSearchBar().build());
	/**
	 * withTabsBefore(WOR_ITEMS.getId()) places this tab directly after WOR_ITEMS. getId() can be
	 * used here, before WOR_ITEMS is resolved, because the id is fixed when register is called.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> WORNPCS = REGISTRY.register("wornpcs",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.jojowor.wornpcs"))
					.icon(() -> new ItemStack(JojoworModItems.JOTARO_KUJO_SPAWN_EGG.get())).displayItems((parameters, tabData) -> {
						// Entries are grouped by character: a spawn egg, then the four outfit
						// pieces from helmet to boots, then that character's soul chip. The same
						// pattern repeats for each of the four characters.
						tabData.accept(JojoworModItems.JOTARO_KUJO_SPAWN_EGG.get());
						tabData.accept(JojoworModItems.JOTARO_OUTFIT_HELMET.get());
						tabData.accept(JojoworModItems.JOTARO_OUTFIT_CHESTPLATE.get());
						tabData.accept(JojoworModItems.JOTARO_OUTFIT_LEGGINGS.get());
						tabData.accept(JojoworModItems.JOTARO_OUTFIT_BOOTS.get());
						tabData.accept(JojoworModItems.JOTAROS_SOUL_CHIP.get());
						tabData.accept(JojoworModItems.DIO_SPAWN_EGG.get());
						tabData.accept(JojoworModItems.DIO_OUTFIT_HELMET.get());
						tabData.accept(JojoworModItems.DIO_OUTFIT_CHESTPLATE.get());
						tabData.accept(JojoworModItems.DIO_OUTFIT_LEGGINGS.get());
						tabData.accept(JojoworModItems.DIO_OUTFIT_BOOTS.get());
						tabData.accept(JojoworModItems.DIOS_SOUL_CHIP.get());
						tabData.accept(JojoworModItems.NORIAKI_KAKYOIN_SPAWN_EGG.get());
						tabData.accept(JojoworModItems.KAKYOIN_OUTFIT_HELMET.get());
						tabData.accept(JojoworModItems.KAKYOIN_OUTFIT_CHESTPLATE.get());
						tabData.accept(JojoworModItems.KAKYOIN_OUTFIT_LEGGINGS.get());
						tabData.accept(JojoworModItems.KAKYOIN_OUTFIT_BOOTS.get());
						tabData.accept(JojoworModItems.KAKYOINS_SOUL_CHIP.get());
						tabData.accept(JojoworModItems.JEAN_PIERRE_POLNAREFF_SPAWN_EGG.get());
						tabData.accept(JojoworModItems.POLNAREFF_OUTFIT_HELMET.get());
						tabData.accept(JojoworModItems.POLNAREFF_OUTFIT_CHESTPLATE.get());
						tabData.accept(JojoworModItems.POLNAREFF_OUTFIT_LEGGINGS.get());
						tabData.accept(JojoworModItems.POLNAREFF_OUTFIT_BOOTS.get());
						tabData.accept(JojoworModItems.POLNAREFFS_SOUL_CHIP.get());
					}).withSearchBar().withTabsBefore(WOR_ITEMS.getId()).build());
	/**
	 * Chained after WORNPCS, so the three custom tabs always sort as items, NPCs, stands, whatever
	 * their registration order.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> WOR_STANDS = REGISTRY.register("wor_stands",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.jojowor.wor_stands"))
					.icon(() -> new ItemStack(JojoworModItems.STAND_DISC_EMPTY.get())).displayItems((parameters, tabData) -> {
						// STAND_DISC_EMPTY also appears in WOR_ITEMS; one item can be listed in
						// more than one tab.
						tabData.accept(JojoworModItems.STAND_DISC_EMPTY.get());
						tabData.accept(JojoworModItems.STAND_DISC_STAR_PLATINUM.get());
						tabData.accept(JojoworModItems.STAND_DISC_THE_WORLD.get());
						tabData.accept(JojoworModItems.STAND_DISC_HIEROPHANT_GREEN.get());
						tabData.accept(JojoworModItems.STAND_DISC_SILVER_CHARIOT.get());
						tabData.accept(JojoworModItems.STAND_DISC_HERMIT_PURPLE.get());
					}).withSearchBar().withTabsBefore(WORNPCS.getId()).build());

	/**
	 * Called once for each creative tab while its contents are built, including the mod's own
	 * tabs. A tab whose key matches no branch falls through and gets nothing added. Comparing with
	 * == works because ResourceKey instances are interned, so equal keys are the same object.
	 */
	@SubscribeEvent
	public static void buildTabContentsVanilla(BuildCreativeModeTabContentsEvent tabData) {
		// The ore and the raw block go to natural blocks, while the refined METEORITE_BLOCK goes
		// to building blocks further down. The raw and refined forms are therefore split across
		// two vanilla tabs.
		if (tabData.getTabKey() == CreativeModeTabs.NATURAL_BLOCKS) {
			tabData.accept(JojoworModBlocks.METEORITE_ORE.get().asItem());
			tabData.accept(JojoworModBlocks.RAW_METEORITE_BLOCK.get().asItem());
		} else if (tabData.getTabKey() == CreativeModeTabs.INGREDIENTS) {
			// The soul chips are listed with the meteorite materials here, in addition to their
			// place in the WORNPCS tab.
			tabData.accept(JojoworModItems.RAW_METEORITE.get());
			tabData.accept(JojoworModItems.METEORITE_INGOT.get());
			tabData.accept(JojoworModItems.JOTAROS_SOUL_CHIP.get());
			tabData.accept(JojoworModItems.DIOS_SOUL_CHIP.get());
			tabData.accept(JojoworModItems.KAKYOINS_SOUL_CHIP.get());
			tabData.accept(JojoworModItems.POLNAREFFS_SOUL_CHIP.get());
		} else if (tabData.getTabKey() == CreativeModeTabs.SPAWN_EGGS) {
			// Only the four spawn eggs go here. Their outfits and soul chips are sent to other
			// vanilla tabs.
			tabData.accept(JojoworModItems.JOTARO_KUJO_SPAWN_EGG.get());
			tabData.accept(JojoworModItems.DIO_SPAWN_EGG.get());
			tabData.accept(JojoworModItems.NORIAKI_KAKYOIN_SPAWN_EGG.get());
			tabData.accept(JojoworModItems.JEAN_PIERRE_POLNAREFF_SPAWN_EGG.get());
		} else if (tabData.getTabKey() == CreativeModeTabs.BUILDING_BLOCKS) {
			// The one building-blocks entry.
			tabData.accept(JojoworModBlocks.METEORITE_BLOCK.get().asItem());
		} else if (tabData.getTabKey() == CreativeModeTabs.COMBAT) {
			// Weapons come first in the same order as in WOR_ITEMS, followed by all outfit armor
			// pieces, which in the custom tabs live in WORNPCS instead.
			tabData.accept(JojoworModItems.ANCIENT_BLADE.get());
			tabData.accept(JojoworModItems.ANCIENT_BOW.get());
			tabData.accept(JojoworModItems.HARPOON.get());
			tabData.accept(JojoworModItems.WOODEN_RAPIER.get());
			tabData.accept(JojoworModItems.STONE_RAPIER.get());
			tabData.accept(JojoworModItems.IRON_RAPIER.get());
			tabData.accept(JojoworModItems.GOLDEN_RAPIER.get());
			tabData.accept(JojoworModItems.DIAMOND_RAPIER.get());
			tabData.accept(JojoworModItems.NETHERITE_RAPIER.get());
			tabData.accept(JojoworModItems.POLNAREFFS_RAPIER.get());
			tabData.accept(JojoworModItems.WOODEN_KNIFE.get());
			tabData.accept(JojoworModItems.STONE_KNIFE.get());
			tabData.accept(JojoworModItems.IRON_KNIFE.get());
			tabData.accept(JojoworModItems.GOLDEN_KNIFE.get());
			tabData.accept(JojoworModItems.DIAMOND_KNIFE.get());
			tabData.accept(JojoworModItems.NETHERITE_KNIFE.get());
			tabData.accept(JojoworModItems.DIOS_KNIFE.get());
			tabData.accept(JojoworModItems.JOTARO_OUTFIT_HELMET.get());
			tabData.accept(JojoworModItems.JOTARO_OUTFIT_CHESTPLATE.get());
			tabData.accept(JojoworModItems.JOTARO_OUTFIT_LEGGINGS.get());
			tabData.accept(JojoworModItems.JOTARO_OUTFIT_BOOTS.get());
			tabData.accept(JojoworModItems.DIO_OUTFIT_HELMET.get());
			tabData.accept(JojoworModItems.DIO_OUTFIT_CHESTPLATE.get());
			tabData.accept(JojoworModItems.DIO_OUTFIT_LEGGINGS.get());
			tabData.accept(JojoworModItems.DIO_OUTFIT_BOOTS.get());
			tabData.accept(JojoworModItems.KAKYOIN_OUTFIT_HELMET.get());
			tabData.accept(JojoworModItems.KAKYOIN_OUTFIT_CHESTPLATE.get());
			tabData.accept(JojoworModItems.KAKYOIN_OUTFIT_LEGGINGS.get());
			tabData.accept(JojoworModItems.KAKYOIN_OUTFIT_BOOTS.get());
			tabData.accept(JojoworModItems.POLNAREFF_OUTFIT_HELMET.get());
			tabData.accept(JojoworModItems.POLNAREFF_OUTFIT_CHESTPLATE.get());
			tabData.accept(JojoworModItems.POLNAREFF_OUTFIT_LEGGINGS.get());
			tabData.accept(JojoworModItems.POLNAREFF_OUTFIT_BOOTS.get());
		} else if (tabData.getTabKey() == CreativeModeTabs.TOOLS_AND_UTILITIES) {
			// Stand discs and music discs share this tab. STAND_DISC_HERMIT_PURPLE is accepted
			// last, after the music discs, so here it does not sit next to the other stand discs
			// as it does in WOR_STANDS.
			tabData.accept(JojoworModItems.STAND_ARROW.get());
			tabData.accept(JojoworModItems.STAND_DISC_EMPTY.get());
			tabData.accept(JojoworModItems.STAND_DISC_STAR_PLATINUM.get());
			tabData.accept(JojoworModItems.STAND_DISC_THE_WORLD.get());
			tabData.accept(JojoworModItems.STAND_DISC_HIEROPHANT_GREEN.get());
			tabData.accept(JojoworModItems.STAND_DISC_SILVER_CHARIOT.get());
			// The music discs follow the same order as in WOR_ITEMS.
			tabData.accept(JojoworModItems.MUSIC_DISC_SONO_CHI_NO_SADAME.get());
			tabData.accept(JojoworModItems.MUSIC_DISC_ROUNDABOUT.get());
			tabData.accept(JojoworModItems.MUSIC_DISC_PERSISTENCE_INNOCENT_SCREAM.get());
			tabData.accept(JojoworModItems.MUSIC_DISC_BLOODY_STREAM.get());
			tabData.accept(JojoworModItems.MUSIC_DISC_AWAKEN.get());
			tabData.accept(JojoworModItems.MUSIC_DISC_OVERDRIVE.get());
			tabData.accept(JojoworModItems.MUSIC_DISC_STAND_PROUD.get());
			tabData.accept(JojoworModItems.MUSIC_DISC_WALK_LIKE_AN_EGYPTIAN.get());
			tabData.accept(JojoworModItems.MUSIC_DISC_SONO_CHI_NO_KIOKU.get());
			tabData.accept(JojoworModItems.MUSIC_DISC_LAST_TRAIN_HOME.get());
			tabData.accept(JojoworModItems.MUSIC_DISC_STARDUST_CRUSADERS.get());
			// Being the final accept call, this disc shows at the end of the tools tab entries
			// added here.
			tabData.accept(JojoworModItems.STAND_DISC_HERMIT_PURPLE.get());
		}
	}
}
