/*
 * Holds treasure cove defaults as static fields keyed by ConfigAnnotation paths, with the
 * constructor passing the plugin and "treasure-cove" to the base Config. It keeps respawn times,
 * loot table names and item-count ranges in separate pairs for ordinary and central chests, plus a
 * save interval and the messages for region, loot and chest commands, several carrying %count% or
 * %table% tokens. No list type is imported, so every value is a number, a boolean or a string, and
 * all instances share them as statics.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import org.bukkit.plugin.java.JavaPlugin;

public class TreasureCoveConfig extends Config {

    public TreasureCoveConfig(JavaPlugin plugin) {
        super(plugin, "treasure-cove");
    }

    @ConfigAnnotation(path = "enabled")
    public static boolean ENABLED = true;

    @ConfigAnnotation(path = "treasure_cove_enter_message")
    public static String ENTER_MESSAGE = "&6&lTreasure Cove &7- &eLoot the chests, but beware of other players!";

    /**
     * 900 seconds is fifteen minutes, a quarter of the 3600-second (one hour) central chest
     * default below; both are longs in seconds.
     */
    @ConfigAnnotation(path = "treasure_cove_chest_respawn_seconds")
    public static long CHEST_RESPAWN_SECONDS = 900L;

    @ConfigAnnotation(path = "treasure_cove_central_chest_respawn_seconds")
    public static long CENTRAL_CHEST_RESPAWN_SECONDS = 3600L;

    /**
     * These hold table names, not tables; the defaults "cove" and "cove-central" differ, so
     * ordinary and central chests refer to different names unless both fields are set to the same
     * value.
     */
    @ConfigAnnotation(path = "treasure_cove_chest_loot_table_name")
    public static String CHEST_LOOT_TABLE_NAME = "cove";

    @ConfigAnnotation(path = "treasure_cove_central_chest_loot_table_name")
    public static String CENTRAL_CHEST_LOOT_TABLE_NAME = "cove-central";

    @ConfigAnnotation(path = "treasure_cove_announce_respawn_message")
    public static String ANNOUNCE_RESPAWN_MESSAGE = "&6&lTreasure Cove &7- &eThe chests have respawned!";

    @ConfigAnnotation(path = "treasure_cove_announce_central_respawn_message")
    public static String ANNOUNCE_CENTRAL_RESPAWN_MESSAGE = "&6&lTreasure Cove &7- &eThe central chest has respawned!";

    /**
     * Minimum and maximum are two independent ints: the defaults give 2 to 5 for an ordinary chest
     * and 8 to 14 for the central one, and this class never compares a minimum with its maximum.
     */
    @ConfigAnnotation(path = "treasure_cove_chest_items_min")
    public static int CHEST_ITEMS_MIN = 2;

    @ConfigAnnotation(path = "treasure_cove_chest_items_max")
    public static int CHEST_ITEMS_MAX = 5;

    @ConfigAnnotation(path = "treasure_cove_central_chest_items_min")
    public static int CENTRAL_CHEST_ITEMS_MIN = 8;

    @ConfigAnnotation(path = "treasure_cove_central_chest_items_max")
    public static int CENTRAL_CHEST_ITEMS_MAX = 14;

    /**
     * 300 seconds is five minutes, held as a long like the respawn times above.
     */
    @ConfigAnnotation(path = "treasure_cove_save_interval_seconds")
    public static long SAVE_INTERVAL_SECONDS = 300L;

    @ConfigAnnotation(path = "treasure_cove_region_saved_message")
    public static String REGION_SAVED_MESSAGE = "&aSaved the treasure cove region.";

    @ConfigAnnotation(path = "treasure_cove_no_selection_message")
    public static String NO_SELECTION_MESSAGE = "&cYou must select both corners of the region first.";

    @ConfigAnnotation(path = "treasure_cove_loot_saved_message")
    public static String LOOT_SAVED_MESSAGE = "&aSaved &f%count% &aitems to the loot table &f%table%&a.";

    @ConfigAnnotation(path = "treasure_cove_loot_loaded_message")
    public static String LOOT_LOADED_MESSAGE = "&aLoaded &f%count% &aitems of the loot table &f%table%&a into your inventory.";

    @ConfigAnnotation(path = "treasure_cove_loot_empty_message")
    public static String LOOT_EMPTY_MESSAGE = "&cThat loot table is empty or does not exist.";

    @ConfigAnnotation(path = "treasure_cove_rescanned_message")
    public static String RESCANNED_MESSAGE = "&aFound &f%count% &achests in the treasure cove.";

    @ConfigAnnotation(path = "treasure_cove_respawned_message")
    public static String RESPAWNED_MESSAGE = "&aRefilled &f%count% &achests in the treasure cove.";

    @ConfigAnnotation(path = "treasure_cove_central_regenerated_message")
    public static String CENTRAL_REGENERATED_MESSAGE = "&aRegenerated the central chest.";

    @ConfigAnnotation(path = "treasure_cove_no_central_chest_message")
    public static String NO_CENTRAL_CHEST_MESSAGE = "&cNo central chest has been set, or it is not a chest.";

    @ConfigAnnotation(path = "treasure_cove_central_set_message")
    public static String CENTRAL_SET_MESSAGE = "&aThe central chest has been set.";

    @ConfigAnnotation(path = "treasure_cove_not_a_chest_message")
    public static String NOT_A_CHEST_MESSAGE = "&cYou must be looking at a chest.";

    @ConfigAnnotation(path = "treasure_cove_no_region_message")
    public static String NO_REGION_MESSAGE = "&cThe treasure cove region has not been saved yet.";

}
