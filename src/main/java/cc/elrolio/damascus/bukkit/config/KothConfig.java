/*
 * Defines the messages, help text, list menu layout and reward commands for the KOTH feature as
 * public static fields tagged with ConfigAnnotation paths, and hands the plugin and the name
 * "koth" to Config. Callers read the static fields directly, so every use shares one value per
 * field. The strings cover handler registration errors, chat feedback for the /koth subcommands in
 * the help block, the list menu, and the broadcasts sent when a KOTH starts, stops or is captured.
 * Placeholder names differ between messages, and each one must match what the filling code
 * replaces.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import java.util.Arrays;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class KothConfig extends Config {

    public KothConfig(JavaPlugin plugin) {
        super(plugin, "koth");
    }

    /**
     * These seven notices follow one pattern and differ only in the handler they name.
     * LettingInConfig declares its own fields under the same team_handler and team_cache_handler
     * paths; those are separate static fields and hold their own values.
     */
    @ConfigAnnotation(path = "koth_handler_registration_failed")
    public static String KOTH_HANDLER_REGISTRATION_FAILED = "&cThe KothHandler has failed to register, please notify staff.";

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
     * A fixed-size list of twelve lines: a strikethrough rule (&m), the title, another rule, eight
     * subcommand lines and a closing rule.
     */
    @ConfigAnnotation(path = "koth_command_help")
    public static List<String> KOTH_COMMAND_HELP = Arrays.asList(
            "&8&m--------------------------------",
            "&3&lKOTH Help",
            "&8&m--------------------------------",
            "&7*  &b/koth create <name> &7- &fCreate a new KOTH",
            "&7*  &b/koth delete <name> &7- &fDelete an existing KOTH",
            "&7*  &b/koth setcapzone <name> &7- &fSet a KOTH's capture zone",
            "&7*  &b/koth setcaptime <name> <time> &7- &fSet a KOTH's cap time",
            "&7*  &b/koth list &7- &fList all koths",
            "&7*  &b/koth start <name> &7- &fStart a KOTH",
            "&7*  &b/koth stop <name> &7- &fStop a KOTH",
            "&7*  &b/koth givewand &7- &fGive yourself an event selection wand",
            "&8&m--------------------------------"
    );

    @ConfigAnnotation(path = "koth_already_exists")
    public static String KOTH_ALREADY_EXISTS = "&cA KOTH already exists with that name.";

    @ConfigAnnotation(path = "team_already_exists")
    public static String TEAM_ALREADY_EXISTS = "&cA team with that name already exists.";

    @ConfigAnnotation(path = "koth_created")
    public static String KOTH_CREATED = "&3&lPalisade &8⎜ &fYou have created a new KOTH called &b%name%&f.";

    @ConfigAnnotation(path = "koth_not_found")
    public static String KOTH_NOT_FOUND = "&cNo KOTH with that name could be found.";

    @ConfigAnnotation(path = "koth_deleted")
    public static String KOTH_DELETED = "&3&lPalisade &8⎜ &fYou have deleted the &b%name% &fKOTH.";

    @ConfigAnnotation(path = "no_capture_zone_selection")
    public static String NO_CAPTURE_ZONE_SELECTION = "&cYou have not selected a capture-zone radius.";

    @ConfigAnnotation(path = "must_set_both_positions")
    public static String MUST_SET_BOTH_POSITIONS = "&cYou must set both positions with the Event Wand.";

    /**
     * Shown when a duration argument cannot be read. The text gives 1h as an example of the
     * expected form.
     */
    @ConfigAnnotation(path = "invalid_duration")
    public static String INVALID_DURATION = "&cYou must specify a valid duration ex: 1h.";

    @ConfigAnnotation(path = "koth_capture_zone_updated")
    public static String KOTH_CAPTURE_ZONE_UPDATED = "&3&lPalisade &8⎜ &fYou have updated the &b%name% &fkoths capture zone.";

    @ConfigAnnotation(path = "koth_already_active")
    public static String KOTH_ALREADY_ACTIVE = "&cThat koth is already active.";

    @ConfigAnnotation(path = "koth_not_active")
    public static String KOTH_NOT_ACTIVE = "&cThat koth is not currently active.";

    @ConfigAnnotation(path = "no_capture_zone_set")
    public static String NO_CAPTURE_ZONE_SET = "&cYou must set a capture zone before starting this KOTH.";

    /**
     * This message uses %koth% for the KOTH name, while the created, deleted and capture zone
     * messages use %name%, so the filling code must replace a different key here.
     */
    @ConfigAnnotation(path = "koth_capture_time_updated")
    public static String KOTH_CAPTURE_TIME_UPDATED = "&3&lPalisade &8⎜ &fYou have updated the capture time for the &b%koth% &fkoth to &b%time%&f.";

    /**
     * Eight lines of block-character art with text on the right. KOTH_STOPPED below is identical
     * except for its fifth line, so any edit to the art has to be made in both lists to keep them
     * matching.
     */
    @ConfigAnnotation(path = "koth_started")
    public static List<String> KOTH_STARTED = Arrays.asList(
            "&7███████",
            "&7█&b█&7███&b█&7█",
            "&7█&b█&7██&b█&7██ &6[King Of The Hill]",
            "&7█&b███&7███ &e%name% KOTH",
            "&7█&b█&7██&b█&7██ &6can be contested now.",
            "&7█&b█&7███&b█&7█",
            "&7█&b█&7███&b█&7█",
            "&7███████"
    );

    @ConfigAnnotation(path = "koth_stopped")
    public static List<String> KOTH_STOPPED = Arrays.asList(
            "&7███████",
            "&7█&b█&7███&b█&7█",
            "&7█&b█&7██&b█&7██ &6[King Of The Hill]",
            "&7█&b███&7███ &e%name% KOTH",
            "&7█&b█&7██&b█&7██ &6can no longer be contested.",
            "&7█&b█&7███&b█&7█",
            "&7█&b█&7███&b█&7█",
            "&7███████"
    );

    @ConfigAnnotation(path = "koth_capture_started_self")
    public static String KOTH_CAPTURE_STARTED_SELF = "&6[KingOfTheHill] &eAttempted to control &9%name%&e.";

    @ConfigAnnotation(path = "koth_capture_lost_self")
    public static String KOTH_CAPTURE_LOST_SELF = "&6[KingOfTheHill] &eControl of &9%name% &elost.";

    /**
     * Carries four placeholders: %name% and %teamName% for the capturer, %koth% for the hill and
     * %time% for the uptime.
     */
    @ConfigAnnotation(path = "koth_capture_message")
    public static String KOTH_CAPTURE_MESSAGE = "&8[&6&lKOTH&8] &e%name% &c[%teamName%] &6have captured &9%koth% &eKOTH &6after &e%time% &6of uptime.";

    /**
     * The shared prefix koth_list_menu. groups the four menu keys. The item type is a material
     * name such as PAPER.
     */
    @ConfigAnnotation(path = "koth_list_menu.title")
    public static String KOTH_LIST_MENU_TITLE = "&b&lKoth List";

    @ConfigAnnotation(path = "koth_list_menu.item_type")
    public static String KOTH_LIST_MENU_ITEM_TYPE = "PAPER";

    @ConfigAnnotation(path = "koth_list_menu.item_name")
    public static String KOTH_LIST_MENU_ITEM_NAME = "&b%koth%";

    @ConfigAnnotation(path = "koth_list_menu.item_lore")
    public static List<String> KOTH_LIST_MENU_ITEM_LORE = Arrays.asList(
            "&8&m--------------------------------",
            "&7*  &bKoth Location&7: &f%location%",
            "&7*  &bCapture Zone&7: &f%captureZone%",
            "&7*  &bCapture Time&7: &f%captureTime%",
            "&8&m--------------------------------"
    );

    /**
     * Each entry is one command line containing a %player% or %team% placeholder that must be
     * filled in before it is run.
     */
    @ConfigAnnotation(path = "koth_win_commands")
    public static List<String> KOTH_WIN_COMMANDS = Arrays.asList(
            "cr givekey %player% koth 1",
            "team addpoints %team% 5"
    );
}
