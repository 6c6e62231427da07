/*
 * Holds the mini-event settings as public static fields, each tagged with a config path, and maps
 * every MiniEventType to its own name, description, duration and enabled flag. The per-type
 * settings repeat one pattern per event: a name, a two-line description, a duration, an enabled
 * flag and one or more tuning values. The four lookup methods read these fields whenever they are
 * called, so changes to the fields show up on the next call. Creating a MiniEventConfig hands the
 * plugin and the name "mini-event" to the Config superclass; the fields themselves are static and
 * shared by every instance.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.api.minievent.MiniEventType;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * The fields are static and not final, so any code can reassign them; the values below are the
 * defaults the class starts with.
 */
public class MiniEventConfig extends Config {

    /**
     * Master switch kept apart from the per-type flags such as MAYHEM_ENABLED; isEnabled never
     * reads it, so callers must check both.
     */
    @ConfigAnnotation(path = "enabled")
    public static boolean ENABLED = true;

    /**
     * Arrays.asList gives a fixed-size list: entries can be replaced but not added or removed, so
     * code that needs a growable list must copy it first. The %description_1% and %description_2%
     * lines fit the two-entry default descriptions below.
     */
    @ConfigAnnotation(path = "mini_event_start_message")
    public static List<String> START_MESSAGE = Arrays.asList(
            "",
            "&4&l%event_name% Event",
            "&7%description_1%",
            "&7%description_2%",
            "&7Duration: &f%duration_minutes% minutes",
            ""
    );

    /**
     * Three placeholders, one per podium place; NO_WINNER is the text meant for a place with
     * nobody in it.
     */
    @ConfigAnnotation(path = "mini_event_end_message")
    public static List<String> END_MESSAGE = Arrays.asList(
            "",
            "&4&lEvent Winners",
            "&71st Place - &f%first%",
            "&72nd Place - &f%second%",
            "&73rd Place - &f%third%",
            ""
    );

    @ConfigAnnotation(path = "mini_event_cancelled_message")
    public static String CANCELLED_MESSAGE = "&4&lMini-Event &7The latest mini-event has been cancelled!";

    /**
     * Per-player text with that player's place and points.
     */
    @ConfigAnnotation(path = "mini_event_summary_message")
    public static List<String> SUMMARY_MESSAGE = Arrays.asList(
            "",
            "&4&lEvent Summary",
            "&7You placed &f#%place% &7in the event!",
            "&cTotal Points: &f%points%",
            ""
    );

    @ConfigAnnotation(path = "mini_event_progress_message")
    public static String PROGRESS_MESSAGE = "&aYou have obtained a point towards this event!";

    /**
     * Plain text with no colour codes, so it can sit inside a coloured message line.
     */
    @ConfigAnnotation(path = "mini_event_no_winner")
    public static String NO_WINNER = "N/A";

    /**
     * A long count with a default of 0.
     */
    @ConfigAnnotation(path = "mini_event_schedule_interval_minutes")
    public static long SCHEDULE_INTERVAL_MINUTES = 0L;

    /**
     * Kept as strings, not numbers, and listed from largest to smallest: 600, 300, 60.
     */
    @ConfigAnnotation(path = "mini_event_announce_remaining_seconds")
    public static List<String> ANNOUNCE_REMAINING_SECONDS = Arrays.asList("600", "300", "60");

    @ConfigAnnotation(path = "mini_event_announce_remaining_message")
    public static String ANNOUNCE_REMAINING_MESSAGE = "&4&l%event_name% &7ends in &f%time%&7.";

    /**
     * Stored as free text, not as a typed sound value, so a misspelt name is not caught by this
     * class.
     */
    @ConfigAnnotation(path = "mini_event_start_sound")
    public static String START_SOUND = "ENTITY_ENDER_DRAGON_GROWL";

    @ConfigAnnotation(path = "mini_event_end_sound")
    public static String END_SOUND = "ENTITY_PLAYER_LEVELUP";

    /**
     * These three start as empty, mutable ArrayLists, unlike the Arrays.asList defaults, so by
     * default no commands are listed for any place.
     */
    @ConfigAnnotation(path = "mini_event_first_place_commands")
    public static List<String> FIRST_PLACE_COMMANDS = new ArrayList<>();

    @ConfigAnnotation(path = "mini_event_second_place_commands")
    public static List<String> SECOND_PLACE_COMMANDS = new ArrayList<>();

    @ConfigAnnotation(path = "mini_event_third_place_commands")
    public static List<String> THIRD_PLACE_COMMANDS = new ArrayList<>();

    @ConfigAnnotation(path = "mini_event_already_active_message")
    public static String ALREADY_ACTIVE = "&cA mini event is already active.";

    @ConfigAnnotation(path = "mini_event_not_active_message")
    public static String NOT_ACTIVE = "&cThere is no active mini event.";

    @ConfigAnnotation(path = "mini_event_unknown_type_message")
    public static String UNKNOWN_TYPE = "&cThat mini event does not exist or is not available on this server.";

    @ConfigAnnotation(path = "mini_event_disabled_type_message")
    public static String DISABLED_TYPE = "&cThat mini event is disabled.";

    @ConfigAnnotation(path = "mini_event_list_header")
    public static String LIST_HEADER = "&6&lMini Events";

    @ConfigAnnotation(path = "mini_event_list_line")
    public static String LIST_LINE = "&e%event_name% &7- &f%description%";

    /**
     * Reuses %event_name% and %time% from the remaining-time announcement, so the same values can
     * fill both strings.
     */
    @ConfigAnnotation(path = "mini_event_status_active")
    public static String STATUS_ACTIVE = "&7Active event: &f%event_name% &7(&f%time% &7remaining)";

    @ConfigAnnotation(path = "mini_event_status_inactive")
    public static String STATUS_INACTIVE = "&7There is no active mini event.";

    @ConfigAnnotation(path = "mini_event_king_crown_message")
    public static String KING_CROWN_MESSAGE = "&6%player% &ehas taken the crown as the new King!";

    @ConfigAnnotation(path = "mini_event_mayhem_name")
    public static String MAYHEM_NAME = "Mayhem";

    /**
     * Each default description holds exactly two lines, matching %description_1% and
     * %description_2% in START_MESSAGE.
     */
    @ConfigAnnotation(path = "mini_event_mayhem_description")
    public static List<String> MAYHEM_DESCRIPTION = Arrays.asList("Cause the most damage to", "enemies before the event ends!");

    @ConfigAnnotation(path = "mini_event_mayhem_duration_seconds")
    public static long MAYHEM_DURATION_SECONDS = 3600L;

    @ConfigAnnotation(path = "mini_event_mayhem_enabled")
    public static boolean MAYHEM_ENABLED = true;

    /**
     * A double with a default of 1.2; SHOOTER and STABBER have their own multipliers at 1.25.
     */
    @ConfigAnnotation(path = "mini_event_mayhem_damage_multiplier")
    public static double MAYHEM_DAMAGE_MULTIPLIER = 1.2;

    @ConfigAnnotation(path = "mini_event_mining_frenzy_name")
    public static String MINING_FRENZY_NAME = "Mining Frenzy";

    @ConfigAnnotation(path = "mini_event_mining_frenzy_description")
    public static List<String> MINING_FRENZY_DESCRIPTION = Arrays.asList("Mine the most ores", "before the event ends!");

    @ConfigAnnotation(path = "mini_event_mining_frenzy_duration_seconds")
    public static long MINING_FRENZY_DURATION_SECONDS = 1800L;

    @ConfigAnnotation(path = "mini_event_mining_frenzy_enabled")
    public static boolean MINING_FRENZY_ENABLED = true;

    /**
     * Default 50.0; this class does not set the scale of this value.
     */
    @ConfigAnnotation(path = "mini_event_mining_frenzy_extra_drop_chance")
    public static double MINING_FRENZY_EXTRA_DROP_CHANCE = 50.0;

    @ConfigAnnotation(path = "mini_event_rage_name")
    public static String RAGE_NAME = "Rage";

    @ConfigAnnotation(path = "mini_event_rage_description")
    public static List<String> RAGE_DESCRIPTION = Arrays.asList("Kill the most players while", "everyone has Strength!");

    @ConfigAnnotation(path = "mini_event_rage_duration_seconds")
    public static long RAGE_DURATION_SECONDS = 3600L;

    @ConfigAnnotation(path = "mini_event_rage_enabled")
    public static boolean RAGE_ENABLED = true;

    /**
     * Each entry is one colon-separated string. The list can hold more than one entry, but
     * Arrays.asList keeps its length fixed.
     */
    @ConfigAnnotation(path = "mini_event_rage_effects")
    public static List<String> RAGE_EFFECTS = Arrays.asList(
            "STRENGTH:0:100"
    );

    @ConfigAnnotation(path = "mini_event_raider_name")
    public static String RAIDER_NAME = "Raider";

    @ConfigAnnotation(path = "mini_event_raider_description")
    public static List<String> RAIDER_DESCRIPTION = Arrays.asList("Make the most factions", "raidable before the event ends!");

    @ConfigAnnotation(path = "mini_event_raider_duration_seconds")
    public static long RAIDER_DURATION_SECONDS = 3600L;

    @ConfigAnnotation(path = "mini_event_raider_enabled")
    public static boolean RAIDER_ENABLED = true;

    /**
     * An int, unlike the double multipliers above.
     */
    @ConfigAnnotation(path = "mini_event_raider_bonus_points")
    public static int RAIDER_BONUS_POINTS = 5;

    @ConfigAnnotation(path = "mini_event_traveller_name")
    public static String TRAVELLER_NAME = "Traveller";

    @ConfigAnnotation(path = "mini_event_traveller_description")
    public static List<String> TRAVELLER_DESCRIPTION = Arrays.asList("Travel the furthest", "distance before the event ends!");

    /**
     * The shortest default duration: 1200, against 1800 for Mining Frenzy and 3600 for most of the
     * others.
     */
    @ConfigAnnotation(path = "mini_event_traveller_duration_seconds")
    public static long TRAVELLER_DURATION_SECONDS = 1200L;

    @ConfigAnnotation(path = "mini_event_traveller_enabled")
    public static boolean TRAVELLER_ENABLED = true;

    @ConfigAnnotation(path = "mini_event_traveller_xp_per_100_blocks")
    public static int TRAVELLER_XP_PER_100_BLOCKS = 1;

    @ConfigAnnotation(path = "mini_event_king_name")
    public static String KING_NAME = "King";

    @ConfigAnnotation(path = "mini_event_king_description")
    public static List<String> KING_DESCRIPTION = Arrays.asList("Get the most kills and", "wear the crown of the King!");

    @ConfigAnnotation(path = "mini_event_king_duration_seconds")
    public static long KING_DURATION_SECONDS = 3600L;

    @ConfigAnnotation(path = "mini_event_king_enabled")
    public static boolean KING_ENABLED = true;

    /**
     * Written in the same colon-separated form as RAGE_EFFECTS.
     */
    @ConfigAnnotation(path = "mini_event_king_crown_effects")
    public static List<String> KING_CROWN_EFFECTS = Arrays.asList("SPEED:0:100");

    @ConfigAnnotation(path = "mini_event_shooter_name")
    public static String SHOOTER_NAME = "Shooter";

    @ConfigAnnotation(path = "mini_event_shooter_description")
    public static List<String> SHOOTER_DESCRIPTION = Arrays.asList("Land the most bow hits", "with boosted bow damage!");

    @ConfigAnnotation(path = "mini_event_shooter_duration_seconds")
    public static long SHOOTER_DURATION_SECONDS = 3600L;

    @ConfigAnnotation(path = "mini_event_shooter_enabled")
    public static boolean SHOOTER_ENABLED = true;

    @ConfigAnnotation(path = "mini_event_shooter_damage_multiplier")
    public static double SHOOTER_DAMAGE_MULTIPLIER = 1.25;

    @ConfigAnnotation(path = "mini_event_stabber_name")
    public static String STABBER_NAME = "Stabber";

    @ConfigAnnotation(path = "mini_event_stabber_description")
    public static List<String> STABBER_DESCRIPTION = Arrays.asList("Land the most sword hits", "with boosted sword damage!");

    @ConfigAnnotation(path = "mini_event_stabber_duration_seconds")
    public static long STABBER_DURATION_SECONDS = 3600L;

    @ConfigAnnotation(path = "mini_event_stabber_enabled")
    public static boolean STABBER_ENABLED = true;

    @ConfigAnnotation(path = "mini_event_stabber_damage_multiplier")
    public static double STABBER_DAMAGE_MULTIPLIER = 1.25;

    /**
     * Reads the matching name field on each call, so a reassigned field is seen at once. Switching
     * on a null type throws NullPointerException before any case runs.
     */
    public static String getName(MiniEventType type) {
        switch (type) {
            case MAYHEM:
                return MAYHEM_NAME;
            case MINING_FRENZY:
                return MINING_FRENZY_NAME;
            case RAGE:
                return RAGE_NAME;
            case RAIDER:
                return RAIDER_NAME;
            case TRAVELLER:
                return TRAVELLER_NAME;
            case KING:
                return KING_NAME;
            case SHOOTER:
                return SHOOTER_NAME;
            case STABBER:
                return STABBER_NAME;
            // Any constant without a case here, for example one added to MiniEventType later,
            // falls back to its enum constant name; for a constant named FOO this returns "FOO".
            default:
                return type.name();
        }
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that changes an entry changes it for
     * every later caller.
     */
    public static List<String> getDescription(MiniEventType type) {
        switch (type) {
            case MAYHEM:
                return MAYHEM_DESCRIPTION;
            case MINING_FRENZY:
                return MINING_FRENZY_DESCRIPTION;
            case RAGE:
                return RAGE_DESCRIPTION;
            case RAIDER:
                return RAIDER_DESCRIPTION;
            case TRAVELLER:
                return TRAVELLER_DESCRIPTION;
            case KING:
                return KING_DESCRIPTION;
            case SHOOTER:
                return SHOOTER_DESCRIPTION;
            case STABBER:
                return STABBER_DESCRIPTION;
            // A new empty ArrayList on each call, so a caller may add to it without touching any
            // shared state.
            default:
                return new ArrayList<>();
        }
    }

    /**
     * Returns the per-type duration field, for example 1800 for MINING_FRENZY and 1200 for
     * TRAVELLER.
     */
    public static long getDuration(MiniEventType type) {
        switch (type) {
            case MAYHEM:
                return MAYHEM_DURATION_SECONDS;
            case MINING_FRENZY:
                return MINING_FRENZY_DURATION_SECONDS;
            case RAGE:
                return RAGE_DURATION_SECONDS;
            case RAIDER:
                return RAIDER_DURATION_SECONDS;
            case TRAVELLER:
                return TRAVELLER_DURATION_SECONDS;
            case KING:
                return KING_DURATION_SECONDS;
            case SHOOTER:
                return SHOOTER_DURATION_SECONDS;
            case STABBER:
                return STABBER_DURATION_SECONDS;
            // The fallback 3600 equals the default for Mayhem, Rage, Raider, King, Shooter and
            // Stabber.
            default:
                return 3600L;
        }
    }

    /**
     * Checks only the per-type flag; the separate ENABLED switch has to be tested by the caller.
     */
    public static boolean isEnabled(MiniEventType type) {
        switch (type) {
            case MAYHEM:
                return MAYHEM_ENABLED;
            case MINING_FRENZY:
                return MINING_FRENZY_ENABLED;
            case RAGE:
                return RAGE_ENABLED;
            case RAIDER:
                return RAIDER_ENABLED;
            case TRAVELLER:
                return TRAVELLER_ENABLED;
            case KING:
                return KING_ENABLED;
            case SHOOTER:
                return SHOOTER_ENABLED;
            case STABBER:
                return STABBER_ENABLED;
            // A type with no case of its own counts as disabled, unlike getName and getDuration,
            // which fall back to usable values.
            default:
                return false;
        }
    }

    /**
     * Only passes the plugin and the fixed name "mini-event" to the superclass; it touches none of
     * the static fields.
     */
    public MiniEventConfig(JavaPlugin plugin) {
        super(plugin, "mini-event");
    }
}
