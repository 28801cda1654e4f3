/*
 * Declares every item of the jojowor namespace in one deferred item register, and adds one model
 * property that only the client uses. Each public constant pairs a registry path with a supplier.
 * A supplier runs only when the register is processed during item registration, and after that
 * get() on the constant returns the live item. Block items go through the block helper, which
 * reuses the block's own path and looks up the block only when the item is built. During physical
 * client setup, a task queued on the main thread registers the ancient bow's draw-state property,
 * reading ANCIENT_BOW after registration has finished.
 */
package net.talvito.jojowor.init;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.common.DeferredSpawnEggItem;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.talvito.jojowor.item.AdvancementItemPart1Item;
import net.talvito.jojowor.item.AdvancementItemPart2Item;
import net.talvito.jojowor.item.AdvancementItemPart3Item;
import net.talvito.jojowor.item.AncientBladeItem;
import net.talvito.jojowor.item.AncientBowItem;
import net.talvito.jojowor.item.AvdolsSoulChipItem;
import net.talvito.jojowor.item.BloodVialItem;
import net.talvito.jojowor.item.DIOOutfitItem;
import net.talvito.jojowor.item.DiamondKnifeItem;
import net.talvito.jojowor.item.DiamondRapierItem;
import net.talvito.jojowor.item.DiosBoneItem;
import net.talvito.jojowor.item.DiosDiaryItem;
import net.talvito.jojowor.item.DiosKnifeItem;
import net.talvito.jojowor.item.DiosSoulChipItem;
import net.talvito.jojowor.item.GoldenKnifeItem;
import net.talvito.jojowor.item.GoldenRapierItem;
import net.talvito.jojowor.item.HarpoonItem;
import net.talvito.jojowor.item.IronKnifeItem;
import net.talvito.jojowor.item.IronRapierItem;
import net.talvito.jojowor.item.JosephsSoulChipItem;
import net.talvito.jojowor.item.JotaroOutfitItem;
import net.talvito.jojowor.item.JotarosSoulChipItem;
import net.talvito.jojowor.item.KakyoinOutfitItem;
import net.talvito.jojowor.item.KakyoinsSoulChipItem;
import net.talvito.jojowor.item.LuckyStandArrowItem;
import net.talvito.jojowor.item.MeteoriteIngotItem;
import net.talvito.jojowor.item.MusicDiscAwakenItem;
import net.talvito.jojowor.item.MusicDiscBloodyStreamItem;
import net.talvito.jojowor.item.MusicDiscLastTrainHomeItem;
import net.talvito.jojowor.item.MusicDiscOverdriveItem;
import net.talvito.jojowor.item.MusicDiscPersistenceInnocentScreamItem;
import net.talvito.jojowor.item.MusicDiscRoundaboutItem;
import net.talvito.jojowor.item.MusicDiscSonoChiNoKiokuItem;
import net.talvito.jojowor.item.MusicDiscSonoChiNoSadameItem;
import net.talvito.jojowor.item.MusicDiscStandProudItem;
import net.talvito.jojowor.item.MusicDiscStardustCrusadersItem;
import net.talvito.jojowor.item.MusicDiscWalkLikeAnEgyptianItem;
import net.talvito.jojowor.item.NetheriteKnifeItem;
import net.talvito.jojowor.item.NetheriteRapierItem;
import net.talvito.jojowor.item.PokerChipBlackItem;
import net.talvito.jojowor.item.PokerChipBlueItem;
import net.talvito.jojowor.item.PokerChipGreenItem;
import net.talvito.jojowor.item.PokerChipPurpleItem;
import net.talvito.jojowor.item.PokerChipRedItem;
import net.talvito.jojowor.item.PokerChipWhiteItem;
import net.talvito.jojowor.item.PokerChipYellowItem;
import net.talvito.jojowor.item.PolnareffOutfitItem;
import net.talvito.jojowor.item.PolnareffsRapierItem;
import net.talvito.jojowor.item.PolnareffsSoulChipItem;
import net.talvito.jojowor.item.RawMeteoriteItem;
import net.talvito.jojowor.item.SoulChipBlueItem;
import net.talvito.jojowor.item.SoulChipGreenItem;
import net.talvito.jojowor.item.SoulChipLightBlueItem;
import net.talvito.jojowor.item.SoulChipOrangeItem;
import net.talvito.jojowor.item.SoulChipPinkItem;
import net.talvito.jojowor.item.SoulChipPurpleItem;
import net.talvito.jojowor.item.SoulChipRedItem;
import net.talvito.jojowor.item.SoulChipWhiteItem;
import net.talvito.jojowor.item.SoulChipYellowItem;
import net.talvito.jojowor.item.StandArrowItem;
import net.talvito.jojowor.item.StandDiscEmptyItem;
import net.talvito.jojowor.item.StandDiscGoldExperienceItem;
import net.talvito.jojowor.item.StandDiscHermitPurpleItem;
import net.talvito.jojowor.item.StandDiscHierophantGreenItem;
import net.talvito.jojowor.item.StandDiscKingCrimsonItem;
import net.talvito.jojowor.item.StandDiscSilverChariotItem;
import net.talvito.jojowor.item.StandDiscStarPlatinumItem;
import net.talvito.jojowor.item.StandDiscTestItem;
import net.talvito.jojowor.item.StandDiscTheWorldItem;
import net.talvito.jojowor.item.StoneKnifeItem;
import net.talvito.jojowor.item.StoneMaskItem;
import net.talvito.jojowor.item.StoneRapierItem;
import net.talvito.jojowor.item.VampireBloodVialItem;
import net.talvito.jojowor.item.WoodenKnifeItem;
import net.talvito.jojowor.item.WoodenRapierItem;
import net.talvito.jojowor.procedures.AncientBowDrawStateProcedure;

public class JojoworModItems {
    /**
     * Static fields initialise from top to bottom, and block() reads REGISTRY, so this field must
     * stay above every constant. If it moved lower, the block() call for METEORITE_ORE would meet
     * a null register while the class loads. Every path below gets the "jojowor" namespace, so
     * "ancient_blade" becomes jojowor:ancient_blade. None of these entries exists until this
     * register is attached to the mod event bus.
     */
    public static final DeferredRegister.Items REGISTRY = DeferredRegister.createItems("jojowor");
    /**
     * The method reference is stored as a supplier, so AncientBladeItem is not constructed here
     * but during item registration. Each path must be unique within this register, because
     * NeoForge rejects a repeated path at register time, which would fail class loading.
     */
    public static final DeferredItem<Item> ANCIENT_BLADE = REGISTRY.register("ancient_blade", AncientBladeItem::new);
    public static final DeferredItem<Item> STAND_ARROW = REGISTRY.register("stand_arrow", StandArrowItem::new);
    /**
     * This is the first block item. The path comes from the block's own id rather than a literal,
     * so the item and block ids always match. See block() below.
     */
    public static final DeferredItem<Item> METEORITE_ORE = block(JojoworModBlocks.METEORITE_ORE);
    public static final DeferredItem<Item> RAW_METEORITE = REGISTRY.register("raw_meteorite", RawMeteoriteItem::new);
    public static final DeferredItem<Item> METEORITE_INGOT = REGISTRY.register("meteorite_ingot", MeteoriteIngotItem::new);
    public static final DeferredItem<Item> STAND_DISC_EMPTY = REGISTRY.register("stand_disc_empty", StandDiscEmptyItem::new);
    public static final DeferredItem<Item> STAND_DISC_STAR_PLATINUM = REGISTRY.register("stand_disc_star_platinum", StandDiscStarPlatinumItem::new);
    public static final DeferredItem<Item> STAND_DISC_THE_WORLD = REGISTRY.register("stand_disc_the_world", StandDiscTheWorldItem::new);
    /**
     * The spawn egg receives the entity type's holder rather than the type itself, so the type can
     * be resolved after entity registration. The two ints are the egg's base and spot colours as
     * packed ARGB. Any int from -16777216 to -1 has 0xFF as its top byte, so both colours are
     * fully opaque.
     */
    public static final DeferredItem<Item> JOTARO_KUJO_SPAWN_EGG = REGISTRY.register("jotaro_kujo_spawn_egg", () -> new DeferredSpawnEggItem(JojoworModEntities.JOTARO_KUJO, -12435657, -1783948, new Item.Properties()));
    /**
     * An outfit is four separate items, one per armour slot, each built from its own nested class
     * of JotaroOutfitItem under its own path. The DIO, Kakyoin and Polnareff outfits below follow
     * the same four-piece pattern.
     */
    public static final DeferredItem<Item> JOTARO_OUTFIT_HELMET = REGISTRY.register("jotaro_outfit_helmet", JotaroOutfitItem.Helmet::new);
    public static final DeferredItem<Item> JOTARO_OUTFIT_CHESTPLATE = REGISTRY.register("jotaro_outfit_chestplate", JotaroOutfitItem.Chestplate::new);
    public static final DeferredItem<Item> JOTARO_OUTFIT_LEGGINGS = REGISTRY.register("jotaro_outfit_leggings", JotaroOutfitItem.Leggings::new);
    public static final DeferredItem<Item> JOTARO_OUTFIT_BOOTS = REGISTRY.register("jotaro_outfit_boots", JotaroOutfitItem.Boots::new);
    /**
     * This uses the same holder-plus-two-ARGB-colours pattern as the Jotaro egg, but for the DIO
     * entity type.
     */
    public static final DeferredItem<Item> DIO_SPAWN_EGG = REGISTRY.register("dio_spawn_egg", () -> new DeferredSpawnEggItem(JojoworModEntities.DIO, -3035805, -9129371, new Item.Properties()));
    public static final DeferredItem<Item> DIO_OUTFIT_HELMET = REGISTRY.register("dio_outfit_helmet", DIOOutfitItem.Helmet::new);
    public static final DeferredItem<Item> DIO_OUTFIT_CHESTPLATE = REGISTRY.register("dio_outfit_chestplate", DIOOutfitItem.Chestplate::new);
    public static final DeferredItem<Item> DIO_OUTFIT_LEGGINGS = REGISTRY.register("dio_outfit_leggings", DIOOutfitItem.Leggings::new);
    public static final DeferredItem<Item> DIO_OUTFIT_BOOTS = REGISTRY.register("dio_outfit_boots", DIOOutfitItem.Boots::new);
    /**
     * The test disc is registered exactly like the other stand discs, so it exists in the registry
     * alongside them.
     */
    public static final DeferredItem<Item> STAND_DISC_TEST = REGISTRY.register("stand_disc_test", StandDiscTestItem::new);
    public static final DeferredItem<Item> STAND_DISC_GOLD_EXPERIENCE = REGISTRY.register("stand_disc_gold_experience", StandDiscGoldExperienceItem::new);
    public static final DeferredItem<Item> STAND_DISC_KING_CRIMSON = REGISTRY.register("stand_disc_king_crimson", StandDiscKingCrimsonItem::new);
    /**
     * Each music disc has its own item class rather than a shared class with a parameter, so any
     * per-disc behaviour lives in that class.
     */
    public static final DeferredItem<Item> MUSIC_DISC_SONO_CHI_NO_SADAME = REGISTRY.register("music_disc_sono_chi_no_sadame", MusicDiscSonoChiNoSadameItem::new);
    public static final DeferredItem<Item> MUSIC_DISC_BLOODY_STREAM = REGISTRY.register("music_disc_bloody_stream", MusicDiscBloodyStreamItem::new);
    public static final DeferredItem<Item> MUSIC_DISC_STAND_PROUD = REGISTRY.register("music_disc_stand_proud", MusicDiscStandProudItem::new);
    public static final DeferredItem<Item> STAND_DISC_HIEROPHANT_GREEN = REGISTRY.register("stand_disc_hierophant_green", StandDiscHierophantGreenItem::new);
    /**
     * The client handler below reads this constant to attach the draw-state property. Changing
     * this path does not change the property id, which is a separate resource location.
     */
    public static final DeferredItem<Item> ANCIENT_BOW = REGISTRY.register("ancient_bow", AncientBowItem::new);
    public static final DeferredItem<Item> MUSIC_DISC_ROUNDABOUT = REGISTRY.register("music_disc_roundabout", MusicDiscRoundaboutItem::new);
    public static final DeferredItem<Item> MUSIC_DISC_AWAKEN = REGISTRY.register("music_disc_awaken", MusicDiscAwakenItem::new);
    public static final DeferredItem<Item> MUSIC_DISC_WALK_LIKE_AN_EGYPTIAN = REGISTRY.register("music_disc_walk_like_an_egyptian", MusicDiscWalkLikeAnEgyptianItem::new);
    /**
     * These two block items use the same helper as METEORITE_ORE, so their paths follow whatever
     * ids JojoworModBlocks gives the blocks.
     */
    public static final DeferredItem<Item> RAW_METEORITE_BLOCK = block(JojoworModBlocks.RAW_METEORITE_BLOCK);
    public static final DeferredItem<Item> METEORITE_BLOCK = block(JojoworModBlocks.METEORITE_BLOCK);
    /**
     * The knives form a six-step material series, wooden to netherite, each with its own class.
     * The rapiers further down repeat the same series.
     */
    public static final DeferredItem<Item> WOODEN_KNIFE = REGISTRY.register("wooden_knife", WoodenKnifeItem::new);
    public static final DeferredItem<Item> STONE_KNIFE = REGISTRY.register("stone_knife", StoneKnifeItem::new);
    public static final DeferredItem<Item> IRON_KNIFE = REGISTRY.register("iron_knife", IronKnifeItem::new);
    public static final DeferredItem<Item> GOLDEN_KNIFE = REGISTRY.register("golden_knife", GoldenKnifeItem::new);
    public static final DeferredItem<Item> DIAMOND_KNIFE = REGISTRY.register("diamond_knife", DiamondKnifeItem::new);
    public static final DeferredItem<Item> NETHERITE_KNIFE = REGISTRY.register("netherite_knife", NetheriteKnifeItem::new);
    public static final DeferredItem<Item> BLOOD_VIAL = REGISTRY.register("blood_vial", BloodVialItem::new);
    public static final DeferredItem<Item> VAMPIRE_BLOOD_VIAL = REGISTRY.register("vampire_blood_vial", VampireBloodVialItem::new);
    /**
     * The stone mask is registered for the helmet slot only, unlike the outfits, which register
     * all four slots.
     */
    public static final DeferredItem<Item> STONE_MASK_HELMET = REGISTRY.register("stone_mask_helmet", StoneMaskItem.Helmet::new);
    public static final DeferredItem<Item> HARPOON = REGISTRY.register("harpoon", HarpoonItem::new);
    public static final DeferredItem<Item> DIOS_BONE = REGISTRY.register("dios_bone", DiosBoneItem::new);
    public static final DeferredItem<Item> DIOS_DIARY = REGISTRY.register("dios_diary", DiosDiaryItem::new);
    public static final DeferredItem<Item> LUCKY_STAND_ARROW = REGISTRY.register("lucky_stand_arrow", LuckyStandArrowItem::new);
    /**
     * This is the rapier counterpart of the knife series above, with the same six materials in the
     * same order.
     */
    public static final DeferredItem<Item> WOODEN_RAPIER = REGISTRY.register("wooden_rapier", WoodenRapierItem::new);
    public static final DeferredItem<Item> STONE_RAPIER = REGISTRY.register("stone_rapier", StoneRapierItem::new);
    public static final DeferredItem<Item> IRON_RAPIER = REGISTRY.register("iron_rapier", IronRapierItem::new);
    public static final DeferredItem<Item> GOLDEN_RAPIER = REGISTRY.register("golden_rapier", GoldenRapierItem::new);
    public static final DeferredItem<Item> DIAMOND_RAPIER = REGISTRY.register("diamond_rapier", DiamondRapierItem::new);
    public static final DeferredItem<Item> NETHERITE_RAPIER = REGISTRY.register("netherite_rapier", NetheriteRapierItem::new);
    public static final DeferredItem<Item> MUSIC_DISC_LAST_TRAIN_HOME = REGISTRY.register("music_disc_last_train_home", MusicDiscLastTrainHomeItem::new);
    public static final DeferredItem<Item> MUSIC_DISC_SONO_CHI_NO_KIOKU = REGISTRY.register("music_disc_sono_chi_no_kioku", MusicDiscSonoChiNoKiokuItem::new);
    public static final DeferredItem<Item> MUSIC_DISC_PERSISTENCE_INNOCENT_SCREAM = REGISTRY.register("music_disc_persistence_innocent_scream", MusicDiscPersistenceInnocentScreamItem::new);
    public static final DeferredItem<Item> MUSIC_DISC_OVERDRIVE = REGISTRY.register("music_disc_overdrive", MusicDiscOverdriveItem::new);
    public static final DeferredItem<Item> MUSIC_DISC_STARDUST_CRUSADERS = REGISTRY.register("music_disc_stardust_crusaders", MusicDiscStardustCrusadersItem::new);
    /**
     * Each character-named soul chip is its own item class, separate from the colour-named soul
     * chips registered further down.
     */
    public static final DeferredItem<Item> JOTAROS_SOUL_CHIP = REGISTRY.register("jotaros_soul_chip", JotarosSoulChipItem::new);
    public static final DeferredItem<Item> DIOS_SOUL_CHIP = REGISTRY.register("dios_soul_chip", DiosSoulChipItem::new);
    public static final DeferredItem<Item> DIOS_KNIFE = REGISTRY.register("dios_knife", DiosKnifeItem::new);
    public static final DeferredItem<Item> POLNAREFFS_RAPIER = REGISTRY.register("polnareffs_rapier", PolnareffsRapierItem::new);
    public static final DeferredItem<Item> KAKYOINS_SOUL_CHIP = REGISTRY.register("kakyoins_soul_chip", KakyoinsSoulChipItem::new);
    public static final DeferredItem<Item> JOSEPHS_SOUL_CHIP = REGISTRY.register("josephs_soul_chip", JosephsSoulChipItem::new);
    public static final DeferredItem<Item> POLNAREFFS_SOUL_CHIP = REGISTRY.register("polnareffs_soul_chip", PolnareffsSoulChipItem::new);
    public static final DeferredItem<Item> AVDOLS_SOUL_CHIP = REGISTRY.register("avdols_soul_chip", AvdolsSoulChipItem::new);
    /**
     * Seven poker chip colours are registered, each with its own class: white, red, green, blue,
     * black, purple and yellow.
     */
    public static final DeferredItem<Item> POKER_CHIP_WHITE = REGISTRY.register("poker_chip_white", PokerChipWhiteItem::new);
    public static final DeferredItem<Item> POKER_CHIP_RED = REGISTRY.register("poker_chip_red", PokerChipRedItem::new);
    public static final DeferredItem<Item> POKER_CHIP_GREEN = REGISTRY.register("poker_chip_green", PokerChipGreenItem::new);
    public static final DeferredItem<Item> POKER_CHIP_BLUE = REGISTRY.register("poker_chip_blue", PokerChipBlueItem::new);
    public static final DeferredItem<Item> POKER_CHIP_BLACK = REGISTRY.register("poker_chip_black", PokerChipBlackItem::new);
    public static final DeferredItem<Item> POKER_CHIP_PURPLE = REGISTRY.register("poker_chip_purple", PokerChipPurpleItem::new);
    public static final DeferredItem<Item> POKER_CHIP_YELLOW = REGISTRY.register("poker_chip_yellow", PokerChipYellowItem::new);
    /**
     * Nine soul chip colours are registered, from white to pink, again one class per colour.
     */
    public static final DeferredItem<Item> SOUL_CHIP_WHITE = REGISTRY.register("soul_chip_white", SoulChipWhiteItem::new);
    public static final DeferredItem<Item> SOUL_CHIP_RED = REGISTRY.register("soul_chip_red", SoulChipRedItem::new);
    public static final DeferredItem<Item> SOUL_CHIP_ORANGE = REGISTRY.register("soul_chip_orange", SoulChipOrangeItem::new);
    public static final DeferredItem<Item> SOUL_CHIP_YELLOW = REGISTRY.register("soul_chip_yellow", SoulChipYellowItem::new);
    public static final DeferredItem<Item> SOUL_CHIP_GREEN = REGISTRY.register("soul_chip_green", SoulChipGreenItem::new);
    public static final DeferredItem<Item> SOUL_CHIP_LIGHT_BLUE = REGISTRY.register("soul_chip_light_blue", SoulChipLightBlueItem::new);
    public static final DeferredItem<Item> SOUL_CHIP_BLUE = REGISTRY.register("soul_chip_blue", SoulChipBlueItem::new);
    public static final DeferredItem<Item> SOUL_CHIP_PURPLE = REGISTRY.register("soul_chip_purple", SoulChipPurpleItem::new);
    public static final DeferredItem<Item> SOUL_CHIP_PINK = REGISTRY.register("soul_chip_pink", SoulChipPinkItem::new);
    /**
     * This egg follows the same pattern as the Jotaro and DIO eggs, with its own entity holder and
     * two opaque ARGB colours.
     */
    public static final DeferredItem<Item> NORIAKI_KAKYOIN_SPAWN_EGG = REGISTRY.register("noriaki_kakyoin_spawn_egg", () -> new DeferredSpawnEggItem(JojoworModEntities.NORIAKI_KAKYOIN, -11443646, -3704213, new Item.Properties()));
    public static final DeferredItem<Item> KAKYOIN_OUTFIT_HELMET = REGISTRY.register("kakyoin_outfit_helmet", KakyoinOutfitItem.Helmet::new);
    public static final DeferredItem<Item> KAKYOIN_OUTFIT_CHESTPLATE = REGISTRY.register("kakyoin_outfit_chestplate", KakyoinOutfitItem.Chestplate::new);
    public static final DeferredItem<Item> KAKYOIN_OUTFIT_LEGGINGS = REGISTRY.register("kakyoin_outfit_leggings", KakyoinOutfitItem.Leggings::new);
    public static final DeferredItem<Item> KAKYOIN_OUTFIT_BOOTS = REGISTRY.register("kakyoin_outfit_boots", KakyoinOutfitItem.Boots::new);
    public static final DeferredItem<Item> STAND_DISC_SILVER_CHARIOT = REGISTRY.register("stand_disc_silver_chariot", StandDiscSilverChariotItem::new);
    /**
     * This egg uses the same holder-plus-colours construction, this time for the Polnareff entity
     * type.
     */
    public static final DeferredItem<Item> JEAN_PIERRE_POLNAREFF_SPAWN_EGG = REGISTRY.register("jean_pierre_polnareff_spawn_egg", () -> new DeferredSpawnEggItem(JojoworModEntities.JEAN_PIERRE_POLNAREFF, -3945522, -15260627, new Item.Properties()));
    public static final DeferredItem<Item> POLNAREFF_OUTFIT_HELMET = REGISTRY.register("polnareff_outfit_helmet", PolnareffOutfitItem.Helmet::new);
    public static final DeferredItem<Item> POLNAREFF_OUTFIT_CHESTPLATE = REGISTRY.register("polnareff_outfit_chestplate", PolnareffOutfitItem.Chestplate::new);
    public static final DeferredItem<Item> POLNAREFF_OUTFIT_LEGGINGS = REGISTRY.register("polnareff_outfit_leggings", PolnareffOutfitItem.Leggings::new);
    public static final DeferredItem<Item> POLNAREFF_OUTFIT_BOOTS = REGISTRY.register("polnareff_outfit_boots", PolnareffOutfitItem.Boots::new);
    public static final DeferredItem<Item> STAND_DISC_HERMIT_PURPLE = REGISTRY.register("stand_disc_hermit_purple", StandDiscHermitPurpleItem::new);
    /**
     * The three advancement items are ordinary registered items with one class per part,
     * registered in part order.
     */
    public static final DeferredItem<Item> ADVANCEMENT_ITEM_PART_1 = REGISTRY.register("advancement_item_part_1", AdvancementItemPart1Item::new);
    public static final DeferredItem<Item> ADVANCEMENT_ITEM_PART_2 = REGISTRY.register("advancement_item_part_2", AdvancementItemPart2Item::new);
    public static final DeferredItem<Item> ADVANCEMENT_ITEM_PART_3 = REGISTRY.register("advancement_item_part_3", AdvancementItemPart3Item::new);

    /**
     * The helper turns an already declared block holder into a registered BlockItem. For a block
     * with id jojowor:x, getPath() drops the namespace and yields x, and REGISTRY adds its own
     * namespace back. The item therefore ends up as jojowor:x.
     */
    private static DeferredItem<Item> block(DeferredHolder<Block, Block> block) {
        // block.get() sits inside the supplier rather than being called here. The block does not
        // exist yet when this class initialises, and the supplier only runs during item
        // registration, after blocks are registered. The item uses default properties, so any
        // stack size or rarity comes from BlockItem's defaults.
        return REGISTRY.register(block.getId().getPath(), () -> new BlockItem(block.get(), new Item.Properties()));
    }

    /**
     * The subscription is made on the mod bus and only on the physical client. On a dedicated
     * server this class is never subscribed, so client-only types such as ItemProperties are not
     * touched there.
     */
    @EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ItemsClientSideHandler {
        /**
         * FMLClientSetupEvent fires once during client loading, after registries are populated.
         * That makes ANCIENT_BOW.get() valid inside this method.
         */
        @SubscribeEvent
        @OnlyIn(Dist.CLIENT)
        public static void clientLoad(FMLClientSetupEvent event) {
            // Mod setup events can run on worker threads in parallel. enqueueWork moves the
            // registration onto the main thread, because ItemProperties keeps a shared map that is
            // not meant for concurrent writes.
            event.enqueueWork(() -> {
                // This registers a property named jojowor:ancient_bow_draw_state on the ancient
                // bow's item. The item's model overrides can then pick a model by comparing the
                // returned float with their predicate thresholds. The lambda is called each time
                // the stack is rendered, with the stack, level, entity and a seed int. The entity
                // can be null, for example when no entity holds the stack, and it is passed to
                // AncientBowDrawStateProcedure.execute unchanged. The procedure's numeric result
                // is cast to float, which is the type the property function must return.
                ItemProperties.register(ANCIENT_BOW.get(), ResourceLocation.parse("jojowor:ancient_bow_draw_state"), (itemStackToRender, clientWorld, entity, itemEntityId) -> (float) AncientBowDrawStateProcedure.execute(entity, itemStackToRender));
            });
        }
    }
}
