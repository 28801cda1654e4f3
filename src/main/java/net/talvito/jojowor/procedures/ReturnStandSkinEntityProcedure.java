/*
 * Builds a stand entity for a player from three string fields in the player's attached variables:
 * PlayerStand picks the entity class, and the skin name picks the texture. The skin name comes
 * from GUISelectedEntry when it is non-empty, and from StandSkin otherwise. Each match constructs
 * a new entity in the given Level, sets its overrideTexture to a fixed resource path and returns
 * it without adding it to the world. A world that is not a Level gives null. A non-player entity,
 * or a player whose stand and skin pair has no branch, gets the input entity back unchanged.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.talvito.jojowor.entity.GoldExperienceEntity;
import net.talvito.jojowor.entity.HierophantGreenEntity;
import net.talvito.jojowor.entity.KingCrimsonEntity;
import net.talvito.jojowor.entity.SilverChariotEntity;
import net.talvito.jojowor.entity.StarPlatinumEntity;
import net.talvito.jojowor.entity.TestDummyEntity;
import net.talvito.jojowor.entity.TestDummyMannequinEntity;
import net.talvito.jojowor.entity.TheWorldEntity;
import net.talvito.jojowor.init.JojoworModEntities;
import net.talvito.jojowor.network.JojoworModVariables;

/**
 * Holds only a static method and keeps no fields, so calls share no state and can come in any
 * order.
 */
public class ReturnStandSkinEntityProcedure {

	/**
	 * Has three kinds of result: a freshly constructed stand entity, null, or the very entity
	 * passed in. A caller that needs a stand has to tell the input entity apart from a new one,
	 * for example by comparing references or checking the type.
	 */
	public static Entity execute(LevelAccessor world, Entity entity) {
		// A null entity returns null at once, before any call to getData on it.
		if (entity == null)
			return null;
		// Only players carry the variables read below, so any other entity skips every branch and
		// reaches the final return, which hands back the same entity.
		if (entity != null && entity instanceof Player) {
			// Star Platinum has the most skins, nine in total. If PlayerStand matches but the
			// chosen skin name is none of them, control leaves this block. The later PlayerStand
			// checks all fail, because the field holds one value, so the method returns the
			// player.
			if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand).equals("Star Platinum")) {
				// An empty GUISelectedEntry means no skin is being chosen in the GUI, so the skin
				// saved in StandSkin decides the texture. Any non-empty entry takes over in the
				// else branch, even when StandSkin holds a different valid skin.
				if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).GUISelectedEntry).equals("")) {
					// Example: PlayerStand "Star Platinum", GUISelectedEntry "" and StandSkin
					// "Base" give a StarPlatinumEntity textured with stand_starplatinum.png.
					if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin).equals("Base")) {
						// The entity constructor needs a Level. A LevelAccessor that is not a
						// Level makes this branch return null rather than fall through to the
						// player return.
						if (world instanceof Level level) {
							// Each call creates a new instance. Nothing is cached or reused
							// between calls, and this method never adds the instance to the level.
							StarPlatinumEntity preview = new StarPlatinumEntity(JojoworModEntities.STAR_PLATINUM.get(), level);
							// overrideTexture is set after construction, so the texture comes from
							// the matched skin name rather than from anything set up in the
							// constructor.
							preview.overrideTexture = ResourceLocation.parse("jojowor:textures/entities/stand_starplatinum.png");
							return preview;
						}
						return null;
					} else if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin).equals("Part 4")) {
						if (world instanceof Level level) {
							StarPlatinumEntity preview = new StarPlatinumEntity(JojoworModEntities.STAR_PLATINUM.get(), level);
							preview.overrideTexture = ResourceLocation.parse("jojowor:textures/entities/stand_starplatinum_p4.png");
							return preview;
						}
						return null;
					} else if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin).equals("Part 6")) {
						if (world instanceof Level level) {
							StarPlatinumEntity preview = new StarPlatinumEntity(JojoworModEntities.STAR_PLATINUM.get(), level);
							preview.overrideTexture = ResourceLocation.parse("jojowor:textures/entities/stand_starplatinum_p6.png");
							return preview;
						}
						return null;
					} else if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin).equals("Manga")) {
						if (world instanceof Level level) {
							StarPlatinumEntity preview = new StarPlatinumEntity(JojoworModEntities.STAR_PLATINUM.get(), level);
							preview.overrideTexture = ResourceLocation.parse("jojowor:textures/entities/stand_starplatinum_manga.png");
							return preview;
						}
						return null;
					} else if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin).equals("SFC")) {
						if (world instanceof Level level) {
							StarPlatinumEntity preview = new StarPlatinumEntity(JojoworModEntities.STAR_PLATINUM.get(), level);
							preview.overrideTexture = ResourceLocation.parse("jojowor:textures/entities/stand_starplatinum_sfc.png");
							return preview;
						}
						return null;
					} else if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin).equals("Heaven")) {
						if (world instanceof Level level) {
							StarPlatinumEntity preview = new StarPlatinumEntity(JojoworModEntities.STAR_PLATINUM.get(), level);
							preview.overrideTexture = ResourceLocation.parse("jojowor:textures/entities/stand_starplatinum_heaven.png");
							return preview;
						}
						return null;
					} else if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin).equals("Green")) {
						if (world instanceof Level level) {
							StarPlatinumEntity preview = new StarPlatinumEntity(JojoworModEntities.STAR_PLATINUM.get(), level);
							preview.overrideTexture = ResourceLocation.parse("jojowor:textures/entities/stand_starplatinum_green.png");
							return preview;
						}
						return null;
					} else if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin).equals("Blue")) {
						if (world instanceof Level level) {
							StarPlatinumEntity preview = new StarPlatinumEntity(JojoworModEntities.STAR_PLATINUM.get(), level);
							preview.overrideTexture = ResourceLocation.parse("jojowor:textures/entities/stand_starplatinum_blue.png");
							return preview;
						}
						return null;
					} else if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin).equals("Gumel")) {
						if (world instanceof Level level) {
							StarPlatinumEntity preview = new StarPlatinumEntity(JojoworModEntities.STAR_PLATINUM.get(), level);
							preview.overrideTexture = ResourceLocation.parse("jojowor:textures/entities/stand_starplatinum_gumel.png");
							return preview;
						}
						return null;
					}
				} else {
					// The GUI branch lists the same nine skins with the same textures as the
					// StandSkin branch above. Example: GUISelectedEntry "Manga" with StandSkin
					// "Base" gives stand_starplatinum_manga.png, because the GUI entry wins. A new
					// skin has to be added to both chains, or it will only work from one source.
					if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).GUISelectedEntry).equals("Base")) {
						if (world instanceof Level level) {
							StarPlatinumEntity preview = new StarPlatinumEntity(JojoworModEntities.STAR_PLATINUM.get(), level);
							preview.overrideTexture = ResourceLocation.parse("jojowor:textures/entities/stand_starplatinum.png");
							return preview;
						}
						return null;
					} else if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).GUISelectedEntry).equals("Part 4")) {
						if (world instanceof Level level) {
							StarPlatinumEntity preview = new StarPlatinumEntity(JojoworModEntities.STAR_PLATINUM.get(), level);
							preview.overrideTexture = ResourceLocation.parse("jojowor:textures/entities/stand_starplatinum_p4.png");
							return preview;
						}
						return null;
					} else if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).GUISelectedEntry).equals("Part 6")) {
						if (world instanceof Level level) {
							StarPlatinumEntity preview = new StarPlatinumEntity(JojoworModEntities.STAR_PLATINUM.get(), level);
							preview.overrideTexture = ResourceLocation.parse("jojowor:textures/entities/stand_starplatinum_p6.png");
							return preview;
						}
						return null;
					} else if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).GUISelectedEntry).equals("Manga")) {
						if (world instanceof Level level) {
							StarPlatinumEntity preview = new StarPlatinumEntity(JojoworModEntities.STAR_PLATINUM.get(), level);
							preview.overrideTexture = ResourceLocation.parse("jojowor:textures/entities/stand_starplatinum_manga.png");
							return preview;
						}
						return null;
					} else if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).GUISelectedEntry).equals("SFC")) {
						if (world instanceof Level level) {
							StarPlatinumEntity preview = new StarPlatinumEntity(JojoworModEntities.STAR_PLATINUM.get(), level);
							preview.overrideTexture = ResourceLocation.parse("jojowor:textures/entities/stand_starplatinum_sfc.png");
							return preview;
						}
						return null;
					} else if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).GUISelectedEntry).equals("Heaven")) {
						if (world instanceof Level level) {
							StarPlatinumEntity preview = new StarPlatinumEntity(JojoworModEntities.STAR_PLATINUM.get(), level);
							preview.overrideTexture = ResourceLocation.parse("jojowor:textures/entities/stand_starplatinum_heaven.png");
							return preview;
						}
						return null;
					} else if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).GUISelectedEntry).equals("Green")) {
						if (world instanceof Level level) {
							StarPlatinumEntity preview = new StarPlatinumEntity(JojoworModEntities.STAR_PLATINUM.get(), level);
							preview.overrideTexture = ResourceLocation.parse("jojowor:textures/entities/stand_starplatinum_green.png");
							return preview;
						}
						return null;
					} else if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).GUISelectedEntry).equals("Blue")) {
						if (world instanceof Level level) {
							StarPlatinumEntity preview = new StarPlatinumEntity(JojoworModEntities.STAR_PLATINUM.get(), level);
							preview.overrideTexture = ResourceLocation.parse("jojowor:textures/entities/stand_starplatinum_blue.png");
							return preview;
						}
						return null;
					} else if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).GUISelectedEntry).equals("Gumel")) {
						if (world instanceof Level level) {
							StarPlatinumEntity preview = new StarPlatinumEntity(JojoworModEntities.STAR_PLATINUM.get(), level);
							preview.overrideTexture = ResourceLocation.parse("jojowor:textures/entities/stand_starplatinum_gumel.png");
							return preview;
						}
						return null;
					}
				}
			}
			// The World has seven skins. It follows the same two-chain pattern as Star Platinum,
			// with TheWorldEntity and the THE_WORLD registry entry.
			if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand).equals("The World")) {
				if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).GUISelectedEntry).equals("")) {
					if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin).equals("Base")) {
						if (world instanceof Level level) {
							TheWorldEntity preview = new TheWorldEntity(JojoworModEntities.THE_WORLD.get(), level);
							preview.overrideTexture = ResourceLocation.parse("jojowor:textures/entities/stand_theworld.png");
							return preview;
						}
						return null;
					} else if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin).equals("Greatest High")) {
						if (world instanceof Level level) {
							TheWorldEntity preview = new TheWorldEntity(JojoworModEntities.THE_WORLD.get(), level);
							preview.overrideTexture = ResourceLocation.parse("jojowor:textures/entities/stand_theworld_gh.png");
							return preview;
						}
						return null;
					} else if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin).equals("Manga")) {
						if (world instanceof Level level) {
							TheWorldEntity preview = new TheWorldEntity(JojoworModEntities.THE_WORLD.get(), level);
							preview.overrideTexture = ResourceLocation.parse("jojowor:textures/entities/stand_theworld_manga.png");
							return preview;
						}
						return null;
					} else if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin).equals("Silver")) {
						if (world instanceof Level level) {
							TheWorldEntity preview = new TheWorldEntity(JojoworModEntities.THE_WORLD.get(), level);
							preview.overrideTexture = ResourceLocation.parse("jojowor:textures/entities/stand_theworld_silver.png");
							return preview;
						}
						return null;
					} else if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin).equals("Metallic")) {
						if (world instanceof Level level) {
							TheWorldEntity preview = new TheWorldEntity(JojoworModEntities.THE_WORLD.get(), level);
							preview.overrideTexture = ResourceLocation.parse("jojowor:textures/entities/stand_theworld_metal.png");
							return preview;
						}
						return null;
					} else if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin).equals("Green")) {
						if (world instanceof Level level) {
							TheWorldEntity preview = new TheWorldEntity(JojoworModEntities.THE_WORLD.get(), level);
							preview.overrideTexture = ResourceLocation.parse("jojowor:textures/entities/stand_theworld_green.png");
							return preview;
						}
						return null;
					} else if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin).equals("Black")) {
						if (world instanceof Level level) {
							TheWorldEntity preview = new TheWorldEntity(JojoworModEntities.THE_WORLD.get(), level);
							preview.overrideTexture = ResourceLocation.parse("jojowor:textures/entities/stand_theworld_black.png");
							return preview;
						}
						return null;
					}
				} else {
					// This chain must mirror the StandSkin chain above, with the same seven labels
					// and the same texture paths. Otherwise a skin would look different in the GUI
					// from how it looks once saved.
					if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).GUISelectedEntry).equals("Base")) {
						if (world instanceof Level level) {
							TheWorldEntity preview = new TheWorldEntity(JojoworModEntities.THE_WORLD.get(), level);
							preview.overrideTexture = ResourceLocation.parse("jojowor:textures/entities/stand_theworld.png");
							return preview;
						}
						return null;
					} else if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).GUISelectedEntry).equals("Greatest High")) {
						if (world instanceof Level level) {
							TheWorldEntity preview = new TheWorldEntity(JojoworModEntities.THE_WORLD.get(), level);
							preview.overrideTexture = ResourceLocation.parse("jojowor:textures/entities/stand_theworld_gh.png");
							return preview;
						}
						return null;
					} else if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).GUISelectedEntry).equals("Manga")) {
						if (world instanceof Level level) {
							TheWorldEntity preview = new TheWorldEntity(JojoworModEntities.THE_WORLD.get(), level);
							preview.overrideTexture = ResourceLocation.parse("jojowor:textures/entities/stand_theworld_manga.png");
							return preview;
						}
						return null;
					} else if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).GUISelectedEntry).equals("Silver")) {
						if (world instanceof Level level) {
							TheWorldEntity preview = new TheWorldEntity(JojoworModEntities.THE_WORLD.get(), level);
							preview.overrideTexture = ResourceLocation.parse("jojowor:textures/entities/stand_theworld_silver.png");
							return preview;
						}
						return null;
					} else if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).GUISelectedEntry).equals("Metallic")) {
						if (world instanceof Level level) {
							TheWorldEntity preview = new TheWorldEntity(JojoworModEntities.THE_WORLD.get(), level);
							preview.overrideTexture = ResourceLocation.parse("jojowor:textures/entities/stand_theworld_metal.png");
							return preview;
						}
						return null;
					} else if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).GUISelectedEntry).equals("Green")) {
						if (world instanceof Level level) {
							TheWorldEntity preview = new TheWorldEntity(JojoworModEntities.THE_WORLD.get(), level);
							preview.overrideTexture = ResourceLocation.parse("jojowor:textures/entities/stand_theworld_green.png");
							return preview;
						}
						return null;
					} else if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).GUISelectedEntry).equals("Black")) {
						if (world instanceof Level level) {
							TheWorldEntity preview = new TheWorldEntity(JojoworModEntities.THE_WORLD.get(), level);
							preview.overrideTexture = ResourceLocation.parse("jojowor:textures/entities/stand_theworld_black.png");
							return preview;
						}
						return null;
					}
				}
			}
			// Hierophant Green has five skins: Base, Manga, Blue, Pink and Yellow. Each one maps
			// to stand_hierophantgreen with a matching lower-case suffix, except Base, which has
			// no suffix.
			if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand).equals("Hierophant Green")) {
				// As with the other stands, an empty GUI entry defers to StandSkin. Example:
				// GUISelectedEntry "" and StandSkin "Pink" give stand_hierophantgreen_pink.png.
				if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).GUISelectedEntry).equals("")) {
					if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin).equals("Base")) {
						if (world instanceof Level level) {
							HierophantGreenEntity preview = new HierophantGreenEntity(JojoworModEntities.HIEROPHANT_GREEN.get(), level);
							preview.overrideTexture = ResourceLocation.parse("jojowor:textures/entities/stand_hierophantgreen.png");
							return preview;
						}
						return null;
					} else if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin).equals("Manga")) {
						if (world instanceof Level level) {
							HierophantGreenEntity preview = new HierophantGreenEntity(JojoworModEntities.HIEROPHANT_GREEN.get(), level);
							preview.overrideTexture = ResourceLocation.parse("jojowor:textures/entities/stand_hierophantgreen_manga.png");
							return preview;
						}
						return null;
					} else if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin).equals("Blue")) {
						if (world instanceof Level level) {
							HierophantGreenEntity preview = new HierophantGreenEntity(JojoworModEntities.HIEROPHANT_GREEN.get(), level);
							preview.overrideTexture = ResourceLocation.parse("jojowor:textures/entities/stand_hierophantgreen_blue.png");
							return preview;
						}
						return null;
					} else if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin).equals("Pink")) {
						if (world instanceof Level level) {
							HierophantGreenEntity preview = new HierophantGreenEntity(JojoworModEntities.HIEROPHANT_GREEN.get(), level);
							preview.overrideTexture = ResourceLocation.parse("jojowor:textures/entities/stand_hierophantgreen_pink.png");
							return preview;
						}
						return null;
					} else if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin).equals("Yellow")) {
						if (world instanceof Level level) {
							HierophantGreenEntity preview = new HierophantGreenEntity(JojoworModEntities.HIEROPHANT_GREEN.get(), level);
							preview.overrideTexture = ResourceLocation.parse("jojowor:textures/entities/stand_hierophantgreen_yellow.png");
							return preview;
						}
						return null;
					}
				} else {
					// This GUI chain has the same five labels and paths as the StandSkin chain
					// above.
					if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).GUISelectedEntry).equals("Base")) {
						if (world instanceof Level level) {
							HierophantGreenEntity preview = new HierophantGreenEntity(JojoworModEntities.HIEROPHANT_GREEN.get(), level);
							preview.overrideTexture = ResourceLocation.parse("jojowor:textures/entities/stand_hierophantgreen.png");
							return preview;
						}
						return null;
					} else if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).GUISelectedEntry).equals("Manga")) {
						if (world instanceof Level level) {
							HierophantGreenEntity preview = new HierophantGreenEntity(JojoworModEntities.HIEROPHANT_GREEN.get(), level);
							preview.overrideTexture = ResourceLocation.parse("jojowor:textures/entities/stand_hierophantgreen_manga.png");
							return preview;
						}
						return null;
					} else if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).GUISelectedEntry).equals("Blue")) {
						if (world instanceof Level level) {
							HierophantGreenEntity preview = new HierophantGreenEntity(JojoworModEntities.HIEROPHANT_GREEN.get(), level);
							preview.overrideTexture = ResourceLocation.parse("jojowor:textures/entities/stand_hierophantgreen_blue.png");
							return preview;
						}
						return null;
					} else if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).GUISelectedEntry).equals("Pink")) {
						if (world instanceof Level level) {
							HierophantGreenEntity preview = new HierophantGreenEntity(JojoworModEntities.HIEROPHANT_GREEN.get(), level);
							preview.overrideTexture = ResourceLocation.parse("jojowor:textures/entities/stand_hierophantgreen_pink.png");
							return preview;
						}
						return null;
					} else if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).GUISelectedEntry).equals("Yellow")) {
						if (world instanceof Level level) {
							HierophantGreenEntity preview = new HierophantGreenEntity(JojoworModEntities.HIEROPHANT_GREEN.get(), level);
							preview.overrideTexture = ResourceLocation.parse("jojowor:textures/entities/stand_hierophantgreen_yellow.png");
							return preview;
						}
						return null;
					}
				}
			}
			// Silver Chariot only has a Base skin. Any other StandSkin or GUISelectedEntry value,
			// for example "Manga", matches nothing here and ends in the final return of the
			// player.
			if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand).equals("Silver Chariot")) {
				// A non-empty GUISelectedEntry other than "Base" skips the StandSkin test
				// completely. So even a valid saved StandSkin of "Base" gives no stand while the
				// GUI holds some other entry.
				if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).GUISelectedEntry).equals("")) {
					if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin).equals("Base")) {
						if (world instanceof Level level) {
							SilverChariotEntity preview = new SilverChariotEntity(JojoworModEntities.SILVER_CHARIOT.get(), level);
							preview.overrideTexture = ResourceLocation.parse("jojowor:textures/entities/stand_silverchariot.png");
							return preview;
						}
						return null;
					}
				} else {
					if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).GUISelectedEntry).equals("Base")) {
						if (world instanceof Level level) {
							SilverChariotEntity preview = new SilverChariotEntity(JojoworModEntities.SILVER_CHARIOT.get(), level);
							preview.overrideTexture = ResourceLocation.parse("jojowor:textures/entities/stand_silverchariot.png");
							return preview;
						}
						return null;
					}
				}
			}
			// Gold Experience only handles "Base", the same way as Silver Chariot, with the
			// GOLD_EXPERIENCE registry entry and stand_goldexperience.png.
			if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand).equals("Gold Experience")) {
				if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).GUISelectedEntry).equals("")) {
					if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin).equals("Base")) {
						if (world instanceof Level level) {
							GoldExperienceEntity preview = new GoldExperienceEntity(JojoworModEntities.GOLD_EXPERIENCE.get(), level);
							preview.overrideTexture = ResourceLocation.parse("jojowor:textures/entities/stand_goldexperience.png");
							return preview;
						}
						return null;
					}
				} else {
					// Any other GUI entry falls through to the player return.
					if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).GUISelectedEntry).equals("Base")) {
						if (world instanceof Level level) {
							GoldExperienceEntity preview = new GoldExperienceEntity(JojoworModEntities.GOLD_EXPERIENCE.get(), level);
							preview.overrideTexture = ResourceLocation.parse("jojowor:textures/entities/stand_goldexperience.png");
							return preview;
						}
						return null;
					}
				}
			}
			// King Crimson also only handles "Base", textured with stand_kingcrimson.png.
			// Unmatched skins fall through in the same way.
			if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand).equals("King Crimson")) {
				if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).GUISelectedEntry).equals("")) {
					if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin).equals("Base")) {
						if (world instanceof Level level) {
							KingCrimsonEntity preview = new KingCrimsonEntity(JojoworModEntities.KING_CRIMSON.get(), level);
							preview.overrideTexture = ResourceLocation.parse("jojowor:textures/entities/stand_kingcrimson.png");
							return preview;
						}
						return null;
					}
				} else {
					// The GUI "Base" entry gives the same texture as the StandSkin "Base" branch.
					if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).GUISelectedEntry).equals("Base")) {
						if (world instanceof Level level) {
							KingCrimsonEntity preview = new KingCrimsonEntity(JojoworModEntities.KING_CRIMSON.get(), level);
							preview.overrideTexture = ResourceLocation.parse("jojowor:textures/entities/stand_kingcrimson.png");
							return preview;
						}
						return null;
					}
				}
			}
			// For "Test" the skin name picks between two different entity types instead of picking
			// a texture. No overrideTexture is set, so each type renders with whatever texture it
			// has on its own.
			if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand).equals("Test")) {
				// Empty GUI entry: StandSkin "Base" gives a TestDummyEntity, "Mannequin" gives a
				// TestDummyMannequinEntity, and anything else falls through.
				if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).GUISelectedEntry).equals("")) {
					if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin).equals("Base")) {
						// The ternary keeps the same rule as the other branches: no Level means
						// null, not the player.
						return world instanceof Level _level ? new TestDummyEntity(JojoworModEntities.TEST_DUMMY.get(), _level) : null;
					} else if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin).equals("Mannequin")) {
						// TestDummyMannequinEntity comes from its own registry entry,
						// TEST_DUMMY_MANNEQUIN, not from TEST_DUMMY.
						return world instanceof Level _level ? new TestDummyMannequinEntity(JojoworModEntities.TEST_DUMMY_MANNEQUIN.get(), _level) : null;
					}
				} else {
					// GUI entries "Base" and "Mannequin" choose the same two types as the
					// StandSkin chain.
					if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).GUISelectedEntry).equals("Base")) {
						return world instanceof Level _level ? new TestDummyEntity(JojoworModEntities.TEST_DUMMY.get(), _level) : null;
					} else if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).GUISelectedEntry).equals("Mannequin")) {
						// This is the last stand branch, so an unmatched GUI entry here also
						// reaches the final return.
						return world instanceof Level _level ? new TestDummyMannequinEntity(JojoworModEntities.TEST_DUMMY_MANNEQUIN.get(), _level) : null;
					}
				}
			}
		}
		// Reached by non-players and by any player whose PlayerStand or skin name matched no
		// branch. Example: PlayerStand "Silver Chariot" with StandSkin "Manga" and an empty GUI
		// entry returns the player object itself, not null and not a stand.
		return entity;
	}
}
