/*
 * Declares each of the mod's entity types in one deferred register under the "jojowor" namespace
 * and supplies attribute sets for the living ones. Each holder wraps a builder whose type is built
 * only when the register fires, so a holder must not be read with get() before entity-type
 * registration has run. The types fall into player-sized ones (a player clone, four characters,
 * stands with "_half" forms, test dummies) and small projectiles that update every tick.
 * registerAttributes, run on the mod bus, pairs each player-sized type with the result of its
 * class's createAttributes().
 */
package net.talvito.jojowor.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.talvito.jojowor.entity.DIOEntity;
import net.talvito.jojowor.entity.DiamondKnifeProjectileEntity;
import net.talvito.jojowor.entity.DiosKnifeProjectileEntity;
import net.talvito.jojowor.entity.EmeraldSplashEntity;
import net.talvito.jojowor.entity.GoldExperienceEntity;
import net.talvito.jojowor.entity.GoldExperienceHalfEntity;
import net.talvito.jojowor.entity.GoldenKnifeProjectileEntity;
import net.talvito.jojowor.entity.HarpoonProjectileEntity;
import net.talvito.jojowor.entity.HierophantGreenEntity;
import net.talvito.jojowor.entity.HierophantGreenHalfEntity;
import net.talvito.jojowor.entity.IronKnifeProjectileEntity;
import net.talvito.jojowor.entity.JeanPierrePolnareffEntity;
import net.talvito.jojowor.entity.JotaroKujoEntity;
import net.talvito.jojowor.entity.KingCrimsonEntity;
import net.talvito.jojowor.entity.KingCrimsonHalfEntity;
import net.talvito.jojowor.entity.NetheriteKnifeProjectileEntity;
import net.talvito.jojowor.entity.NoriakiKakyoinEntity;
import net.talvito.jojowor.entity.PlayerCloneEntity;
import net.talvito.jojowor.entity.SilverChariotEntity;
import net.talvito.jojowor.entity.StandArrowProjectileEntity;
import net.talvito.jojowor.entity.StarFingerEntity;
import net.talvito.jojowor.entity.StarPlatinumEntity;
import net.talvito.jojowor.entity.StarPlatinumHalfEntity;
import net.talvito.jojowor.entity.StoneKnifeProjectileEntity;
import net.talvito.jojowor.entity.TestDummyEntity;
import net.talvito.jojowor.entity.TestDummyHalfEntity;
import net.talvito.jojowor.entity.TestDummyMannequinEntity;
import net.talvito.jojowor.entity.TestDummyMannequinHalfEntity;
import net.talvito.jojowor.entity.TheWorldEntity;
import net.talvito.jojowor.entity.TheWorldHalfEntity;
import net.talvito.jojowor.entity.WoodenKnifeProjectileEntity;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class JojoworModEntities {
	/**
	 * Names given to register become ids "jojowor:<name>"; entries exist only once this register
	 * is attached to the mod event bus and the registry event fires.
	 */
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(Registries.ENTITY_TYPE, "jojowor");
	/**
	 * Player-sized types here use a 0.6 by 1.8 box, the player's hitbox size, and send their
	 * position every 3 ticks with velocity included so clients can smooth movement between
	 * updates. This one is MISC, unlike the four characters below.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<PlayerCloneEntity>> PLAYER_CLONE = register("player_clone",
			EntityType.Builder.<PlayerCloneEntity>of(PlayerCloneEntity::new, MobCategory.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));

	/**
	 * The four character types use MONSTER, which groups them with hostile mobs for natural-spawn
	 * limits; their other settings match the player clone.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<DIOEntity>> DIO = register("dio",
			EntityType.Builder.<DIOEntity>of(DIOEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<JotaroKujoEntity>> JOTARO_KUJO = register("jotaro_kujo",
			EntityType.Builder.<JotaroKujoEntity>of(JotaroKujoEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<NoriakiKakyoinEntity>> NORIAKI_KAKYOIN = register("noriaki_kakyoin",
			EntityType.Builder.<NoriakiKakyoinEntity>of(NoriakiKakyoinEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<JeanPierrePolnareffEntity>> JEAN_PIERRE_POLNAREFF = register("jean_pierre_polnareff",
			EntityType.Builder.<JeanPierrePolnareffEntity>of(JeanPierrePolnareffEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));

	/**
	 * Each stand type from here down to KING_CRIMSON is followed by a "_half" type with identical
	 * builder settings, and each of the pair needs its own line in registerAttributes.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<StarPlatinumEntity>> STAR_PLATINUM = register("star_platinum",
			EntityType.Builder.<StarPlatinumEntity>of(StarPlatinumEntity::new, MobCategory.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));
	/**
	 * The half form is a separate class and type with its own id, not a flag on the full type.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<StarPlatinumHalfEntity>> STAR_PLATINUM_HALF = register("star_platinum_half",
			EntityType.Builder.<StarPlatinumHalfEntity>of(StarPlatinumHalfEntity::new, MobCategory.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));
	/**
	 * Its entity class is the one TheWorldModel is typed on, which reads the_world animation and
	 * geometry files.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<TheWorldEntity>> THE_WORLD = register("the_world",
			EntityType.Builder.<TheWorldEntity>of(TheWorldEntity::new, MobCategory.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<TheWorldHalfEntity>> THE_WORLD_HALF = register("the_world_half",
			EntityType.Builder.<TheWorldHalfEntity>of(TheWorldHalfEntity::new, MobCategory.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));
	/**
	 * Here the asset names match the id: HierophantGreenModel reads hierophant_green files.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<HierophantGreenEntity>> HIEROPHANT_GREEN = register("hierophant_green",
			EntityType.Builder.<HierophantGreenEntity>of(HierophantGreenEntity::new, MobCategory.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<HierophantGreenHalfEntity>> HIEROPHANT_GREEN_HALF = register("hierophant_green_half",
			EntityType.Builder.<HierophantGreenHalfEntity>of(HierophantGreenHalfEntity::new, MobCategory.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));
	/**
	 * The id has an underscore but GoldExperienceModel reads files named "goldexperience", so
	 * asset names can't be derived from the id.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<GoldExperienceEntity>> GOLD_EXPERIENCE = register("gold_experience",
			EntityType.Builder.<GoldExperienceEntity>of(GoldExperienceEntity::new, MobCategory.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<GoldExperienceHalfEntity>> GOLD_EXPERIENCE_HALF = register("gold_experience_half",
			EntityType.Builder.<GoldExperienceHalfEntity>of(GoldExperienceHalfEntity::new, MobCategory.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));
	/**
	 * Likewise KingCrimsonModel reads "kingcrimson" files for the "king_crimson" id.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<KingCrimsonEntity>> KING_CRIMSON = register("king_crimson",
			EntityType.Builder.<KingCrimsonEntity>of(KingCrimsonEntity::new, MobCategory.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<KingCrimsonHalfEntity>> KING_CRIMSON_HALF = register("king_crimson_half",
			EntityType.Builder.<KingCrimsonHalfEntity>of(KingCrimsonHalfEntity::new, MobCategory.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));
	/**
	 * Registered without a "_half" partner, unlike the stand types above it.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<SilverChariotEntity>> SILVER_CHARIOT = register("silver_chariot",
			EntityType.Builder.<SilverChariotEntity>of(SilverChariotEntity::new, MobCategory.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));
	/**
	 * Test dummies follow the same full and half pattern, with the mannequin as a second pair;
	 * both full forms read the same testdummy geometry.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<TestDummyEntity>> TEST_DUMMY = register("test_dummy",
			EntityType.Builder.<TestDummyEntity>of(TestDummyEntity::new, MobCategory.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<TestDummyHalfEntity>> TEST_DUMMY_HALF = register("test_dummy_half",
			EntityType.Builder.<TestDummyHalfEntity>of(TestDummyHalfEntity::new, MobCategory.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<TestDummyMannequinEntity>> TEST_DUMMY_MANNEQUIN = register("test_dummy_mannequin",
			EntityType.Builder.<TestDummyMannequinEntity>of(TestDummyMannequinEntity::new, MobCategory.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<TestDummyMannequinHalfEntity>> TEST_DUMMY_MANNEQUIN_HALF = register("test_dummy_mannequin_half",
			EntityType.Builder.<TestDummyMannequinHalfEntity>of(TestDummyMannequinHalfEntity::new, MobCategory.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));

	/**
	 * From here on the types are small projectiles: a 0.5 by 0.5 box and an update every tick
	 * instead of every third, so fast flight stays in step on clients. None of them is given
	 * attributes in registerAttributes.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<StarFingerEntity>> STAR_FINGER = register("star_finger",
			EntityType.Builder.<StarFingerEntity>of(StarFingerEntity::new, MobCategory.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).sized(0.5f, 0.5f));
	/**
	 * Same projectile settings as STAR_FINGER.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<EmeraldSplashEntity>> EMERALD_SPLASH = register("emerald_splash",
			EntityType.Builder.<EmeraldSplashEntity>of(EmeraldSplashEntity::new, MobCategory.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).sized(0.5f, 0.5f));
	/**
	 * WoodenKnifeProjectileEntity.shoot builds each thrown knife from this holder, and the
	 * builder's factory is that class's (EntityType, Level) constructor.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<WoodenKnifeProjectileEntity>> WOODEN_KNIFE_PROJECTILE = register("wooden_knife_projectile",
			EntityType.Builder.<WoodenKnifeProjectileEntity>of(WoodenKnifeProjectileEntity::new, MobCategory.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).sized(0.5f, 0.5f));
	/**
	 * The remaining knife types copy the wooden knife's settings exactly; only the class and id
	 * differ.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<StoneKnifeProjectileEntity>> STONE_KNIFE_PROJECTILE = register("stone_knife_projectile",
			EntityType.Builder.<StoneKnifeProjectileEntity>of(StoneKnifeProjectileEntity::new, MobCategory.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).sized(0.5f, 0.5f));
	public static final DeferredHolder<EntityType<?>, EntityType<IronKnifeProjectileEntity>> IRON_KNIFE_PROJECTILE = register("iron_knife_projectile",
			EntityType.Builder.<IronKnifeProjectileEntity>of(IronKnifeProjectileEntity::new, MobCategory.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).sized(0.5f, 0.5f));
	public static final DeferredHolder<EntityType<?>, EntityType<GoldenKnifeProjectileEntity>> GOLDEN_KNIFE_PROJECTILE = register("golden_knife_projectile",
			EntityType.Builder.<GoldenKnifeProjectileEntity>of(GoldenKnifeProjectileEntity::new, MobCategory.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).sized(0.5f, 0.5f));
	public static final DeferredHolder<EntityType<?>, EntityType<DiamondKnifeProjectileEntity>> DIAMOND_KNIFE_PROJECTILE = register("diamond_knife_projectile",
			EntityType.Builder.<DiamondKnifeProjectileEntity>of(DiamondKnifeProjectileEntity::new, MobCategory.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).sized(0.5f, 0.5f));
	public static final DeferredHolder<EntityType<?>, EntityType<NetheriteKnifeProjectileEntity>> NETHERITE_KNIFE_PROJECTILE = register("netherite_knife_projectile",
			EntityType.Builder.<NetheriteKnifeProjectileEntity>of(NetheriteKnifeProjectileEntity::new, MobCategory.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).sized(0.5f, 0.5f));
	public static final DeferredHolder<EntityType<?>, EntityType<DiosKnifeProjectileEntity>> DIOS_KNIFE_PROJECTILE = register("dios_knife_projectile",
			EntityType.Builder.<DiosKnifeProjectileEntity>of(DiosKnifeProjectileEntity::new, MobCategory.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).sized(0.5f, 0.5f));
	/**
	 * Same size and per-tick updates as the knives.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<StandArrowProjectileEntity>> STAND_ARROW_PROJECTILE = register("stand_arrow_projectile",
			EntityType.Builder.<StandArrowProjectileEntity>of(StandArrowProjectileEntity::new, MobCategory.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).sized(0.5f, 0.5f));
	/**
	 * Last projectile type; it too has no attribute entry.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<HarpoonProjectileEntity>> HARPOON_PROJECTILE = register("harpoon_projectile",
			EntityType.Builder.<HarpoonProjectileEntity>of(HarpoonProjectileEntity::new, MobCategory.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).sized(0.5f, 0.5f));

	/**
	 * Keeps the builder inside a supplier so build() runs only when the registry asks for the
	 * value; the same string serves as registry path and as the name passed to build(). Calling
	 * get() on the returned holder before that point fails.
	 */
	private static <T extends Entity> DeferredHolder<EntityType<?>, EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		return REGISTRY.register(registryname, () -> (EntityType<T>) entityTypeBuilder.build(registryname));
	}

	/**
	 * A living mob type needs an attribute set before the game can create one; the 20 types
	 * registered before STAR_FINGER each get one here, in the same order as their holders. This
	 * event fires after the registries are filled, so the holders are bound when get() is called.
	 */
	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// createAttributes() returns a builder, and build() turns it into the fixed set stored for
		// that type.
		event.put(PLAYER_CLONE.get(), PlayerCloneEntity.createAttributes().build());
		// The character types take their attributes from their own classes, so each can differ.
		event.put(DIO.get(), DIOEntity.createAttributes().build());
		event.put(JOTARO_KUJO.get(), JotaroKujoEntity.createAttributes().build());
		event.put(NORIAKI_KAKYOIN.get(), NoriakiKakyoinEntity.createAttributes().build());
		event.put(JEAN_PIERRE_POLNAREFF.get(), JeanPierrePolnareffEntity.createAttributes().build());
		// Full and half stand types get separate sets from their own classes, so a half form can
		// have different values from its full form.
		event.put(STAR_PLATINUM.get(), StarPlatinumEntity.createAttributes().build());
		event.put(STAR_PLATINUM_HALF.get(), StarPlatinumHalfEntity.createAttributes().build());
		event.put(THE_WORLD.get(), TheWorldEntity.createAttributes().build());
		event.put(THE_WORLD_HALF.get(), TheWorldHalfEntity.createAttributes().build());
		event.put(HIEROPHANT_GREEN.get(), HierophantGreenEntity.createAttributes().build());
		event.put(HIEROPHANT_GREEN_HALF.get(), HierophantGreenHalfEntity.createAttributes().build());
		event.put(GOLD_EXPERIENCE.get(), GoldExperienceEntity.createAttributes().build());
		event.put(GOLD_EXPERIENCE_HALF.get(), GoldExperienceHalfEntity.createAttributes().build());
		event.put(KING_CRIMSON.get(), KingCrimsonEntity.createAttributes().build());
		event.put(KING_CRIMSON_HALF.get(), KingCrimsonHalfEntity.createAttributes().build());
		event.put(SILVER_CHARIOT.get(), SilverChariotEntity.createAttributes().build());
		// The test dummy and mannequin pairs close the list.
		event.put(TEST_DUMMY.get(), TestDummyEntity.createAttributes().build());
		event.put(TEST_DUMMY_HALF.get(), TestDummyHalfEntity.createAttributes().build());
		event.put(TEST_DUMMY_MANNEQUIN.get(), TestDummyMannequinEntity.createAttributes().build());
		// A new living type added above needs a matching line here, or creating it fails for lack
		// of attributes.
		event.put(TEST_DUMMY_MANNEQUIN_HALF.get(), TestDummyMannequinHalfEntity.createAttributes().build());
	}
}
