/*
 * Holds the mod's two kinds of persistent state and keeps clients in step with the server.
 * PlayerVariables is a per-player attachment saved through serializeNBT and deserializeNBT, copied
 * field by field when the player entity is cloned, and pushed to the owning client by
 * PlayerVariablesSyncMessage on login, respawn and dimension change. MapVariables is one SavedData
 * object kept in the overworld's data storage; the server sends it to each joining player and,
 * through syncData, to everyone, while the client holds one static copy that SavedDataSyncMessage
 * overwrites in place. Both sync messages are registered in init during common setup and act only
 * on the clientbound flow.
 */
package net.talvito.jojowor.network;

import java.util.function.Supplier;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.common.util.INBTSerializable;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.talvito.jojowor.JojoworMod;
import net.talvito.jojowor.StandSyncManager;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class JojoworModVariables {
	public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, JojoworMod.MODID);
	/**
	 * AttachmentType.serializable makes getData create a new PlayerVariables with its field
	 * initializers on first access, and lets the attachment be written and read with serializeNBT
	 * and deserializeNBT.
	 */
	public static final Supplier<AttachmentType<PlayerVariables>> PLAYER_VARIABLES = ATTACHMENT_TYPES.register("player_variables", () -> AttachmentType.serializable(() -> new PlayerVariables()).build());

	/**
	 * Registers both sync payloads during common setup, alongside the key messages registered by
	 * the other payload classes.
	 */
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		JojoworMod.addNetworkMessage(SavedDataSyncMessage.TYPE, SavedDataSyncMessage.STREAM_CODEC, SavedDataSyncMessage::handleData);
		JojoworMod.addNetworkMessage(PlayerVariablesSyncMessage.TYPE, PlayerVariablesSyncMessage.STREAM_CODEC, PlayerVariablesSyncMessage::handleData);
	}

	/**
	 * Game-bus listeners that copy player state to new entities and push saved values to clients
	 * at the points where a client's copy could be stale.
	 */
	@EventBusSubscriber
	public static class EventBusVariableHandlers {
		/**
		 * A fresh login sends the stored variables so the client starts with the server's values;
		 * the instanceof check keeps the client side from sending anything.
		 */
		@SubscribeEvent
		public static void onPlayerLoggedInSyncPlayerVariables(PlayerEvent.PlayerLoggedInEvent event) {
			if (event.getEntity() instanceof ServerPlayer player)
				player.getData(PLAYER_VARIABLES).syncPlayerVariables(event.getEntity());
		}

		/**
		 * Respawn gives the player a new entity carrying the values copied in clonePlayer, and
		 * this sends them to the client.
		 */
		@SubscribeEvent
		public static void onPlayerRespawnedSyncPlayerVariables(PlayerEvent.PlayerRespawnEvent event) {
			if (event.getEntity() instanceof ServerPlayer player)
				player.getData(PLAYER_VARIABLES).syncPlayerVariables(event.getEntity());
		}

		/**
		 * After a dimension change the same values are sent again, which also rebroadcasts the
		 * stand state through syncPlayerVariables.
		 */
		@SubscribeEvent
		public static void onPlayerChangedDimensionSyncPlayerVariables(PlayerEvent.PlayerChangedDimensionEvent event) {
			if (event.getEntity() instanceof ServerPlayer player)
				player.getData(PLAYER_VARIABLES).syncPlayerVariables(event.getEntity());
		}

		/**
		 * Copies every field from the old player entity into a fresh PlayerVariables and attaches
		 * it to the new entity. The event's death flag is not checked, so cooldowns, stand state
		 * and emote state carry over whatever the cause of the clone. A field added to
		 * PlayerVariables must also be copied here, or it falls back to its initializer value on
		 * respawn.
		 */
		@SubscribeEvent
		public static void clonePlayer(PlayerEvent.Clone event) {
			PlayerVariables original = event.getOriginal().getData(PLAYER_VARIABLES);
			// A new instance, so the new entity never shares a mutable object with the discarded
			// one.
			PlayerVariables clone = new PlayerVariables();
			clone.Ability1a = original.Ability1a;
			clone.Ability1b = original.Ability1b;
			clone.Ability2a = original.Ability2a;
			clone.Ability2b = original.Ability2b;
			clone.Ability3a = original.Ability3a;
			clone.Ability3b = original.Ability3b;
			clone.Ability4a = original.Ability4a;
			clone.Ability4b = original.Ability4b;
			clone.Ability5a = original.Ability5a;
			clone.Ability5b = original.Ability5b;
			clone.AbilityHeld = original.AbilityHeld;
			clone.AuraColor = original.AuraColor;
			clone.BasePerks = original.BasePerks;
			clone.BaseSkills = original.BaseSkills;
			clone.BlockingState = original.BlockingState;
			clone.CurrentGuild = original.CurrentGuild;
			clone.Emote1 = original.Emote1;
			clone.Emote2 = original.Emote2;
			clone.Emote3 = original.Emote3;
			clone.Emote4 = original.Emote4;
			clone.Emote5 = original.Emote5;
			clone.Emote6 = original.Emote6;
			clone.Emote7 = original.Emote7;
			clone.Emote8 = original.Emote8;
			clone.EmoteUsed = original.EmoteUsed;
			clone.GUISelectedEntry = original.GUISelectedEntry;
			clone.PlayerSpecilization = original.PlayerSpecilization;
			clone.PlayerSpecPath = original.PlayerSpecPath;
			clone.PlayerStand = original.PlayerStand;
			clone.SpecPerks = original.SpecPerks;
			clone.SpecSkills = original.SpecSkills;
			clone.StandPerks = original.StandPerks;
			clone.StandSkills = original.StandSkills;
			clone.StandSkin = original.StandSkin;
			clone.StandSkinsUnlocked = original.StandSkinsUnlocked;
			clone.SwitchMode = original.SwitchMode;
			clone.UnlockedEmotes = original.UnlockedEmotes;
			clone.AbilityBar = original.AbilityBar;
			clone.AbilitySlotSelected = original.AbilitySlotSelected;
			clone.AddPlayerSkillPoints = original.AddPlayerSkillPoints;
			clone.BlockedHits = original.BlockedHits;
			clone.BlockingCooldown = original.BlockingCooldown;
			clone.CombatStep = original.CombatStep;
			clone.Cooldown1a = original.Cooldown1a;
			clone.Cooldown1b = original.Cooldown1b;
			clone.Cooldown2a = original.Cooldown2a;
			clone.Cooldown2b = original.Cooldown2b;
			clone.Cooldown3a = original.Cooldown3a;
			clone.Cooldown3b = original.Cooldown3b;
			clone.Cooldown4a = original.Cooldown4a;
			clone.Cooldown4b = original.Cooldown4b;
			clone.Cooldown5a = original.Cooldown5a;
			clone.Cooldown5b = original.Cooldown5b;
			clone.DamageTaken = original.DamageTaken;
			clone.EffectDamageCooldown = original.EffectDamageCooldown;
			clone.EmoteCooldown = original.EmoteCooldown;
			clone.EmotePage = original.EmotePage;
			clone.EmoteX = original.EmoteX;
			clone.EmoteY = original.EmoteY;
			clone.EmoteZ = original.EmoteZ;
			clone.GuardReset = original.GuardReset;
			clone.HeldAbilityCooldown = original.HeldAbilityCooldown;
			clone.HeldAbilityDuration = original.HeldAbilityDuration;
			clone.InputDelay = original.InputDelay;
			clone.MaxBlocks = original.MaxBlocks;
			clone.ParryCooldown = original.ParryCooldown;
			clone.ParryTimer = original.ParryTimer;
			clone.PassiveCooldown = original.PassiveCooldown;
			clone.PilotX = original.PilotX;
			clone.PilotY = original.PilotY;
			clone.PilotZ = original.PilotZ;
			clone.PlayerAgility = original.PlayerAgility;
			clone.PlayerEXP = original.PlayerEXP;
			clone.PlayerIntelligence = original.PlayerIntelligence;
			clone.PlayerLevel = original.PlayerLevel;
			clone.PlayerMaxEXP = original.PlayerMaxEXP;
			clone.PlayerSkillPoints = original.PlayerSkillPoints;
			clone.PlayerSpecMastery = original.PlayerSpecMastery;
			clone.PlayerStrength = original.PlayerStrength;
			clone.PlayerVitality = original.PlayerVitality;
			clone.StandAttackCooldown = original.StandAttackCooldown;
			clone.StandEndurance = original.StandEndurance;
			clone.StandEXP = original.StandEXP;
			clone.StandIdle = original.StandIdle;
			clone.StandLevel = original.StandLevel;
			clone.StandMaxEXP = original.StandMaxEXP;
			clone.StandOffsetX = original.StandOffsetX;
			clone.StandOffsetY = original.StandOffsetY;
			clone.StandOffsetZ = original.StandOffsetZ;
			clone.StandPotential = original.StandPotential;
			clone.StandPower = original.StandPower;
			clone.StandPrecision = original.StandPrecision;
			clone.StandRotation = original.StandRotation;
			clone.StandSkillPoints = original.StandSkillPoints;
			clone.StandSpeed = original.StandSpeed;
			clone.TentacleX = original.TentacleX;
			clone.TentacleY = original.TentacleY;
			clone.TentacleZ = original.TentacleZ;
			clone.AbilityKey1 = original.AbilityKey1;
			clone.AbilityKey2 = original.AbilityKey2;
			clone.AbilityKey3 = original.AbilityKey3;
			clone.AbilityKey4 = original.AbilityKey4;
			clone.AbilityKey5 = original.AbilityKey5;
			clone.AbilityUsed = original.AbilityUsed;
			clone.BlockKey = original.BlockKey;
			clone.GlowingAura = original.GlowingAura;
			clone.HalfSummon = original.HalfSummon;
			clone.HoldingAbility = original.HoldingAbility;
			clone.InstantDespawn = original.InstantDespawn;
			clone.JoinedWorld = original.JoinedWorld;
			clone.ManualResummon = original.ManualResummon;
			clone.NoCooldowns = original.NoCooldowns;
			clone.ShowCooldowns = original.ShowCooldowns;
			clone.StandHalfSummoned = original.StandHalfSummoned;
			clone.StandPiloting = original.StandPiloting;
			clone.StandSummoned = original.StandSummoned;
			clone.StepAssist = original.StepAssist;
			clone.UsingEmote = original.UsingEmote;
			clone.VoiceLines = original.VoiceLines;
			// Replaces whatever attachment the new entity already had; nothing is sent to the
			// client from here, the respawn listener above does that.
			event.getEntity().setData(PLAYER_VARIABLES, clone);
		}

		/**
		 * Sends the current map-wide values to only the joining player; 0 is the only dataType
		 * passed anywhere in the code shown.
		 */
		@SubscribeEvent
		public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
			if (event.getEntity() instanceof ServerPlayer player)
				PacketDistributor.sendToPlayer(player, new SavedDataSyncMessage(0, MapVariables.get(event.getEntity().level())));
		}
	}

	/**
	 * World-wide values persisted as SavedData under DATA_NAME; read and save must use the same
	 * five keys.
	 */
	public static class MapVariables extends SavedData {
		/**
		 * Name of the file in the overworld's data storage; changing it makes the server start
		 * from an empty set of values.
		 */
		public static final String DATA_NAME = "jojowor_mapvars";
		public String AbilityIndex = "";
		public double GlobalCooldownCounter = 0;
		public boolean TimeStopGlobal = false;
		public double TimeStopGlobalDuration = 0;
		public String TimeStopGlobalOrigin = "";

		/**
		 * Factory used by computeIfAbsent when the saved file exists: builds an instance with
		 * defaults, then overwrites every field from the tag.
		 */
		public static MapVariables load(CompoundTag tag, HolderLookup.Provider lookupProvider) {
			MapVariables data = new MapVariables();
			data.read(tag, lookupProvider);
			return data;
		}

		/**
		 * A missing key reads as an empty string, 0 or false, which equal the field initializers
		 * here, so a file without a key keeps the default value.
		 */
		public void read(CompoundTag nbt, HolderLookup.Provider lookupProvider) {
			AbilityIndex = nbt.getString("AbilityIndex");
			GlobalCooldownCounter = nbt.getDouble("GlobalCooldownCounter");
			TimeStopGlobal = nbt.getBoolean("TimeStopGlobal");
			TimeStopGlobalDuration = nbt.getDouble("TimeStopGlobalDuration");
			TimeStopGlobalOrigin = nbt.getString("TimeStopGlobalOrigin");
		}

		/**
		 * Writes into the supplied tag and returns it; the sync codec calls this too, so clients
		 * receive the same tag that goes to disk.
		 */
		@Override
		public CompoundTag save(CompoundTag nbt, HolderLookup.Provider lookupProvider) {
			nbt.putString("AbilityIndex", AbilityIndex);
			nbt.putDouble("GlobalCooldownCounter", GlobalCooldownCounter);
			nbt.putBoolean("TimeStopGlobal", TimeStopGlobal);
			nbt.putDouble("TimeStopGlobalDuration", TimeStopGlobalDuration);
			nbt.putString("TimeStopGlobalOrigin", TimeStopGlobalOrigin);
			return nbt;
		}

		/**
		 * Marks the data dirty so the server writes it on its next save, then broadcasts it to
		 * every connected player. On a client-side level only the local copy is flagged and
		 * nothing is sent. Field changes reach disk and other clients only through this call or
		 * the login send.
		 */
		public void syncData(LevelAccessor world) {
			this.setDirty();
			if (world instanceof Level && !world.isClientSide())
				PacketDistributor.sendToAllPlayers(new SavedDataSyncMessage(0, this));
		}

		/**
		 * Single client copy returned by get for any non-server accessor; SavedDataSyncMessage
		 * overwrites its fields in place, so references to it stay current.
		 */
		static MapVariables clientSide = new MapVariables();

		/**
		 * Server accessors always resolve to the overworld's storage, so every dimension shares
		 * one instance; computeIfAbsent creates it through MapVariables::new when no saved file
		 * exists. Any other accessor, such as a client level, gets clientSide.
		 */
		public static MapVariables get(LevelAccessor world) {
			if (world instanceof ServerLevelAccessor serverLevelAcc) {
				return serverLevelAcc.getLevel().getServer().getLevel(Level.OVERWORLD).getDataStorage().computeIfAbsent(new SavedData.Factory<>(MapVariables::new, MapVariables::load), DATA_NAME);
			} else {
				return clientSide;
			}
		}
	}

	/**
	 * Clientbound payload carrying a SavedData snapshot; dataType is written and read, but the
	 * decoder always rebuilds the data as MapVariables.
	 */
	public record SavedDataSyncMessage(int dataType, SavedData data) implements CustomPacketPayload {
		public static final Type<SavedDataSyncMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(JojoworMod.MODID, "saved_data_sync"));
		/**
		 * Encodes the int type, then the data's saved tag when data is present.
		 */
		public static final StreamCodec<RegistryFriendlyByteBuf, SavedDataSyncMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, SavedDataSyncMessage message) -> {
			buffer.writeInt(message.dataType);
			if (message.data != null)
				buffer.writeNbt(message.data.save(new CompoundTag(), buffer.registryAccess()));
		}, (RegistryFriendlyByteBuf buffer) -> {
			int dataType = buffer.readInt();
			CompoundTag nbt = buffer.readNbt();
			SavedData data = null;
			// A null tag leaves data null, and handleData then skips the message.
			if (nbt != null) {
				data = new MapVariables();
				((MapVariables) data).read(nbt, buffer.registryAccess());
			}
			return new SavedDataSyncMessage(dataType, data);
		});

		@Override
		public Type<SavedDataSyncMessage> type() {
			return TYPE;
		}

		/**
		 * Instead of replacing clientSide, the received data is saved back to a tag and read into
		 * the existing client instance, so all five fields are overwritten at once.
		 */
		public static void handleData(final SavedDataSyncMessage message, final IPayloadContext context) {
			// Serverbound copies and empty payloads are ignored; a failure in the queued work
			// disconnects with the exception's message.
			if (context.flow() == PacketFlow.CLIENTBOUND && message.data != null) {
				context.enqueueWork(() -> MapVariables.clientSide.read(message.data.save(new CompoundTag(), context.player().registryAccess()), context.player().registryAccess())).exceptionally(e -> {
					context.connection().disconnect(Component.literal(e.getMessage()));
					return null;
				});
			}
		}
	}

	/**
	 * Per-player state, initialized to the values a new player starts with. Strings hold names and
	 * lists, doubles hold counters, cooldowns and coordinates, and booleans hold flags; each field
	 * has a matching key in serializeNBT and deserializeNBT and a copy line in clonePlayer, and
	 * all of them must be kept in step.
	 */
	public static class PlayerVariables implements INBTSerializable<CompoundTag> {
		public String Ability1a = "None";
		public String Ability1b = "None";
		public String Ability2a = "None";
		public String Ability2b = "None";
		public String Ability3a = "None";
		public String Ability3b = "None";
		public String Ability4a = "None";
		public String Ability4b = "None";
		public String Ability5a = "None";
		public String Ability5b = "None";
		public String AbilityHeld = "";
		public String AuraColor = "";
		public String BasePerks = "";
		public String BaseSkills = "";
		public String BlockingState = "";
		public String CurrentGuild = "None";
		public String Emote1 = "None";
		public String Emote2 = "None";
		public String Emote3 = "None";
		public String Emote4 = "None";
		public String Emote5 = "None";
		public String Emote6 = "None";
		public String Emote7 = "None";
		public String Emote8 = "None";
		public String EmoteUsed = "";
		public String GUISelectedEntry = "";
		public String PlayerSpecilization = "None";
		public String PlayerSpecPath = "";
		/**
		 * Passed along with StandSummoned and StandSkin to StandSyncManager each time the
		 * variables are synced.
		 */
		public String PlayerStand = "None";
		public String SpecPerks = "";
		public String SpecSkills = "";
		public String StandPerks = "";
		public String StandSkills = "";
		public String StandSkin = "Base";
		public String StandSkinsUnlocked = "Base, ";
		public String SwitchMode = "Keybind";
		public String UnlockedEmotes = "";
		/**
		 * Starts at 1 rather than 0; a tag that lacks this key reads back as 0, not 1.
		 */
		public double AbilityBar = 1;
		public double AbilitySlotSelected = 0;
		public double AddPlayerSkillPoints = 1;
		public double BlockedHits = 0;
		public double BlockingCooldown = 0;
		public double CombatStep = 1;
		public double Cooldown1a = 0;
		public double Cooldown1b = 0;
		public double Cooldown2a = 0;
		public double Cooldown2b = 0;
		public double Cooldown3a = 0;
		public double Cooldown3b = 0;
		public double Cooldown4a = 0;
		public double Cooldown4b = 0;
		public double Cooldown5a = 0;
		public double Cooldown5b = 0;
		public double DamageTaken = 0;
		public double EffectDamageCooldown = 0;
		public double EmoteCooldown = 0;
		public double EmotePage = 1;
		public double EmoteX = 0;
		public double EmoteY = 0;
		public double EmoteZ = 0;
		public double GuardReset = 0;
		public double HeldAbilityCooldown = 0;
		public double HeldAbilityDuration = 0;
		public double InputDelay = 0;
		public double MaxBlocks = 5;
		public double ParryCooldown = 0;
		public double ParryTimer = 0;
		public double PassiveCooldown = 0;
		public double PilotX = 0;
		public double PilotY = 0;
		public double PilotZ = 0;
		public double PlayerAgility = 0;
		public double PlayerEXP = 0;
		public double PlayerIntelligence = 0;
		/**
		 * Level and max EXP start at 1 and 100; like every non-zero default they only hold for a
		 * fresh instance, not for a tag missing the key.
		 */
		public double PlayerLevel = 1;
		public double PlayerMaxEXP = 100;
		public double PlayerSkillPoints = 5;
		public double PlayerSpecMastery = 0;
		public double PlayerStrength = 0;
		public double PlayerVitality = 0;
		public double StandAttackCooldown = 0;
		public double StandEndurance = 0;
		public double StandEXP = 0;
		public double StandIdle = 0;
		public double StandLevel = 1;
		public double StandMaxEXP = 100;
		public double StandOffsetX = 0.75;
		public double StandOffsetY = 0.5;
		public double StandOffsetZ = -0.75;
		public double StandPotential = 0;
		public double StandPower = 0;
		public double StandPrecision = 0;
		public double StandRotation = 0;
		public double StandSkillPoints = 5;
		public double StandSpeed = 0;
		public double TentacleX = 0;
		public double TentacleY = 0;
		public double TentacleZ = 0;
		public boolean AbilityKey1 = false;
		public boolean AbilityKey2 = false;
		public boolean AbilityKey3 = false;
		public boolean AbilityKey4 = false;
		public boolean AbilityKey5 = false;
		public boolean AbilityUsed = false;
		public boolean BlockKey = false;
		public boolean GlowingAura = false;
		public boolean HalfSummon = false;
		public boolean HoldingAbility = false;
		public boolean InstantDespawn = false;
		public boolean JoinedWorld = false;
		public boolean ManualResummon = false;
		public boolean NoCooldowns = false;
		/**
		 * One of the two flags that start true; a tag without its key turns it off on load.
		 */
		public boolean ShowCooldowns = true;
		public boolean StandHalfSummoned = false;
		public boolean StandPiloting = false;
		public boolean StandSummoned = false;
		public boolean StepAssist = false;
		public boolean UsingEmote = false;
		public boolean VoiceLines = true;

		/**
		 * Stores every field under a key spelled exactly like the field, strings first, then
		 * doubles, then booleans. deserializeNBT reads the same keys, so a key renamed on one side
		 * drops that value from saves and from the client sync.
		 */
		@Override
		public CompoundTag serializeNBT(HolderLookup.Provider lookupProvider) {
			CompoundTag nbt = new CompoundTag();
			nbt.putString("Ability1a", Ability1a);
			nbt.putString("Ability1b", Ability1b);
			nbt.putString("Ability2a", Ability2a);
			nbt.putString("Ability2b", Ability2b);
			nbt.putString("Ability3a", Ability3a);
			nbt.putString("Ability3b", Ability3b);
			nbt.putString("Ability4a", Ability4a);
			nbt.putString("Ability4b", Ability4b);
			nbt.putString("Ability5a", Ability5a);
			nbt.putString("Ability5b", Ability5b);
			nbt.putString("AbilityHeld", AbilityHeld);
			nbt.putString("AuraColor", AuraColor);
			nbt.putString("BasePerks", BasePerks);
			nbt.putString("BaseSkills", BaseSkills);
			nbt.putString("BlockingState", BlockingState);
			nbt.putString("CurrentGuild", CurrentGuild);
			nbt.putString("Emote1", Emote1);
			nbt.putString("Emote2", Emote2);
			nbt.putString("Emote3", Emote3);
			nbt.putString("Emote4", Emote4);
			nbt.putString("Emote5", Emote5);
			nbt.putString("Emote6", Emote6);
			nbt.putString("Emote7", Emote7);
			nbt.putString("Emote8", Emote8);
			nbt.putString("EmoteUsed", EmoteUsed);
			nbt.putString("GUISelectedEntry", GUISelectedEntry);
			nbt.putString("PlayerSpecilization", PlayerSpecilization);
			nbt.putString("PlayerSpecPath", PlayerSpecPath);
			nbt.putString("PlayerStand", PlayerStand);
			nbt.putString("SpecPerks", SpecPerks);
			nbt.putString("SpecSkills", SpecSkills);
			nbt.putString("StandPerks", StandPerks);
			nbt.putString("StandSkills", StandSkills);
			nbt.putString("StandSkin", StandSkin);
			nbt.putString("StandSkinsUnlocked", StandSkinsUnlocked);
			nbt.putString("SwitchMode", SwitchMode);
			nbt.putString("UnlockedEmotes", UnlockedEmotes);
			// Counts such as levels and points are stored as NBT doubles, so a value of 3
			// round-trips as 3.0.
			nbt.putDouble("AbilityBar", AbilityBar);
			nbt.putDouble("AbilitySlotSelected", AbilitySlotSelected);
			nbt.putDouble("AddPlayerSkillPoints", AddPlayerSkillPoints);
			nbt.putDouble("BlockedHits", BlockedHits);
			nbt.putDouble("BlockingCooldown", BlockingCooldown);
			nbt.putDouble("CombatStep", CombatStep);
			nbt.putDouble("Cooldown1a", Cooldown1a);
			nbt.putDouble("Cooldown1b", Cooldown1b);
			nbt.putDouble("Cooldown2a", Cooldown2a);
			nbt.putDouble("Cooldown2b", Cooldown2b);
			nbt.putDouble("Cooldown3a", Cooldown3a);
			nbt.putDouble("Cooldown3b", Cooldown3b);
			nbt.putDouble("Cooldown4a", Cooldown4a);
			nbt.putDouble("Cooldown4b", Cooldown4b);
			nbt.putDouble("Cooldown5a", Cooldown5a);
			nbt.putDouble("Cooldown5b", Cooldown5b);
			nbt.putDouble("DamageTaken", DamageTaken);
			nbt.putDouble("EffectDamageCooldown", EffectDamageCooldown);
			nbt.putDouble("EmoteCooldown", EmoteCooldown);
			nbt.putDouble("EmotePage", EmotePage);
			nbt.putDouble("EmoteX", EmoteX);
			nbt.putDouble("EmoteY", EmoteY);
			nbt.putDouble("EmoteZ", EmoteZ);
			nbt.putDouble("GuardReset", GuardReset);
			nbt.putDouble("HeldAbilityCooldown", HeldAbilityCooldown);
			nbt.putDouble("HeldAbilityDuration", HeldAbilityDuration);
			nbt.putDouble("InputDelay", InputDelay);
			nbt.putDouble("MaxBlocks", MaxBlocks);
			nbt.putDouble("ParryCooldown", ParryCooldown);
			nbt.putDouble("ParryTimer", ParryTimer);
			nbt.putDouble("PassiveCooldown", PassiveCooldown);
			nbt.putDouble("PilotX", PilotX);
			nbt.putDouble("PilotY", PilotY);
			nbt.putDouble("PilotZ", PilotZ);
			nbt.putDouble("PlayerAgility", PlayerAgility);
			nbt.putDouble("PlayerEXP", PlayerEXP);
			nbt.putDouble("PlayerIntelligence", PlayerIntelligence);
			nbt.putDouble("PlayerLevel", PlayerLevel);
			nbt.putDouble("PlayerMaxEXP", PlayerMaxEXP);
			nbt.putDouble("PlayerSkillPoints", PlayerSkillPoints);
			nbt.putDouble("PlayerSpecMastery", PlayerSpecMastery);
			nbt.putDouble("PlayerStrength", PlayerStrength);
			nbt.putDouble("PlayerVitality", PlayerVitality);
			nbt.putDouble("StandAttackCooldown", StandAttackCooldown);
			nbt.putDouble("StandEndurance", StandEndurance);
			nbt.putDouble("StandEXP", StandEXP);
			nbt.putDouble("StandIdle", StandIdle);
			nbt.putDouble("StandLevel", StandLevel);
			nbt.putDouble("StandMaxEXP", StandMaxEXP);
			nbt.putDouble("StandOffsetX", StandOffsetX);
			nbt.putDouble("StandOffsetY", StandOffsetY);
			nbt.putDouble("StandOffsetZ", StandOffsetZ);
			nbt.putDouble("StandPotential", StandPotential);
			nbt.putDouble("StandPower", StandPower);
			nbt.putDouble("StandPrecision", StandPrecision);
			nbt.putDouble("StandRotation", StandRotation);
			nbt.putDouble("StandSkillPoints", StandSkillPoints);
			nbt.putDouble("StandSpeed", StandSpeed);
			nbt.putDouble("TentacleX", TentacleX);
			nbt.putDouble("TentacleY", TentacleY);
			nbt.putDouble("TentacleZ", TentacleZ);
			// putBoolean stores each flag as a byte, 1 for true and 0 for false.
			nbt.putBoolean("AbilityKey1", AbilityKey1);
			nbt.putBoolean("AbilityKey2", AbilityKey2);
			nbt.putBoolean("AbilityKey3", AbilityKey3);
			nbt.putBoolean("AbilityKey4", AbilityKey4);
			nbt.putBoolean("AbilityKey5", AbilityKey5);
			nbt.putBoolean("AbilityUsed", AbilityUsed);
			nbt.putBoolean("BlockKey", BlockKey);
			nbt.putBoolean("GlowingAura", GlowingAura);
			nbt.putBoolean("HalfSummon", HalfSummon);
			nbt.putBoolean("HoldingAbility", HoldingAbility);
			nbt.putBoolean("InstantDespawn", InstantDespawn);
			nbt.putBoolean("JoinedWorld", JoinedWorld);
			nbt.putBoolean("ManualResummon", ManualResummon);
			nbt.putBoolean("NoCooldowns", NoCooldowns);
			nbt.putBoolean("ShowCooldowns", ShowCooldowns);
			nbt.putBoolean("StandHalfSummoned", StandHalfSummoned);
			nbt.putBoolean("StandPiloting", StandPiloting);
			nbt.putBoolean("StandSummoned", StandSummoned);
			nbt.putBoolean("StepAssist", StepAssist);
			nbt.putBoolean("UsingEmote", UsingEmote);
			nbt.putBoolean("VoiceLines", VoiceLines);
			return nbt;
		}

		/**
		 * Overwrites every field from the tag. A key absent from the tag yields an empty string, 0
		 * or false instead of the initializer: a tag without PlayerLevel leaves it at 0 rather
		 * than 1, and one without VoiceLines turns it off. A tag written by serializeNBT always
		 * holds all keys, so a full round trip keeps every value.
		 */
		@Override
		public void deserializeNBT(HolderLookup.Provider lookupProvider, CompoundTag nbt) {
			Ability1a = nbt.getString("Ability1a");
			Ability1b = nbt.getString("Ability1b");
			Ability2a = nbt.getString("Ability2a");
			Ability2b = nbt.getString("Ability2b");
			Ability3a = nbt.getString("Ability3a");
			Ability3b = nbt.getString("Ability3b");
			Ability4a = nbt.getString("Ability4a");
			Ability4b = nbt.getString("Ability4b");
			Ability5a = nbt.getString("Ability5a");
			Ability5b = nbt.getString("Ability5b");
			AbilityHeld = nbt.getString("AbilityHeld");
			AuraColor = nbt.getString("AuraColor");
			BasePerks = nbt.getString("BasePerks");
			BaseSkills = nbt.getString("BaseSkills");
			BlockingState = nbt.getString("BlockingState");
			CurrentGuild = nbt.getString("CurrentGuild");
			Emote1 = nbt.getString("Emote1");
			Emote2 = nbt.getString("Emote2");
			Emote3 = nbt.getString("Emote3");
			Emote4 = nbt.getString("Emote4");
			Emote5 = nbt.getString("Emote5");
			Emote6 = nbt.getString("Emote6");
			Emote7 = nbt.getString("Emote7");
			Emote8 = nbt.getString("Emote8");
			EmoteUsed = nbt.getString("EmoteUsed");
			GUISelectedEntry = nbt.getString("GUISelectedEntry");
			PlayerSpecilization = nbt.getString("PlayerSpecilization");
			PlayerSpecPath = nbt.getString("PlayerSpecPath");
			PlayerStand = nbt.getString("PlayerStand");
			SpecPerks = nbt.getString("SpecPerks");
			SpecSkills = nbt.getString("SpecSkills");
			StandPerks = nbt.getString("StandPerks");
			StandSkills = nbt.getString("StandSkills");
			StandSkin = nbt.getString("StandSkin");
			StandSkinsUnlocked = nbt.getString("StandSkinsUnlocked");
			SwitchMode = nbt.getString("SwitchMode");
			UnlockedEmotes = nbt.getString("UnlockedEmotes");
			// Doubles come back exactly as written, fractional values such as StandOffsetX 0.75
			// included.
			AbilityBar = nbt.getDouble("AbilityBar");
			AbilitySlotSelected = nbt.getDouble("AbilitySlotSelected");
			AddPlayerSkillPoints = nbt.getDouble("AddPlayerSkillPoints");
			BlockedHits = nbt.getDouble("BlockedHits");
			BlockingCooldown = nbt.getDouble("BlockingCooldown");
			CombatStep = nbt.getDouble("CombatStep");
			Cooldown1a = nbt.getDouble("Cooldown1a");
			Cooldown1b = nbt.getDouble("Cooldown1b");
			Cooldown2a = nbt.getDouble("Cooldown2a");
			Cooldown2b = nbt.getDouble("Cooldown2b");
			Cooldown3a = nbt.getDouble("Cooldown3a");
			Cooldown3b = nbt.getDouble("Cooldown3b");
			Cooldown4a = nbt.getDouble("Cooldown4a");
			Cooldown4b = nbt.getDouble("Cooldown4b");
			Cooldown5a = nbt.getDouble("Cooldown5a");
			Cooldown5b = nbt.getDouble("Cooldown5b");
			DamageTaken = nbt.getDouble("DamageTaken");
			EffectDamageCooldown = nbt.getDouble("EffectDamageCooldown");
			EmoteCooldown = nbt.getDouble("EmoteCooldown");
			EmotePage = nbt.getDouble("EmotePage");
			EmoteX = nbt.getDouble("EmoteX");
			EmoteY = nbt.getDouble("EmoteY");
			EmoteZ = nbt.getDouble("EmoteZ");
			GuardReset = nbt.getDouble("GuardReset");
			HeldAbilityCooldown = nbt.getDouble("HeldAbilityCooldown");
			HeldAbilityDuration = nbt.getDouble("HeldAbilityDuration");
			InputDelay = nbt.getDouble("InputDelay");
			MaxBlocks = nbt.getDouble("MaxBlocks");
			ParryCooldown = nbt.getDouble("ParryCooldown");
			ParryTimer = nbt.getDouble("ParryTimer");
			PassiveCooldown = nbt.getDouble("PassiveCooldown");
			PilotX = nbt.getDouble("PilotX");
			PilotY = nbt.getDouble("PilotY");
			PilotZ = nbt.getDouble("PilotZ");
			PlayerAgility = nbt.getDouble("PlayerAgility");
			PlayerEXP = nbt.getDouble("PlayerEXP");
			PlayerIntelligence = nbt.getDouble("PlayerIntelligence");
			PlayerLevel = nbt.getDouble("PlayerLevel");
			PlayerMaxEXP = nbt.getDouble("PlayerMaxEXP");
			PlayerSkillPoints = nbt.getDouble("PlayerSkillPoints");
			PlayerSpecMastery = nbt.getDouble("PlayerSpecMastery");
			PlayerStrength = nbt.getDouble("PlayerStrength");
			PlayerVitality = nbt.getDouble("PlayerVitality");
			StandAttackCooldown = nbt.getDouble("StandAttackCooldown");
			StandEndurance = nbt.getDouble("StandEndurance");
			StandEXP = nbt.getDouble("StandEXP");
			StandIdle = nbt.getDouble("StandIdle");
			StandLevel = nbt.getDouble("StandLevel");
			StandMaxEXP = nbt.getDouble("StandMaxEXP");
			StandOffsetX = nbt.getDouble("StandOffsetX");
			StandOffsetY = nbt.getDouble("StandOffsetY");
			StandOffsetZ = nbt.getDouble("StandOffsetZ");
			StandPotential = nbt.getDouble("StandPotential");
			StandPower = nbt.getDouble("StandPower");
			StandPrecision = nbt.getDouble("StandPrecision");
			StandRotation = nbt.getDouble("StandRotation");
			StandSkillPoints = nbt.getDouble("StandSkillPoints");
			StandSpeed = nbt.getDouble("StandSpeed");
			TentacleX = nbt.getDouble("TentacleX");
			TentacleY = nbt.getDouble("TentacleY");
			TentacleZ = nbt.getDouble("TentacleZ");
			AbilityKey1 = nbt.getBoolean("AbilityKey1");
			AbilityKey2 = nbt.getBoolean("AbilityKey2");
			AbilityKey3 = nbt.getBoolean("AbilityKey3");
			AbilityKey4 = nbt.getBoolean("AbilityKey4");
			AbilityKey5 = nbt.getBoolean("AbilityKey5");
			AbilityUsed = nbt.getBoolean("AbilityUsed");
			BlockKey = nbt.getBoolean("BlockKey");
			GlowingAura = nbt.getBoolean("GlowingAura");
			HalfSummon = nbt.getBoolean("HalfSummon");
			HoldingAbility = nbt.getBoolean("HoldingAbility");
			InstantDespawn = nbt.getBoolean("InstantDespawn");
			JoinedWorld = nbt.getBoolean("JoinedWorld");
			ManualResummon = nbt.getBoolean("ManualResummon");
			NoCooldowns = nbt.getBoolean("NoCooldowns");
			ShowCooldowns = nbt.getBoolean("ShowCooldowns");
			StandHalfSummoned = nbt.getBoolean("StandHalfSummoned");
			StandPiloting = nbt.getBoolean("StandPiloting");
			StandSummoned = nbt.getBoolean("StandSummoned");
			StepAssist = nbt.getBoolean("StepAssist");
			UsingEmote = nbt.getBoolean("UsingEmote");
			VoiceLines = nbt.getBoolean("VoiceLines");
		}

		// The stand state goes to the players nearby as well, so their stand caches follow every change.
		public void syncPlayerVariables(Entity entity) {
			// Sends the full variable set to the owning player only, then hands PlayerStand,
			// StandSummoned and StandSkin to StandSyncManager; calls with any entity that is not a
			// ServerPlayer send nothing.
			if (entity instanceof ServerPlayer serverPlayer) {
				PacketDistributor.sendToPlayer(serverPlayer, new PlayerVariablesSyncMessage(this));
				StandSyncManager.broadcastStandState(serverPlayer, PlayerStand, StandSummoned, StandSkin);
			}
		}
	}

	/**
	 * Clientbound payload wrapping a whole PlayerVariables; the codec writes its serializeNBT tag
	 * and the decoder fills a new instance with deserializeNBT.
	 */
	public record PlayerVariablesSyncMessage(PlayerVariables data) implements CustomPacketPayload {
		public static final Type<PlayerVariablesSyncMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(JojoworMod.MODID, "player_variables_sync"));
		public static final StreamCodec<RegistryFriendlyByteBuf, PlayerVariablesSyncMessage> STREAM_CODEC = StreamCodec.of(
				(RegistryFriendlyByteBuf buffer, PlayerVariablesSyncMessage message) -> buffer.writeNbt(message.data().serializeNBT(buffer.registryAccess())), (RegistryFriendlyByteBuf buffer) -> {
					// Decoding into a fresh instance means any key missing from the tag falls to
					// the empty, 0 or false values described at deserializeNBT.
					PlayerVariablesSyncMessage message = new PlayerVariablesSyncMessage(new PlayerVariables());
					message.data.deserializeNBT(buffer.registryAccess(), buffer.readNbt());
					return message;
				});

		@Override
		public Type<PlayerVariablesSyncMessage> type() {
			return TYPE;
		}

		/**
		 * Copies the received values into the client player's existing attachment by serializing
		 * and deserializing, instead of swapping the attachment object, so every field is
		 * overwritten. Serverbound copies are ignored, and a failure in the queued work
		 * disconnects with the exception's message.
		 */
		public static void handleData(final PlayerVariablesSyncMessage message, final IPayloadContext context) {
			if (context.flow() == PacketFlow.CLIENTBOUND && message.data != null) {
				context.enqueueWork(() -> context.player().getData(PLAYER_VARIABLES).deserializeNBT(context.player().registryAccess(), message.data.serializeNBT(context.player().registryAccess()))).exceptionally(e -> {
					context.connection().disconnect(Component.literal(e.getMessage()));
					return null;
				});
			}
		}
	}
}
