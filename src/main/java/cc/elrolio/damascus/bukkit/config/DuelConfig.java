/*
 * Defines the duel feature's settings and chat, menu and arena-admin texts as public static,
 * non-final fields, each paired with a key path and a default, and passes the name "duel" to the
 * base class. Numeric limits and timings sit beside the message templates, and the templates refer
 * to those values only through placeholders such as %seconds%, %min% and %max%, never by literal
 * numbers. List defaults come from Arrays.asList, which gives fixed-size lists: set works, but add
 * or remove throws UnsupportedOperationException.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import java.util.Arrays;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class DuelConfig extends Config {

    public DuelConfig(JavaPlugin plugin) {
        super(plugin, "duel");
    }

    @ConfigAnnotation(path = "enabled")
    public static boolean ENABLED = true;

    /**
     * Sent to the challenged player and names the challenger twice, once inside the suggested
     * accept command. The companion below is worded to the challenger and uses %player% for the
     * target.
     */
    @ConfigAnnotation(path = "duel_request_message")
    public static String REQUEST_MESSAGE = "&6&lDuel &7- &f%challenger% &ehas challenged you " +
            "to a duel (wager: &f%wager%&e). Use &f/duel accept %challenger% &eto accept.";

    @ConfigAnnotation(path = "duel_request_received_message")
    public static String REQUEST_RECEIVED_MESSAGE = "&6&lDuel &7- &eYou challenged &f%player% " +
            "&eto a duel (wager: &f%wager%&e).";

    /**
     * Names both sides, so it carries %challenger% and %player% together.
     */
    @ConfigAnnotation(path = "duel_request_expired_message")
    public static String REQUEST_EXPIRED_MESSAGE = "&6&lDuel &7- &cThe duel request between " +
            "&f%challenger% &cand &f%player% &cexpired.";

    @ConfigAnnotation(path = "duel_accepted_message")
    public static String ACCEPTED_MESSAGE = "&6&lDuel &7- &f%player% &aaccepted your duel request.";

    @ConfigAnnotation(path = "duel_declined_message")
    public static String DECLINED_MESSAGE = "&6&lDuel &7- &f%player% &cdeclined your duel request.";

    @ConfigAnnotation(path = "duel_start_message")
    public static String START_MESSAGE = "&6&lDuel &7- &aThe duel has started, fight!";

    /**
     * %seconds% counts down from the length set in COUNTDOWN_SECONDS, which defaults to 5.
     */
    @ConfigAnnotation(path = "duel_countdown_message")
    public static String COUNTDOWN_MESSAGE = "&6&lDuel &7- &eStarting in &f%seconds%&e...";

    @ConfigAnnotation(path = "duel_end_message")
    public static String END_MESSAGE = "&6&lDuel &7- &f%winner% &ahas defeated &f%loser%&a!";

    /**
     * The currency name is a placeholder too, so no currency word is fixed in these texts.
     * INSUFFICIENT_GEMS_MESSAGE uses %currency% in the same way despite its key name.
     */
    @ConfigAnnotation(path = "duel_wager_won_message")
    public static String WAGER_WON_MESSAGE = "&6&lDuel &7- &aYou won &f%amount% &a%currency%!";

    /**
     * Bounds are longs, and the default range runs from 10 to 100000.
     */
    @ConfigAnnotation(path = "duel_wager_min")
    public static long WAGER_MIN = 10;

    @ConfigAnnotation(path = "duel_wager_max")
    public static long WAGER_MAX = 100000;

    /**
     * Presets are strings rather than numbers. Every default lies inside the bounds above: the
     * smallest, "50", is at least 10, and the largest, "5000", is at most 100000.
     */
    @ConfigAnnotation(path = "duel_wager_presets")
    public static List<String> WAGER_PRESETS = Arrays.asList("50", "100", "250", "500", "1000",
            "2500", "5000");

    @ConfigAnnotation(path = "duel_countdown_seconds")
    public static int COUNTDOWN_SECONDS = 5;

    /**
     * Seconds a request stays open, 30 by default.
     */
    @ConfigAnnotation(path = "duel_request_expire_seconds")
    public static int REQUEST_EXPIRE_SECONDS = 30;

    /**
     * Measured in server ticks, not seconds. At Minecraft's nominal 20 ticks per second the
     * default of 60 is about 3 seconds.
     */
    @ConfigAnnotation(path = "duel_end_delay_ticks")
    public static long END_DELAY_TICKS = 60;

    @ConfigAnnotation(path = "duel_arena_not_available_message")
    public static String ARENA_NOT_AVAILABLE_MESSAGE = "&cThere is no free duel arena right now.";

    @ConfigAnnotation(path = "duel_select_wager_menu_title")
    public static String SELECT_WAGER_MENU_TITLE = "&8Select a Wager";

    @ConfigAnnotation(path = "duel_busy_message")
    public static String BUSY_MESSAGE = "&cYou or that player are already in a duel.";

    @ConfigAnnotation(path = "duel_self_message")
    public static String SELF_MESSAGE = "&cYou cannot duel yourself.";

    @ConfigAnnotation(path = "duel_no_invite_message")
    public static String NO_INVITE_MESSAGE = "&cYou have no duel request from that player.";

    /**
     * %min% and %max% are meant to show the WAGER_MIN and WAGER_MAX bounds above.
     */
    @ConfigAnnotation(path = "duel_wager_range_message")
    public static String WAGER_RANGE_MESSAGE = "&cThe wager must be between &f%min% &cand &f%max%&c.";

    @ConfigAnnotation(path = "duel_wagers_unavailable_message")
    public static String WAGERS_UNAVAILABLE_MESSAGE = "&cWagers are not available right now.";

    @ConfigAnnotation(path = "duel_insufficient_gems_message")
    public static String INSUFFICIENT_GEMS_MESSAGE = "&c%player% does not have enough %currency% " +
            "for that wager.";

    @ConfigAnnotation(path = "duel_no_wager_text")
    public static String NO_WAGER_TEXT = "none";

    @ConfigAnnotation(path = "duel_command_blocked_message")
    public static String COMMAND_BLOCKED_MESSAGE = "&cYou cannot use that command during a duel.";

    /**
     * Entries are bare command names with no leading slash, all lower case.
     */
    @ConfigAnnotation(path = "duel_allowed_commands")
    public static List<String> ALLOWED_COMMANDS = Arrays.asList("msg", "tell", "r", "reply");

    @ConfigAnnotation(path = "duel_wager_button_name")
    public static String WAGER_BUTTON_NAME = "&e&l%amount% %currency%";

    /**
     * Each list element is one lore line, and %player% here is the player being challenged.
     */
    @ConfigAnnotation(path = "duel_wager_button_lore")
    public static List<String> WAGER_BUTTON_LORE = Arrays.asList(
            "&7Click to challenge &f%player%",
            "&7for this wager."
    );

    @ConfigAnnotation(path = "duel_no_wager_button_name")
    public static String NO_WAGER_BUTTON_NAME = "&a&lNo Wager";

    @ConfigAnnotation(path = "duel_no_wager_button_lore")
    public static List<String> NO_WAGER_BUTTON_LORE = Arrays.asList(
            "&7Challenge &f%player% &7without a wager."
    );

    @ConfigAnnotation(path = "duel_custom_wager_button_name")
    public static String CUSTOM_WAGER_BUTTON_NAME = "&b&lCustom Wager";

    @ConfigAnnotation(path = "duel_custom_wager_button_lore")
    public static List<String> CUSTOM_WAGER_BUTTON_LORE = Arrays.asList(
            "&7Click and type an amount in chat."
    );

    /**
     * The prompt writes the word "cancel" literally. Changing CANCEL_WORD alone leaves the prompt
     * naming the old word, so the two need editing together.
     */
    @ConfigAnnotation(path = "duel_custom_wager_prompt")
    public static String CUSTOM_WAGER_PROMPT = "&eType the wager in chat, or &fcancel " +
            "&eto abort.";

    @ConfigAnnotation(path = "duel_cancel_word")
    public static String CANCEL_WORD = "cancel";

    @ConfigAnnotation(path = "duel_cancelled_message")
    public static String CANCELLED_MESSAGE = "&cCancelled.";

    @ConfigAnnotation(path = "duel_invalid_number_message")
    public static String INVALID_NUMBER_MESSAGE = "&cThat is not a valid number.";

    @ConfigAnnotation(path = "duel_target_offline_message")
    public static String TARGET_OFFLINE_MESSAGE = "&cThat player is no longer online.";

    /**
     * Uses %name% twice and spells out the setspawn syntax, where the spawn is 1 or 2.
     * SPAWN_SET_MESSAGE reports that number through %spawn%.
     */
    @ConfigAnnotation(path = "duel_arena_created_message")
    public static String ARENA_CREATED_MESSAGE = "&aCreated the duel arena &f%name%&a, use &f/duel " +
            "setspawn %name% <1|2> &ato set the spawns.";

    @ConfigAnnotation(path = "duel_arena_exists_message")
    public static String ARENA_EXISTS_MESSAGE = "&cA duel arena with that name already exists.";

    @ConfigAnnotation(path = "duel_arena_deleted_message")
    public static String ARENA_DELETED_MESSAGE = "&aDeleted the duel arena &f%name%&a.";

    @ConfigAnnotation(path = "duel_arena_not_found_message")
    public static String ARENA_NOT_FOUND_MESSAGE = "&cNo duel arena with that name exists.";

    @ConfigAnnotation(path = "duel_spawn_set_message")
    public static String SPAWN_SET_MESSAGE = "&aSet spawn &f%spawn% &aof the duel arena " +
            "&f%name%&a.";

    @ConfigAnnotation(path = "duel_arena_list_header")
    public static String ARENA_LIST_HEADER = "&6&lDuel Arenas";

    /**
     * %status% is meant to take one of the three status texts that follow: free, in use or
     * incomplete.
     */
    @ConfigAnnotation(path = "duel_arena_list_line")
    public static String ARENA_LIST_LINE = "&e%name% &7- %status%";

    @ConfigAnnotation(path = "duel_arena_status_free")
    public static String ARENA_STATUS_FREE = "&aFree";

    @ConfigAnnotation(path = "duel_arena_status_in_use")
    public static String ARENA_STATUS_IN_USE = "&cIn use";

    @ConfigAnnotation(path = "duel_arena_status_incomplete")
    public static String ARENA_STATUS_INCOMPLETE = "&eIncomplete";

    /**
     * Stored as a string in the form of a Bukkit Material constant name rather than as a Material
     * value.
     */
    @ConfigAnnotation(path = "duel_filler_material")
    public static String FILLER_MATERIAL = "GRAY_STAINED_GLASS_PANE";
}
