/*
 * Holds the settings for the Gauntlet elimination event: texts for joining, leaving, the
 * countdown, eliminations, the win, spectating and blocked commands, plus player limits and
 * timers, chest scanning and loot, allowed and winner commands, sounds, menu texts and display
 * labels for the event states. Each public static field takes its starting value from its
 * initializer and its path from ConfigAnnotation. The constructor passes the plugin and the name
 * "gauntlet" to Config. Because the fields are static, their values are shared by the class and
 * not owned by any one instance.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class GauntletConfig extends Config {
    /**
     * The path "enabled" also appears in the fury, gapple and found-diamonds configs; each class
     * passes Config a different name alongside that same path.
     */
    @ConfigAnnotation(path = "enabled")
    public static boolean ENABLED = true;

    /**
     * Placeholders are written as %name% tokens inside the text; nothing in this class fills them
     * in.
     */
    @ConfigAnnotation(path = "gauntlet_join_message")
    public static String JOIN_MESSAGE = "&6[Gauntlet] &e%player% &6has joined the gauntlet! &7(%count%/%max%)";

    @ConfigAnnotation(path = "gauntlet_leave_message")
    public static String LEAVE_MESSAGE = "&6[Gauntlet] &e%player% &6has left the gauntlet.";

    @ConfigAnnotation(path = "gauntlet_start_message")
    public static String START_MESSAGE = "&6[Gauntlet] &eThe gauntlet has started with &f%player_count% &eplayers! Good luck!";

    @ConfigAnnotation(path = "gauntlet_countdown_message")
    public static String COUNTDOWN_MESSAGE = "&6[Gauntlet] &eThe gauntlet begins in &f%seconds% &esecond(s).";

    @ConfigAnnotation(path = "gauntlet_eliminated_message")
    public static String ELIMINATED_MESSAGE = "&6[Gauntlet] &e%player% &6has been eliminated! &7(%remaining% remaining)";

    @ConfigAnnotation(path = "gauntlet_eliminated_by_message")
    public static String ELIMINATED_BY_MESSAGE = "&6[Gauntlet] &e%player% &6was eliminated by &e%killer%&6! &7(%remaining% remaining)";

    @ConfigAnnotation(path = "gauntlet_winner_message")
    public static String WINNER_MESSAGE = "&6[Gauntlet] &e%player% &6has won the gauntlet!";

    @ConfigAnnotation(path = "gauntlet_spectate_message")
    public static String SPECTATE_MESSAGE = "&6[Gauntlet] &eYou are now spectating &f%player%&e.";

    @ConfigAnnotation(path = "gauntlet_full_message")
    public static String FULL_MESSAGE = "&cThe gauntlet is full.";

    @ConfigAnnotation(path = "gauntlet_already_joined_message")
    public static String ALREADY_JOINED_MESSAGE = "&cYou have already joined the gauntlet.";

    @ConfigAnnotation(path = "gauntlet_in_progress_message")
    public static String IN_PROGRESS_MESSAGE = "&cThe gauntlet is already in progress, you can spectate it instead.";

    @ConfigAnnotation(path = "gauntlet_no_spawns_message")
    public static String NO_SPAWNS_MESSAGE = "&cNo spawns have been set up for the gauntlet.";

    @ConfigAnnotation(path = "gauntlet_not_enough_players_message")
    public static String NOT_ENOUGH_PLAYERS_MESSAGE = "&cAt least %min% players are required to start the gauntlet.";

    @ConfigAnnotation(path = "gauntlet_not_waiting_message")
    public static String NOT_WAITING_MESSAGE = "&cThe gauntlet is not waiting for players.";

    @ConfigAnnotation(path = "gauntlet_not_participant_message")
    public static String NOT_PARTICIPANT_MESSAGE = "&cYou are not part of the gauntlet.";

    @ConfigAnnotation(path = "gauntlet_not_running_message")
    public static String NOT_RUNNING_MESSAGE = "&cThe gauntlet is not running.";

    @ConfigAnnotation(path = "gauntlet_target_invalid_message")
    public static String TARGET_INVALID_MESSAGE = "&cThat player is not alive in the gauntlet.";

    @ConfigAnnotation(path = "gauntlet_alive_message")
    public static String ALIVE_MESSAGE = "&cYou are still alive in the gauntlet, use /gauntlet leave to leave.";

    @ConfigAnnotation(path = "gauntlet_refill_message")
    public static String REFILL_MESSAGE = "&6[Gauntlet] &eThe chests have been refilled!";

    @ConfigAnnotation(path = "gauntlet_reset_message")
    public static String RESET_MESSAGE = "&aThe gauntlet has been reset.";

    @ConfigAnnotation(path = "gauntlet_spawn_added_message")
    public static String SPAWN_ADDED_MESSAGE = "&aAdded gauntlet spawn &f#%index%&a.";

    @ConfigAnnotation(path = "gauntlet_item_added_message")
    public static String ITEM_ADDED_MESSAGE = "&aAdded the item in your hand to the gauntlet loadout.";

    @ConfigAnnotation(path = "gauntlet_no_item_in_hand_message")
    public static String NO_ITEM_IN_HAND_MESSAGE = "&cYou must be holding an item.";

    @ConfigAnnotation(path = "gauntlet_scan_message")
    public static String SCAN_MESSAGE = "&aFound &f%count% &achests around you.";

    @ConfigAnnotation(path = "gauntlet_refilled_count_message")
    public static String REFILLED_COUNT_MESSAGE = "&aRefilled &f%count% &achests.";

    @ConfigAnnotation(path = "gauntlet_command_blocked_message")
    public static String COMMAND_BLOCKED_MESSAGE = "&cYou cannot use that command during the gauntlet.";

    /**
     * The status line carries six placeholders, for the state, alive and total players, spawns,
     * loadout and chests, separated by gray bars.
     */
    @ConfigAnnotation(path = "gauntlet_status_line")
    public static String STATUS_LINE = "&6Gauntlet: &f%state% &7| Players: &f%alive%&7/&f%total% &7| Spawns: &f%spawns% &7| Loadout: &f%loadout% &7| Chests: &f%chests%";

    /**
     * The defaults keep MIN_PLAYERS (2) at or below MAX_PLAYERS (16). These fields carry no check
     * of their own, so changed values need to keep that order.
     */
    @ConfigAnnotation(path = "gauntlet_max_players")
    public static int MAX_PLAYERS = 16;

    @ConfigAnnotation(path = "gauntlet_min_players")
    public static int MIN_PLAYERS = 2;

    @ConfigAnnotation(path = "gauntlet_countdown_seconds")
    public static int COUNTDOWN_SECONDS = 10;

    /**
     * 300 seconds gives a refill every five minutes.
     */
    @ConfigAnnotation(path = "gauntlet_refill_interval_seconds")
    public static int REFILL_INTERVAL_SECONDS = 300;

    @ConfigAnnotation(path = "gauntlet_end_delay_seconds")
    public static int END_DELAY_SECONDS = 10;

    @ConfigAnnotation(path = "gauntlet_scan_radius")
    public static int SCAN_RADIUS = 40;

    /**
     * The defaults keep the minimum item count, 3, below the maximum, 5.
     */
    @ConfigAnnotation(path = "gauntlet_chest_items_min")
    public static int CHEST_ITEMS_MIN = 3;

    @ConfigAnnotation(path = "gauntlet_chest_items_max")
    public static int CHEST_ITEMS_MAX = 5;

    /**
     * Each loot entry packs three colon-separated fields: a name in the form of a Bukkit Material
     * constant, followed by two whole numbers. All six defaults follow that shape.
     */
    @ConfigAnnotation(path = "gauntlet_chest_loot_table")
    public static List<String> CHEST_LOOT_TABLE = Arrays.asList(
            "GOLDEN_APPLE:2:10",
            "ARROW:16:10",
            "COOKED_BEEF:8:15",
            "DIAMOND_SWORD:1:2",
            "IRON_CHESTPLATE:1:3",
            "BOW:1:4"
    );

    /**
     * A fixed-size, single-entry list naming only the gauntlet command.
     */
    @ConfigAnnotation(path = "gauntlet_allowed_commands")
    public static List<String> ALLOWED_COMMANDS = Arrays.asList("gauntlet");

    /**
     * An empty, mutable list by default, so there are no winner commands until one is set. Unlike
     * the Arrays.asList lists, it accepts add and remove.
     */
    @ConfigAnnotation(path = "gauntlet_winner_commands")
    public static List<String> WINNER_COMMANDS = new ArrayList<>();

    /**
     * Sound and material settings are text in the form of Bukkit enum constant names, not the enum
     * values themselves.
     */
    @ConfigAnnotation(path = "gauntlet_win_sound")
    public static String WIN_SOUND = "ENTITY_PLAYER_LEVELUP";

    @ConfigAnnotation(path = "gauntlet_start_sound")
    public static String START_SOUND = "ENTITY_ENDER_DRAGON_GROWL";

    @ConfigAnnotation(path = "gauntlet_countdown_sound")
    public static String COUNTDOWN_SOUND = "BLOCK_NOTE_BLOCK_PLING";

    @ConfigAnnotation(path = "gauntlet_menu_title")
    public static String MENU_TITLE = "&8Gauntlet";

    @ConfigAnnotation(path = "gauntlet_spectate_menu_title")
    public static String SPECTATE_MENU_TITLE = "&8Spectate a player";

    @ConfigAnnotation(path = "gauntlet_spectate_item_name")
    public static String SPECTATE_ITEM_NAME = "&e%player%";

    @ConfigAnnotation(path = "gauntlet_spectate_item_lore")
    public static List<String> SPECTATE_ITEM_LORE = Arrays.asList("&7Click to teleport to this player.");

    @ConfigAnnotation(path = "gauntlet_spectator_menu_item_material")
    public static String SPECTATOR_MENU_ITEM_MATERIAL = "CLOCK";

    @ConfigAnnotation(path = "gauntlet_spectator_menu_item_name")
    public static String SPECTATOR_MENU_ITEM_NAME = "&6&lSpectate Menu";

    /**
     * Slot 4 is the fifth position counting from zero, which is the middle of a nine-slot row.
     */
    @ConfigAnnotation(path = "gauntlet_spectator_menu_item_slot")
    public static int SPECTATOR_MENU_ITEM_SLOT = 4;

    /**
     * The four state labels are plain text with no color codes, unlike most of the messages above.
     */
    @ConfigAnnotation(path = "gauntlet_state_waiting")
    public static String STATE_WAITING = "Waiting";

    @ConfigAnnotation(path = "gauntlet_state_starting")
    public static String STATE_STARTING = "Starting";

    @ConfigAnnotation(path = "gauntlet_state_in_game")
    public static String STATE_IN_GAME = "In Game";

    @ConfigAnnotation(path = "gauntlet_state_ended")
    public static String STATE_ENDED = "Ended";

    public GauntletConfig(JavaPlugin plugin) {
        super(plugin, "gauntlet");
    }
}
