/*
 * Holds the spawner grounds settings as public static fields tagged with ConfigAnnotation key
 * paths, and hands the plugin and the name "spawner-grounds" to Config. Besides an enabled flag
 * and a PvP flag, it keeps messages for entering and leaving an area, blocked PvP and disallowed
 * spawner types. It also keeps messages for creating, deleting, listing and selecting areas, using
 * the %area%, %name% and %size% tokens.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class SpawnerGroundsConfig extends Config {

    @ConfigAnnotation(path = "enabled")
    public static boolean ENABLED = true;

    @ConfigAnnotation(path = "spawner_grounds_enter_message")
    public static String ENTER_MESSAGE = "&aYou entered the spawner grounds &f%area%&a.";

    @ConfigAnnotation(path = "spawner_grounds_leave_message")
    public static String LEAVE_MESSAGE = "&cYou left the spawner grounds &f%area%&c.";

    /**
     * This defaults to false, and PVP_BLOCKED_MESSAGE below is the matching text.
     */
    @ConfigAnnotation(path = "spawner_grounds_pvp_enabled")
    public static boolean PVP_ENABLED = false;

    @ConfigAnnotation(path = "spawner_grounds_pvp_blocked_message")
    public static String PVP_BLOCKED_MESSAGE = "&cPvP is disabled inside the spawner grounds.";

    /**
     * This is an empty, mutable ArrayList by default. Its entries are plain strings, and nothing
     * in this class checks them against real spawner type names.
     */
    @ConfigAnnotation(path = "spawner_grounds_allowed_spawner_types")
    public static List<String> ALLOWED_SPAWNER_TYPES = new ArrayList<>();

    @ConfigAnnotation(path = "spawner_grounds_spawner_not_allowed_message")
    public static String SPAWNER_NOT_ALLOWED_MESSAGE = "&cThat spawner type is not allowed in the spawner grounds.";

    @ConfigAnnotation(path = "spawner_grounds_created_message")
    public static String CREATED_MESSAGE = "&aCreated the spawner grounds &f%name%&a.";

    @ConfigAnnotation(path = "spawner_grounds_exists_message")
    public static String EXISTS_MESSAGE = "&cSpawner grounds with that name already exist.";

    @ConfigAnnotation(path = "spawner_grounds_deleted_message")
    public static String DELETED_MESSAGE = "&aDeleted the spawner grounds &f%name%&a.";

    @ConfigAnnotation(path = "spawner_grounds_not_found_message")
    public static String NOT_FOUND_MESSAGE = "&cNo spawner grounds with that name exist.";

    @ConfigAnnotation(path = "spawner_grounds_no_selection_message")
    public static String NO_SELECTION_MESSAGE = "&cYou must select both corners of the area first.";

    /**
     * LIST_HEADER has no tokens, while LIST_LINE carries both %name% and %size%.
     */
    @ConfigAnnotation(path = "spawner_grounds_list_header")
    public static String LIST_HEADER = "&6&lSpawner Grounds";

    @ConfigAnnotation(path = "spawner_grounds_list_line")
    public static String LIST_LINE = "&e%name% &7- %size% blocks";

    public SpawnerGroundsConfig(JavaPlugin plugin) {
        super(plugin, "spawner-grounds");
    }

}
