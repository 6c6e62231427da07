/*
 * Holds the ability settings as public static fields. Each field carries a ConfigAnnotation whose
 * path is a dotted key such as grappler.cooldown or portable_bard.menu.title. The keys group by
 * prefix into one section per ability, plus a few top-level messages and defaults. Within a
 * section the same kinds of setting recur: an ability or display name, an item type, lore, a
 * cooldown string, an enabled flag, koth and citadel flags, and an NBT key. Every field is static
 * and not final, so the class keeps one copy of each value, any code can reassign it, and the
 * initializers are what the fields hold until that happens. The constructor is the only executable
 * code; it passes the plugin and the literal "ability" up to Config.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import java.util.Arrays;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Adds nothing to Config except fields and a constructor, so any behaviour beyond holding values
 * comes from the superclass. None of the fields is an instance field, so they can be read by class
 * name, for example AbilityConfig.GRAPPLER_COOLDOWN, without an AbilityConfig object. Several
 * fields use a name that differs from their key, such as FOCUS_MODE_DAMAGE_MODIFIER under
 * focus_mode.damage_multiplier. Code must use the Java identifier and config text must use the
 * path, each exactly as written.
 */
public class AbilityConfig extends Config {
    /**
     * Top-level switch under the key enabled, separate from each section's own flag such as
     * grappler.enabled. This class does not combine the two. How a false here interacts with a
     * true per-ability flag depends entirely on the code that reads both.
     */
    @ConfigAnnotation(path = "enabled")
    public static boolean ABILITY_ENABLED = true;

    /**
     * Message strings in this class carry &-prefixed formatting sequences such as &4 and &l, plus
     * non-ASCII characters such as the ⎜ separator. This class stores them verbatim and translates
     * nothing. The source file has to be compiled with an encoding that keeps those characters
     * intact.
     */
    @ConfigAnnotation(path = "disabled_message")
    public static String ABILITY_DISABLED_MESSAGE = "&4&lAbilities &8⎜ &cAbilities are currently disabled.";

    /**
     * Grappler section. It labels itself through grappler.name rather than an ability_name field,
     * and it is the only section with an allow_in_warzone flag.
     */
    @ConfigAnnotation(path = "grappler.enabled")
    public static boolean GRAPPLER_ENABLED = true;

    @ConfigAnnotation(path = "grappler.name")
    public static String GRAPPLER_NAME = "Grappler";

    /**
     * Item types are plain strings, not Material values, so a misspelt type still compiles. It can
     * only be caught, if at all, by whatever code converts the string.
     */
    @ConfigAnnotation(path = "grappler.item_type")
    public static String GRAPPLER_ITEM_TYPE = "FISHING_ROD";

    @ConfigAnnotation(path = "grappler.display_name")
    public static String GRAPPLER_DISPLAY_NAME = "&b&lGrappler";

    /**
     * Arrays.asList returns a fixed-size list backed by an array. set works, but add and remove
     * throw UnsupportedOperationException, so code that needs to grow or shrink a default must
     * copy it first. Every list default in this class is built this way.
     */
    @ConfigAnnotation(path = "grappler.lore")
    public static List<String> GRAPPLER_LORE = Arrays.asList("&7Hook the block you'd like to",
            "&7move towards and then release to get sent!");

    /**
     * An int with no unit beyond what the key name states. Zero or a negative value is not
     * rejected here.
     */
    @ConfigAnnotation(path = "grappler.durability_loss")
    public static int GRAPPLER_DURABILITY_LOSS = 6;

    /**
     * A double with no bounds applied in this class, so a negative or very large value is stored
     * as given.
     */
    @ConfigAnnotation(path = "grappler.velocity_change")
    public static double GRAPPLER_VELOCITY_CHANGE = 0.25;

    /**
     * Cooldowns are strings with a unit suffix, not numbers. The defaults use three suffixes: s as
     * here, m for anti pearl's 2m, and ms for the TNT minecart's 2500ms. A parser that reads every
     * cooldown key must accept all three to handle the shipped defaults.
     */
    @ConfigAnnotation(path = "grappler.cooldown")
    public static String GRAPPLER_COOLDOWN = "30s";

    /**
     * The grappler's koth key is allow_in_koths with a trailing s. Every other section that has a
     * koth flag, default_abilities included, uses allow_in_koth. Lookups by string must use the
     * exact spelling of the section they target.
     */
    @ConfigAnnotation(path = "grappler.allow_in_warzone")
    public static boolean GRAPPLER_ALLOW_IN_WARZONE = true;

    @ConfigAnnotation(path = "grappler.allow_in_koths")
    public static boolean GRAPPLER_ALLOW_IN_KOTHS = false;

    @ConfigAnnotation(path = "grappler.allow_in_citadel")
    public static boolean GRAPPLER_ALLOW_IN_CITADEL = false;

    /**
     * Sounds are stored as a name string plus separate volume and pitch doubles. The three are
     * linked only by a shared key prefix, so changing one leaves the other two as they were.
     * Values such as this 0.5 volume and 1.8 pitch pass through this class unchanged.
     */
    @ConfigAnnotation(path = "grappler.use_sound")
    public static String GRAPPLER_USE_SOUND = "ENTITY_ZOMBIE_INFECT";

    @ConfigAnnotation(path = "grappler.use_sound_volume")
    public static double GRAPPLER_USE_SOUND_VOLUME = 0.5;

    @ConfigAnnotation(path = "grappler.use_sound_pitch")
    public static double GRAPPLER_USE_SOUND_PITCH = 1.8;

    @ConfigAnnotation(path = "grappler.break_sound")
    public static String GRAPPLER_BREAK_SOUND = "ENTITY_ITEM_BREAK";

    @ConfigAnnotation(path = "grappler.break_sound_volume")
    public static double GRAPPLER_BREAK_SOUND_VOLUME = 1.0;

    @ConfigAnnotation(path = "grappler.break_sound_pitch")
    public static double GRAPPLER_BREAK_SOUND_PITCH = 1.0;

    /**
     * Every NBT key default starts with the same prefix followed by a hyphenated form of its
     * section name, and no two sections share one. Nothing here keeps them distinct, so an edit
     * that made two equal would go unnoticed in this class.
     */
    @ConfigAnnotation(path = "grappler.nbt_key")
    public static String GRAPPLER_NBT_KEY = "damascus-grappler";

    /**
     * A single top-level flag rather than one per ability. Every reader that consults
     * refund_on_projectile_launch_cancel sees the same value.
     */
    @ConfigAnnotation(path = "refund_on_projectile_launch_cancel")
    public static boolean REFUND_ON_PROJECTILE_LAUNCH_CANCEL = true;

    /**
     * Swapper section. Its ability name is SNOWPORT, which shares no text with the key prefix
     * swapper. The ability name and the section key are independent strings, so renaming one does
     * not rename the other.
     */
    @ConfigAnnotation(path = "swapper.ability_name")
    public static String SWAPPER_ABILITY_NAME = "SNOWPORT";

    /**
     * rage_ball.item_type also defaults to SNOWBALL, so the item type alone does not tell these
     * two abilities apart. Their item names, lore and NBT keys differ.
     */
    @ConfigAnnotation(path = "swapper.item_type")
    public static String SWAPPER_ITEM_TYPE = "SNOWBALL";

    @ConfigAnnotation(path = "swapper.item_name")
    public static String SWAPPER_ITEM_NAME = "&f&lSwapper";

    /**
     * %player% is stored literally. This class performs no substitution, so whichever code sends
     * the message must replace the token. The same holds for %ability%, %target%, %remaining%,
     * %value%, %amount% and the other percent tokens throughout.
     */
    @ConfigAnnotation(path = "swapper.use_message")
    public static String SWAPPER_USE_MESSAGE = "&3&lNimbus &8⎜ &7You have been swapped with &r%player%&7.";

    /**
     * The third lore line and SWAPPER_OUT_OF_RANGE both spell out 25 as text. Neither is built
     * from SWAPPER_RADIUS, so changing the radius leaves both lines still saying 25.
     */
    @ConfigAnnotation(path = "swapper.item_lore")
    public static List<String> SWAPPER_ITEM_LORE = Arrays.asList("&8&m--------------------------------",
            "&bRight-Click &7to launch at a player,", "&7If you hit them within 25 blocks",
            "&7Instantly be swapped with them", "&8&m--------------------------------");

    @ConfigAnnotation(path = "swapper.cooldown_duration")
    public static String SWAPPER_COOLDOWN_DURATION = "30s";

    @ConfigAnnotation(path = "swapper.radius")
    public static int SWAPPER_RADIUS = 25;

    @ConfigAnnotation(path = "swapper.enabled")
    public static boolean SWAPPER_ENABLED = true;

    @ConfigAnnotation(path = "swapper.allow_in_koth")
    public static boolean SWAPPER_ALLOW_IN_KOTH = false;

    @ConfigAnnotation(path = "swapper.allow_in_citadel")
    public static boolean SWAPPER_ALLOW_IN_CITADEL = false;

    @ConfigAnnotation(path = "swapper.out_of_range")
    public static String SWAPPER_OUT_OF_RANGE = "&cYou are out of range, you must be within 25 blocks!";

    @ConfigAnnotation(path = "swapper.nbt_key")
    public static String SWAPPER_NBT_KEY = "damascus-swapper";

    /**
     * Medkit section. Its potion effect list sits outside the medkit key tree, under
     * medkit_potion_effects.
     */
    @ConfigAnnotation(path = "medkit.ability_name")
    public static String MEDKIT_ABILITY_NAME = "MEDKIT";

    @ConfigAnnotation(path = "medkit.item_type")
    public static String MEDKIT_ITEM_TYPE = "Paper";

    @ConfigAnnotation(path = "medkit.item_name")
    public static String MEDKIT_ITEM_NAME = "&a&lMedkit";

    @ConfigAnnotation(path = "medkit.item_lore")
    public static List<String> MEDKIT_ITEM_LORE = Arrays.asList("&8&m--------------------------------",
            "&6❙ &fRight Click to receive Resistance 3",
            "&6❙ &fRegeneration 3, and 4 Absorption",
            "&6❙ &fHearts for &e&l5 seconds&f!", "&8&m--------------------------------");

    /**
     * Cooldown strings are independent per section. The medkit's 90s here has no link to the 90s
     * used by several other sections, so each must be edited on its own.
     */
    @ConfigAnnotation(path = "medkit.cooldown_duration")
    public static String MEDKIT_COOLDOWN_DURATION = "90s";

    @ConfigAnnotation(path = "medkit.enabled")
    public static boolean MEDKIT_ENABLED = true;

    @ConfigAnnotation(path = "medkit.allow_in_koth")
    public static boolean MEDKIT_ALLOW_IN_KOTH = false;

    @ConfigAnnotation(path = "medkit.allow_in_citadel")
    public static boolean MEDKIT_ALLOW_IN_CITADEL = false;

    @ConfigAnnotation(path = "medkit.nbt_key")
    public static String MEDKIT_NBT_KEY = "damascus-medkit";

    /**
     * Key medkit_potion_effects is a top-level name joined by an underscore, not a child of
     * medkit, so a config file must nest it accordingly. Each entry is three colon-separated
     * fields, an effect name followed by two numbers, as in REGENERATION:6:3. This class neither
     * splits nor validates them.
     */
    @ConfigAnnotation(path = "medkit_potion_effects")
    public static List<String> MEDKIT_POTION_EFFECTS = Arrays.asList("ABSORPTION:30:2",
            "REGENERATION:6:3", "DAMAGE_RESISTANCE:6:3");

    /**
     * Combo section. Its strength level is an int, but its release and stack messages name
     * Strength II in fixed text.
     */
    @ConfigAnnotation(path = "combo.ability_name")
    public static String COMBO_ABILITY_NAME = "COMBO";

    @ConfigAnnotation(path = "combo.item_type")
    public static String COMBO_ITEM_TYPE = "ALLIUM";

    @ConfigAnnotation(path = "combo.item_name")
    public static String COMBO_ITEM_NAME = "&a&lCombo";

    @ConfigAnnotation(path = "combo.item_lore")
    public static List<String> COMBO_ITEM_LORE = Arrays.asList("&8&m--------------------------------",
            "&6❙ &fGet a second of strength II for the",
            "&6❙ &famount of hits dealt within &e&l10 seconds&f.",
            "&8&m--------------------------------");

    @ConfigAnnotation(path = "combo.cooldown_duration")
    public static String COMBO_COOLDOWN_DURATION = "120s";

    @ConfigAnnotation(path = "combo.enabled")
    public static boolean COMBO_ENABLED = true;

    /**
     * Multi-line messages are lists whose first and last entries are a single space, which shows
     * as a blank line around the text. %ability% and %second% are literal tokens left for the
     * sender to fill.
     */
    @ConfigAnnotation(path = "combo.release_message")
    public static List<String> COMBO_RELEASE_MESSAGE = Arrays.asList(" ", "&b&lAbility Items",
            "&7Your %ability% &7has been activated!",
            "&cYou have been given a total of %second% seconds of Strength II!",
            " ");

    @ConfigAnnotation(path = "combo.release_sound")
    public static String COMBO_RELEASE_SOUND = "ENTITY_GENERIC_EXPLODE";

    @ConfigAnnotation(path = "combo.release_sound_volume")
    public static double COMBO_RELEASE_SOUND_VOLUME = 1.0;

    @ConfigAnnotation(path = "combo.release_sound_pitch")
    public static double COMBO_RELEASE_SOUND_PITCH = 1.0;

    /**
     * A plain int. COMBO_RELEASE_MESSAGE and COMBO_STACK_MESSAGE say Strength II as text, so they
     * do not follow a change to this value.
     */
    @ConfigAnnotation(path = "combo.strength_level")
    public static int COMBO_STRENGTH_LEVEL = 2;

    @ConfigAnnotation(path = "combo.stack_message")
    public static String COMBO_STACK_MESSAGE = "&cFound another hit, you will get %amount% seconds of Strength II.";

    @ConfigAnnotation(path = "combo.allow_in_koth")
    public static boolean COMBO_ALLOW_IN_KOTH = false;

    @ConfigAnnotation(path = "combo.allow_in_citadel")
    public static boolean COMBO_ALLOW_IN_CITADEL = false;

    @ConfigAnnotation(path = "combo.nbt_key")
    public static String COMBO_NBT_KEY = "damascus-combo";

    /**
     * Help text naming /ability give and /ability gui. It is only text here, so a command added or
     * renamed elsewhere does not change these lines.
     */
    @ConfigAnnotation(path = "ability_help_message")
    public static List<String> ABILITY_HELP_MESSAGE = Arrays.asList("&8&m--------------------------------",
            "&3&lAbility Help", "&8&m--------------------------------",
            "&7*  &b/ability give <player> <ability> <amount> &7- &fGive someone an ability item",
            "&7*  &b/ability gui &7- &fOpen a gui with all ability items",
            "&8&m--------------------------------");

    /**
     * Crafting chaos section. It combines a hit counter, messages for both players, and two sound
     * triples: one for the damager and one for the damaged player.
     */
    @ConfigAnnotation(path = "crafting_chaos.ability_name")
    public static String CRAFTING_CHAOS_ABILITY_NAME = "CRAFTING_CHAOS";

    @ConfigAnnotation(path = "crafting_chaos.item_type")
    public static String CRAFTING_CHAOS_ITEM_TYPE = "CRAFTING_TABLE";

    @ConfigAnnotation(path = "crafting_chaos.item_name")
    public static String CRAFTING_CHAOS_ITEM_NAME = "&3&lCrafting Chaos";

    /**
     * Both the percentage in this lore and the one in CRAFTING_CHAOS_TARGET_MESSAGE appear only as
     * text. The section declares no numeric chance field, so neither figure comes from a setting
     * in this class.
     */
    @ConfigAnnotation(path = "crafting_chaos.item_lore")
    public static List<String> CRAFTING_CHAOS_ITEM_LORE = Arrays.asList("&8&m--------------------------------",
            "&6❙ &fHit an enemy and for &e&l10 seconds&f, every",
            "&6❙ &fhit you deal has a &c&l15% &fchance of",
            "&6❙ &fputting them in a crafting table.",
            "&8&m--------------------------------");

    @ConfigAnnotation(path = "crafting_chaos.cooldown_duration")
    public static String CRAFTING_CHAOS_COOLDOWN_DURATION = "90s";

    @ConfigAnnotation(path = "crafting_chaos.enabled")
    public static boolean CRAFTING_CHAOS_ENABLED = true;

    @ConfigAnnotation(path = "crafting_chaos.allow_in_koth")
    public static boolean CRAFTING_CHAOS_ALLOW_IN_KOTH = false;

    @ConfigAnnotation(path = "crafting_chaos.allow_in_citadel")
    public static boolean CRAFTING_CHAOS_ALLOW_IN_CITADEL = false;

    @ConfigAnnotation(path = "crafting_chaos.nbt_key")
    public static String CRAFTING_CHAOS_NBT_KEY = "damascus-crafting-chaos";

    /**
     * Paired with CRAFTING_CHAOS_MORE_REQUIRED_MESSAGE, whose %value% token stands for the number
     * of hits still needed. The count itself is not computed here.
     */
    @ConfigAnnotation(path = "crafting_chaos.required_hits")
    public static int CRAFTING_CHAOS_REQUIRED_HITS = 3;

    /**
     * %remaining% in this message and in the other cooldown-style messages is a display token. The
     * format of the time it receives is set by the sender, not by this class.
     */
    @ConfigAnnotation(path = "crafting_chaos.already_in_ability")
    public static String CRAFTING_CHAOS_ALREADY_IN_ABILITY = "&c%player% is already in crafting chaos for %remaining%!";

    @ConfigAnnotation(path = "crafting_chaos.more_required_message")
    public static String CRAFTING_CHAOS_MORE_REQUIRED_MESSAGE = "&cYou have to hit &f%player% &c%value% more times!";

    @ConfigAnnotation(path = "crafting_chaos.target_message")
    public static List<String> CRAFTING_CHAOS_TARGET_MESSAGE = Arrays.asList(" ", "&b&lAbility Items",
            "&7You have been hit with the %ability%&c.",
            "&cFor the next 10 seconds, every hit you take has" +
                    " a 10% chance of putting you in a crafting table.",
            " ");

    @ConfigAnnotation(path = "crafting_chaos.activate_target_message")
    public static String CRAFTING_CHAOS_ACTIVATE_TARGET_MESSAGE = "&cYou were placed in a crafting table"
            + " due to the %ability%&c!";

    @ConfigAnnotation(path = "crafting_chaos.activate_damager_message")
    public static String CRAFTING_CHAOS_ACTIVATE_DAMAGER_MESSAGE = "&c%player% has been put in a crafting"
            + " table due to the %ability%&c!";

    /**
     * The damager triple here and the damaged triple below are separate fields with separate keys.
     * Giving the two players the same sound means editing both names.
     */
    @ConfigAnnotation(path = "crafting_chaos.activate_damager_sound")
    public static String CRAFTING_CHAOS_ACTIVATE_DAMAGER_SOUND = "ENTITY_PLAYER_LEVELUP";

    @ConfigAnnotation(path = "crafting_chaos.activate_damager_sound_volume")
    public static double CRAFTING_CHAOS_ACTIVATE_DAMAGER_SOUND_VOLUME = 1.0;

    @ConfigAnnotation(path = "crafting_chaos.activate_damager_sound_pitch")
    public static double CRAFTING_CHAOS_ACTIVATE_DAMAGER_SOUND_PITCH = 1.0;

    @ConfigAnnotation(path = "crafting_chaos.activate_damaged_sound")
    public static String CRAFTING_CHAOS_ACTIVATE_DAMAGED_SOUND = "ENTITY_ZOMBIE_BREAK_WOODEN_DOOR";

    @ConfigAnnotation(path = "crafting_chaos.activate_damaged_sound_volume")
    public static double CRAFTING_CHAOS_ACTIVATE_DAMAGED_SOUND_VOLUME = 1.0;

    @ConfigAnnotation(path = "crafting_chaos.activate_damaged_sound_pitch")
    public static double CRAFTING_CHAOS_ACTIVATE_DAMAGED_SOUND_PITCH = 1.0;

    /**
     * Shark bite section. It pairs a duration int with two strings describing the visual effect.
     */
    @ConfigAnnotation(path = "shark_bite.ability_name")
    public static String SHARK_BITE_ABILITY_NAME = "SHARK_BITE";

    @ConfigAnnotation(path = "shark_bite.item_type")
    public static String SHARK_BITE_ITEM_TYPE = "SHEARS";

    @ConfigAnnotation(path = "shark_bite.item_name")
    public static String SHARK_BITE_ITEM_NAME = "&3&lShark Bites";

    @ConfigAnnotation(path = "shark_bite.item_lore")
    public static List<String> SHARK_BITE_ITEM_LORE = Arrays.asList("&8&m--------------------------------",
            "&6❙ &fHit an opponent to deal a bleeding",
            "&6❙ &feffect for 10 seconds",
            "&8&m--------------------------------");

    @ConfigAnnotation(path = "shark_bite.cooldown_duration")
    public static String SHARK_BITE_COOLDOWN_DURATION = "120s";

    /**
     * An int count of seconds under shark_bite.damage_duration_seconds. The lore repeats 10
     * seconds as text, not through this field.
     */
    @ConfigAnnotation(path = "shark_bite.damage_duration_seconds")
    public static int SHARK_BITE_DAMAGE_DURATION_SECONDS = 10;

    @ConfigAnnotation(path = "shark_bite.enabled")
    public static boolean SHARK_BITE_ENABLED = true;

    @ConfigAnnotation(path = "shark_bite.allow_in_koth")
    public static boolean SHARK_BITE_ALLOW_IN_KOTH = false;

    @ConfigAnnotation(path = "shark_bite.allow_in_citadel")
    public static boolean SHARK_BITE_ALLOW_IN_CITADEL = false;

    @ConfigAnnotation(path = "shark_bite.nbt_key")
    public static String SHARK_BITE_NBT_KEY = "damascus-shark-bite";

    /**
     * Both effect settings are plain strings, REDSTONE_BLOCK and BLOCK. Their meaning is given by
     * the code that reads them, since this class attaches none.
     */
    @ConfigAnnotation(path = "shark_bite.effect_block_type")
    public static String SHARK_BITE_EFFECT_BLOCK_TYPE = "REDSTONE_BLOCK";

    @ConfigAnnotation(path = "shark_bite.effect_type")
    public static String SHARK_BITE_EFFECT_TYPE = "BLOCK";

    @ConfigAnnotation(path = "shark_bite.target_message")
    public static String SHARK_BITE_TARGET_MESSAGE = "&4%player% &chas hit you with %ability%&c!";

    /**
     * Ninja star section. Several of its messages name other items and time spans in fixed text.
     */
    @ConfigAnnotation(path = "ninja_star.ability_name")
    public static String NINJA_STAR_ABILITY_NAME = "NINJA_STAR";

    @ConfigAnnotation(path = "ninja_star.item_type")
    public static String NINJA_STAR_ITEM_TYPE = "NETHER_STAR";

    @ConfigAnnotation(path = "ninja_star.item_name")
    public static String NINJA_STAR_ITEM_NAME = "&3&lNinja Star";

    @ConfigAnnotation(path = "ninja_star.item_lore")
    public static List<String> NINJA_STAR_ITEM_LORE = Arrays.asList("&8&m--------------------------------",
            "&6❙ &fTeleport to the last person that",
            "&6❙ &fhit you within the last &e&l30 seconds&f!",
            "&8&m--------------------------------");

    @ConfigAnnotation(path = "ninja_star.cooldown_duration")
    public static String NINJA_STAR_COOLDOWN_DURATION = "180s";

    /**
     * A 30-second window held as an int. NINJA_STAR_NO_DAMAGERS and the lore both say 30 seconds
     * as text, so changing this value leaves those lines unchanged.
     */
    @ConfigAnnotation(path = "ninja_star.time_duration_seconds")
    public static int NINJA_STAR_TIME_DURATION_SECONDS = 30;

    @ConfigAnnotation(path = "ninja_star.no_damagers")
    public static String NINJA_STAR_NO_DAMAGERS = "&cNo player has hit you within the last 30 seconds.";

    @ConfigAnnotation(path = "ninja_star.enabled")
    public static boolean NINJA_STAR_ENABLED = true;

    @ConfigAnnotation(path = "ninja_star.allow_in_koth")
    public static boolean NINJA_STAR_ALLOW_IN_KOTH = false;

    @ConfigAnnotation(path = "ninja_star.allow_in_citadel")
    public static boolean NINJA_STAR_ALLOW_IN_CITADEL = false;

    @ConfigAnnotation(path = "ninja_star.nbt_key")
    public static String NINJA_STAR_NBT_KEY = "damascus-ninja-star";

    @ConfigAnnotation(path = "ninja_star.target_message")
    public static String NINJA_STAR_TARGET_MESSAGE = "%player% &cwill be targeted to you in &f%seconds%.";

    /**
     * This warning names a 5-second span for which the section has no matching numeric field, so
     * the figure exists only in the text.
     */
    @ConfigAnnotation(path = "ninja_star.target_warning")
    public static String NINJA_STAR_TARGET_WARNING = "&cYou may not use an enderpearl or timewarp for the next 5 seconds...";

    @ConfigAnnotation(path = "ninja_star.cannot_use_teleportation_item")
    public static String NINJA_STAR_CANNOT_USE_TELEPORTATION_ITEM = "&cYou cannot use a &b&lTeleportation Item &cfor another %remaining%!";

    @ConfigAnnotation(path = "ninja_star.cannot_use_teleportation_item_when_nether_stared")
    public static String NINJA_STAR_CANNOT_USE_TELEPORTATION_ITEM_WHEN_NETHER_STARED = "&cYou may not throw enderpearls whilst someone is using a %ability% &con you!";

    /**
     * %seconds% in the ninja star messages is filled by the sender. The section declares no
     * countdown field of its own, unlike time warp and reality stone.
     */
    @ConfigAnnotation(path = "ninja_star.damager_message")
    public static String NINJA_STAR_DAMAGER_MESSAGE = "&eYou will be teleported to &f%player% &ein &f%seconds%&e.";

    /**
     * Anti block up section. Its hit count and duration are ints, while its lore and target
     * message state 3 hits and 15 seconds as text.
     */
    @ConfigAnnotation(path = "anti_block_up.ability_name")
    public static String ANTI_BLOCK_UP_ABILITY_NAME = "ANTI_BLOCK_UP";

    @ConfigAnnotation(path = "anti_block_up.item_type")
    public static String ANTI_BLOCK_UP_ITEM_TYPE = "BONE";

    @ConfigAnnotation(path = "anti_block_up.item_name")
    public static String ANTI_BLOCK_UP_ITEM_NAME = "&6&lAnti-Blockup";

    @ConfigAnnotation(path = "anti_block_up.item_lore")
    public static List<String> ANTI_BLOCK_UP_ITEM_LORE = Arrays.asList("&8&m--------------------------------",
            "&6❙ &fWhen you hit a player with this",
            "&6❙ &c&l3 times &fthey may not block up for &e&l15 seconds&f.",
            "&8&m--------------------------------");

    @ConfigAnnotation(path = "anti_block_up.cooldown_duration")
    public static String ANTI_BLOCK_UP_COOLDOWN_DURATION = "180s";

    @ConfigAnnotation(path = "anti_block_up.required_hits")
    public static int ANTI_BLOCK_UP_REQUIRED_HITS = 3;

    @ConfigAnnotation(path = "anti_block_up.more_required_message")
    public static String ANTI_BLOCK_UP_MORE_REQUIRED_MESSAGE = "&cYou have to hit &f%player% &c%value% more times!";

    @ConfigAnnotation(path = "anti_block_up.already_active")
    public static String ANTI_BLOCK_UP_ALREADY_ACTIVE = "&c%player% already can't place blocks for %remaining%!";

    /**
     * Messages for the start of the effect and for its expiry on each side are separate lists.
     * Changing the wording for one player does not change the other player's text.
     */
    @ConfigAnnotation(path = "anti_block_up.target_message")
    public static List<String> ANTI_BLOCK_UP_TARGET_MESSAGE = Arrays.asList(" ", "&b&lAbility Items",
            "&7You have been hit with the %ability%&c.",
            "&cYou may not place/break/interact with blocks for the next 15 seconds!",
            " ");

    @ConfigAnnotation(path = "anti_block_up.target_message_expired")
    public static List<String> ANTI_BLOCK_UP_TARGET_MESSAGE_EXPIRED = Arrays.asList(" ",
            "&aThe %ability% &aon you has expired!",
            " ");

    @ConfigAnnotation(path = "anti_block_up.damager_message_expired")
    public static List<String> ANTI_BLOCK_UP_DAMAGER_MESSAGE_EXPIRED = Arrays.asList(" ",
            "&aYour %ability% has expired!",
            " ");

    @ConfigAnnotation(path = "anti_block_up.cannot_place")
    public static String ANTI_BLOCK_UP_CANNOT_PLACE = "&cYou may not block up as you have been hit by the %ability%&c!";

    @ConfigAnnotation(path = "anti_block_up.cannot_break")
    public static String ANTI_BLOCK_UP_CANNOT_BREAK = "&cYou may not break blocks as you have been hit by the %ability%&c!";

    /**
     * The s after %type% is literal, so whatever name fills the token gets a plural s appended
     * directly, for example a filled-in chest becomes chests.
     */
    @ConfigAnnotation(path = "anti_block_up.cannot_interact")
    public static String ANTI_BLOCK_UP_CANNOT_INTERACT = "&cYou cannot interact with %type%s as you have been hit by the %ability%&c!";

    @ConfigAnnotation(path = "anti_block_up.time_duration_seconds")
    public static int ANTI_BLOCK_UP_TIME_DURATION_SECONDS = 15;

    @ConfigAnnotation(path = "anti_block_up.enabled")
    public static boolean ANTI_BLOCK_UP_ENABLED = true;

    @ConfigAnnotation(path = "anti_block_up.allow_in_koth")
    public static boolean ANTI_BLOCK_UP_ALLOW_IN_KOTH = false;

    @ConfigAnnotation(path = "anti_block_up.allow_in_citadel")
    public static boolean ANTI_BLOCK_UP_ALLOW_IN_CITADEL = false;

    @ConfigAnnotation(path = "anti_block_up.nbt_key")
    public static String ANTI_BLOCK_UP_NBT_KEY = "damascus-anti-block-up";

    /**
     * Time warp section. It keeps a pearl expiry, a duration and a teleport countdown with its own
     * sound.
     */
    @ConfigAnnotation(path = "time_warp.ability_name")
    public static String TIME_WARP_ABILITY_NAME = "TIME_WARP";

    @ConfigAnnotation(path = "time_warp.item_type")
    public static String TIME_WARP_ITEM_TYPE = "CLOCK";

    @ConfigAnnotation(path = "time_warp.item_name")
    public static String TIME_WARP_ITEM_NAME = "&6&lTime Warp";

    @ConfigAnnotation(path = "time_warp.item_lore")
    public static List<String> TIME_WARP_ITEM_LORE = Arrays.asList("&8&m--------------------------------",
            "&6❙ &fTravel back to where",
            "&6❙ &fyou last threw a pearl!",
            "&8&m--------------------------------");

    @ConfigAnnotation(path = "time_warp.cooldown_duration")
    public static String TIME_WARP_COOLDOWN_DURATION = "90s";

    /**
     * A 16-second pearl window held as an int. TIME_WARP_NO_PEARL repeats 16 as text, so the two
     * must be edited together by hand.
     */
    @ConfigAnnotation(path = "time_warp.pearl_expiry_seconds")
    public static int TIME_WARP_PEARL_EXPIRY_SECONDS = 16;

    @ConfigAnnotation(path = "time_warp.time_duration_seconds")
    public static int TIME_WARP_TIME_DURATION_SECONDS = 30;

    @ConfigAnnotation(path = "time_warp.no_pearl")
    public static String TIME_WARP_NO_PEARL = "&cYou have not thrown a pearl in the last 16 seconds!";

    @ConfigAnnotation(path = "time_warp.enabled")
    public static boolean TIME_WARP_ENABLED = true;

    @ConfigAnnotation(path = "time_warp.allow_in_koth")
    public static boolean TIME_WARP_ALLOW_IN_KOTH = false;

    @ConfigAnnotation(path = "time_warp.allow_in_citadel")
    public static boolean TIME_WARP_ALLOW_IN_CITADEL = false;

    @ConfigAnnotation(path = "time_warp.nbt_key")
    public static String TIME_WARP_NBT_KEY = "damascus-time-warp";

    /**
     * Field name TIME_WARP_TELEPORT_COUNT_DOWN_SECONDS has an underscore inside COUNT_DOWN that
     * the key teleport_countdown_seconds lacks. Java code uses the field name and config files use
     * the key.
     */
    @ConfigAnnotation(path = "time_warp.teleport_countdown_seconds")
    public static int TIME_WARP_TELEPORT_COUNT_DOWN_SECONDS = 4;

    @ConfigAnnotation(path = "time_warp.teleport_countdown_sound")
    public static String TIME_WARP_TELEPORT_COUNTDOWN_SOUND = "BLOCK_NOTE_BLOCK_PLING";

    @ConfigAnnotation(path = "time_warp.teleport_countdown_sound_volume")
    public static double TIME_WARP_TELEPORT_COUNTDOWN_SOUND_VOLUME = 1.0;

    @ConfigAnnotation(path = "time_warp.teleport_countdown_sound_pitch")
    public static double TIME_WARP_TELEPORT_COUNTDOWN_SOUND_PITCH = 1.0;

    @ConfigAnnotation(path = "time_warp.teleporting_countdown_message")
    public static String TIME_WARP_TELEPORTING_COUNTDOWN_MESSAGE = "&aTeleporting in &f%value% &aseconds...";

    /**
     * Refers to Ninja Star by name in fixed text. It is a cross-section link carried only by
     * wording, not by any field.
     */
    @ConfigAnnotation(path = "time_warp.cannot_use_whilst_ninja_starred")
    public static String TIME_WARP_CANNOT_USE_WHILST_NINJA_STARRED = "&cYou cannot use %ability% &cwhilst someone is using a Ninja Star on you!";

    /**
     * Rage ball section. Its item type default matches the swapper's, and its pearl expiry and
     * duration keys repeat time warp's names.
     */
    @ConfigAnnotation(path = "rage_ball.ability_name")
    public static String RAGE_BALL_ABILITY_NAME = "RAGE_BALL";

    @ConfigAnnotation(path = "rage_ball.item_type")
    public static String RAGE_BALL_ITEM_TYPE = "SNOWBALL";

    @ConfigAnnotation(path = "rage_ball.item_name")
    public static String RAGE_BALL_ITEM_NAME = "&4&lRage Ball";

    @ConfigAnnotation(path = "rage_ball.effect_type")
    public static String RAGE_BALL_EFFECT_TYPE = "EXPLOSION_EMITTER";

    @ConfigAnnotation(path = "rage_ball.item_lore")
    public static List<String> RAGE_BALL_ITEM_LORE = Arrays.asList("&8&m--------------------------------",
            "&6❙ &fThrow to create a cloud of effects",
            "&6❙ &fwhere all teammates within 5 block",
            "&6❙ &fradius will be given positive effects.",
            "&8&m--------------------------------");

    @ConfigAnnotation(path = "rage_ball.cooldown_duration")
    public static String RAGE_BALL_COOLDOWN_DURATION = "120s";

    /**
     * Keys and defaults mirror time warp's pearl_expiry_seconds and time_duration_seconds, 16 and
     * 30. They are separate fields, so changing one section leaves the other as it was.
     */
    @ConfigAnnotation(path = "rage_ball.pearl_expiry_seconds")
    public static int RAGE_BALL_PEARL_EXPIRY_SECONDS = 16;

    @ConfigAnnotation(path = "rage_ball.time_duration_seconds")
    public static int RAGE_BALL_TIME_DURATION_SECONDS = 30;

    @ConfigAnnotation(path = "rage_ball.enabled")
    public static boolean RAGE_BALL_ENABLED = true;

    @ConfigAnnotation(path = "rage_ball.radius")
    public static int RAGE_BALL_RADIUS = 5;

    /**
     * Same three-field colon format as the medkit effect list, for example INCREASE_DAMAGE:6:2.
     * This class stores the strings without parsing them.
     */
    @ConfigAnnotation(path = "rage_ball.effects")
    public static List<String> RAGE_BALL_EFFECTS = Arrays.asList("INCREASE_DAMAGE:6:2",
            "DAMAGE_RESISTANCE:6:3");

    @ConfigAnnotation(path = "rage_ball.allow_in_koth")
    public static boolean RAGE_BALL_ALLOW_IN_KOTH = false;

    @ConfigAnnotation(path = "rage_ball.allow_in_citadel")
    public static boolean RAGE_BALL_ALLOW_IN_CITADEL = false;

    @ConfigAnnotation(path = "rage_ball.nbt_key")
    public static String RAGE_BALL_NBT_KEY = "damascus-rage-ball";

    @ConfigAnnotation(path = "rage_ball.effects_received_message")
    public static List<String> RAGE_BALL_EFFECTS_RECEIVED_MESSAGE = Arrays.asList(" ", "&b&lAbility Items",
            "&7You have been hit by %ability%&7.",
            "&cYou were given Strength II and Resistance III for 5 seconds!",
            " ");

    /**
     * Focus mode section. Its damage setting is stored under a key whose name differs from the
     * field.
     */
    @ConfigAnnotation(path = "focus_mode.ability_name")
    public static String FOCUS_MODE_ABILITY_NAME = "FOCUS_MODE";

    @ConfigAnnotation(path = "focus_mode.item_type")
    public static String FOCUS_MODE_ITEM_TYPE = "GOLD_NUGGET";

    @ConfigAnnotation(path = "focus_mode.item_name")
    public static String FOCUS_MODE_ITEM_NAME = "&b&lFocus Mode";

    @ConfigAnnotation(path = "focus_mode.item_lore")
    public static List<String> FOCUS_MODE_ITEM_LORE = Arrays.asList(" ",
            "&6❙ &fHit a player to activate and for 10 seconds, all hits",
            "&6❙ &fdealt will deal 25% more damage!",
            " ");

    @ConfigAnnotation(path = "focus_mode.cooldown_duration")
    public static String FOCUS_MODE_COOLDOWN_DURATION = "120s";

    @ConfigAnnotation(path = "focus_mode.duration_seconds")
    public static int FOCUS_MODE_DURATION_SECONDS = 10;

    /**
     * Field DAMAGE_MODIFIER maps to the key focus_mode.damage_multiplier. Its 0.25 matches the 25%
     * in the lore, while piercing_shot.damage_multiplier defaults to 1.25 and phoenix mode uses
     * 1.15 and 0.85. The same word covers values in different forms, so each one's meaning is set
     * by the code that reads it, not by the key.
     */
    @ConfigAnnotation(path = "focus_mode.damage_multiplier")
    public static double FOCUS_MODE_DAMAGE_MODIFIER = 0.25;

    @ConfigAnnotation(path = "focus_mode.allow_in_koth")
    public static boolean FOCUS_MODE_ALLOW_IN_KOTH = false;

    @ConfigAnnotation(path = "focus_mode.allow_in_citadel")
    public static boolean FOCUS_MODE_ALLOW_IN_CITADEL = false;

    @ConfigAnnotation(path = "focus_mode.enabled")
    public static boolean FOCUS_MODE_ENABLED = true;

    @ConfigAnnotation(path = "focus_mode.nbt_key")
    public static String FOCUS_MODE_NBT_KEY = "damascus-focus-mode";

    @ConfigAnnotation(path = "focus_mode.damager_message")
    public static List<String> FOCUS_MODE_DAMAGER_MESSAGE = Arrays.asList(" ",
            "&7➤ &6Used &fFocus Mode.",
            "&7➤ &6Dealing 25% more damage to %player% &6for the next 10 seconds.",
            " ");

    @ConfigAnnotation(path = "focus_mode.damaged_message")
    public static List<String> FOCUS_MODE_DAMAGED_MESSAGE = Arrays.asList(" ",
            "&7➤ %player% &6has used &fFocus Mode &6to deal more damage to you.",
            " ");

    /**
     * Portable bard section. It holds the bard item, a selection menu with five buttons, and the
     * confirmation message for each choice.
     */
    @ConfigAnnotation(path = "portable_bard.ability_name")
    public static String PORTABLE_BARD_ABILITY_NAME = "PORTABLE_BARD";

    @ConfigAnnotation(path = "portable_bard.item_type")
    public static String PORTABLE_BARD_ITEM_TYPE = "INK_SAC";

    @ConfigAnnotation(path = "portable_bard.item_name")
    public static String PORTABLE_BARD_ITEM_NAME = "&6&lPortable Bard";

    @ConfigAnnotation(path = "portable_bard.item_lore")
    public static List<String> PORTABLE_BARD_ITEM_LORE = Arrays.asList(" ",
            "&6❙ &fReceive &c&l5 &fportable bard effects!",
            " ");

    @ConfigAnnotation(path = "portable_bard.cooldown_duration")
    public static String PORTABLE_BARD_COOLDOWN_DURATION = "90s";

    @ConfigAnnotation(path = "portable_bard.enabled")
    public static boolean PORTABLE_BARD_ENABLED = true;

    @ConfigAnnotation(path = "portable_bard.radius")
    public static int PORTABLE_BARD_RADIUS = 5;

    @ConfigAnnotation(path = "portable_bard.allow_in_koth")
    public static boolean PORTABLE_BARD_ALLOW_IN_KOTH = false;

    @ConfigAnnotation(path = "portable_bard.allow_in_citadel")
    public static boolean PORTABLE_BARD_ALLOW_IN_CITADEL = false;

    @ConfigAnnotation(path = "portable_bard.nbt_key")
    public static String PORTABLE_BARD_NBT_KEY = "damascus-portable-bard";

    @ConfigAnnotation(path = "portable_bard.none_to_use")
    public static String PORTABLE_BARD_NONE_TO_USE = "&cYou don't have anymore portable bards to transfer!";

    /**
     * An int count under portable_bard.items_per_use. The lore says 5 as text and does not read
     * this field.
     */
    @ConfigAnnotation(path = "portable_bard.items_per_use")
    public static int PORTABLE_BARD_ITEMS_PER_USE = 5;

    /**
     * Menu keys split across two prefixes. The title, fill type and each button's type sit under
     * portable_bard.menu, while each button's name, lore and slot sit under portable_bard_menu, a
     * separate top-level key. Config files must follow each path exactly.
     */
    @ConfigAnnotation(path = "portable_bard.menu.title")
    public static String PORTABLE_BARD_MENU_TITLE = "Choose an effect";

    @ConfigAnnotation(path = "portable_bard.menu.fill_type")
    public static String PORTABLE_BARD_MENU_FILL_TYPE = "GRAY_STAINED_GLASS_PANE";

    @ConfigAnnotation(path = "portable_bard.menu.button.jump_boost.type")
    public static String PORTABLE_BARD_MENU_BUTTON_JUMP_BOOST_TYPE = "FEATHER";

    @ConfigAnnotation(path = "portable_bard_menu.button.jump_boost.name")
    public static String PORTABLE_BARD_MENU_BUTTON_JUMP_BOOST_NAME = "&4&lPortable Jump Boost";

    @ConfigAnnotation(path = "portable_bard_menu.button.jump_boost.lore")
    public static List<String> PORTABLE_BARD_MENU_BUTTON_JUMP_BOOST_LORE = Arrays.asList("&7Give yourself and your teammates",
            "&7around you Jump Boost 7 for 5 seconds",
            "", "&aClick here to get the Portable Jump Boost item.");

    /**
     * Button slots default to five distinct, consecutive values: strength 11, regeneration 12,
     * jump boost 13, speed 14, resistance 15. Nothing here stops two buttons sharing a slot. In a
     * nine-wide inventory counted from 0, slots 9 to 17 form the second row, so these five fill
     * its middle with 13 at the centre.
     */
    @ConfigAnnotation(path = "portable_bard_menu.button.jump_boost.slot")
    public static int PORTABLE_BARD_MENU_BUTTON_JUMP_BOOST_SLOT = 13;

    @ConfigAnnotation(path = "portable_bard.menu.button.regeneration.type")
    public static String PORTABLE_BARD_MENU_BUTTON_REGENERATION_TYPE = "GHAST_TEAR";

    @ConfigAnnotation(path = "portable_bard_menu.button.regeneration.name")
    public static String PORTABLE_BARD_MENU_BUTTON_REGENERATION_NAME = "&4&lPortable Regeneration";

    @ConfigAnnotation(path = "portable_bard_menu.button.regeneration.lore")
    public static List<String> PORTABLE_BARD_MENU_BUTTON_REGENERATION_LORE = Arrays.asList("&7Give yourself and your teammates",
            "&7around you Regeneration 3 for 5 seconds",
            "", "&aClick here to get the Portable Regeneration item.");

    @ConfigAnnotation(path = "portable_bard_menu.button.regeneration.slot")
    public static int PORTABLE_BARD_MENU_BUTTON_REGENERATION_SLOT = 12;

    @ConfigAnnotation(path = "portable_bard.menu.button.resistance.type")
    public static String PORTABLE_BARD_MENU_BUTTON_RESISTANCE_TYPE = "IRON_INGOT";

    @ConfigAnnotation(path = "portable_bard_menu.button.resistance.name")
    public static String PORTABLE_BARD_MENU_BUTTON_RESISTANCE_NAME = "&4&lPortable Resistance";

    @ConfigAnnotation(path = "portable_bard_menu.button.resistance.lore")
    public static List<String> PORTABLE_BARD_MENU_BUTTON_RESISTANCE_LORE = Arrays.asList("&7Give yourself and your teammates",
            "&7around you Resistance 3 for 5 seconds",
            "", "&aClick here to get the Portable Resistance item.");

    @ConfigAnnotation(path = "portable_bard_menu.button.resistance.slot")
    public static int PORTABLE_BARD_MENU_BUTTON_RESISTANCE_SLOT = 15;

    @ConfigAnnotation(path = "portable_bard.menu.button.speed.type")
    public static String PORTABLE_BARD_MENU_BUTTON_SPEED_TYPE = "Sugar";

    @ConfigAnnotation(path = "portable_bard_menu.button.speed.name")
    public static String PORTABLE_BARD_MENU_BUTTON_SPEED_NAME = "&4&lPortable Speed";

    @ConfigAnnotation(path = "portable_bard_menu.button.speed.lore")
    public static List<String> PORTABLE_BARD_MENU_BUTTON_SPEED_LORE = Arrays.asList("&7Give yourself and your teammates",
            "&7around you Speed 3 for 5 seconds",
            "", "&aClick here to get the Portable Resistance item.");

    @ConfigAnnotation(path = "portable_bard_menu.button.speed.slot")
    public static int PORTABLE_BARD_MENU_BUTTON_SPEED_SLOT = 14;

    @ConfigAnnotation(path = "portable_bard.menu.button.strength.type")
    public static String PORTABLE_BARD_MENU_BUTTON_STRENGTH_TYPE = "BLAZE_POWDER";

    @ConfigAnnotation(path = "portable_bard_menu.button.strength.name")
    public static String PORTABLE_BARD_MENU_BUTTON_STRENGTH_NAME = "&4&lPortable Strength";

    @ConfigAnnotation(path = "portable_bard_menu.button.strength.lore")
    public static List<String> PORTABLE_BARD_MENU_BUTTON_STRENGTH_LORE = Arrays.asList("&7Give yourself and your teammates",
            "&7around you Strength 3 for 5 seconds",
            "", "&aClick here to get the Portable Resistance item.");

    @ConfigAnnotation(path = "portable_bard_menu.button.strength.slot")
    public static int PORTABLE_BARD_MENU_BUTTON_STRENGTH_SLOT = 11;

    /**
     * One confirmation string per button. Adding a sixth menu option would need its own type,
     * name, lore, slot and given-message fields, following the pattern of these five.
     */
    @ConfigAnnotation(path = "portable_bard.jump_boost_given")
    public static String PORTABLE_BARD_JUMP_BOOST_GIVEN = "&aYou have been given Portable Jump Boost!";

    @ConfigAnnotation(path = "portable_bard.regeneration_given")
    public static String PORTABLE_BARD_REGENERATION_GIVEN = "&aYou have been given Portable Regeneration!";

    @ConfigAnnotation(path = "portable_bard.resistance_given")
    public static String PORTABLE_BARD_RESISTANCE_GIVEN = "&aYou have been given Portable Resistance!";

    @ConfigAnnotation(path = "portable_bard.speed_given")
    public static String PORTABLE_BARD_SPEED_GIVEN = "&aYou have been given Portable Speed!";

    @ConfigAnnotation(path = "portable_bard.strength_given")
    public static String PORTABLE_BARD_STRENGTH_GIVEN = "&aYou have been given Portable Strength!";

    /**
     * Five portable sections follow one layout: a radius of 25, an int effect level and an int
     * effect duration in seconds. Each also has its own enabled flag, koth and citadel flags, and
     * NBT key.
     */
    @ConfigAnnotation(path = "portable_jump_boost.ability_name")
    public static String PORTABLE_JUMP_BOOST_ABILITY_NAME = "PORTABLE_JUMP_BOOST";

    @ConfigAnnotation(path = "portable_jump_boost.item_type")
    public static String PORTABLE_JUMP_BOOST_ITEM_TYPE = "FEATHER";

    @ConfigAnnotation(path = "portable_jump_boost.item_name")
    public static String PORTABLE_JUMP_BOOST_ITEM_NAME = "&6&lJump Boost";

    @ConfigAnnotation(path = "portable_jump_boost.item_lore")
    public static List<String> PORTABLE_JUMP_BOOST_ITEM_LORE = Arrays.asList(" ",
            "&6❙ &fGive you and your teammates",
            "&6❙ &e&l5 seconds &fof &a&lJump Boost",
            " ");

    @ConfigAnnotation(path = "portable_jump_boost.cooldown_duration")
    public static String PORTABLE_JUMP_BOOST_COOLDOWN_DURATION = "90s";

    @ConfigAnnotation(path = "portable_jump_boost.enabled")
    public static boolean PORTABLE_JUMP_BOOST_ENABLED = true;

    @ConfigAnnotation(path = "portable_jump_boost.radius")
    public static int PORTABLE_JUMP_BOOST_RADIUS = 25;

    @ConfigAnnotation(path = "portable_jump_boost.allow_in_koth")
    public static boolean PORTABLE_JUMP_BOOST_ALLOW_IN_KOTH = false;

    @ConfigAnnotation(path = "portable_jump_boost.allow_in_citadel")
    public static boolean PORTABLE_JUMP_BOOST_ALLOW_IN_CITADEL = false;

    @ConfigAnnotation(path = "portable_jump_boost.nbt_key")
    public static String PORTABLE_JUMP_BOOST_NBT_KEY = "damascus-portable-jump-boost";

    /**
     * Level 7 matches the Jump Boost 7 named in the menu button lore, but that lore is fixed text
     * and does not read this field.
     */
    @ConfigAnnotation(path = "portable_jump_boost.effect_level")
    public static int PORTABLE_JUMP_BOOST_EFFECT_LEVEL = 7;

    /**
     * The item and menu lore for the portable effects state their seconds as fixed text, so a
     * change to this duration does not reach them.
     */
    @ConfigAnnotation(path = "portable_jump_boost.effect_duration_seconds")
    public static int PORTABLE_JUMP_BOOST_EFFECT_DURATION_SECONDS = 6;

    /**
     * Portable regeneration section, using the same layout and defaults as the jump boost section
     * apart from a level of 3.
     */
    @ConfigAnnotation(path = "portable_regeneration.ability_name")
    public static String PORTABLE_REGENERATION_ABILITY_NAME = "PORTABLE_REGENERATION";

    @ConfigAnnotation(path = "portable_regeneration.item_type")
    public static String PORTABLE_REGENERATION_ITEM_TYPE = "GHAST_TEAR";

    @ConfigAnnotation(path = "portable_regeneration.item_name")
    public static String PORTABLE_REGENERATION_ITEM_NAME = "&d&lRegeneration";

    @ConfigAnnotation(path = "portable_regeneration.item_lore")
    public static List<String> PORTABLE_REGENERATION_ITEM_LORE = Arrays.asList(" ",
            "&6❙ &fGive you and your teammates",
            "&e&l5 seconds &fof &d&lRegeneration",
            " ");

    @ConfigAnnotation(path = "portable_regeneration.cooldown_duration")
    public static String PORTABLE_REGENERATION_COOLDOWN_DURATION = "90s";

    @ConfigAnnotation(path = "portable_regeneration.enabled")
    public static boolean PORTABLE_REGENERATION_ENABLED = true;

    @ConfigAnnotation(path = "portable_regeneration.radius")
    public static int PORTABLE_REGENERATION_RADIUS = 25;

    @ConfigAnnotation(path = "portable_regeneration.allow_in_koth")
    public static boolean PORTABLE_REGENERATION_ALLOW_IN_KOTH = false;

    @ConfigAnnotation(path = "portable_regeneration.allow_in_citadel")
    public static boolean PORTABLE_REGENERATION_ALLOW_IN_CITADEL = false;

    @ConfigAnnotation(path = "portable_regeneration.nbt_key")
    public static String PORTABLE_REGENERATION_NBT_KEY = "damascus-portable-regeneration";

    @ConfigAnnotation(path = "portable_regeneration.effect_level")
    public static int PORTABLE_REGENERATION_EFFECT_LEVEL = 3;

    @ConfigAnnotation(path = "portable_regeneration.effect_duration_seconds")
    public static int PORTABLE_REGENERATION_EFFECT_DURATION_SECONDS = 6;

    /**
     * Portable resistance section. Its item type default, IRON_INGOT, is the same string as the
     * resistance menu button's type.
     */
    @ConfigAnnotation(path = "portable_resistance.ability_name")
    public static String PORTABLE_RESISTANCE_ABILITY_NAME = "PORTABLE_RESISTANCE";

    @ConfigAnnotation(path = "portable_resistance.item_type")
    public static String PORTABLE_RESISTANCE_ITEM_TYPE = "IRON_INGOT";

    @ConfigAnnotation(path = "portable_resistance.item_name")
    public static String PORTABLE_RESISTANCE_ITEM_NAME = "&d&lResistance";

    @ConfigAnnotation(path = "portable_resistance.item_lore")
    public static List<String> PORTABLE_RESISTANCE_ITEM_LORE = Arrays.asList(" ",
            "&6❙ &fGive you and your teammates",
            "&6❙ &e&l5 seconds &fof &7&lResistance",
            " ");

    @ConfigAnnotation(path = "portable_resistance.cooldown_duration")
    public static String PORTABLE_RESISTANCE_COOLDOWN_DURATION = "90s";

    @ConfigAnnotation(path = "portable_resistance.enabled")
    public static boolean PORTABLE_RESISTANCE_ENABLED = true;

    @ConfigAnnotation(path = "portable_resistance.radius")
    public static int PORTABLE_RESISTANCE_RADIUS = 25;

    @ConfigAnnotation(path = "portable_resistance.allow_in_koth")
    public static boolean PORTABLE_RESISTANCE_ALLOW_IN_KOTH = false;

    @ConfigAnnotation(path = "portable_resistance.allow_in_citadel")
    public static boolean PORTABLE_RESISTANCE_ALLOW_IN_CITADEL = false;

    @ConfigAnnotation(path = "portable_resistance.nbt_key")
    public static String PORTABLE_RESISTANCE_NBT_KEY = "damascus-portable-resistance";

    @ConfigAnnotation(path = "portable_resistance.effect_level")
    public static int PORTABLE_RESISTANCE_EFFECT_LEVEL = 3;

    @ConfigAnnotation(path = "portable_resistance.effect_duration_seconds")
    public static int PORTABLE_RESISTANCE_EFFECT_DURATION_SECONDS = 6;

    /**
     * Portable speed section. Its SUGAR item type is upper case, while the speed button's type
     * defaults to Sugar. Any code that compares the two as strings sees them as different.
     */
    @ConfigAnnotation(path = "portable_speed.ability_name")
    public static String PORTABLE_SPEED_ABILITY_NAME = "PORTABLE_SPEED";

    @ConfigAnnotation(path = "portable_speed.item_type")
    public static String PORTABLE_SPEED_ITEM_TYPE = "SUGAR";

    @ConfigAnnotation(path = "portable_speed.item_name")
    public static String PORTABLE_SPEED_ITEM_NAME = "&6&lSpeed";

    @ConfigAnnotation(path = "portable_speed.item_lore")
    public static List<String> PORTABLE_SPEED_ITEM_LORE = Arrays.asList(" ",
            "&6❙ &fGive you and your teammates",
            "&6❙ &e&l5 seconds &fof &7&lSpeed",
            " ");

    @ConfigAnnotation(path = "portable_speed.cooldown_duration")
    public static String PORTABLE_SPEED_COOLDOWN_DURATION = "90s";

    @ConfigAnnotation(path = "portable_speed.enabled")
    public static boolean PORTABLE_SPEED_ENABLED = true;

    @ConfigAnnotation(path = "portable_speed.radius")
    public static int PORTABLE_SPEED_RADIUS = 25;

    @ConfigAnnotation(path = "portable_speed.allow_in_koth")
    public static boolean PORTABLE_SPEED_ALLOW_IN_KOTH = false;

    @ConfigAnnotation(path = "portable_speed.allow_in_citadel")
    public static boolean PORTABLE_SPEED_ALLOW_IN_CITADEL = false;

    @ConfigAnnotation(path = "portable_speed.nbt_key")
    public static String PORTABLE_SPEED_NBT_KEY = "damascus-portable-speed";

    @ConfigAnnotation(path = "portable_speed.effect_level")
    public static int PORTABLE_SPEED_EFFECT_LEVEL = 3;

    @ConfigAnnotation(path = "portable_speed.effect_duration_seconds")
    public static int PORTABLE_SPEED_EFFECT_DURATION_SECONDS = 6;

    /**
     * Portable strength section. Its BLAZE_POWDER type matches the strength button's type.
     */
    @ConfigAnnotation(path = "portable_strength.ability_name")
    public static String PORTABLE_STRENGTH_ABILITY_NAME = "PORTABLE_STRENGTH";

    @ConfigAnnotation(path = "portable_strength.item_type")
    public static String PORTABLE_STRENGTH_ITEM_TYPE = "BLAZE_POWDER";

    @ConfigAnnotation(path = "portable_strength.item_name")
    public static String PORTABLE_STRENGTH_ITEM_NAME = "&6&lStrength";

    @ConfigAnnotation(path = "portable_strength.item_lore")
    public static List<String> PORTABLE_STRENGTH_ITEM_LORE = Arrays.asList(" ",
            "&6❙ &fGive you and your teammates",
            "&6❙ &e&l5 seconds &fof &7&lStrength",
            " ");

    @ConfigAnnotation(path = "portable_strength.cooldown_duration")
    public static String PORTABLE_STRENGTH_COOLDOWN_DURATION = "90s";

    @ConfigAnnotation(path = "portable_strength.enabled")
    public static boolean PORTABLE_STRENGTH_ENABLED = true;

    @ConfigAnnotation(path = "portable_strength.radius")
    public static int PORTABLE_STRENGTH_RADIUS = 25;

    @ConfigAnnotation(path = "portable_strength.allow_in_koth")
    public static boolean PORTABLE_STRENGTH_ALLOW_IN_KOTH = false;

    @ConfigAnnotation(path = "portable_strength.allow_in_citadel")
    public static boolean PORTABLE_STRENGTH_ALLOW_IN_CITADEL = false;

    @ConfigAnnotation(path = "portable_strength.nbt_key")
    public static String PORTABLE_STRENGTH_NBT_KEY = "damascus-portable-strength";

    @ConfigAnnotation(path = "portable_strength.effect_level")
    public static int PORTABLE_STRENGTH_EFFECT_LEVEL = 3;

    @ConfigAnnotation(path = "portable_strength.effect_duration_seconds")
    public static int PORTABLE_STRENGTH_EFFECT_DURATION_SECONDS = 6;

    /**
     * Invisibility section. It has three end-of-effect messages: being hit, hitting a player, and
     * expiry.
     */
    @ConfigAnnotation(path = "invisibility.ability_name")
    public static String INVISIBILITY_ABILITY_NAME = "INVISIBILITY";

    @ConfigAnnotation(path = "invisibility.item_type")
    public static String INVISIBILITY_ITEM_TYPE = "INK_SAC";

    @ConfigAnnotation(path = "invisibility.item_name")
    public static String INVISIBILITY_ITEM_NAME = "&3&lInvisibility";

    /**
     * The lore field's Java name is PINVISIBILITY_ITEM_LORE, while its key is
     * invisibility.item_lore. References in code must use that exact identifier.
     */
    @ConfigAnnotation(path = "invisibility.item_lore")
    public static List<String> PINVISIBILITY_ITEM_LORE = Arrays.asList(" ",
            "&6❙ &fWhen you right click this item",
            "&6❙ &fyour armor will no longer be visible.",
            " ");

    @ConfigAnnotation(path = "invisibility.cooldown_duration")
    public static String INVISIBILITY_COOLDOWN_DURATION = "120s";

    @ConfigAnnotation(path = "invisibility.damage_ability_cancelled")
    public static String INVISIBILITY_DAMAGE_ABILITY_CANCELLED = "&4&lWARNING &eYou have been hit and are no &4&lLONGER &einvisible!";

    @ConfigAnnotation(path = "invisibility.damaged_player_ability_cancelled")
    public static String INVISIBILITY_DAMAGED_PLAYER_ABILITY_CANCELLED = "&4&lWARNING &eYou have hit a player and are no &4&lLONGER &einvisible!";

    @ConfigAnnotation(path = "invisibility.expired")
    public static String INVISIBILITY_EXPIRED = "&4&lWARNING &eYour &fInvisibility &ehas expired and you are no &4&lLONGER &einvisible!";

    @ConfigAnnotation(path = "invisibility.enabled")
    public static boolean INVISIBILITY_ENABLED = true;

    @ConfigAnnotation(path = "invisibility.allow_in_koth")
    public static boolean INVISIBILITY_ALLOW_IN_KOTH = false;

    @ConfigAnnotation(path = "invisibility.allow_in_citadel")
    public static boolean INVISIBILITY_ALLOW_IN_CITADEL = false;

    @ConfigAnnotation(path = "invisibility.nbt_key")
    public static String INVISIBILITY_NBT_KEY = "damascus-invisibility";

    /**
     * From here to the default_abilities section come top-level messages shared across abilities
     * rather than tied to one section.
     */
    @ConfigAnnotation(path = "ability_handler_registration_failed")
    public static String ABILITY_HANDLER_REGISTRATION_FAILED = "&cThe AbilityHandler has failed to register, please notify staff.";

    @ConfigAnnotation(path = "ability_not_found")
    public static String ABILITY_NOT_FOUND = "&cThat ability item could not be found.";

    /**
     * Text that states a minimum of 1. The check itself is not in this class, so changing this
     * wording does not change any limit.
     */
    @ConfigAnnotation(path = "invalid_ability_amount")
    public static String INVALID_ABILITY_AMOUNT = "&cYou cannot give less than 1 ability item.";

    /**
     * Staff and player confirmations share %amount% and %ability%, and the staff version adds
     * %player%. The sender must fill each token this exact string contains.
     */
    @ConfigAnnotation(path = "ability_given_staff")
    public static String ABILITY_GIVEN_STAFF = "&3&lNimbus&8: &fYou have given &b%player% &f%amount%x %ability% &r&fability.";

    @ConfigAnnotation(path = "ability_given_player")
    public static String ABILITY_GIVEN_PLAYER = "&3&lNimbus&8: &fYou have been given &b%amount%x %ability% &fability.";

    @ConfigAnnotation(path = "ability_list_menu.title")
    public static String ABILITY_LIST_MENU_TITLE = "&b&lAbility Item List";

    @ConfigAnnotation(path = "ability_cooldown_message")
    public static String ABILITY_COOLDOWN_MESSAGE = "&cYou cannot use %ability% &cfor %remaining%!";

    /**
     * %team% joins %ability% here. It is the only shared message in this group that names a team
     * token.
     */
    @ConfigAnnotation(path = "cannot_use_in_territory_of")
    public static String CANNOT_USE_IN_TERRITORY_OF = "&cYou cannot use a %ability% &cin %team%!";

    @ConfigAnnotation(path = "cannot_use_with_pvp_timer")
    public static String CANNOT_USE_WITH_PVP_TIMER = "&cYou cannot use this item without pvp timer.";

    @ConfigAnnotation(path = "ability_item_not_enabled")
    public static String ABILITY_ITEM_NOT_ENABLED = "&cThat ability item is not enabled!";

    @ConfigAnnotation(path = "cannot_place_ability_items")
    public static String CANNOT_PLACE_ABILITY_ITEMS = "&cYou cannot place ability items!";

    @ConfigAnnotation(path = "must_be_in_team")
    public static String MUST_BE_IN_TEAM = "&cYou must be in a team!";

    /**
     * default_abilities holds koth and citadel flags and a more-required message for no named
     * ability. Sections from anti_pearl onward declare no allow_in_koth or allow_in_citadel fields
     * of their own. These two are therefore the only koth and citadel flags in the class not tied
     * to a named section.
     */
    @ConfigAnnotation(path = "default_abilities.allow_in_koth")
    public static boolean DEFAULT_ABILITY_ALLOW_IN_KOTH = false;

    @ConfigAnnotation(path = "default_abilities.allow_in_citadel")
    public static boolean DEFAULT_ABILITY_ALLOW_IN_CITADEL = false;

    /**
     * Uses %target% where the crafting chaos and anti block up versions use %player% for the same
     * role. The sender has to supply whichever token the string it picks contains.
     */
    @ConfigAnnotation(path = "default_abilities.more_required_message")
    public static String DEFAULT_ABILITY_MORE_REQUIRED_MESSAGE = "&cYou have to hit &f%target% &c%value% more time(s)!";

    /**
     * Anti pearl section, the first with no koth or citadel fields. Its cooldown uses the m
     * suffix.
     */
    @ConfigAnnotation(path = "anti_pearl.ability_name")
    public static String ANTI_PEARL_ABILITY_NAME = "ANTI_PEARL";

    @ConfigAnnotation(path = "anti_pearl.item_type")
    public static String ANTI_PEARL_ITEM_TYPE = "EYE_OF_ENDER";

    @ConfigAnnotation(path = "anti_pearl.item_name")
    public static String ANTI_PEARL_ITEM_NAME = "&c&lAnti Pearl 2.0";

    @ConfigAnnotation(path = "anti_pearl.item_lore")
    public static List<String> ANTI_PEARL_ITEM_LORE = Arrays.asList("",
            "&6❙ &fHit a player to put them on enderpearl cooldown.",
            "&6❙ &fRight Click to remove your enderpearl cooldown.",
            "");

    /**
     * 2m is the only default in minute units. Under the usual meaning of the suffix it equals
     * 120s, the value several other sections write in seconds.
     */
    @ConfigAnnotation(path = "anti_pearl.cooldown_duration")
    public static String ANTI_PEARL_COOLDOWN_DURATION = "2m";

    @ConfigAnnotation(path = "anti_pearl.enabled")
    public static boolean ANTI_PEARL_ENABLED = true;

    @ConfigAnnotation(path = "anti_pearl.nbt_key")
    public static String ANTI_PEARL_NBT_KEY = "damascus-anti-pearl";

    @ConfigAnnotation(path = "anti_pearl.self_message")
    public static String ANTI_PEARL_SELF_MESSAGE = "&aYour enderpearl cooldown has been removed.";

    @ConfigAnnotation(path = "anti_pearl.target_message")
    public static String ANTI_PEARL_TARGET_MESSAGE = "&c%player% has used %ability% &con you!";

    @ConfigAnnotation(path = "anti_pearl.damager_message")
    public static String ANTI_PEARL_DAMAGER_MESSAGE = "&aYou have put %target% on enderpearl cooldown.";

    @ConfigAnnotation(path = "anti_pearl.cannot_use_on_class")
    public static String ANTI_PEARL_CANNOT_USE_ON_CLASS = "&cYou may not use %ability% &con that PvP class.";

    /**
     * Egg port section. Its radius is an int, while the lore and out-of-range message repeat 15 as
     * text.
     */
    @ConfigAnnotation(path = "egg_port.ability_name")
    public static String EGG_PORT_ABILITY_NAME = "EGG_PORT";

    @ConfigAnnotation(path = "egg_port.item_type")
    public static String EGG_PORT_ITEM_TYPE = "EGG";

    @ConfigAnnotation(path = "egg_port.item_name")
    public static String EGG_PORT_ITEM_NAME = "&d&lEggport";

    @ConfigAnnotation(path = "egg_port.item_lore")
    public static List<String> EGG_PORT_ITEM_LORE = Arrays.asList("", "&6❙ &fSwitch places with your",
            "&6❙ &fenemy within &c&l15 &fblocks!",
            "");

    @ConfigAnnotation(path = "egg_port.cooldown_duration")
    public static String EGG_PORT_COOLDOWN_DURATION = "10s";

    @ConfigAnnotation(path = "egg_port.enabled")
    public static boolean EGG_PORT_ENABLED = true;

    @ConfigAnnotation(path = "egg_port.nbt_key")
    public static String EGG_PORT_NBT_KEY = "damascus-egg-port";

    @ConfigAnnotation(path = "egg_port.radius")
    public static int EGG_PORT_RADIUS = 15;

    @ConfigAnnotation(path = "egg_port.out_of_range")
    public static String EGG_PORT_OUT_OF_RANGE = "&cYou need to be within 15 blocks of that player!";

    /**
     * Shooter and target messages are mirror lists. The shooter's names %target% and the target's
     * names %player%, so each side's sender must fill a different token.
     */
    @ConfigAnnotation(path = "egg_port.shooter_message")
    public static List<String> EGG_PORT_SHOOTER_MESSAGE = Arrays.asList("", "&4&lAbility Items",
            "&7You have hit a player with %ability%&7.", "&cYou have swapped positions with %target%!", "");

    @ConfigAnnotation(path = "egg_port.target_message")
    public static List<String> EGG_PORT_TARGET_MESSAGE = Arrays.asList("", "&4&lAbility Items",
            "&7You have been hit with %ability%&7.", "&cYou have swapped positions with %player%!", "");

    /**
     * Item counter section. It holds type and durability pairs for three item kinds plus a summary
     * message.
     */
    @ConfigAnnotation(path = "item_counter.ability_name")
    public static String ITEM_COUNTER_ABILITY_NAME = "ITEM_COUNTER";

    @ConfigAnnotation(path = "item_counter.item_type")
    public static String ITEM_COUNTER_ITEM_TYPE = "COMPASS";

    @ConfigAnnotation(path = "item_counter.item_name")
    public static String ITEM_COUNTER_ITEM_NAME = "&c&lItem Counter";

    @ConfigAnnotation(path = "item_counter.item_lore")
    public static List<String> ITEM_COUNTER_ITEM_LORE = Arrays.asList("",
            "&6❙ &fHit an enemy to discover how many",
            "&6❙ &fhealth potions and ability items they have!",
            "");

    @ConfigAnnotation(path = "item_counter.cooldown_duration")
    public static String ITEM_COUNTER_COOLDOWN_DURATION = "35s";

    @ConfigAnnotation(path = "item_counter.enabled")
    public static boolean ITEM_COUNTER_ENABLED = true;

    @ConfigAnnotation(path = "item_counter.nbt_key")
    public static String ITEM_COUNTER_NBT_KEY = "damascus-item-counter";

    @ConfigAnnotation(path = "item_counter.health_potion_type")
    public static String ITEM_COUNTER_HEALTH_POTION_TYPE = "POTION";

    /**
     * Durability values are raw ints stored beside a type string. This class keeps them verbatim
     * and gives them no meaning.
     */
    @ConfigAnnotation(path = "item_counter.health_potion_durability")
    public static int ITEM_COUNTER_HEALTH_POTION_DURABILITY = 16421;

    @ConfigAnnotation(path = "item_counter.golden_apple_type")
    public static String ITEM_COUNTER_GOLDEN_APPLE_TYPE = "GOLDEN_APPLE";

    @ConfigAnnotation(path = "item_counter.golden_apple_durability")
    public static int ITEM_COUNTER_GOLDEN_APPLE_DURABILITY = 0;

    @ConfigAnnotation(path = "item_counter.enchanted_golden_apple_type")
    public static String ITEM_COUNTER_ENCHANTED_GOLDEN_APPLE_TYPE = "ENCHANTED_GOLDEN_APPLE";

    @ConfigAnnotation(path = "item_counter.enchanted_golden_apple_durability")
    public static int ITEM_COUNTER_ENCHANTED_GOLDEN_APPLE_DURABILITY = 1;

    /**
     * The summary list ends with a heading line and no closing blank entry. Per-ability lines come
     * from the separate ITEM_COUNTER_ABILITY_LINE template rather than from this list.
     */
    @ConfigAnnotation(path = "item_counter.message")
    public static List<String> ITEM_COUNTER_MESSAGE = Arrays.asList("",
            "&c%target% has &f%health_potions% &chealth potions.",
            "&c%target% has &f%golden_apples% &cgolden apples.",
            "&c%target% has &f%enchanted_golden_apples% &cenchanted golden apples.",
            "&4&lAbilities:");

    /**
     * A single-line template with %ability% and %amount% tokens, held apart from the list above as
     * its own string.
     */
    @ConfigAnnotation(path = "item_counter.ability_line")
    public static String ITEM_COUNTER_ABILITY_LINE = "&4| &f%ability%: &c%amount%";

    /**
     * Kit swapper section, with three outcome messages: no full set worn, no other set in the
     * inventory, and success.
     */
    @ConfigAnnotation(path = "kit_swapper.ability_name")
    public static String KIT_SWAPPER_ABILITY_NAME = "KIT_SWAPPER";

    @ConfigAnnotation(path = "kit_swapper.item_type")
    public static String KIT_SWAPPER_ITEM_TYPE = "DANDELION";

    @ConfigAnnotation(path = "kit_swapper.item_name")
    public static String KIT_SWAPPER_ITEM_NAME = "&e&lKit Swapper";

    @ConfigAnnotation(path = "kit_swapper.item_lore")
    public static List<String> KIT_SWAPPER_ITEM_LORE = Arrays.asList("",
            "&6❙ &fRight Click to switch your armor",
            "&6❙ &fto another armor type in your inventory!",
            "");

    @ConfigAnnotation(path = "kit_swapper.cooldown_duration")
    public static String KIT_SWAPPER_COOLDOWN_DURATION = "30s";

    @ConfigAnnotation(path = "kit_swapper.enabled")
    public static boolean KIT_SWAPPER_ENABLED = true;

    @ConfigAnnotation(path = "kit_swapper.nbt_key")
    public static String KIT_SWAPPER_NBT_KEY = "damascus-kit-swapper";

    @ConfigAnnotation(path = "kit_swapper.no_set")
    public static String KIT_SWAPPER_NO_SET = "&cYou are not wearing a full set.";

    @ConfigAnnotation(path = "kit_swapper.no_other_set")
    public static String KIT_SWAPPER_NO_OTHER_SET = "&cYou have no other sets in your inventory.";

    @ConfigAnnotation(path = "kit_swapper.success")
    public static String KIT_SWAPPER_SUCCESS = "&aYour armor has switched to another kit.";

    /**
     * Lazy brewer section. It keeps block and item types as strings and has a 0s cooldown.
     */
    @ConfigAnnotation(path = "lazy_brewer.ability_name")
    public static String LAZY_BREWER_ABILITY_NAME = "LAZY_BREWER";

    @ConfigAnnotation(path = "lazy_brewer.item_type")
    public static String LAZY_BREWER_ITEM_TYPE = "BREWING_STAND";

    @ConfigAnnotation(path = "lazy_brewer.item_name")
    public static String LAZY_BREWER_ITEM_NAME = "&d&lLazy Brewer";

    @ConfigAnnotation(path = "lazy_brewer.item_lore")
    public static List<String> LAZY_BREWER_ITEM_LORE = Arrays.asList("",
            "&6❙ &fSpawn in chests filled with potions.",
            "");

    /**
     * A zero-length cooldown string, also used by tactical_nuke. What zero means is decided by the
     * code that parses the string, not here.
     */
    @ConfigAnnotation(path = "lazy_brewer.cooldown_duration")
    public static String LAZY_BREWER_COOLDOWN_DURATION = "0s";

    @ConfigAnnotation(path = "lazy_brewer.enabled")
    public static boolean LAZY_BREWER_ENABLED = true;

    @ConfigAnnotation(path = "lazy_brewer.nbt_key")
    public static String LAZY_BREWER_NBT_KEY = "damascus-lazy-brewer";

    @ConfigAnnotation(path = "lazy_brewer.stand_block_type")
    public static String LAZY_BREWER_STAND_BLOCK_TYPE = "BREWING_STAND";

    @ConfigAnnotation(path = "lazy_brewer.chest_block_type")
    public static String LAZY_BREWER_CHEST_BLOCK_TYPE = "CHEST";

    @ConfigAnnotation(path = "lazy_brewer.potion_item_type")
    public static String LAZY_BREWER_POTION_ITEM_TYPE = "POTION";

    @ConfigAnnotation(path = "lazy_brewer.no_room")
    public static String LAZY_BREWER_NO_ROOM = "&cYou may not do that here.";

    @ConfigAnnotation(path = "lazy_brewer.spawned")
    public static String LAZY_BREWER_SPAWNED = "&aYour lazy brewer has been spawned.";

    /**
     * Midas touch section. The 15-second duration and 5-second trail are separate ints, and the
     * lore repeats 15 seconds as text.
     */
    @ConfigAnnotation(path = "midas_touch.ability_name")
    public static String MIDAS_TOUCH_ABILITY_NAME = "MIDAS_TOUCH";

    @ConfigAnnotation(path = "midas_touch.item_type")
    public static String MIDAS_TOUCH_ITEM_TYPE = "GOLD_INGOT";

    @ConfigAnnotation(path = "midas_touch.item_name")
    public static String MIDAS_TOUCH_ITEM_NAME = "&6&lMidas Touch";

    @ConfigAnnotation(path = "midas_touch.item_lore")
    public static List<String> MIDAS_TOUCH_ITEM_LORE = Arrays.asList("",
            "&6❙ &fClick to activate and for &e&l15 seconds",
            "&6❙ &fa 3x3 of gold blocks appears under you.",
            "&6❙ &fPlayers cannot build or interact on the trail.",
            "");

    @ConfigAnnotation(path = "midas_touch.cooldown_duration")
    public static String MIDAS_TOUCH_COOLDOWN_DURATION = "135s";

    @ConfigAnnotation(path = "midas_touch.enabled")
    public static boolean MIDAS_TOUCH_ENABLED = true;

    @ConfigAnnotation(path = "midas_touch.nbt_key")
    public static String MIDAS_TOUCH_NBT_KEY = "damascus-midas-touch";

    @ConfigAnnotation(path = "midas_touch.duration_seconds")
    public static int MIDAS_TOUCH_DURATION_SECONDS = 15;

    @ConfigAnnotation(path = "midas_touch.trail_seconds")
    public static int MIDAS_TOUCH_TRAIL_SECONDS = 5;

    /**
     * GOLD_BLOCK is the trail block type. Its four cannot-messages split the restrictions by
     * action: placing, breaking, breaking a trail block, and interacting.
     */
    @ConfigAnnotation(path = "midas_touch.trail_block_type")
    public static String MIDAS_TOUCH_TRAIL_BLOCK_TYPE = "GOLD_BLOCK";

    @ConfigAnnotation(path = "midas_touch.expired")
    public static String MIDAS_TOUCH_EXPIRED = "&cYour %ability% &chas expired.";

    @ConfigAnnotation(path = "midas_touch.cannot_place")
    public static String MIDAS_TOUCH_CANNOT_PLACE = "&cYou may not place blocks on top of a %ability% &cblock.";

    @ConfigAnnotation(path = "midas_touch.cannot_break")
    public static String MIDAS_TOUCH_CANNOT_BREAK = "&cYou may not break blocks while there is a %ability% &cblock below.";

    @ConfigAnnotation(path = "midas_touch.cannot_break_trail")
    public static String MIDAS_TOUCH_CANNOT_BREAK_TRAIL = "&cYou may not break a %ability% &ctrail block.";

    @ConfigAnnotation(path = "midas_touch.cannot_interact")
    public static String MIDAS_TOUCH_CANNOT_INTERACT = "&cYou may not open or close %type%s while there is a %ability% &cblock below.";

    /**
     * Mind stone section. Its INK_SAC type is shared with portable bard, invisibility and power
     * stone, so four sections default to the same item type.
     */
    @ConfigAnnotation(path = "mind_stone.ability_name")
    public static String MIND_STONE_ABILITY_NAME = "MIND_STONE";

    @ConfigAnnotation(path = "mind_stone.item_type")
    public static String MIND_STONE_ITEM_TYPE = "INK_SAC";

    @ConfigAnnotation(path = "mind_stone.item_name")
    public static String MIND_STONE_ITEM_NAME = "&e&lMind Stone";

    @ConfigAnnotation(path = "mind_stone.item_lore")
    public static List<String> MIND_STONE_ITEM_LORE = Arrays.asList("",
            "&6❙ &fHit a player to rotate their head",
            "&6❙ &fand give them Blindness, Slowness,",
            "&6❙ &fand Nausea for 8 seconds.",
            "");

    @ConfigAnnotation(path = "mind_stone.cooldown_duration")
    public static String MIND_STONE_COOLDOWN_DURATION = "135s";

    @ConfigAnnotation(path = "mind_stone.enabled")
    public static boolean MIND_STONE_ENABLED = true;

    @ConfigAnnotation(path = "mind_stone.nbt_key")
    public static String MIND_STONE_NBT_KEY = "damascus-mind-stone";

    @ConfigAnnotation(path = "mind_stone.cannot_use_on_class")
    public static String MIND_STONE_CANNOT_USE_ON_CLASS = "&cYou may not use %ability% &con that PvP class.";

    @ConfigAnnotation(path = "mind_stone.target_message")
    public static List<String> MIND_STONE_TARGET_MESSAGE = Arrays.asList("", "&4&lAbility Items",
            "&7You have been hit with %ability%&7.",
            "&cYour head has been rotated and you were given negative effects!",
            "");

    /**
     * Phoenix mode section. It has two damage factors and a radius, all held as numbers.
     */
    @ConfigAnnotation(path = "phoenix_mode.ability_name")
    public static String PHOENIX_MODE_ABILITY_NAME = "PHOENIX_MODE";

    @ConfigAnnotation(path = "phoenix_mode.item_type")
    public static String PHOENIX_MODE_ITEM_TYPE = "EMERALD";

    @ConfigAnnotation(path = "phoenix_mode.item_name")
    public static String PHOENIX_MODE_ITEM_NAME = "&4&lPhoenix Mode";

    @ConfigAnnotation(path = "phoenix_mode.item_lore")
    public static List<String> PHOENIX_MODE_ITEM_LORE = Arrays.asList("",
            "&6❙ &fClick to create a combat field.",
            "&6❙ &fInside it you deal more damage",
            "&6❙ &fand receive less damage.",
            "");

    @ConfigAnnotation(path = "phoenix_mode.cooldown_duration")
    public static String PHOENIX_MODE_COOLDOWN_DURATION = "120s";

    @ConfigAnnotation(path = "phoenix_mode.enabled")
    public static boolean PHOENIX_MODE_ENABLED = true;

    @ConfigAnnotation(path = "phoenix_mode.nbt_key")
    public static String PHOENIX_MODE_NBT_KEY = "damascus-phoenix-mode";

    @ConfigAnnotation(path = "phoenix_mode.duration_seconds")
    public static int PHOENIX_MODE_DURATION_SECONDS = 15;

    @ConfigAnnotation(path = "phoenix_mode.radius")
    public static int PHOENIX_MODE_RADIUS = 5;

    /**
     * The outgoing and incoming factors sit 0.15 above and below 1. For example, 10 times 1.15
     * gives 11.5, and 10 times 0.85 gives 8.5. Which damage each factor applies to is set by the
     * code that reads it.
     */
    @ConfigAnnotation(path = "phoenix_mode.damage_out_multiplier")
    public static double PHOENIX_MODE_DAMAGE_OUT_MULTIPLIER = 1.15;

    @ConfigAnnotation(path = "phoenix_mode.damage_in_multiplier")
    public static double PHOENIX_MODE_DAMAGE_IN_MULTIPLIER = 0.85;

    @ConfigAnnotation(path = "phoenix_mode.expired")
    public static String PHOENIX_MODE_EXPIRED = "&cYour %ability% &chas expired.";

    /**
     * Power stone section. Its duration is an int, and its messages cover use in the air, expiry,
     * and blocked splashing.
     */
    @ConfigAnnotation(path = "power_stone.ability_name")
    public static String POWER_STONE_ABILITY_NAME = "POWER_STONE";

    @ConfigAnnotation(path = "power_stone.item_type")
    public static String POWER_STONE_ITEM_TYPE = "INK_SAC";

    @ConfigAnnotation(path = "power_stone.item_name")
    public static String POWER_STONE_ITEM_NAME = "&5&lPower Stone";

    @ConfigAnnotation(path = "power_stone.item_lore")
    public static List<String> POWER_STONE_ITEM_LORE = Arrays.asList("",
            "&6❙ &fRight Click to receive Strength II,",
            "&6❙ &fResistance III and Regeneration III.",
            "&6❙ &fYou may not use health potions during it.",
            "");

    @ConfigAnnotation(path = "power_stone.cooldown_duration")
    public static String POWER_STONE_COOLDOWN_DURATION = "165s";

    @ConfigAnnotation(path = "power_stone.enabled")
    public static boolean POWER_STONE_ENABLED = true;

    @ConfigAnnotation(path = "power_stone.nbt_key")
    public static String POWER_STONE_NBT_KEY = "damascus-power-stone";

    @ConfigAnnotation(path = "power_stone.duration_seconds")
    public static int POWER_STONE_DURATION_SECONDS = 10;

    @ConfigAnnotation(path = "power_stone.cannot_use_in_air")
    public static String POWER_STONE_CANNOT_USE_IN_AIR = "&cYou may not use %ability% &cin the air!";

    @ConfigAnnotation(path = "power_stone.expired")
    public static String POWER_STONE_EXPIRED = "&cYour %ability% &chas expired! You may now splash potions.";

    @ConfigAnnotation(path = "power_stone.cannot_splash")
    public static String POWER_STONE_CANNOT_SPLASH = "&cYou may not splash health potions whilst using %ability%&c.";

    /**
     * Reality stone section. Its 30-second window and 3-second countdown are ints, while the
     * no-target text repeats 30 seconds.
     */
    @ConfigAnnotation(path = "reality_stone.ability_name")
    public static String REALITY_STONE_ABILITY_NAME = "REALITY_STONE";

    @ConfigAnnotation(path = "reality_stone.item_type")
    public static String REALITY_STONE_ITEM_TYPE = "REDSTONE";

    @ConfigAnnotation(path = "reality_stone.item_name")
    public static String REALITY_STONE_ITEM_NAME = "&c&lReality Stone";

    @ConfigAnnotation(path = "reality_stone.item_lore")
    public static List<String> REALITY_STONE_ITEM_LORE = Arrays.asList("",
            "&6❙ &fRight Click to teleport to the player",
            "&6❙ &fthat you last hit within 30 seconds.",
            "");

    @ConfigAnnotation(path = "reality_stone.cooldown_duration")
    public static String REALITY_STONE_COOLDOWN_DURATION = "300s";

    @ConfigAnnotation(path = "reality_stone.enabled")
    public static boolean REALITY_STONE_ENABLED = true;

    @ConfigAnnotation(path = "reality_stone.nbt_key")
    public static String REALITY_STONE_NBT_KEY = "damascus-reality-stone";

    @ConfigAnnotation(path = "reality_stone.time_duration_seconds")
    public static int REALITY_STONE_TIME_DURATION_SECONDS = 30;

    @ConfigAnnotation(path = "reality_stone.teleport_countdown_seconds")
    public static int REALITY_STONE_TELEPORT_COUNTDOWN_SECONDS = 3;

    @ConfigAnnotation(path = "reality_stone.no_target")
    public static String REALITY_STONE_NO_TARGET = "&cYou have not hit a player in the last 30 seconds.";

    @ConfigAnnotation(path = "reality_stone.target_warning")
    public static String REALITY_STONE_TARGET_WARNING = "&cYou may not use an enderpearl or timewarp for the next 5 seconds...";

    @ConfigAnnotation(path = "reality_stone.cannot_use_teleportation_item")
    public static String REALITY_STONE_CANNOT_USE_TELEPORTATION_ITEM = "&cYou cannot use a &b&lTeleportation Item &cfor another %remaining%!";

    @ConfigAnnotation(path = "reality_stone.cannot_use_teleportation_item_when_targeted")
    public static String REALITY_STONE_CANNOT_USE_TELEPORTATION_ITEM_WHEN_TARGETED = "&cYou may not throw enderpearls whilst someone is using %ability% &con you!";

    @ConfigAnnotation(path = "reality_stone.teleporting_countdown_message")
    public static String REALITY_STONE_TELEPORTING_COUNTDOWN_MESSAGE = "&eTeleporting to &f%target% &ein &c%seconds% &esecond(s)...";

    /**
     * %player_display% is a different token from %player%, so a sender that fills only one leaves
     * the other in the text.
     */
    @ConfigAnnotation(path = "reality_stone.target_countdown_message")
    public static String REALITY_STONE_TARGET_COUNTDOWN_MESSAGE = "%player_display% &cwill teleport to you in &f%seconds% &csecond(s).";

    /**
     * Shock wave section. Its radius is an int, power and damage are doubles, and the lore repeats
     * 10 blocks as text.
     */
    @ConfigAnnotation(path = "shock_wave.ability_name")
    public static String SHOCK_WAVE_ABILITY_NAME = "SHOCK_WAVE";

    @ConfigAnnotation(path = "shock_wave.item_type")
    public static String SHOCK_WAVE_ITEM_TYPE = "FIRE_CHARGE";

    @ConfigAnnotation(path = "shock_wave.item_name")
    public static String SHOCK_WAVE_ITEM_NAME = "&4&lShockwave";

    @ConfigAnnotation(path = "shock_wave.item_lore")
    public static List<String> SHOCK_WAVE_ITEM_LORE = Arrays.asList("",
            "&6❙ &fThrow this and everybody within",
            "&6❙ &c&l10 blocks &fof where it lands will be launched.",
            "");

    @ConfigAnnotation(path = "shock_wave.cooldown_duration")
    public static String SHOCK_WAVE_COOLDOWN_DURATION = "90s";

    @ConfigAnnotation(path = "shock_wave.enabled")
    public static boolean SHOCK_WAVE_ENABLED = true;

    @ConfigAnnotation(path = "shock_wave.nbt_key")
    public static String SHOCK_WAVE_NBT_KEY = "damascus-shock-wave";

    @ConfigAnnotation(path = "shock_wave.radius")
    public static int SHOCK_WAVE_RADIUS = 10;

    @ConfigAnnotation(path = "shock_wave.power")
    public static double SHOCK_WAVE_POWER = 2.5;

    @ConfigAnnotation(path = "shock_wave.damage")
    public static double SHOCK_WAVE_DAMAGE = 1.0;

    @ConfigAnnotation(path = "shock_wave.target_message")
    public static List<String> SHOCK_WAVE_TARGET_MESSAGE = Arrays.asList("", "&4&lAbility Items",
            "&7You have been hit with %ability%&7!",
            "&cYou have been sent flying in the air!",
            "");

    /**
     * Soul stone section. Its trigger is a health value rather than a duration.
     */
    @ConfigAnnotation(path = "soul_stone.ability_name")
    public static String SOUL_STONE_ABILITY_NAME = "SOUL_STONE";

    @ConfigAnnotation(path = "soul_stone.item_type")
    public static String SOUL_STONE_ITEM_TYPE = "GOLD_INGOT";

    @ConfigAnnotation(path = "soul_stone.item_name")
    public static String SOUL_STONE_ITEM_NAME = "&e&lSoul Stone";

    @ConfigAnnotation(path = "soul_stone.item_lore")
    public static List<String> SOUL_STONE_ITEM_LORE = Arrays.asList("",
            "&6❙ &fUpon going below 2 hearts,",
            "&6❙ &fyou will be healed and given Resistance III.",
            "");

    @ConfigAnnotation(path = "soul_stone.cooldown_duration")
    public static String SOUL_STONE_COOLDOWN_DURATION = "150s";

    @ConfigAnnotation(path = "soul_stone.enabled")
    public static boolean SOUL_STONE_ENABLED = true;

    @ConfigAnnotation(path = "soul_stone.nbt_key")
    public static String SOUL_STONE_NBT_KEY = "damascus-soul-stone";

    /**
     * 4.0 is a health amount, which at the usual two points per heart equals the 2 hearts named in
     * the lore. The lore is fixed text and does not follow this value.
     */
    @ConfigAnnotation(path = "soul_stone.trigger_health")
    public static double SOUL_STONE_TRIGGER_HEALTH = 4.0;

    @ConfigAnnotation(path = "soul_stone.cannot_use_in_air")
    public static String SOUL_STONE_CANNOT_USE_IN_AIR = "&cYou may not use %ability% &cin the air!";

    @ConfigAnnotation(path = "soul_stone.primed")
    public static String SOUL_STONE_PRIMED = "&aYour %ability% &ais now primed.";

    @ConfigAnnotation(path = "soul_stone.activated_message")
    public static List<String> SOUL_STONE_ACTIVATED_MESSAGE = Arrays.asList("", "&aYour %ability% &ahas activated!",
            "&7You have been fully healed and received Resistance III.",
            "");

    /**
     * A top-level key not inside any named ability section. It holds a plain int of 15.
     */
    @ConfigAnnotation(path = "timed_hit_ability.duration_seconds")
    public static int TIMED_HIT_ABILITY_DURATION_SECONDS = 15;

    /**
     * Spider section. Its SPIDER_EYE type is shared with fifty_fifty.
     */
    @ConfigAnnotation(path = "spider.ability_name")
    public static String SPIDER_ABILITY_NAME = "SPIDER";

    @ConfigAnnotation(path = "spider.item_type")
    public static String SPIDER_ITEM_TYPE = "SPIDER_EYE";

    @ConfigAnnotation(path = "spider.item_name")
    public static String SPIDER_ITEM_NAME = "&e&lSpider Ability";

    @ConfigAnnotation(path = "spider.item_lore")
    public static List<String> SPIDER_ITEM_LORE = Arrays.asList("",
            "&6❙ &fClick to activate and for 15 seconds,",
            "&6❙ &fhits have a chance of putting enemies in webs.",
            "");

    @ConfigAnnotation(path = "spider.cooldown_duration")
    public static String SPIDER_COOLDOWN_DURATION = "90s";

    @ConfigAnnotation(path = "spider.enabled")
    public static boolean SPIDER_ENABLED = true;

    @ConfigAnnotation(path = "spider.nbt_key")
    public static String SPIDER_NBT_KEY = "damascus-spider";

    /**
     * A whole-number percentage, 25 here and 10 for the zeus hammer. Nothing in this class limits
     * it to the range 0 to 100.
     */
    @ConfigAnnotation(path = "spider.chance_percent")
    public static int SPIDER_CHANCE_PERCENT = 25;

    @ConfigAnnotation(path = "spider.web_seconds")
    public static int SPIDER_WEB_SECONDS = 15;

    @ConfigAnnotation(path = "spider.web_type")
    public static String SPIDER_WEB_TYPE = "COBWEB";

    @ConfigAnnotation(path = "spider.damager_sound")
    public static String SPIDER_DAMAGER_SOUND = "ENTITY_PLAYER_LEVELUP";

    @ConfigAnnotation(path = "spider.damager_sound_volume")
    public static double SPIDER_DAMAGER_SOUND_VOLUME = 1.0;

    @ConfigAnnotation(path = "spider.damager_sound_pitch")
    public static double SPIDER_DAMAGER_SOUND_PITCH = 1.0;

    @ConfigAnnotation(path = "spider.target_sound")
    public static String SPIDER_TARGET_SOUND = "ENTITY_ZOMBIE_BREAK_WOODEN_DOOR";

    @ConfigAnnotation(path = "spider.target_sound_volume")
    public static double SPIDER_TARGET_SOUND_VOLUME = 1.0;

    @ConfigAnnotation(path = "spider.target_sound_pitch")
    public static double SPIDER_TARGET_SOUND_PITCH = 1.0;

    @ConfigAnnotation(path = "spider.expired")
    public static String SPIDER_EXPIRED = "&cYour %ability% &chas expired.";

    @ConfigAnnotation(path = "spider.damager_message")
    public static String SPIDER_DAMAGER_MESSAGE = "&cYou have put %target_display% &cin a cobweb!";

    @ConfigAnnotation(path = "spider.target_message")
    public static String SPIDER_TARGET_MESSAGE = "&cYou were placed in a cobweb due to %ability%&c!";

    /**
     * TNT minecart section. Its item type default is the same string as its ability name.
     */
    @ConfigAnnotation(path = "tnt_minecart.ability_name")
    public static String TNT_MINECART_ABILITY_NAME = "TNT_MINECART";

    @ConfigAnnotation(path = "tnt_minecart.item_type")
    public static String TNT_MINECART_ITEM_TYPE = "TNT_MINECART";

    @ConfigAnnotation(path = "tnt_minecart.item_name")
    public static String TNT_MINECART_ITEM_NAME = "&4&lTNT Minecart";

    @ConfigAnnotation(path = "tnt_minecart.item_lore")
    public static List<String> TNT_MINECART_ITEM_LORE = Arrays.asList( "",
            "&6❙ &fRight Click to spawn a TNT Minecart",
            "&6❙ &c&l50 blocks &fabove your head!",
            "");

    /**
     * 2500ms is 2.5 seconds, the only millisecond cooldown default. Any parser reading it must
     * handle the ms suffix.
     */
    @ConfigAnnotation(path = "tnt_minecart.cooldown_duration")
    public static String TNT_MINECART_COOLDOWN_DURATION = "2500ms";

    @ConfigAnnotation(path = "tnt_minecart.enabled")
    public static boolean TNT_MINECART_ENABLED = true;

    @ConfigAnnotation(path = "tnt_minecart.nbt_key")
    public static String TNT_MINECART_NBT_KEY = "damascus-tnt-minecart";

    /**
     * An int height of 50 blocks, repeated in the lore as text. The damage multiplier below is a
     * separate double.
     */
    @ConfigAnnotation(path = "tnt_minecart.spawn_height")
    public static int TNT_MINECART_SPAWN_HEIGHT = 50;

    @ConfigAnnotation(path = "tnt_minecart.damage_multiplier")
    public static double TNT_MINECART_DAMAGE_MULTIPLIER = 0.8;

    @ConfigAnnotation(path = "tnt_minecart.spawned")
    public static String TNT_MINECART_SPAWNED = "&aA TNT Minecart has been spawned above you.";

    /**
     * Time stone section. Its 600s cooldown, ten minutes, is the longest default in the class.
     */
    @ConfigAnnotation(path = "time_stone.ability_name")
    public static String TIME_STONE_ABILITY_NAME = "TIME_STONE";

    @ConfigAnnotation(path = "time_stone.item_type")
    public static String TIME_STONE_ITEM_TYPE = "EMERALD";

    @ConfigAnnotation(path = "time_stone.item_name")
    public static String TIME_STONE_ITEM_NAME = "&a&lTime Stone";

    @ConfigAnnotation(path = "time_stone.item_lore")
    public static List<String> TIME_STONE_ITEM_LORE = Arrays.asList("",
            "&6❙ &fRight Click to reset all of your",
            "&6❙ &fability item cooldowns.",
            "");

    @ConfigAnnotation(path = "time_stone.cooldown_duration")
    public static String TIME_STONE_COOLDOWN_DURATION = "600s";

    @ConfigAnnotation(path = "time_stone.enabled")
    public static boolean TIME_STONE_ENABLED = true;

    @ConfigAnnotation(path = "time_stone.nbt_key")
    public static String TIME_STONE_NBT_KEY = "damascus-time-stone";

    @ConfigAnnotation(path = "time_stone.reset")
    public static String TIME_STONE_RESET = "&aAll of your ability cooldowns have been reset.";

    /**
     * Witch effect section. It holds a name template, a hit count, a lifetime, a radius and an
     * effect interval, plus several status messages.
     */
    @ConfigAnnotation(path = "witch_effect.ability_name")
    public static String WITCH_EFFECT_ABILITY_NAME = "WITCH_EFFECT";

    @ConfigAnnotation(path = "witch_effect.item_type")
    public static String WITCH_EFFECT_ITEM_TYPE = "WITCH_SPAWN_EGG";

    @ConfigAnnotation(path = "witch_effect.item_name")
    public static String WITCH_EFFECT_ITEM_NAME = "&5&lWitch Effect";

    @ConfigAnnotation(path = "witch_effect.item_lore")
    public static List<String> WITCH_EFFECT_ITEM_LORE = Arrays.asList("",
            "&6❙ &fSpawn a witch that gives nearby",
            "&6❙ &fteammates passive bard effects.",
            "");

    @ConfigAnnotation(path = "witch_effect.cooldown_duration")
    public static String WITCH_EFFECT_COOLDOWN_DURATION = "120s";

    @ConfigAnnotation(path = "witch_effect.enabled")
    public static boolean WITCH_EFFECT_ENABLED = true;

    @ConfigAnnotation(path = "witch_effect.nbt_key")
    public static String WITCH_EFFECT_NBT_KEY = "damascus-witch-effect";

    /**
     * Name template with %player% and %health% tokens and a heart character. It is stored as text,
     * so the sender fills both tokens.
     */
    @ConfigAnnotation(path = "witch_effect.name")
    public static String WITCH_EFFECT_NAME = "&c%player%'s Witch &4&l%health%❤";

    @ConfigAnnotation(path = "witch_effect.hits_to_kill")
    public static int WITCH_EFFECT_HITS_TO_KILL = 8;

    /**
     * Lifetime 180 and interval 10 are separate ints. At these defaults the lifetime spans 18
     * intervals.
     */
    @ConfigAnnotation(path = "witch_effect.lifetime_seconds")
    public static int WITCH_EFFECT_LIFETIME_SECONDS = 180;

    @ConfigAnnotation(path = "witch_effect.radius")
    public static int WITCH_EFFECT_RADIUS = 15;

    @ConfigAnnotation(path = "witch_effect.random_effect_interval_seconds")
    public static int WITCH_EFFECT_RANDOM_EFFECT_INTERVAL_SECONDS = 10;

    @ConfigAnnotation(path = "witch_effect.despawned")
    public static String WITCH_EFFECT_DESPAWNED = "&cYour Witch has despawned.";

    @ConfigAnnotation(path = "witch_effect.dead")
    public static String WITCH_EFFECT_DEAD = "&cYour Witch is now dead.";

    @ConfigAnnotation(path = "witch_effect.died")
    public static String WITCH_EFFECT_DIED = "&cYour Witch has died.";

    @ConfigAnnotation(path = "witch_effect.given_effect")
    public static String WITCH_EFFECT_GIVEN_EFFECT = "&aYou have been given &f%effect% &aby %ability%&a!";

    @ConfigAnnotation(path = "witch_effect.cannot_damage_own")
    public static String WITCH_EFFECT_CANNOT_DAMAGE_OWN = "&cYou can't hurt your own Witch!";

    @ConfigAnnotation(path = "witch_effect.cannot_damage_team")
    public static String WITCH_EFFECT_CANNOT_DAMAGE_TEAM = "&cYou can't hurt your teammate's Witch!";

    /**
     * Zeus hammer section. Its chance is a percentage, damage is a min and max pair, and it has
     * separate sounds for the damager and the target.
     */
    @ConfigAnnotation(path = "zeus_hammer.ability_name")
    public static String ZEUS_HAMMER_ABILITY_NAME = "ZEUS_HAMMER";

    @ConfigAnnotation(path = "zeus_hammer.item_type")
    public static String ZEUS_HAMMER_ITEM_TYPE = "GOLD_INGOT";

    @ConfigAnnotation(path = "zeus_hammer.item_name")
    public static String ZEUS_HAMMER_ITEM_NAME = "&5&lZeus Hammer";

    @ConfigAnnotation(path = "zeus_hammer.item_lore")
    public static List<String> ZEUS_HAMMER_ITEM_LORE = Arrays.asList("",
            "&6❙ &fClick to activate and for 15 seconds,",
            "&6❙ &fhits have a chance to strike lightning.",
            "");

    @ConfigAnnotation(path = "zeus_hammer.cooldown_duration")
    public static String ZEUS_HAMMER_COOLDOWN_DURATION = "195s";

    @ConfigAnnotation(path = "zeus_hammer.enabled")
    public static boolean ZEUS_HAMMER_ENABLED = true;

    @ConfigAnnotation(path = "zeus_hammer.nbt_key")
    public static String ZEUS_HAMMER_NBT_KEY = "damascus-zeus-hammer";

    @ConfigAnnotation(path = "zeus_hammer.chance_percent")
    public static int ZEUS_HAMMER_CHANCE_PERCENT = 10;

    /**
     * Min 2.0 and max 3.0 keep min below max by default. Nothing here enforces that order if
     * either value is edited.
     */
    @ConfigAnnotation(path = "zeus_hammer.min_damage")
    public static double ZEUS_HAMMER_MIN_DAMAGE = 2.0;

    @ConfigAnnotation(path = "zeus_hammer.max_damage")
    public static double ZEUS_HAMMER_MAX_DAMAGE = 3.0;

    @ConfigAnnotation(path = "zeus_hammer.damager_sound")
    public static String ZEUS_HAMMER_DAMAGER_SOUND = "ENTITY_PLAYER_LEVELUP";

    @ConfigAnnotation(path = "zeus_hammer.damager_sound_volume")
    public static double ZEUS_HAMMER_DAMAGER_SOUND_VOLUME = 1.0;

    @ConfigAnnotation(path = "zeus_hammer.damager_sound_pitch")
    public static double ZEUS_HAMMER_DAMAGER_SOUND_PITCH = 1.0;

    @ConfigAnnotation(path = "zeus_hammer.target_sound")
    public static String ZEUS_HAMMER_TARGET_SOUND = "ENTITY_ZOMBIE_BREAK_WOODEN_DOOR";

    @ConfigAnnotation(path = "zeus_hammer.target_sound_volume")
    public static double ZEUS_HAMMER_TARGET_SOUND_VOLUME = 1.0;

    @ConfigAnnotation(path = "zeus_hammer.target_sound_pitch")
    public static double ZEUS_HAMMER_TARGET_SOUND_PITCH = 1.0;

    @ConfigAnnotation(path = "zeus_hammer.expired")
    public static String ZEUS_HAMMER_EXPIRED = "&cYour %ability% &chas expired.";

    @ConfigAnnotation(path = "zeus_hammer.damager_message")
    public static String ZEUS_HAMMER_DAMAGER_MESSAGE = "&cYou have struck %target_display% &cwith lightning!";

    @ConfigAnnotation(path = "zeus_hammer.target_message")
    public static String ZEUS_HAMMER_TARGET_MESSAGE = "&cYou were struck by lightning due to %ability%&c!";

    /**
     * Fifty fifty section. Its two outcome messages name Strength II and Weakness II in fixed
     * text.
     */
    @ConfigAnnotation(path = "fifty_fifty.ability_name")
    public static String FIFTY_FIFTY_ABILITY_NAME = "FIFTY_FIFTY";

    @ConfigAnnotation(path = "fifty_fifty.item_type")
    public static String FIFTY_FIFTY_ITEM_TYPE = "SPIDER_EYE";

    @ConfigAnnotation(path = "fifty_fifty.item_name")
    public static String FIFTY_FIFTY_ITEM_NAME = "&d&lFifty Fifty";

    @ConfigAnnotation(path = "fifty_fifty.item_lore")
    public static List<String> FIFTY_FIFTY_ITEM_LORE = Arrays.asList("",
            "&6❙ &f50% chance of getting Strength II",
            "&6❙ &f50% chance of getting Weakness II",
            "");

    @ConfigAnnotation(path = "fifty_fifty.cooldown_duration")
    public static String FIFTY_FIFTY_COOLDOWN_DURATION = "90s";

    @ConfigAnnotation(path = "fifty_fifty.enabled")
    public static boolean FIFTY_FIFTY_ENABLED = true;

    @ConfigAnnotation(path = "fifty_fifty.nbt_key")
    public static String FIFTY_FIFTY_NBT_KEY = "damascus-fifty-fifty";

    @ConfigAnnotation(path = "fifty_fifty.lucky")
    public static String FIFTY_FIFTY_LUCKY = "&aYou have received Strength II!";

    @ConfigAnnotation(path = "fifty_fifty.unlucky")
    public static String FIFTY_FIFTY_UNLUCKY = "&cYou have received Weakness II!";

    /**
     * Gift section. Its NETHER_STAR type is shared with ninja_star.
     */
    @ConfigAnnotation(path = "gift.ability_name")
    public static String GIFT_ABILITY_NAME = "GIFT";

    @ConfigAnnotation(path = "gift.item_type")
    public static String GIFT_ITEM_TYPE = "NETHER_STAR";

    @ConfigAnnotation(path = "gift.item_name")
    public static String GIFT_ITEM_NAME = "&c&lGift";

    @ConfigAnnotation(path = "gift.item_lore")
    public static List<String> GIFT_ITEM_LORE = Arrays.asList("",
            "&6❙ &fRight click to fully heal yourself",
            "&6❙ &fand receive 5 seconds of Strength II",
            "");

    @ConfigAnnotation(path = "gift.cooldown_duration")
    public static String GIFT_COOLDOWN_DURATION = "120s";

    @ConfigAnnotation(path = "gift.enabled")
    public static boolean GIFT_ENABLED = true;

    @ConfigAnnotation(path = "gift.nbt_key")
    public static String GIFT_NBT_KEY = "damascus-gift";

    @ConfigAnnotation(path = "gift.used")
    public static String GIFT_USED = "&aYou have healed yourself and received Strength II.";

    /**
     * Poison bow section. Its lore and damager message say 5 seconds as text, and the section has
     * no duration field.
     */
    @ConfigAnnotation(path = "poison_bow.ability_name")
    public static String POISON_BOW_ABILITY_NAME = "POISON_BOW";

    @ConfigAnnotation(path = "poison_bow.item_type")
    public static String POISON_BOW_ITEM_TYPE = "BOW";

    @ConfigAnnotation(path = "poison_bow.item_name")
    public static String POISON_BOW_ITEM_NAME = "&2&lPoison Bow";

    @ConfigAnnotation(path = "poison_bow.item_lore")
    public static List<String> POISON_BOW_ITEM_LORE = Arrays.asList("",
            "&6❙ &fShoot an enemy and they will be",
            "&6❙ &fpoisoned for 5 seconds!",
            "");

    @ConfigAnnotation(path = "poison_bow.cooldown_duration")
    public static String POISON_BOW_COOLDOWN_DURATION = "30s";

    @ConfigAnnotation(path = "poison_bow.enabled")
    public static boolean POISON_BOW_ENABLED = true;

    @ConfigAnnotation(path = "poison_bow.nbt_key")
    public static String POISON_BOW_NBT_KEY = "damascus-poison-bow";

    @ConfigAnnotation(path = "poison_bow.cannot_use_on_class")
    public static String POISON_BOW_CANNOT_USE_ON_CLASS = "&cYou may not use %ability% &con that PvP class.";

    @ConfigAnnotation(path = "poison_bow.damager_message")
    public static String POISON_BOW_DAMAGER_MESSAGE = "&aYou have poisoned %target% for 5 seconds.";

    @ConfigAnnotation(path = "poison_bow.target_message")
    public static String POISON_BOW_TARGET_MESSAGE = "&cYou have been poisoned by %ability%&c!";

    /**
     * Powerup section. Its CLOCK type is shared with time_warp, and its message says 10 seconds
     * with no matching field.
     */
    @ConfigAnnotation(path = "powerup.ability_name")
    public static String POWERUP_ABILITY_NAME = "POWERUP";

    @ConfigAnnotation(path = "powerup.item_type")
    public static String POWERUP_ITEM_TYPE = "CLOCK";

    @ConfigAnnotation(path = "powerup.item_name")
    public static String POWERUP_ITEM_NAME = "&d&lPowerup";

    @ConfigAnnotation(path = "powerup.item_lore")
    public static List<String> POWERUP_ITEM_LORE = Arrays.asList("",
            "&6❙ &fReceive Speed, Strength, Resistance",
            "&6❙ &fand Regeneration for 10 seconds.",
            "");

    @ConfigAnnotation(path = "powerup.cooldown_duration")
    public static String POWERUP_COOLDOWN_DURATION = "140s";

    @ConfigAnnotation(path = "powerup.enabled")
    public static boolean POWERUP_ENABLED = true;

    @ConfigAnnotation(path = "powerup.nbt_key")
    public static String POWERUP_NBT_KEY = "damascus-powerup";

    @ConfigAnnotation(path = "powerup.used")
    public static String POWERUP_USED = "&aYou have received various effects for 10 seconds.";

    /**
     * Scrambler section. Its required hits is an int, while the lore repeats 3 as text.
     */
    @ConfigAnnotation(path = "scrambler.ability_name")
    public static String SCRAMBLER_ABILITY_NAME = "SCRAMBLER";

    @ConfigAnnotation(path = "scrambler.item_type")
    public static String SCRAMBLER_ITEM_TYPE = "COD";

    @ConfigAnnotation(path = "scrambler.item_name")
    public static String SCRAMBLER_ITEM_NAME = "&9&lScrambler";

    @ConfigAnnotation(path = "scrambler.item_lore")
    public static List<String> SCRAMBLER_ITEM_LORE = Arrays.asList("",
            "&6❙ &fHit a player 3 times to",
            "&6❙ &fscramble their hotbar!",
            "");

    @ConfigAnnotation(path = "scrambler.cooldown_duration")
    public static String SCRAMBLER_COOLDOWN_DURATION = "200s";

    @ConfigAnnotation(path = "scrambler.enabled")
    public static boolean SCRAMBLER_ENABLED = true;

    @ConfigAnnotation(path = "scrambler.nbt_key")
    public static String SCRAMBLER_NBT_KEY = "damascus-scrambler";

    @ConfigAnnotation(path = "scrambler.required_hits")
    public static int SCRAMBLER_REQUIRED_HITS = 3;

    @ConfigAnnotation(path = "scrambler.target_message")
    public static List<String> SCRAMBLER_TARGET_MESSAGE = Arrays.asList("",
            "&4%player% &chas hit you with %ability%&c!",
            "&cYour hotbar has been scrambled.",
            "");

    @ConfigAnnotation(path = "scrambler.damager_message")
    public static String SCRAMBLER_DAMAGER_MESSAGE = "&aYou have scrambled %target%'s hotbar.";

    /**
     * Tactical nuke section. Its lore list has two entries with no closing blank line, unlike most
     * item lore lists here.
     */
    @ConfigAnnotation(path = "tactical_nuke.ability_name")
    public static String TACTICAL_NUKE_ABILITY_NAME = "TACTICAL_NUKE";

    @ConfigAnnotation(path = "tactical_nuke.item_type")
    public static String TACTICAL_NUKE_ITEM_TYPE = "TNT";

    @ConfigAnnotation(path = "tactical_nuke.item_name")
    public static String TACTICAL_NUKE_ITEM_NAME = "&4&lTactical Nuke";

    @ConfigAnnotation(path = "tactical_nuke.item_lore")
    public static List<String> TACTICAL_NUKE_ITEM_LORE = Arrays.asList("",
            "&6❙ &fRight Click to activate the tactical nuke!");

    @ConfigAnnotation(path = "tactical_nuke.cooldown_duration")
    public static String TACTICAL_NUKE_COOLDOWN_DURATION = "0s";

    @ConfigAnnotation(path = "tactical_nuke.enabled")
    public static boolean TACTICAL_NUKE_ENABLED = true;

    @ConfigAnnotation(path = "tactical_nuke.nbt_key")
    public static String TACTICAL_NUKE_NBT_KEY = "damascus-tactical-nuke";

    /**
     * Countdown 6 and radius 30 are ints. The countdown message shows %seconds% and the broadcast
     * shows %player% and %amount%.
     */
    @ConfigAnnotation(path = "tactical_nuke.countdown_seconds")
    public static int TACTICAL_NUKE_COUNTDOWN_SECONDS = 6;

    @ConfigAnnotation(path = "tactical_nuke.radius")
    public static int TACTICAL_NUKE_RADIUS = 30;

    /**
     * Three sound triples, for incoming, countdown and complete, each with its own volume and
     * pitch. The countdown sound name matches time warp's, but the fields are separate.
     */
    @ConfigAnnotation(path = "tactical_nuke.incoming_sound")
    public static String TACTICAL_NUKE_INCOMING_SOUND = "ENTITY_WITHER_SPAWN";

    @ConfigAnnotation(path = "tactical_nuke.incoming_sound_volume")
    public static double TACTICAL_NUKE_INCOMING_SOUND_VOLUME = 1.0;

    @ConfigAnnotation(path = "tactical_nuke.incoming_sound_pitch")
    public static double TACTICAL_NUKE_INCOMING_SOUND_PITCH = 1.0;

    @ConfigAnnotation(path = "tactical_nuke.countdown_sound")
    public static String TACTICAL_NUKE_COUNTDOWN_SOUND = "BLOCK_NOTE_BLOCK_PLING";

    @ConfigAnnotation(path = "tactical_nuke.countdown_sound_volume")
    public static double TACTICAL_NUKE_COUNTDOWN_SOUND_VOLUME = 1.0;

    @ConfigAnnotation(path = "tactical_nuke.countdown_sound_pitch")
    public static double TACTICAL_NUKE_COUNTDOWN_SOUND_PITCH = 1.0;

    @ConfigAnnotation(path = "tactical_nuke.complete_sound")
    public static String TACTICAL_NUKE_COMPLETE_SOUND = "ENTITY_WITHER_DEATH";

    @ConfigAnnotation(path = "tactical_nuke.complete_sound_volume")
    public static double TACTICAL_NUKE_COMPLETE_SOUND_VOLUME = 1.0;

    @ConfigAnnotation(path = "tactical_nuke.complete_sound_pitch")
    public static double TACTICAL_NUKE_COMPLETE_SOUND_PITCH = 1.0;

    @ConfigAnnotation(path = "tactical_nuke.incoming")
    public static String TACTICAL_NUKE_INCOMING = "&4&lTactical Nuke incoming!";

    @ConfigAnnotation(path = "tactical_nuke.countdown")
    public static String TACTICAL_NUKE_COUNTDOWN = "&4&l%seconds%...";

    @ConfigAnnotation(path = "tactical_nuke.killed_target")
    public static String TACTICAL_NUKE_KILLED_TARGET = "&4&lYou have been killed by %player%'s nuke!";

    @ConfigAnnotation(path = "tactical_nuke.broadcast")
    public static String TACTICAL_NUKE_BROADCAST = "&c&l%player% has killed %amount% players with the Tactical Nuke!";

    /**
     * Bat swarm section. The required hits and the bat amount are separate ints that both default
     * to 3.
     */
    @ConfigAnnotation(path = "bat_swarm.ability_name")
    public static String BAT_SWARM_ABILITY_NAME = "BAT_SWARM";

    @ConfigAnnotation(path = "bat_swarm.item_type")
    public static String BAT_SWARM_ITEM_TYPE = "BAT_SPAWN_EGG";

    @ConfigAnnotation(path = "bat_swarm.item_name")
    public static String BAT_SWARM_ITEM_NAME = "&5&lBat Swarm";

    @ConfigAnnotation(path = "bat_swarm.item_lore")
    public static List<String> BAT_SWARM_ITEM_LORE = Arrays.asList("", "&6❙ &fHit a player 3 times to give",
            "&6❙ &fthem Poison, Blindness, and bats.", "");

    @ConfigAnnotation(path = "bat_swarm.cooldown_duration")
    public static String BAT_SWARM_COOLDOWN_DURATION = "200s";

    @ConfigAnnotation(path = "bat_swarm.enabled")
    public static boolean BAT_SWARM_ENABLED = true;

    @ConfigAnnotation(path = "bat_swarm.nbt_key")
    public static String BAT_SWARM_NBT_KEY = "damascus-bat-swarm";

    @ConfigAnnotation(path = "bat_swarm.required_hits")
    public static int BAT_SWARM_REQUIRED_HITS = 3;

    @ConfigAnnotation(path = "bat_swarm.bat_amount")
    public static int BAT_SWARM_BAT_AMOUNT = 3;

    @ConfigAnnotation(path = "bat_swarm.target_message")
    public static List<String> BAT_SWARM_TARGET_MESSAGE = Arrays.asList("",
            "&4%player% &chas hit you with %ability%&c!",
            "&cYou were bat swarmed!",
            "");

    @ConfigAnnotation(path = "bat_swarm.damager_message")
    public static String BAT_SWARM_DAMAGER_MESSAGE = "&aYou have bat swarmed %target%.";

    /**
     * Brewing trouble section. Its item name reads Witch Trouble while its keys use
     * brewing_trouble, so the two are independent strings.
     */
    @ConfigAnnotation(path = "brewing_trouble.ability_name")
    public static String BREWING_TROUBLE_ABILITY_NAME = "BREWING_TROUBLE";

    @ConfigAnnotation(path = "brewing_trouble.item_type")
    public static String BREWING_TROUBLE_ITEM_TYPE = "CAULDRON";

    @ConfigAnnotation(path = "brewing_trouble.item_name")
    public static String BREWING_TROUBLE_ITEM_NAME = "&2&lWitch Trouble";

    @ConfigAnnotation(path = "brewing_trouble.item_lore")
    public static List<String> BREWING_TROUBLE_ITEM_LORE = Arrays.asList("",
            "&6❙ &fHit a player 3 times to remove",
            "&6❙ &fand block potion effects temporarily.",
            "");

    @ConfigAnnotation(path = "brewing_trouble.cooldown_duration")
    public static String BREWING_TROUBLE_COOLDOWN_DURATION = "90s";

    @ConfigAnnotation(path = "brewing_trouble.enabled")
    public static boolean BREWING_TROUBLE_ENABLED = true;

    @ConfigAnnotation(path = "brewing_trouble.nbt_key")
    public static String BREWING_TROUBLE_NBT_KEY = "damascus-brewing-trouble";

    @ConfigAnnotation(path = "brewing_trouble.required_hits")
    public static int BREWING_TROUBLE_REQUIRED_HITS = 3;

    @ConfigAnnotation(path = "brewing_trouble.duration_seconds")
    public static int BREWING_TROUBLE_DURATION_SECONDS = 15;

    /**
     * Names a class restriction in fixed text. No field in this class holds the class it names.
     */
    @ConfigAnnotation(path = "brewing_trouble.class_only")
    public static String BREWING_TROUBLE_CLASS_ONLY = "%ability% &ccan only be used on Diamonds!";

    @ConfigAnnotation(path = "brewing_trouble.already_active")
    public static String BREWING_TROUBLE_ALREADY_ACTIVE = "&c%target% already has their effects disabled for %remaining%.";

    @ConfigAnnotation(path = "brewing_trouble.target_message")
    public static List<String> BREWING_TROUBLE_TARGET_MESSAGE = Arrays.asList("", "&4&lAbility Items",
            "&7You have been hit with %ability%&7.",
            "&cAll effects have been taken and future effects are blocked.",
            "");

    @ConfigAnnotation(path = "brewing_trouble.damager_expired")
    public static String BREWING_TROUBLE_DAMAGER_EXPIRED = "&cYour %ability% &chas expired!";

    @ConfigAnnotation(path = "brewing_trouble.target_expired")
    public static String BREWING_TROUBLE_TARGET_EXPIRED = "&aThe %ability% &aon you has expired!";

    /**
     * Piercing shot section, with a damage factor and sounds for both players.
     */
    @ConfigAnnotation(path = "piercing_shot.ability_name")
    public static String PIERCING_SHOT_ABILITY_NAME = "PIERCING_SHOT";

    @ConfigAnnotation(path = "piercing_shot.item_type")
    public static String PIERCING_SHOT_ITEM_TYPE = "ARROW";

    @ConfigAnnotation(path = "piercing_shot.item_name")
    public static String PIERCING_SHOT_ITEM_NAME = "&3&lPiercing Shot";

    @ConfigAnnotation(path = "piercing_shot.item_lore")
    public static List<String> PIERCING_SHOT_ITEM_LORE = Arrays.asList("", "&6❙ &fHit a player 3 times and",
            "&6❙ &fdeal more damage towards them.", "");

    @ConfigAnnotation(path = "piercing_shot.cooldown_duration")
    public static String PIERCING_SHOT_COOLDOWN_DURATION = "150s";

    @ConfigAnnotation(path = "piercing_shot.enabled")
    public static boolean PIERCING_SHOT_ENABLED = true;

    @ConfigAnnotation(path = "piercing_shot.nbt_key")
    public static String PIERCING_SHOT_NBT_KEY = "damascus-piercing-shot";

    @ConfigAnnotation(path = "piercing_shot.required_hits")
    public static int PIERCING_SHOT_REQUIRED_HITS = 3;

    @ConfigAnnotation(path = "piercing_shot.duration_seconds")
    public static int PIERCING_SHOT_DURATION_SECONDS = 10;

    /**
     * 1.25 is a factor form, unlike focus mode's 0.25. For example, 10 times 1.25 gives 12.5,
     * though how the value is applied is set by its reader.
     */
    @ConfigAnnotation(path = "piercing_shot.damage_multiplier")
    public static double PIERCING_SHOT_DAMAGE_MULTIPLIER = 1.25;

    @ConfigAnnotation(path = "piercing_shot.target_sound")
    public static String PIERCING_SHOT_TARGET_SOUND = "BLOCK_ANVIL_BREAK";

    @ConfigAnnotation(path = "piercing_shot.target_sound_volume")
    public static double PIERCING_SHOT_TARGET_SOUND_VOLUME = 1.0;

    @ConfigAnnotation(path = "piercing_shot.target_sound_pitch")
    public static double PIERCING_SHOT_TARGET_SOUND_PITCH = 1.0;

    @ConfigAnnotation(path = "piercing_shot.damager_sound")
    public static String PIERCING_SHOT_DAMAGER_SOUND = "ENTITY_PLAYER_LEVELUP";

    @ConfigAnnotation(path = "piercing_shot.damager_sound_volume")
    public static double PIERCING_SHOT_DAMAGER_SOUND_VOLUME = 1.0;

    @ConfigAnnotation(path = "piercing_shot.damager_sound_pitch")
    public static double PIERCING_SHOT_DAMAGER_SOUND_PITCH = 1.0;

    @ConfigAnnotation(path = "piercing_shot.undead_warrior")
    public static String PIERCING_SHOT_UNDEAD_WARRIOR = "&cYou may not use this on an Undead Warrior!";

    @ConfigAnnotation(path = "piercing_shot.target_message")
    public static String PIERCING_SHOT_TARGET_MESSAGE = "&cYou have been hit with %ability%&c!";

    @ConfigAnnotation(path = "piercing_shot.damager_message")
    public static String PIERCING_SHOT_DAMAGER_MESSAGE = "&aFor the next 10 seconds you deal more damage to %target%.";

    /**
     * Reapers final breath section. Both its item type and its web type default to COBWEB.
     */
    @ConfigAnnotation(path = "reapers_final_breath.ability_name")
    public static String REAPERS_FINAL_BREATH_ABILITY_NAME = "REAPERS_FINAL_BREATH";

    @ConfigAnnotation(path = "reapers_final_breath.item_type")
    public static String REAPERS_FINAL_BREATH_ITEM_TYPE = "COBWEB";

    @ConfigAnnotation(path = "reapers_final_breath.item_name")
    public static String REAPERS_FINAL_BREATH_ITEM_NAME = "&5&lFinal Breath";

    @ConfigAnnotation(path = "reapers_final_breath.item_lore")
    public static List<String> REAPERS_FINAL_BREATH_ITEM_LORE = Arrays.asList("", "&6❙ &fRight Click and every",
            "&6❙ &fenemy around gets put in webs.", "");

    @ConfigAnnotation(path = "reapers_final_breath.cooldown_duration")
    public static String REAPERS_FINAL_BREATH_COOLDOWN_DURATION = "90s";

    @ConfigAnnotation(path = "reapers_final_breath.enabled")
    public static boolean REAPERS_FINAL_BREATH_ENABLED = true;

    @ConfigAnnotation(path = "reapers_final_breath.nbt_key")
    public static String REAPERS_FINAL_BREATH_NBT_KEY = "damascus-reapers-final-breath";

    @ConfigAnnotation(path = "reapers_final_breath.radius")
    public static int REAPERS_FINAL_BREATH_RADIUS = 25;

    @ConfigAnnotation(path = "reapers_final_breath.web_seconds")
    public static int REAPERS_FINAL_BREATH_WEB_SECONDS = 10;

    @ConfigAnnotation(path = "reapers_final_breath.web_type")
    public static String REAPERS_FINAL_BREATH_WEB_TYPE = "COBWEB";

    @ConfigAnnotation(path = "reapers_final_breath.used")
    public static String REAPERS_FINAL_BREATH_USED = "&aNearby enemies have been placed in webs.";

    /**
     * Reapers revenge section. Its 30-block radius is an int, and its used message reports a
     * %amount% filled in by the sender.
     */
    @ConfigAnnotation(path = "reapers_revenge.ability_name")
    public static String REAPERS_REVENGE_ABILITY_NAME = "REAPERS_REVENGE";

    @ConfigAnnotation(path = "reapers_revenge.item_type")
    public static String REAPERS_REVENGE_ITEM_TYPE = "FERMENTED_SPIDER_EYE";

    @ConfigAnnotation(path = "reapers_revenge.item_name")
    public static String REAPERS_REVENGE_ITEM_NAME = "&d&lReaper's Revenge";

    @ConfigAnnotation(path = "reapers_revenge.item_lore")
    public static List<String> REAPERS_REVENGE_ITEM_LORE = Arrays.asList("", "&6❙ &fRight Click for effect levels",
            "&6❙ &fbased on nearby enemies.", "");

    @ConfigAnnotation(path = "reapers_revenge.cooldown_duration")
    public static String REAPERS_REVENGE_COOLDOWN_DURATION = "90s";

    @ConfigAnnotation(path = "reapers_revenge.enabled")
    public static boolean REAPERS_REVENGE_ENABLED = true;

    @ConfigAnnotation(path = "reapers_revenge.nbt_key")
    public static String REAPERS_REVENGE_NBT_KEY = "damascus-reapers-revenge";

    @ConfigAnnotation(path = "reapers_revenge.radius")
    public static int REAPERS_REVENGE_RADIUS = 30;

    @ConfigAnnotation(path = "reapers_revenge.used")
    public static String REAPERS_REVENGE_USED = "&aYou gained effects from %amount% nearby enemies.";

    /**
     * Trick or treat section, with lucky and unlucky messages each paired with its own sound
     * triple.
     */
    @ConfigAnnotation(path = "trick_or_treat.ability_name")
    public static String TRICK_OR_TREAT_ABILITY_NAME = "TRICK_OR_TREAT";

    @ConfigAnnotation(path = "trick_or_treat.item_type")
    public static String TRICK_OR_TREAT_ITEM_TYPE = "APPLE";

    @ConfigAnnotation(path = "trick_or_treat.item_name")
    public static String TRICK_OR_TREAT_ITEM_NAME = "&c&lTrick or Treat";

    @ConfigAnnotation(path = "trick_or_treat.item_lore")
    public static List<String> TRICK_OR_TREAT_ITEM_LORE = Arrays.asList("", "&6❙ &fRight Click for a 50/50 chance",
            "&6❙ &fof positive or negative effects.", "");

    @ConfigAnnotation(path = "trick_or_treat.cooldown_duration")
    public static String TRICK_OR_TREAT_COOLDOWN_DURATION = "90s";

    @ConfigAnnotation(path = "trick_or_treat.enabled")
    public static boolean TRICK_OR_TREAT_ENABLED = true;

    @ConfigAnnotation(path = "trick_or_treat.nbt_key")
    public static String TRICK_OR_TREAT_NBT_KEY = "damascus-trick-or-treat";

    @ConfigAnnotation(path = "trick_or_treat.lucky")
    public static String TRICK_OR_TREAT_LUCKY = "&aYou got the lucky effects!";

    @ConfigAnnotation(path = "trick_or_treat.unlucky")
    public static String TRICK_OR_TREAT_UNLUCKY = "&cYou got the unlucky effects!";

    @ConfigAnnotation(path = "trick_or_treat.lucky_sound")
    public static String TRICK_OR_TREAT_LUCKY_SOUND = "ENTITY_PLAYER_LEVELUP";

    @ConfigAnnotation(path = "trick_or_treat.lucky_sound_volume")
    public static double TRICK_OR_TREAT_LUCKY_SOUND_VOLUME = 1.0;

    @ConfigAnnotation(path = "trick_or_treat.lucky_sound_pitch")
    public static double TRICK_OR_TREAT_LUCKY_SOUND_PITCH = 1.0;

    @ConfigAnnotation(path = "trick_or_treat.unlucky_sound")
    public static String TRICK_OR_TREAT_UNLUCKY_SOUND = "BLOCK_ANVIL_BREAK";

    @ConfigAnnotation(path = "trick_or_treat.unlucky_sound_volume")
    public static double TRICK_OR_TREAT_UNLUCKY_SOUND_VOLUME = 1.0;

    @ConfigAnnotation(path = "trick_or_treat.unlucky_sound_pitch")
    public static double TRICK_OR_TREAT_UNLUCKY_SOUND_PITCH = 1.0;

    /**
     * A shared top-level message, not tied to any ability section.
     */
    @ConfigAnnotation(path = "player_not_online")
    public static String PLAYER_NOT_ONLINE = "&cThat player is not online!";

    /**
     * Passes the plugin and the literal "ability" straight to Config and does nothing else. It
     * touches none of the static fields, so their values afterwards are whatever the initializers,
     * Config, or earlier assignments left. Because the fields are static, a second instance shares
     * the same values rather than holding its own.
     */
    public AbilityConfig(JavaPlugin plugin) {
        super(plugin, "ability");
    }

}
