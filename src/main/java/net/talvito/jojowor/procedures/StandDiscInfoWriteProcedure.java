/*
 * Turns a stand disc item stack into a filled disc, one time only, by writing stand data into its
 * custom-data component. When the stack's CopyStandInfo flag is set, the holder's current stand is
 * copied from their player variables onto the disc, their stand is then cleared, and a disc that
 * captured no stand is swapped for an empty disc. When the flag is unset, the disc gets a fresh
 * starter profile whose stand name is chosen by the disc's item type. Both paths set CompletedDisc
 * first, and that flag gates the whole method, so later calls on the same stack change nothing.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.LevelAccessor;
import net.talvito.jojowor.init.JojoworModItems;
import net.talvito.jojowor.network.JojoworModVariables;

public class StandDiscInfoWriteProcedure {
	/**
	 * The coordinates are used only as the spawn point of the empty disc on the copy path, and
	 * world is needed only for that spawn and for the stand clear.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		// With no entity there are no player variables to read, so nothing is written.
		if (entity == null)
			return;
		String Ability = "";
		// Only players carry the stand variables read below, and a stack that already has
		// CompletedDisc is never overwritten, which keeps a disc's stored stand fixed once it is
		// written.
		if (entity instanceof Player && !(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("CompletedDisc"))) {
			// The copy path snapshots the holder's live stand into the disc.
			if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("CopyStandInfo")) {
				{
					// Each CustomData.update call rewrites the component with one key, so the tag
					// gathers keys one call at a time. CompletedDisc is written first, before any
					// stand data.
					boolean _setval = true;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
						tag.putBoolean("CompletedDisc", _setval);
					});
				}
				{
					// The text fields (stand name, skin, unlocked skins, skills, perks) are copied
					// unchanged from the player's variables.
					String _setval = (entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerStand);
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
						tag.putString("PlayerStand", _setval);
					});
				}
				{
					String _setval = (entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandSkin);
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
						tag.putString("StandSkin", _setval);
					});
				}
				{
					String _setval = (entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandSkinsUnlocked);
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
						tag.putString("StandSkinsUnlocked", _setval);
					});
				}
				{
					String _setval = (entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandSkills);
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
						tag.putString("StandSkills", _setval);
					});
				}
				{
					String _setval = (entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandPerks);
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
						tag.putString("StandPerks", _setval);
					});
				}
				{
					// Level, experience, skill points and the five stats are stored as doubles,
					// the same type that later reads of these keys must use.
					double _setval = (entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandLevel);
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
						tag.putDouble("StandLevel", _setval);
					});
				}
				{
					double _setval = (entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandEXP);
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
						tag.putDouble("StandEXP", _setval);
					});
				}
				{
					double _setval = (entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandMaxEXP);
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
						tag.putDouble("StandMaxEXP", _setval);
					});
				}
				{
					double _setval = (entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandSkillPoints);
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
						tag.putDouble("StandSkillPoints", _setval);
					});
				}
				{
					double _setval = (entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandPower);
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
						tag.putDouble("StandPower", _setval);
					});
				}
				{
					double _setval = (entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandSpeed);
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
						tag.putDouble("StandSpeed", _setval);
					});
				}
				{
					double _setval = (entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandEndurance);
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
						tag.putDouble("StandEndurance", _setval);
					});
				}
				{
					double _setval = (entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandPrecision);
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
						tag.putDouble("StandPrecision", _setval);
					});
				}
				{
					double _setval = (entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandPotential);
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
						tag.putDouble("StandPotential", _setval);
					});
				}
				// Acts as an allow-list of ability names, each followed by a comma and space; only
				// slot values found in it are copied to the disc.
				Ability = "Star Finger, Inhale, Eye Zoom, Time Stop, Sweeping Kick, Greatest High, Emerald Splash, ";
				// contains is a substring test, so a slot holding "Time Stop" passes while a name
				// absent from the list is skipped. A skipped slot's key is not written, so the
				// disc keeps whatever value that key already had.
				if (Ability.contains((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability1a))) {
					{
						String _setval = (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability1a);
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
							tag.putString("Ability1a", _setval);
						});
					}
				}
				if (Ability.contains((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability2a))) {
					{
						String _setval = (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability2a);
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
							tag.putString("Ability2a", _setval);
						});
					}
				}
				if (Ability.contains((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability3a))) {
					{
						String _setval = (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability3a);
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
							tag.putString("Ability3a", _setval);
						});
					}
				}
				if (Ability.contains((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability4a))) {
					{
						String _setval = (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability4a);
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
							tag.putString("Ability4a", _setval);
						});
					}
				}
				if (Ability.contains((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability5a))) {
					{
						String _setval = (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability5a);
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
							tag.putString("Ability5a", _setval);
						});
					}
				}
				if (Ability.contains((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability1b))) {
					{
						String _setval = (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability1b);
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
							tag.putString("Ability1b", _setval);
						});
					}
				}
				if (Ability.contains((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability2b))) {
					{
						String _setval = (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability2b);
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
							tag.putString("Ability2b", _setval);
						});
					}
				}
				if (Ability.contains((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability3b))) {
					{
						String _setval = (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability3b);
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
							tag.putString("Ability3b", _setval);
						});
					}
				}
				if (Ability.contains((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability4b))) {
					{
						String _setval = (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability4b);
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
							tag.putString("Ability4b", _setval);
						});
					}
				}
				if (Ability.contains((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability5b))) {
					{
						String _setval = (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability5b);
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
							tag.putString("Ability5b", _setval);
						});
					}
				}
				// Clears the player's stand only after every field has been read into the disc, so
				// the copy sees the values from before the clear.
				StandClearProcedure.execute(world, entity);
				// Reads back the stand name just copied at the top of this branch; "None" means
				// the player had no stand, so this disc is used up and not kept as a filled one.
				if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("PlayerStand")).equals("None")) {
					(itemstack).shrink(1);
					if (world instanceof ServerLevel _level) {
						// The empty disc drops as a new item entity at the given coordinates
						// instead of being put into an inventory, and it can be picked up after a
						// delay of one tick.
						ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(JojoworModItems.STAND_DISC_EMPTY.get()));
						entityToSpawn.setPickUpDelay(1);
						_level.addFreshEntity(entityToSpawn);
					}
				}
			} else {
				// Reached only when CopyStandInfo is false, so this test always passes. The branch
				// builds a new stand profile instead of copying one.
				if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("CopyStandInfo") == false) {
					{
						boolean _setval = true;
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
							tag.putBoolean("CompletedDisc", _setval);
						});
					}
					// Eight separate item checks, of which at most one matches. A disc of any
					// other item type gets no PlayerStand key from this branch.
					if ((itemstack.getItem() == JojoworModItems.STAND_DISC_STAR_PLATINUM.get())) {
						{
							String _setval = "Star Platinum";
							CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
								tag.putString("PlayerStand", _setval);
							});
						}
					}
					if ((itemstack.getItem() == JojoworModItems.STAND_DISC_THE_WORLD.get())) {
						{
							String _setval = "The World";
							CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
								tag.putString("PlayerStand", _setval);
							});
						}
					}
					if ((itemstack.getItem() == JojoworModItems.STAND_DISC_TEST.get())) {
						{
							String _setval = "Test";
							CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
								tag.putString("PlayerStand", _setval);
							});
						}
					}
					if ((itemstack.getItem() == JojoworModItems.STAND_DISC_GOLD_EXPERIENCE.get())) {
						{
							String _setval = "Gold Experience";
							CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
								tag.putString("PlayerStand", _setval);
							});
						}
					}
					if ((itemstack.getItem() == JojoworModItems.STAND_DISC_KING_CRIMSON.get())) {
						{
							String _setval = "King Crimson";
							CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
								tag.putString("PlayerStand", _setval);
							});
						}
					}
					if ((itemstack.getItem() == JojoworModItems.STAND_DISC_HIEROPHANT_GREEN.get())) {
						{
							String _setval = "Hierophant Green";
							CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
								tag.putString("PlayerStand", _setval);
							});
						}
					}
					if ((itemstack.getItem() == JojoworModItems.STAND_DISC_SILVER_CHARIOT.get())) {
						{
							String _setval = "Silver Chariot";
							CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
								tag.putString("PlayerStand", _setval);
							});
						}
					}
					if ((itemstack.getItem() == JojoworModItems.STAND_DISC_HERMIT_PURPLE.get())) {
						{
							String _setval = "Hermit Purple";
							CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
								tag.putString("PlayerStand", _setval);
							});
						}
					}
					{
						// Starter values follow: skin "Base", unlocked skins "Base, " in the same
						// comma-and-space list form as the ability names above, and no skills or
						// perks.
						String _setval = "Base";
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
							tag.putString("StandSkin", _setval);
						});
					}
					{
						String _setval = "Base, ";
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
							tag.putString("StandSkinsUnlocked", _setval);
						});
					}
					{
						String _setval = "";
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
							tag.putString("StandSkills", _setval);
						});
					}
					{
						String _setval = "";
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
							tag.putString("StandPerks", _setval);
						});
					}
					{
						// A new stand starts at level 1 with 0 of 100 experience.
						double _setval = 1;
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
							tag.putDouble("StandLevel", _setval);
						});
					}
					{
						double _setval = 0;
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
							tag.putDouble("StandEXP", _setval);
						});
					}
					{
						double _setval = 100;
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
							tag.putDouble("StandMaxEXP", _setval);
						});
					}
					{
						// It also starts with 5 skill points to spend.
						double _setval = 5;
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
							tag.putDouble("StandSkillPoints", _setval);
						});
					}
					{
						// Power, speed, endurance, precision and potential all start at 0.
						double _setval = 0;
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
							tag.putDouble("StandPower", _setval);
						});
					}
					{
						double _setval = 0;
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
							tag.putDouble("StandSpeed", _setval);
						});
					}
					{
						double _setval = 0;
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
							tag.putDouble("StandEndurance", _setval);
						});
					}
					{
						double _setval = 0;
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
							tag.putDouble("StandPrecision", _setval);
						});
					}
					{
						double _setval = 0;
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
							tag.putDouble("StandPotential", _setval);
						});
					}
				}
			}
		}
	}
}
