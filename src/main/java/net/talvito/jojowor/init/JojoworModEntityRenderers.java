/*
 * Tells the client how to draw this mod's entities by pairing entity types held in
 * JojoworModEntities with a renderer factory during renderer registration. Each factory is a
 * constructor reference that the game calls later with a renderer context, once for each type.
 * Entity types that are not listed here get no renderer from this class.
 */
package net.talvito.jojowor.init;

import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.talvito.jojowor.client.renderer.DIORenderer;
import net.talvito.jojowor.client.renderer.DiamondKnifeProjectileRenderer;
import net.talvito.jojowor.client.renderer.DiosKnifeProjectileRenderer;
import net.talvito.jojowor.client.renderer.EmeraldSplashRenderer;
import net.talvito.jojowor.client.renderer.GoldExperienceHalfRenderer;
import net.talvito.jojowor.client.renderer.GoldExperienceRenderer;
import net.talvito.jojowor.client.renderer.GoldenKnifeProjectileRenderer;
import net.talvito.jojowor.client.renderer.HarpoonProjectileRenderer;
import net.talvito.jojowor.client.renderer.HierophantGreenHalfRenderer;
import net.talvito.jojowor.client.renderer.HierophantGreenRenderer;
import net.talvito.jojowor.client.renderer.IronKnifeProjectileRenderer;
import net.talvito.jojowor.client.renderer.JeanPierrePolnareffRenderer;
import net.talvito.jojowor.client.renderer.JotaroKujoRenderer;
import net.talvito.jojowor.client.renderer.KingCrimsonHalfRenderer;
import net.talvito.jojowor.client.renderer.KingCrimsonRenderer;
import net.talvito.jojowor.client.renderer.NetheriteKnifeProjectileRenderer;
import net.talvito.jojowor.client.renderer.NoriakiKakyoinRenderer;
import net.talvito.jojowor.client.renderer.PlayerCloneRenderer;
import net.talvito.jojowor.client.renderer.SilverChariotRenderer;
import net.talvito.jojowor.client.renderer.StandArrowProjectileRenderer;
import net.talvito.jojowor.client.renderer.StarPlatinumHalfRenderer;
import net.talvito.jojowor.client.renderer.StarPlatinumRenderer;
import net.talvito.jojowor.client.renderer.StoneKnifeProjectileRenderer;
import net.talvito.jojowor.client.renderer.TestDummyHalfRenderer;
import net.talvito.jojowor.client.renderer.TestDummyMannequinHalfRenderer;
import net.talvito.jojowor.client.renderer.TestDummyMannequinRenderer;
import net.talvito.jojowor.client.renderer.TestDummyRenderer;
import net.talvito.jojowor.client.renderer.TheWorldHalfRenderer;
import net.talvito.jojowor.client.renderer.TheWorldRenderer;
import net.talvito.jojowor.client.renderer.WoodenKnifeProjectileRenderer;

/**
 * Listens on the mod bus and only on the physical client, so this class and the renderer classes
 * it names are not loaded on a dedicated server.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class JojoworModEntityRenderers {
	/**
	 * RegisterRenderers is posted after entity types are registered, so each get() here returns a
	 * bound EntityType; calling get() on a deferred holder before it is bound throws.
	 */
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// Each line maps one entity type to one renderer. The 31 types here are all different, so
		// no later line replaces an earlier one.
		event.registerEntityRenderer(JojoworModEntities.TEST_DUMMY_HALF.get(), TestDummyHalfRenderer::new);
		// A stand type and its half variant are registered on separate lines, each with its own
		// renderer class.
		event.registerEntityRenderer(JojoworModEntities.GOLD_EXPERIENCE.get(), GoldExperienceRenderer::new);
		event.registerEntityRenderer(JojoworModEntities.GOLD_EXPERIENCE_HALF.get(), GoldExperienceHalfRenderer::new);
		event.registerEntityRenderer(JojoworModEntities.KING_CRIMSON.get(), KingCrimsonRenderer::new);
		event.registerEntityRenderer(JojoworModEntities.KING_CRIMSON_HALF.get(), KingCrimsonHalfRenderer::new);
		event.registerEntityRenderer(JojoworModEntities.TEST_DUMMY_MANNEQUIN.get(), TestDummyMannequinRenderer::new);
		event.registerEntityRenderer(JojoworModEntities.TEST_DUMMY_MANNEQUIN_HALF.get(),
				TestDummyMannequinHalfRenderer::new);
		event.registerEntityRenderer(JojoworModEntities.STAR_PLATINUM_HALF.get(), StarPlatinumHalfRenderer::new);
		event.registerEntityRenderer(JojoworModEntities.THE_WORLD.get(), TheWorldRenderer::new);
		event.registerEntityRenderer(JojoworModEntities.THE_WORLD_HALF.get(), TheWorldHalfRenderer::new);
		event.registerEntityRenderer(JojoworModEntities.JOTARO_KUJO.get(), JotaroKujoRenderer::new);
		event.registerEntityRenderer(JojoworModEntities.DIO.get(), DIORenderer::new);
		// STAR_FINGER uses vanilla ThrownItemRenderer, which draws the item the entity supplies
		// instead of a custom model, so its entity must implement ItemSupplier to fit the
		// renderer's type bound.
		event.registerEntityRenderer(JojoworModEntities.STAR_FINGER.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(JojoworModEntities.TEST_DUMMY.get(), TestDummyRenderer::new);
		event.registerEntityRenderer(JojoworModEntities.HIEROPHANT_GREEN.get(), HierophantGreenRenderer::new);
		event.registerEntityRenderer(JojoworModEntities.STAND_ARROW_PROJECTILE.get(),
				StandArrowProjectileRenderer::new);
		event.registerEntityRenderer(JojoworModEntities.HIEROPHANT_GREEN_HALF.get(), HierophantGreenHalfRenderer::new);
		// Each knife material has its own projectile entity type and its own renderer class, so
		// adding a material also means adding a line here.
		event.registerEntityRenderer(JojoworModEntities.WOODEN_KNIFE_PROJECTILE.get(),
				WoodenKnifeProjectileRenderer::new);
		event.registerEntityRenderer(JojoworModEntities.STONE_KNIFE_PROJECTILE.get(), StoneKnifeProjectileRenderer::new);
		event.registerEntityRenderer(JojoworModEntities.IRON_KNIFE_PROJECTILE.get(), IronKnifeProjectileRenderer::new);
		event.registerEntityRenderer(JojoworModEntities.GOLDEN_KNIFE_PROJECTILE.get(),
				GoldenKnifeProjectileRenderer::new);
		event.registerEntityRenderer(JojoworModEntities.DIAMOND_KNIFE_PROJECTILE.get(),
				DiamondKnifeProjectileRenderer::new);
		event.registerEntityRenderer(JojoworModEntities.NETHERITE_KNIFE_PROJECTILE.get(),
				NetheriteKnifeProjectileRenderer::new);
		event.registerEntityRenderer(JojoworModEntities.HARPOON_PROJECTILE.get(), HarpoonProjectileRenderer::new);
		event.registerEntityRenderer(JojoworModEntities.EMERALD_SPLASH.get(), EmeraldSplashRenderer::new);
		event.registerEntityRenderer(JojoworModEntities.DIOS_KNIFE_PROJECTILE.get(), DiosKnifeProjectileRenderer::new);
		event.registerEntityRenderer(JojoworModEntities.NORIAKI_KAKYOIN.get(), NoriakiKakyoinRenderer::new);
		event.registerEntityRenderer(JojoworModEntities.SILVER_CHARIOT.get(), SilverChariotRenderer::new);
		event.registerEntityRenderer(JojoworModEntities.JEAN_PIERRE_POLNAREFF.get(),
				JeanPierrePolnareffRenderer::new);
		event.registerEntityRenderer(JojoworModEntities.STAR_PLATINUM.get(), StarPlatinumRenderer::new);
		// A new entity type added to JojoworModEntities needs a line here as well, or this class
		// gives the client no renderer for it.
		event.registerEntityRenderer(JojoworModEntities.PLAYER_CLONE.get(), PlayerCloneRenderer::new);
	}
}
