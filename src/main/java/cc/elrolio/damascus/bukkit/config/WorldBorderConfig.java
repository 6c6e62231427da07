/*
 * Holds the world border module's texts as public static fields, each tied by @ConfigAnnotation to
 * a path under the "world-border" name. The help lines describe /worldborder set <size> for the
 * sender's current world and /worldborder list. A list shows the separator bar and lines in
 * WORLD_BORDER_LIST_FORMAT, with %world% and %size% filled per world. The six cannot_* messages
 * each name one action held at the border: moving, teleporting, placing, breaking, and emptying or
 * filling buckets.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import java.util.Arrays;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Messages for the per-world borders, stored under the name "world-border".
 */
public class WorldBorderConfig extends Config {

    /**
     * Not final, so the value read at runtime can differ from this default; read it where it is
     * used.
     */
    @ConfigAnnotation(path = "enabled")
    public static boolean ENABLED = true;

    @ConfigAnnotation(path = "world_border_help")
    public static List<String> WORLD_BORDER_HELP = Arrays.asList(
            "&8&m--------------------------------",
            "&3&lWorld Border Help",
            "&8&m--------------------------------",
            "&7*  &b/worldborder set <size> &7- &fSet the border of the world you are in",
            "&7*  &b/worldborder list &7- &fList the border of every world",
            "&8&m--------------------------------"
    );

    /**
     * The same bar as the first and last lines of the help list.
     */
    @ConfigAnnotation(path = "world_border_list_separator")
    public static String WORLD_BORDER_LIST_SEPARATOR = "&8&m--------------------------------";

    /**
     * A world without a border shows a size of -1.
     */
    @ConfigAnnotation(path = "world_border_list_format")
    public static String WORLD_BORDER_LIST_FORMAT = "&7*  &b%world%&7: &f%size%";

    @ConfigAnnotation(path = "world_border_updated")
    public static String WORLD_BORDER_UPDATED = "&3&lArcadia &8\u239C &fYou have updated the border of this world.";

    /**
     * Sizes of 0 or below are refused, so 1 is the smallest size accepted.
     */
    @ConfigAnnotation(path = "invalid_world_border_size")
    public static String INVALID_WORLD_BORDER_SIZE = "&cThe border size must be at least 1.";

    /**
     * The field name repeats HANDLER but the path does not; code refers to the field name, while
     * stored settings use the path.
     */
    @ConfigAnnotation(path = "world_border_handler_registration_failed")
    public static String WORLD_BORDER_HANDLER_REGISTRATION_HANDLER_FAILED = "&cThe WorldBorderHandler has failed to register, please notify staff.";

    /**
     * Moving and teleporting each have their own text, so a player learns which action was
     * stopped.
     */
    @ConfigAnnotation(path = "cannot_move_outside_border")
    public static String CANNOT_MOVE_OUTSIDE_BORDER = "&cYou cannot move outside the border.";

    @ConfigAnnotation(path = "cannot_teleport_outside_border")
    public static String CANNOT_TELEPORT_OUTSIDE_BORDER = "&cYou cannot teleport outside the border.";

    @ConfigAnnotation(path = "cannot_place_outside_border")
    public static String CANNOT_PLACE_OUTSIDE_BORDER = "&cYou cannot place blocks outside the border.";

    @ConfigAnnotation(path = "cannot_break_outside_border")
    public static String CANNOT_BREAK_OUTSIDE_BORDER = "&cYou cannot break blocks outside the border.";

    @ConfigAnnotation(path = "cannot_empty_buckets_outside_border")
    public static String CANNOT_EMPTY_BUCKETS_OUTSIDE_BORDER = "&cYou cannot empty buckets outside the border.";

    @ConfigAnnotation(path = "cannot_fill_buckets_outside_border")
    public static String CANNOT_FILL_BUCKETS_OUTSIDE_BORDER = "&cYou cannot fill buckets outside the border.";

    public WorldBorderConfig(JavaPlugin plugin) {
        super(plugin, "world-border");
    }
}
