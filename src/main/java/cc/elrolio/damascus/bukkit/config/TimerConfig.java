/*
 * Holds the defaults for timer settings and timer-related player messages as public static fields,
 * each tagged with a ConfigAnnotation path, while the constructor hands the plugin and the name
 * "timer" to Config. Settings sit in nine dotted groups (enchanted_golden_apple, golden_apple,
 * fishing_rod, starting_timer, ender_pearl, combat, home, stuck, logout), and each group has a
 * name, a scoreboard label and a duration, some with extra flags. Messages, help lists and one int
 * limit sit at top-level keys. The fields are static and not final, so all instances share one
 * copy and any assignment is seen everywhere they are read.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import java.util.Arrays;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class TimerConfig extends Config {

    /**
     * Passes "timer" as the name Config is built with; TipsConfig and TokensConfig pass their own
     * names the same way, so the short keys below need only be unique within this class.
     */
    public TimerConfig(JavaPlugin plugin) {
        super(plugin, "timer");
    }

    /**
     * The path string in the annotation, not the field name, is the key given here, so renaming a
     * field leaves its key alone while editing a path changes it.
     */
    @ConfigAnnotation(path = "enchanted_golden_apple.name")
    public static String ENCHANTED_GOLDEN_APPLE_NAME = "GodApple";

    /**
     * Scoreboard labels carry &-prefixed codes in front of the text, such as &6&l here, and are
     * kept apart from the plain name key just above.
     */
    @ConfigAnnotation(path = "enchanted_golden_apple.scoreboard")
    public static String ENCHANTED_GOLDEN_APPLE_SCOREBOARD = "&6&lGod Apple";

    /**
     * Durations are strings with a unit suffix, such as 1h here and 15s or 300s further down, not
     * numbers; the invalid_duration message uses 1h as its sample format too.
     */
    @ConfigAnnotation(path = "enchanted_golden_apple.duration")
    public static String ENCHANTED_GOLDEN_APPLE_DURATION = "1h";

    @ConfigAnnotation(path = "golden_apple.name")
    public static String GOLDEN_APPLE_NAME = "GoldenApple";

    /**
     * The enchanted_golden_apple group has no matching enabled key; only golden_apple and
     * fishing_rod declare one.
     */
    @ConfigAnnotation(path = "golden_apple.enabled")
    public static boolean GOLDEN_APPLE_ENABLED = true;

    @ConfigAnnotation(path = "golden_apple.scoreboard")
    public static String GOLDEN_APPLE_SCOREBOARD = "&e&lGolden Apple";


    @ConfigAnnotation(path = "fishing_rod.name")
    public static String FISHING_ROD_NAME = "FishingRod";

    @ConfigAnnotation(path = "fishing_rod.enabled")
    public static boolean FISHING_ROD_ENABLED = true;

    @ConfigAnnotation(path = "fishing_rod.duration")
    public static String FISHING_ROD_DURATION = "30s";

    @ConfigAnnotation(path = "fishing_rod.scoreboard")
    public static String FISHING_ROD_SCOREBOARD = "&6&lFishing Rod";

    /**
     * Shares the golden_apple. prefix with the fields above even though it is declared after the
     * fishing_rod ones; its position in the class plays no part in its key.
     */
    @ConfigAnnotation(path = "golden_apple.duration")
    public static String GOLDEN_APPLE_DURATION = "15s";

    @ConfigAnnotation(path = "starting_timer.name")
    public static String STARTING_TIMER_NAME = "PVPTimer";

    @ConfigAnnotation(path = "starting_timer.scoreboard")
    public static String STARTING_TIMER_SCOREBOARD = "&a&lPvP Timer";

    /**
     * Same default length as enchanted_golden_apple.duration, the two longest group defaults
     * besides stuck.
     */
    @ConfigAnnotation(path = "starting_timer.duration")
    public static String STARTING_TIMER_DURATION = "1h";

    @ConfigAnnotation(path = "ender_pearl.name")
    public static String ENDER_PEARL_NAME = "EnderPearl";

    @ConfigAnnotation(path = "ender_pearl.scoreboard")
    public static String ENDER_PEARL_SCOREBOARD = "&e&lEnderpearl";

    @ConfigAnnotation(path = "ender_pearl.duration")
    public static String ENDER_PEARL_DURATION = "15s";

    /**
     * The only flag in the ender_pearl group, defaulting to true.
     */
    @ConfigAnnotation(path = "ender_pearl.refund_on_cancel")
    public static boolean ENDER_PEARL_REFUND_ON_CANCEL = true;

    @ConfigAnnotation(path = "combat.name")
    public static String COMBAT_NAME = "Combat";

    @ConfigAnnotation(path = "combat.scoreboard")
    public static String COMBAT_SCOREBOARD = "&4&lSpawn Tag";

    @ConfigAnnotation(path = "combat.duration")
    public static String COMBAT_DURATION = "30s";

    /**
     * Both combat flags default to true; the cannot_place_in_combat and cannot_break_in_combat
     * messages at the end of the class cover the same two actions.
     */
    @ConfigAnnotation(path = "combat.allow_placement_in_combat")
    public static boolean COMBAT_ALLOW_PLACEMENT_IN_COMBAT = true;

    @ConfigAnnotation(path = "combat.allow_breaking_in_combat")
    public static boolean COMBAT_ALLOW_BREAKING_IN_COMBAT = true;

    @ConfigAnnotation(path = "home.name")
    public static String HOME_NAME = "Home";

    @ConfigAnnotation(path = "home.scoreboard")
    public static String HOME_SCOREBOARD = "&3&lTeleportation";

    @ConfigAnnotation(path = "home.duration")
    public static String HOME_DURATION = "15s";

    /**
     * The only group flag whose default is false; every other boolean setting in this class starts
     * as true.
     */
    @ConfigAnnotation(path = "home.in_enemy_territory")
    public static boolean HOME_IN_ENEMY_TERRITORY = false;

    @ConfigAnnotation(path = "stuck.name")
    public static String STUCK_NAME = "Stuck";

    @ConfigAnnotation(path = "stuck.scoreboard")
    public static String STUCK_SCOREBOARD = "&4&lStuck";

    /**
     * Written as 300s rather than a larger unit, making it the longest seconds value among the
     * group durations.
     */
    @ConfigAnnotation(path = "stuck.duration")
    public static String STUCK_DURATION = "300s";

    @ConfigAnnotation(path = "logout.name")
    public static String LOGOUT_NAME = "Logout";

    @ConfigAnnotation(path = "logout.scoreboard")
    public static String LOGOUT_SCOREBOARD = "&c&lLogout";

    @ConfigAnnotation(path = "logout.duration")
    public static String LOGOUT_DURATION = "30s";

    @ConfigAnnotation(path = "golden_apple_message")
    public static List<String> GOLDEN_APPLE_MESSAGE = Arrays.asList(
            "&c\u2588\u2588\u2588\u2588\u2588&c\u2588\u2588\u2588",
            "&c\u2588\u2588\u2588&e\u2588\u2588&c\u2588\u2588\u2588",
            "&c\u2588\u2588\u2588&e\u2588&c\u2588\u2588\u2588\u2588 &6&l %prefix%",
            "&c\u2588\u2588&6\u2588\u2588\u2588\u2588&c\u2588\u2588 &7  Consumed",
            "&c\u2588&6\u2588\u2588&f\u2588&6\u2588&6\u2588\u2588&c\u2588",
            "&c\u2588&6\u2588&f\u2588&6\u2588&6\u2588&6\u2588\u2588&c\u2588 &6 Cooldown Remaining:",
            "&c\u2588&6\u2588\u2588&6\u2588&6\u2588&6\u2588\u2588&c\u2588 &7  %duration%",
            "&c\u2588&6\u2588\u2588&6\u2588&6\u2588&6\u2588\u2588&c\u2588",
            "&c\u2588\u2588&6\u2588\u2588\u2588\u2588&c\u2588\u2588",
            "&c\u2588\u2588\u2588\u2588\u2588&c\u2588\u2588\u2588"
    );

    /**
     * First of the handler failure messages; the others are at stuck_handler_registration_failed,
     * sotw_handler_registration_failed and the two custom_timer ones.
     */
    @ConfigAnnotation(path = "timer_handler_registration_failed")
    public static String TIMER_HANDLER_REGISTRATION_FAILED = "&cThe TimerHandler or TimerCacheHandler has failed to load, please notify staff.";

    @ConfigAnnotation(path = "stuck_handler_registration_failed")
    public static String STUCK_HANDLER_REGISTRATION_FAILED = "&cThe StuckHandler has failed to load, please notify staff.";

    @ConfigAnnotation(path = "cannot_damage_players_whilst_having_pvp_timer")
    public static String CANNOT_DAMAGE_PLAYERS_WHILST_HAVING_PVP_TIMER = "&cYou cannot damage players whilst you have PvP Timer, you must /pvp enable.";

    /**
     * Unlike the message above, which speaks to the attacker about their own timer, this one names
     * the target through %player%.
     */
    @ConfigAnnotation(path = "cannot_damage_players_with_pvp_timer")
    public static String CANNOT_DAMAGE_PLAYERS_WITH_PVP_TIMER = "&cYou cannot damage %player% as they have PvP Timer.";

    /**
     * Uses a %name% token rather than %player%, for the owner of the territory.
     */
    @ConfigAnnotation(path = "cannot_enter_claim_with_pvp_timer")
    public static String CANNOT_ENTER_CLAIM_WITH_PVP_TIMER = "&cYou cannot enter the territory of %name% whilst having PvP Timer, you must /pvp enable.";

    @ConfigAnnotation(path = "cannot_enter_spawn_with_combat_tag")
    public static String CANNOT_ENTER_SPAWN_WITH_COMBAT_TAG = "&cYou cannot enter spawn whilst &4&lSpawn Tag &cis active.";

    /**
     * Uses the same %remaining% token as fishing_rod_cooldown_message near the end of the class.
     */
    @ConfigAnnotation(path = "ender_pearl_cooldown")
    public static String ENDER_PEARL_COOLDOWN = "&cYou cannot use another ender-pearl for %remaining%.";

    /**
     * Three logout cancellation messages follow, one each for moving, taking damage and damaging
     * others.
     */
    @ConfigAnnotation(path = "logout_timer_cancelled_move")
    public static String LOGOUT_TIMER_CANCELLED_MOVE = "&cYou moved a block, your &c&lLogout &r&ctimer has been cancelled.";

    @ConfigAnnotation(path = "logout_timer_cancelled_damage")
    public static String LOGOUT_TIMER_CANCELLED_DAMAGE = "&cYou have taken damage, your &c&lLogout &r&ctimer has been cancelled.";

    @ConfigAnnotation(path = "logout_timer_cancelled_damage_others")
    public static String LOGOUT_TIMER_CANCELLED_DAMAGE_OTHERS = "&cYou have attempted to damage others, your &c&lLogout &r&ctimer has been cancelled.";

    @ConfigAnnotation(path = "safely_disconnected")
    public static String SAFELY_DISCONNECTED = "&eYou have been safely disconnected.";

    @ConfigAnnotation(path = "no_safe_log_out_location")
    public static String NO_SAFE_LOG_OUT_LOCATION = "&cWe couldn't find a safe location, so we safely logged you out for now. Contact a staff member before logging back on! &9Discord: %discord%";

    @ConfigAnnotation(path = "stuck_teleport_complete")
    public static String STUCK_TELEPORT_COMPLETE = "&eTeleported you to the nearest safe area!";

    @ConfigAnnotation(path = "stuck_cancelled_damage")
    public static String STUCK_CANCELLED_DAMAGE = "&cYour Stuck timer has been cancelled due to taking damage.";

    /**
     * Carries a %distance% token; the int max_stuck_move_distance further down is the only numeric
     * distance setting in this class.
     */
    @ConfigAnnotation(path = "stuck_cancelled_move")
    public static String STUCK_CANCELLED_MOVE = "&cYou have moved more than %distance% blocks, teleport cancelled!";

    /**
     * Paired with starting_timer_unpaused below, differing only in the final word.
     */
    @ConfigAnnotation(path = "starting_timer_paused")
    public static String STARTING_TIMER_PAUSED = "&3&lEmberfall &8⎜ &fYour &a&lPvP Timer &fhas been paused";

    @ConfigAnnotation(path = "starting_timer_unpaused")
    public static String STARTING_TIMER_UNPAUSED = "&3&lEmberfall &8⎜ &fYour &a&lPvP Timer &fhas been unpaused";


    /**
     * Nine lines: a title between two separator lines, five subcommands, then a closing separator.
     */
    @ConfigAnnotation(path = "timer_command_help")
    public static List<String> TIMER_COMMAND_HELP = Arrays.asList(
            "&8&m--------------------------------",
            "&3&lTimer Command Help",
            "&8&m--------------------------------",
            "&7*  &b/timer set <player> <timer> <duration> &7- &fGive a player a timer",
            "&7*  &b/timer remove <player> <timer> &7- &fRemove a timer from a player",
            "&7*  &b/timer list &7- &fList all timers",
            "&7*  &b/timer setdisplayname <timer> <displayname> &7- &fSet the display name of a timer",
            "&7*  &b/timer setduration <timer> <duration> &7- &fSet the duration of a timer",
            "&8&m--------------------------------"
    );

    @ConfigAnnotation(path = "timer_not_found")
    public static String TIMER_NOT_FOUND = "&cThat timer could not be found.";

    @ConfigAnnotation(path = "invalid_duration")
    public static String INVALID_DURATION = "&cYou must specify a valid duration ex: 1h.";

    @ConfigAnnotation(path = "player_not_found")
    public static String PLAYER_NOT_FOUND = "&cThat player could not be found.";

    /**
     * Takes three tokens, %player%, %timer% and %duration%, matching the arguments of /timer set
     * in the help list above.
     */
    @ConfigAnnotation(path = "timer_set")
    public static String TIMER_SET = "&3&lEmberfall &8⎜ &fYou have set &b%player%'s &r%timer% &ftimer to &b%duration%&f.";

    @ConfigAnnotation(path = "does_not_have_timer")
    public static String DOES_NOT_HAVE_TIMER = "&cThat player does not have that timer.";

    @ConfigAnnotation(path = "timer_removed")
    public static String TIMER_REMOVED = "&3&lEmberfall &8⎜ &fYou have removed &b%player%'s &r%timer% &ftimer.";


    /**
     * Sits at a top-level key rather than under stuck., so its whole path is
     * max_stuck_move_distance, and it is an int while the timer durations are strings.
     */
    @ConfigAnnotation(path = "max_stuck_move_distance")
    public static int MAX_STUCK_MOVE_DISTANCE = 5;


    /**
     * Lists a single command, /pvp enable, between the usual separator lines.
     */
    @ConfigAnnotation(path = "pvp_timer_help")
    public static List<String> PVP_TIMER_HELP = Arrays.asList(
            "&8&m--------------------------------",
            "&3&lPvP Timer Help",
            "&8&m--------------------------------",
            "&7*  &b/pvp enable &7- &fDisable your pvp timer",
            "&8&m--------------------------------"
    );

    @ConfigAnnotation(path = "you_do_not_have_pvp_timer")
    public static String YOU_DO_NOT_HAVE_PVP_TIMER = "&cYou do not currently have PvP Timer.";

    @ConfigAnnotation(path = "pvp_timer_removed")
    public static String PVP_TIMER_REMOVED = "&3&lEmberfall &8⎜ &fYou have &cdisabled &fyour &a&lPvP Timer&f.";

    @ConfigAnnotation(path = "timer_display_name_set")
    public static String TIMER_DISPLAY_NAME_SET = "&3&lEmberfall &8⎜ &fYou have set the &b%timer% &ftimers display name to &r%displayName%.";


    @ConfigAnnotation(path = "timer_duration_set")
    public static String TIMER_DURATION_SET = "&3&lEmberfall &8⎜ &fYou have set the &b%timer% &ftimers duration to &r%duration%.";


    /**
     * The fuller of two SOTW help lists, with start, end and enable; sotw_command_help_player
     * below keeps only enable.
     */
    @ConfigAnnotation(path = "sotw_command_help")
    public static List<String> SOTW_COMMAND_HELP = Arrays.asList(
            "&8&m--------------------------------",
            "&3&lSOTW Help",
            "&8&m--------------------------------",
            "&7*  &b/sotw start <duration> &7- &fStart the SOTW timer",
            "&7*  &b/sotw end &7- &fStop the SOTW timer",
            "&7*  &b/sotw enable &7- &fEnable PvP during SOTW timer",
            "&8&m--------------------------------"
    );

    @ConfigAnnotation(path = "sotw_command_help_player")
    public static List<String> SOTW_COMMAND_HELP_PLAYER = Arrays.asList(
            "&8&m--------------------------------",
            "&3&lSOTW Help",
            "&8&m--------------------------------",
            "&7*  &b/sotw enable &7- &fEnable PvP during SOTW timer",
            "&8&m--------------------------------"
    );


    @ConfigAnnotation(path = "sotw_not_active")
    public static String SOTW_NOT_ACTIVE = "&cSOTW is not currently active.";

    @ConfigAnnotation(path = "sotw_already_active")
    public static String SOTW_ALREADY_ACTIVE = "&cSOTW is already active.";

    @ConfigAnnotation(path = "sotw_pvp_already_enabled")
    public static String SOTW_PVP_ALREADY_ENABLED = "&cYou have already disabled your SOTW timer's PvP Immunity.";

    @ConfigAnnotation(path = "sotw_pvp_enabled")
    public static String SOTW_PVP_ENABLED = "&3&lEmberfall &8⎜ &fYou have &cdisabled &fyour &2SOTW &ftimer's PvP Immunity.";


    /**
     * Names another player through %player%, while self_sotw_not_enabled below addresses the
     * sender and takes no token.
     */
    @ConfigAnnotation(path = "player_sotw_not_enabled")
    public static String PLAYER_SOTW_NOT_ENABLED = "&c%player% has not enabled their SOTW timer.";

    @ConfigAnnotation(path = "self_sotw_not_enabled")
    public static String SELF_SOTW_NOT_ENABLED = "&cYou have not disabled your SOTW Timer.";

    @ConfigAnnotation(path = "sotw_handler_registration_failed")
    public static String SOTW_HANDLER_REGISTRATION_FAILED = "&cThe SOTWHandler failed to register, please notify staff.";

    /**
     * Lists three subcommands; create takes a name, a duration and a prefix in that order.
     */
    @ConfigAnnotation(path = "custom_timer_help")
    public static List<String> CUSTOM_TIMER_HELP = Arrays.asList(
            "&8&m--------------------------------",
            "&3&lCustom Timer Help",
            "&8&m--------------------------------",
            "&7*  &b/customtimer create <name> <duration> <prefix> &7- &fCreate a new custom timer",
            "&7*  &b/customtimer delete <name> &7- &fDelete an existing custom timer",
            "&7*  &b/customtimer list &7- &fList all active custom timers",
            "&8&m--------------------------------"
    );

    /**
     * The custom timer messages that follow use a %name% token for the timer rather than %timer%.
     */
    @ConfigAnnotation(path = "custom_timer_already_exists")
    public static String CUSTOM_TIMER_ALREADY_EXISTS = "&cThat custom timer already exists.";

    @ConfigAnnotation(path = "custom_timer_started")
    public static String CUSTOM_TIMER_STARTED = "&3&lEmberfall &8⎜ &fYou have started a new custom timer called &b%name%&f.";

    @ConfigAnnotation(path = "custom_timer_not_found")
    public static String CUSTOM_TIMER_NOT_FOUND = "&cThat custom timer could not be found.";

    @ConfigAnnotation(path = "custom_timer_deleted")
    public static String CUSTOM_TIMER_DELETED = "&3&lEmberfall &8⎜ &fYou have deleted the &b%name% &fcustom timer.";

    @ConfigAnnotation(path = "custom_timer_handler_not_registered")
    public static String CUSTOM_TIMER_HANDLER_NOT_REGISTERED = "&cThe CustomTimerHandler has failed to register, please notify staff.";

    @ConfigAnnotation(path = "custom_timer_cache_handler_not_registered")
    public static String CUSTOM_TIMER_CACHE_HANDLER_NOT_REGISTERED = "&cThe CustomTimerCacheHandler has failed to register, please notify staff.";

    @ConfigAnnotation(path = "cannot_use_bard_effects_with_pvp_timer")
    public static String CANNOT_USE_BARD_EFFECTS_WITH_PVP_TIMER = "&cYou cannot use bard effects whilst you have PvP Timer.";

    /**
     * Shares the %remaining% token with ender_pearl_cooldown.
     */
    @ConfigAnnotation(path = "fishing_rod_cooldown_message")
    public static String FISHING_ROD_COOLDOWN_MESSAGE = "&cYou cannot using a fishing rod for %remaining%.";

    @ConfigAnnotation(path = "cannot_place_in_combat")
    public static String CANNOT_PLACE_IN_COMBAT = "&cYou cannot place blocks in combat.";

    @ConfigAnnotation(path = "cannot_break_in_combat")
    public static String CANNOT_BREAK_IN_COMBAT = "&cYou cannot break blocks in combat.";


}
