/*
 * Holds treasure chest defaults as static fields keyed by ConfigAnnotation paths, with the
 * constructor passing the plugin and "treasure-chest" to the base Config. The entries cover player
 * and admin messages, an opening animation with its two menu titles, materials and sounds named as
 * strings, hologram line lists and one permission node. Tokens such as %reward%, %time%, %id% and
 * %count% are left for other code to fill, and since the fields are static all instances share one
 * set of values.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import java.util.Arrays;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class TreasureChestConfig extends Config {

    public TreasureChestConfig(JavaPlugin plugin) {
        super(plugin, "treasure-chest");
    }

    @ConfigAnnotation(path = "enabled")
    public static boolean ENABLED = true;

    @ConfigAnnotation(path = "treasure_chest_open_message")
    public static String OPEN_MESSAGE = "&6You opened a treasure chest and won &f%reward%&6!";

    @ConfigAnnotation(path = "treasure_chest_open_broadcast")
    public static String OPEN_BROADCAST = "";

    @ConfigAnnotation(path = "treasure_chest_already_opened_message")
    public static String ALREADY_OPENED_MESSAGE = "&cThis treasure chest was already opened, it respawns in &f%time%&c.";

    @ConfigAnnotation(path = "treasure_chest_respawned_message")
    public static String RESPAWNED_MESSAGE = "";

    @ConfigAnnotation(path = "treasure_chest_no_loot_message")
    public static String NO_LOOT_MESSAGE = "&cThis treasure chest has no loot configured.";

    /**
     * 60 ticks is three seconds at Minecraft's nominal 20 ticks per second; this value is an int
     * counted in ticks, while the respawn value below is a long counted in seconds.
     */
    @ConfigAnnotation(path = "treasure_chest_animation_duration_ticks")
    public static int ANIMATION_DURATION_TICKS = 60;

    @ConfigAnnotation(path = "treasure_chest_menu_title")
    public static String MENU_TITLE = "&8Opening Treasure Chest...";

    @ConfigAnnotation(path = "treasure_chest_reward_menu_title")
    public static String REWARD_MENU_TITLE = "&8You won!";

    /**
     * Counted in seconds, not ticks: 3600 seconds is one hour.
     */
    @ConfigAnnotation(path = "treasure_chest_default_respawn_seconds")
    public static long DEFAULT_RESPAWN_SECONDS = 3600L;

    @ConfigAnnotation(path = "treasure_chest_filler_material")
    public static String FILLER_MATERIAL = "GRAY_STAINED_GLASS_PANE";

    /**
     * Like the filler material and the two sound fields, this names a constant as a plain string,
     * so a misspelling still compiles.
     */
    @ConfigAnnotation(path = "treasure_chest_pointer_material")
    public static String POINTER_MATERIAL = "LIME_STAINED_GLASS_PANE";

    @ConfigAnnotation(path = "treasure_chest_tick_sound")
    public static String TICK_SOUND = "BLOCK_NOTE_BLOCK_HAT";

    @ConfigAnnotation(path = "treasure_chest_win_sound")
    public static String WIN_SOUND = "ENTITY_PLAYER_LEVELUP";

    @ConfigAnnotation(path = "treasure_chest_hologram_enabled")
    public static boolean HOLOGRAM_ENABLED = true;

    /**
     * Both hologram lists come from Arrays.asList and have a fixed length: set works, add and
     * remove throw UnsupportedOperationException.
     */
    @ConfigAnnotation(path = "treasure_chest_hologram_ready")
    public static List<String> HOLOGRAM_READY =
            Arrays.asList("&6&lTreasure Chest", "&aClick to open!");

    @ConfigAnnotation(path = "treasure_chest_hologram_cooldown")
    public static List<String> HOLOGRAM_COOLDOWN =
            Arrays.asList("&6&lTreasure Chest", "&cRespawns in &f%time%");

    /**
     * A permission node held as a string; this class does not register or check it.
     */
    @ConfigAnnotation(path = "treasure_chest_admin_break_permission")
    public static String ADMIN_BREAK_PERMISSION = "damascus.treasurechest.admin";

    @ConfigAnnotation(path = "treasure_chest_created_message")
    public static String CHEST_CREATED_MESSAGE = "&aCreated the treasure chest &f%id%&a.";

    @ConfigAnnotation(path = "treasure_chest_exists_message")
    public static String CHEST_EXISTS_MESSAGE = "&cA treasure chest with that ID or at that location already exists.";

    @ConfigAnnotation(path = "treasure_chest_deleted_message")
    public static String CHEST_DELETED_MESSAGE = "&aDeleted the treasure chest &f%id%&a.";

    @ConfigAnnotation(path = "treasure_chest_not_found_message")
    public static String CHEST_NOT_FOUND_MESSAGE = "&cNo treasure chest with that ID could be found.";

    @ConfigAnnotation(path = "treasure_chest_not_a_chest_message")
    public static String NOT_A_CHEST_MESSAGE = "&cYou must be looking at a chest.";

    @ConfigAnnotation(path = "treasure_chest_list_header")
    public static String LIST_HEADER = "&6&lTreasure Chests";

    /**
     * The %status% token here lines up with the two status strings below, and only the cooldown
     * one carries a %time% token.
     */
    @ConfigAnnotation(path = "treasure_chest_list_line")
    public static String LIST_LINE = "&e%id% &7- &f%location% &7- %status%";

    @ConfigAnnotation(path = "treasure_chest_status_ready")
    public static String STATUS_READY = "&aReady";

    @ConfigAnnotation(path = "treasure_chest_status_cooldown")
    public static String STATUS_COOLDOWN = "&cRespawns in %time%";

    @ConfigAnnotation(path = "treasure_chest_respawned_admin_message")
    public static String RESPAWNED_ADMIN_MESSAGE = "&aRespawned the treasure chest &f%id%&a.";

    @ConfigAnnotation(path = "treasure_chest_loot_saved_message")
    public static String LOOT_SAVED_MESSAGE = "&aSaved &f%count% &aloot items for the treasure chest &f%id%&a.";

}
