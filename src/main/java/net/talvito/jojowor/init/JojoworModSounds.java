/*
 * Declares the mod's sound events through NeoForge deferred registration: one DeferredRegister
 * tied to the sound-event registry under the "jojowor" namespace, plus one public static
 * DeferredHolder per sound. Each holder pairs a registry name with a supplier that builds a
 * variable-range SoundEvent whose location repeats that same name, so the registry id and the
 * sounds.json key match. Nothing is built while the class loads. The suppliers run only after
 * REGISTRY is attached to the mod event bus and the registry event fires, and only after that can
 * code call get() on a holder to play a sound.
 */
package net.talvito.jojowor.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Holds only static final state and has no methods, so the set of sounds is fixed once the class
 * is loaded, and callers reach each sound only through these holders.
 */
public class JojoworModSounds {
	/**
	 * Must stay above every holder, because each initializer calls REGISTRY.register by its simple
	 * name. Moving it below them is an illegal forward reference and will not compile. Its
	 * register(IEventBus) method has to be called during mod construction, before the sound
	 * registry event, or every holder here stays unbound and get() throws.
	 */
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(Registries.SOUND_EVENT, "jojowor");
	/**
	 * register stores the supplier without calling it and returns a holder whose id is
	 * "jojowor:whoosh". Registering the same name twice on this register throws during class
	 * initialization, so each new entry needs a unique name.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> WHOOSH = REGISTRY.register("whoosh",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("jojowor", "whoosh")));
	// Generic combat
	public static final DeferredHolder<SoundEvent, SoundEvent> BASIC_HIT = REGISTRY.register("basic_hit",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("jojowor", "basic_hit")));
	/**
	 * Variable range means the audible distance follows the volume the sound is played at. At
	 * volume 1 or below it is 16 blocks, and at volume 2 it is 2 × 16 = 32 blocks, so callers
	 * control reach through the volume argument.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> KING_CRIMSON_SUMMON = REGISTRY.register("king_crimson_summon",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("jojowor", "king_crimson_summon")));
	/**
	 * The path passed to fromNamespaceAndPath may contain only lowercase letters, digits and _ - .
	 * /, or the call throws. Because the call sits inside the supplier, a bad path shows up only
	 * when the registry event fires, not when the class loads.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> GOLD_EXPERIENCE_SUMMON = REGISTRY.register("gold_experience_summon",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("jojowor", "gold_experience_summon")));
	/**
	 * The location is the key the client looks up in the mod's sounds.json. Without a matching
	 * entry the event still registers, but playing it finds no sound files.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> STAND_HIT = REGISTRY.register("stand_hit",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("jojowor", "stand_hit")));
	/**
	 * After registration, get() returns the one SoundEvent instance the registry holds, so every
	 * caller that plays this sound shares the same object.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> PARRY = REGISTRY.register("parry",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("jojowor", "parry")));
	/**
	 * The registry name and the location path are typed twice per entry. Editing one without the
	 * other gives the sound two different ids, one in the registry and one for the asset lookup.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> STAND_PARRY = REGISTRY.register("stand_parry",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("jojowor", "stand_parry")));
	/**
	 * Entries are added to the register in field order, and that is the order in which their
	 * suppliers run when the registry event fires.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> GUARD_BREAK = REGISTRY.register("guard_break",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("jojowor", "guard_break")));
	/**
	 * A holder's id is fixed when the field initializes, so it can be read before registration;
	 * only get() needs the registry event to have run.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> STAND_JUMP = REGISTRY.register("stand_jump",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("jojowor", "stand_jump")));
	/**
	 * Section comments in this class only group entries for reading. Every field, whatever its
	 * section, goes into the same REGISTRY and namespace.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> STAND_SUMMON = REGISTRY.register("stand_summon",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("jojowor", "stand_summon")));
	// Disc / stand item
	public static final DeferredHolder<SoundEvent, SoundEvent> DISC_REMOVE = REGISTRY.register("disc_remove",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("jojowor", "disc_remove")));
	/**
	 * Paired names such as insert and remove are two separate events. Nothing here links them, so
	 * callers choose which one to play.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> DISC_INSERT = REGISTRY.register("disc_insert",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("jojowor", "disc_insert")));
	/**
	 * Follows the same pattern as every other entry: unique name, identical path, variable range.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> ARROW_USE = REGISTRY.register("arrow_use",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("jojowor", "arrow_use")));
	// Time abilities
	public static final DeferredHolder<SoundEvent, SoundEvent> TIME_SKIP = REGISTRY.register("time_skip",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("jojowor", "time_skip")));
	/**
	 * Two names that differ only by prefix still give two independent events, even if sounds.json
	 * points both at the same files.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> TW_TIMESTOP = REGISTRY.register("tw_timestop",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("jojowor", "tw_timestop")));
	/**
	 * Like the entry above, it is a plain SoundEvent with no timing or duration, so any link to
	 * gameplay length lives in the code that plays it.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> SP_TIMESTOP = REGISTRY.register("sp_timestop",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("jojowor", "sp_timestop")));
	/**
	 * Uses the same builder as the others; nothing here separates one-shot effects from longer
	 * sounds.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> TIME_RESUME = REGISTRY.register("time_resume",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("jojowor", "time_resume")));
	// Songs
	public static final DeferredHolder<SoundEvent, SoundEvent> SONO_CHI_NO_SADAME = REGISTRY.register("sono_chi_no_sadame",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("jojowor", "sono_chi_no_sadame")));
	/**
	 * The SoundEvent holds no length or streaming setting. Whether a long track streams is set by
	 * the "stream" flag of its sounds.json entry.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> BLOODY_STREAM = REGISTRY.register("bloody_stream",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("jojowor", "bloody_stream")));
	/**
	 * Registered alongside short effects with the same range rule, so a long track played at
	 * volume 1 is heard only within 16 blocks.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> STAND_PROUD = REGISTRY.register("stand_proud",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("jojowor", "stand_proud")));
	// Stand discs
	public static final DeferredHolder<SoundEvent, SoundEvent> DISC_STARPLATINUM = REGISTRY.register("disc_starplatinum",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("jojowor", "disc_starplatinum")));
	/**
	 * Each disc_ name is its own registry id; the register checks only for exact name matches.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> DISC_THEWORLD = REGISTRY.register("disc_theworld",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("jojowor", "disc_theworld")));
	// Star Platinum voices
	public static final DeferredHolder<SoundEvent, SoundEvent> SP_ORALONG = REGISTRY.register("sp_oralong",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("jojowor", "sp_oralong")));
	/**
	 * Names built from similar syllables are still distinct strings, and each gets its own holder.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> SP_ORAORA = REGISTRY.register("sp_oraora",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("jojowor", "sp_oraora")));
	public static final DeferredHolder<SoundEvent, SoundEvent> SP_ORAHEAVY = REGISTRY.register("sp_oraheavy",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("jojowor", "sp_oraheavy")));
	public static final DeferredHolder<SoundEvent, SoundEvent> SP_STARFINGER = REGISTRY.register("sp_starfinger",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("jojowor", "sp_starfinger")));
	/**
	 * get() throws on this holder, as on any other, if it is called before the registry event.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> SP_STARPLATINUM = REGISTRY.register("sp_starplatinum",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("jojowor", "sp_starplatinum")));
	/**
	 * Numbered names are separate events. Choosing between them, for example at random, is up to
	 * the caller.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> SP_ORA1 = REGISTRY.register("sp_ora1",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("jojowor", "sp_ora1")));
	public static final DeferredHolder<SoundEvent, SoundEvent> SP_ORA2 = REGISTRY.register("sp_ora2",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("jojowor", "sp_ora2")));
	/**
	 * The _voice suffix makes this id distinct from the similar name earlier in the class, so both
	 * can be registered.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> SP_TIMESTOP_VOICE = REGISTRY.register("sp_timestop_voice",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("jojowor", "sp_timestop_voice")));
	public static final DeferredHolder<SoundEvent, SoundEvent> SP_BARRAGE = REGISTRY.register("sp_barrage",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("jojowor", "sp_barrage")));
	// The World voices
	public static final DeferredHolder<SoundEvent, SoundEvent> TW_TIMESTOP_VOICE = REGISTRY.register("tw_timestop_voice",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("jojowor", "tw_timestop_voice")));
	/**
	 * The same rules apply here: a unique name, a matching path, and a supplier that runs only
	 * during registration.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> TW_BARRAGE = REGISTRY.register("tw_barrage",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("jojowor", "tw_barrage")));
	public static final DeferredHolder<SoundEvent, SoundEvent> TW_MUDADA = REGISTRY.register("tw_mudada",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("jojowor", "tw_mudada")));
	public static final DeferredHolder<SoundEvent, SoundEvent> TW_GREATESTHIGH = REGISTRY.register("tw_greatesthigh",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("jojowor", "tw_greatesthigh")));
	/**
	 * Adding a sound means one new field here plus a matching sounds.json entry and asset. The
	 * Java side needs no other change.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> TW_SWEEPINGKICK = REGISTRY.register("tw_sweepingkick",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("jojowor", "tw_sweepingkick")));
	public static final DeferredHolder<SoundEvent, SoundEvent> TW_THEWORLD = REGISTRY.register("tw_theworld",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("jojowor", "tw_theworld")));
	/**
	 * Like the ora entries, the numbered muda names are independent and are not picked
	 * automatically.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> TW_MUDA1 = REGISTRY.register("tw_muda1",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("jojowor", "tw_muda1")));
	public static final DeferredHolder<SoundEvent, SoundEvent> TW_MUDA2 = REGISTRY.register("tw_muda2",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("jojowor", "tw_muda2")));
	public static final DeferredHolder<SoundEvent, SoundEvent> TW_MUDAMUDA = REGISTRY.register("tw_mudamuda",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("jojowor", "tw_mudamuda")));
	/**
	 * Placed under the section heading above, but it is registered exactly like every other entry;
	 * the heading has no effect.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> WALK_LIKE_AN_EGYPTIAN = REGISTRY.register("walk_like_an_egyptian",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("jojowor", "walk_like_an_egyptian")));
	/**
	 * Registered as a variable-range event like the other tracks, so its reach also depends on the
	 * volume used.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> ROUNDABOUT = REGISTRY.register("roundabout",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("jojowor", "roundabout")));
	/**
	 * Registers in field order after the entries above, with no dependency on any of them.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> AWAKEN = REGISTRY.register("awaken",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("jojowor", "awaken")));
	// Hierophant Green
	public static final DeferredHolder<SoundEvent, SoundEvent> HG_YELL = REGISTRY.register("hg_yell",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("jojowor", "hg_yell")));
	/**
	 * A start, continue and splash trio are three unrelated events to the registry. Any order
	 * between them is kept by the caller.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> HG_EMERALDSPLASH = REGISTRY.register("hg_emeraldsplash",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("jojowor", "hg_emeraldsplash")));
	/**
	 * The disc_ ids do not need to sit under any particular section; only the name has to be
	 * unique.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> DISC_HIEROPHANTGREEN = REGISTRY.register("disc_hierophantgreen",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("jojowor", "disc_hierophantgreen")));
	public static final DeferredHolder<SoundEvent, SoundEvent> HG_HIEROPHANTGREEN = REGISTRY.register("hg_hierophantgreen",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("jojowor", "hg_hierophantgreen")));
	/**
	 * Kept apart from the continue entry so that callers can play an opening sound and a repeating
	 * sound separately.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> HG_EMERALDSTART = REGISTRY.register("hg_emeraldstart",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("jojowor", "hg_emeraldstart")));
	public static final DeferredHolder<SoundEvent, SoundEvent> HG_EMERALDCONTINUE = REGISTRY.register("hg_emeraldcontinue",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("jojowor", "hg_emeraldcontinue")));
	public static final DeferredHolder<SoundEvent, SoundEvent> SONO_CHI_NO_KIOKU = REGISTRY.register("sono_chi_no_kioku",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("jojowor", "sono_chi_no_kioku")));
	/**
	 * Also a track, registered with the same builder; how it streams depends only on its
	 * sounds.json entry.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> LAST_TRAIN_HOME = REGISTRY.register("last_train_home",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("jojowor", "last_train_home")));
	public static final DeferredHolder<SoundEvent, SoundEvent> STARDUST_CRUSADERS = REGISTRY.register("stardust_crusaders",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("jojowor", "stardust_crusaders")));
	public static final DeferredHolder<SoundEvent, SoundEvent> OVERDRIVE = REGISTRY.register("overdrive",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("jojowor", "overdrive")));
	/**
	 * Long names are fine as long as each character is valid in a resource path; otherwise the
	 * supplier throws when it runs.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> PERSISTENCE_INNOCENT_SCREAM = REGISTRY.register("persistence_innocent_scream",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("jojowor", "persistence_innocent_scream")));
	// Silver Chariot
	public static final DeferredHolder<SoundEvent, SoundEvent> DISC_SILVERCHARIOT = REGISTRY.register("disc_silverchariot",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("jojowor", "disc_silverchariot")));
	/**
	 * The two-letter prefix is part of the id string and nothing more; the register does not read
	 * it.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> SC_SILVERCHARIOT = REGISTRY.register("sc_silverchariot",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("jojowor", "sc_silverchariot")));
	// King Crimson
	public static final DeferredHolder<SoundEvent, SoundEvent> DISC_KINGCRIMSON = REGISTRY.register("disc_kingcrimson",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("jojowor", "disc_kingcrimson")));
	// Gold Experience
	public static final DeferredHolder<SoundEvent, SoundEvent> DISC_GOLDEXPERIENCE = REGISTRY.register("disc_goldexperience",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("jojowor", "disc_goldexperience")));
	/**
	 * Gets its own holder apart from the disc_ and summon entries that share its words.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> GE_GOLDEXPERIENCE = REGISTRY.register("ge_goldexperience",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("jojowor", "ge_goldexperience")));
	public static final DeferredHolder<SoundEvent, SoundEvent> KC_KINGCRIMSON = REGISTRY.register("kc_kingcrimson",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("jojowor", "kc_kingcrimson")));
	/**
	 * Three names built from the same words here give three separate ids, since only exact
	 * duplicates are rejected.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> SUMMON_DEMONSTEPPA = REGISTRY.register("summon_demonsteppa",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("jojowor", "summon_demonsteppa")));
	public static final DeferredHolder<SoundEvent, SoundEvent> DEMON_STEPPA = REGISTRY.register("demon_steppa",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("jojowor", "demon_steppa")));
	/**
	 * The third form of the same words is registered on its own and resolves only through its own
	 * sounds.json key.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> DS_DEMONSTEPPA = REGISTRY.register("ds_demonsteppa",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("jojowor", "ds_demonsteppa")));
	// Hermit Purple
	public static final DeferredHolder<SoundEvent, SoundEvent> DISC_HERMITPURPLE = REGISTRY.register("disc_hermitpurple",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("jojowor", "disc_hermitpurple")));
	/**
	 * The last holder. New sounds can follow the same pattern, with a unique lowercase name
	 * repeated in the path.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> HP_HERMITPURPLE = REGISTRY.register("hp_hermitpurple",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("jojowor", "hp_hermitpurple")));
}
