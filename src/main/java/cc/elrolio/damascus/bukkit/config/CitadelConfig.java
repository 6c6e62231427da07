/*
 * Collects the citadel feature's text and settings as public static fields, each tied to a key
 * through ConfigAnnotation, and hands the name "citadel" to Config. The first group holds seven
 * registration-failure messages, one per handler. The rest are chat lines, multi-line banners and
 * help text kept as lists, the settings of a list menu, and the commands for a win. Unlike the
 * other configs here, it declares no "enabled" key.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import java.util.Arrays;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * The config file for the Citadel module.
 */
public class CitadelConfig extends Config {

    /**
     * Passes the plugin and the name "citadel" to Config and does nothing more.
     */
    public CitadelConfig(JavaPlugin plugin) {
        super(plugin, "citadel");

    }

    /**
     * General
     */

    @ConfigAnnotation(path = "citadel_handler_registration_failed")
    public static String CITADEL_HANDLER_REGISTRATION_FAILED = "&cThe CitadelHandler has failed to register, please notify staff.";

    /**
     * Like the other registration messages, this one names its handler in plain text and takes no
     * tokens.
     */
    @ConfigAnnotation(path = "event_selection_handler_registration_failed")
    public static String EVENT_SELECTION_HANDLER_REGISTRATION_FAILED = "&cThe EventSelectionHandler has failed to register, please notify staff.";

    @ConfigAnnotation(path = "team_handler_registration_failed")
    public static String TEAM_HANDLER_REGISTRATION_FAILED = "&cThe TeamHandler has failed to register, please notify staff.";

    @ConfigAnnotation(path = "team_cache_handler_registration_failed")
    public static String TEAM_CACHE_HANDLER_REGISTRATION_FAILED = "&cThe TeamCacheHandler has failed to register, please notify staff.";

    @ConfigAnnotation(path = "claim_handler_registration_failed")
    public static String CLAIM_HANDLER_REGISTRATION_FAILED = "&cThe ClaimHandler has failed to register, please notify staff.";

    @ConfigAnnotation(path = "claim_cache_handler_registration_failed")
    public static String CLAIM_CACHE_HANDLER_REGISTRATION_FAILED = "&cThe ClaimCacheHandler has failed to register, please notify staff.";

    @ConfigAnnotation(path = "event_cache_handler_registration_failed")
    public static String EVENT_CACHE_HANDLER_REGISTRATION_FAILED = "&cThe EventCacheHandler has failed to register, please notify staff.";

    /**
     * Citadel Related Messages
     */

    @ConfigAnnotation(path = "citadel_started")
    public static List<String> CITADEL_STARTED = Arrays.asList(
            "&7███████",
            "&7██&5████&7█",
            "&7█&5█&7█████ &6[Citadel]",
            "&7█&5█&7█████ &5%name% Citadel",
            "&7█&5█&7█████ &6can be contested now.",
            "&7█&5█&7█████",
            "&7██&5████&7█",
            "&7███████");

    /**
     * Its eight lines match CITADEL_STARTED except the fifth, so keeping the two banners alike
     * means editing both lists.
     */
    @ConfigAnnotation(path = "citadel_stopped")
    public static List<String> CITADEL_STOPPED = Arrays.asList(
            "&7███████",
            "&7██&5████&7█",
            "&7█&5█&7█████ &6[Citadel]",
            "&7█&5█&7█████ &5%name% Citadel",
            "&7█&5█&7█████ &6can no longer be contested.",
            "&7█&5█&7█████",
            "&7██&5████&7█",
            "&7███████");

    /**
     * Eleven lines: a rule, a title, a rule, seven command entries and a closing rule; the blank
     * source line inside the call adds no entry.
     */
    @ConfigAnnotation(path = "citadel_command_help")
    public static List<String> CITADEL_COMMAND_HELP = Arrays.asList(
            "&8&m--------------------------------",
            "&3&lCitadel Help",
            "&8&m--------------------------------",

            "&7*  &b/citadel create <name> &7- &fCreate a new Citadel",
            "&7*  &b/citadel delete <name> &7- &fDelete an existing Citadel",
            "&7*  &b/citadel setcapzone <name> &7- &fSet a Citadel's capture zone",
            "&7*  &b/citadel setcaptime <name> <time> &7- &fSet a Citadel's cap time",
            "&7*  &b/citadel list &7- &fList all citadels",
            "&7*  &b/citadel start <name> &7- &fStart a Citadel",
            "&7*  &b/citadel stop <name> &7- &fStop a Citadel",
            "&8&m--------------------------------"
    );

    @ConfigAnnotation(path = "citadel_already_exists")
    public static String CITADEL_ALREADY_EXISTS = "&cA Citadel already exists with that name.";

    /**
     * Team text kept in this config, with no tokens.
     */
    @ConfigAnnotation(path = "team_already_exists")
    public static String TEAM_ALREADY_EXISTS = "&cA team with that name already exists.";

    /**
     * Here and in CITADEL_DELETED the citadel appears as %name%, while
     * CITADEL_CAPTURE_TIME_UPDATED spells the same value %citadel%.
     */
    @ConfigAnnotation(path = "citadel_created")
    public static String CITADEL_CREATED = "&3&lNorthwind &8⎜ &fYou have created a new Citadel called &b%name%&f.";

    @ConfigAnnotation(path = "citadel_not_found")
    public static String CITADEL_NOT_FOUND = "&cNo Citadel with that name could be found.";

    @ConfigAnnotation(path = "citadel_deleted")
    public static String CITADEL_DELETED = "&3&lNorthwind &8⎜ &fYou have deleted the &b%name% &fCitadel.";

    /**
     * Four tokens: %name%, %teamName%, %citadel% and %time%; unlike CITADEL_CREATED, the citadel
     * here is %citadel%.
     */
    @ConfigAnnotation(path = "citadel_capture_message")
    public static String CITADEL_CAPTURE_MESSAGE = "&8[&6&lCitadel&8] &e%name% &c[%teamName%] &6have captured &5%citadel% &eCitadel &6after &e%time% &6of uptime.";

    @ConfigAnnotation(path = "citadel_capture_started_self")
    public static String CITADEL_CAPTURE_STARTED_SELF = "&6[Citadel] &eAttempted to control &5%name%&e.";

    @ConfigAnnotation(path = "citadel_capture_lost_self")
    public static String CITADEL_CAPTURE_LOST_SELF = "&6[Citadel] &eControl of &5%name% &elost.";

    /**
     * The example 1h uses the same number-and-unit form as the bounty delay "3m".
     */
    @ConfigAnnotation(path = "invalid_duration")
    public static String INVALID_DURATION = "&cYou must specify a valid duration ex: 1h.";

    @ConfigAnnotation(path = "no_capture_zone_selection")
    public static String NO_CAPTURE_ZONE_SELECTION = "&cYou have not selected a capture-zone radius.";

    @ConfigAnnotation(path = "must_set_both_positions")
    public static String MUST_SET_BOTH_POSITIONS = "&cYou must set both positions with the Event Wand.";

    @ConfigAnnotation(path = "citadel_capture_zone_updated")
    public static String CITADEL_CAPTURE_ZONE_UPDATED = "&3&lNorthwind &8⎜ &fYou have updated the &b%name% &fcitadels capture zone.";

    @ConfigAnnotation(path = "citadel_already_active")
    public static String CITADEL_ALREADY_ACTIVE = "&cThat citadel is already active.";

    @ConfigAnnotation(path = "citadel_not_active")
    public static String CITADEL_NOT_ACTIVE = "&cThat citadel is not currently active.";

    @ConfigAnnotation(path = "no_capture_zone_set")
    public static String NO_CAPTURE_ZONE_SET = "&cYou must set a capture zone before starting this Citadel.";

    @ConfigAnnotation(path = "citadel_capture_time_updated")
    public static String CITADEL_CAPTURE_TIME_UPDATED = "&3&lNorthwind &8⎜ &fYou have updated the capture time for the &b%citadel% &fcitadel to &b%time%&f.";

    /**
     * The four menu keys share the dotted prefix citadel_list_menu, which groups them under one
     * name, unlike the flat keys above.
     */
    @ConfigAnnotation(path = "citadel_list_menu.title")
    public static String CITADEL_LIST_MENU_TITLE = "&b&lCitadel List";

    /**
     * The item type is a material name as a plain string, PAPER, not checked here.
     */
    @ConfigAnnotation(path = "citadel_list_menu.item_type")
    public static String CITADEL_LIST_MENU_ITEM_TYPE = "PAPER";

    @ConfigAnnotation(path = "citadel_list_menu.item_name")
    public static String CITADEL_LIST_MENU_ITEM_NAME = "&b%citadel%";

    /**
     * Its tokens %captureZone% and %captureTime% are camelCase, unlike the snake_case tokens in
     * the other configs, so each spelling must be kept as written.
     */
    @ConfigAnnotation(path = "citadel_list_menu.item_lore")
    public static List<String> CITADEL_LIST_MENU_ITEM_LORE = Arrays.asList(
            "&8&m--------------------------------",
            "&7*  &bCitadel Location&7: &f%location%",
            "&7*  &bCapture Zone&7: &f%captureZone%",
            "&7*  &bCapture Time&7: &f%captureTime%",
            "&8&m--------------------------------"
    );

    /**
     * Two command lines with no leading slash, taking %player% and %team%; the list is fixed-size
     * from Arrays.asList, so replace it rather than add to it.
     */
    @ConfigAnnotation(path = "citadel_win_commands")
    public static List<String> CITADEL_WIN_COMMANDS = Arrays.asList(
            "cr givekey %player% citadel 1",
            "team addpoints %team% 10"
    );
}
