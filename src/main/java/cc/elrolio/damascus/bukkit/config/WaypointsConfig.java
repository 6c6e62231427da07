/*
 * Holds the waypoint module's texts as public static fields, each tied by @ConfigAnnotation to a
 * path under the "waypoints" name. The help list mirrors the /waypoints subcommands: create,
 * delete, list, setlocation, setcolor and refresh. The messages below answer those subcommands,
 * with %name% standing for the waypoint's name. Two failure texts report that the waypoint handler
 * or its cache handler did not register.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import java.util.Arrays;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Messages for the server waypoints, stored under the name "waypoints".
 */
public class WaypointsConfig extends Config {

    /**
     * Not final, like every field here, so the value read at runtime can differ from this default.
     */
    @ConfigAnnotation(path = "enabled")
    public static boolean ENABLED = true;

    /**
     * Each entry is one line of help, and the first, third and last are strike-through separator
     * bars.
     */
    @ConfigAnnotation(path = "waypoint_command_help")
    public static List<String> WAYPOINT_COMMAND_HELP = Arrays.asList(
            "&8&m--------------------------------",
            "&3&lWaypoint Help",
            "&8&m--------------------------------",
            "&7*  &b/waypoints create <name> &7- &fCreate a waypoint at your location",
            "&7*  &b/waypoints delete <name> &7- &fDelete an existing waypoint",
            "&7*  &b/waypoints list &7- &fList all waypoints",
            "&7*  &b/waypoints setlocation <name> &7- &fMove a waypoint to your location",
            "&7*  &b/waypoints setcolor <name> <red> <green> <blue> &7- &fSet a waypoint's colour",
            "&7*  &b/waypoints refresh &7- &fResend the waypoints to every online player",
            "&8&m--------------------------------"
    );

    /**
     * Neither registration failure text has a placeholder; each names the handler that failed.
     */
    @ConfigAnnotation(path = "waypoint_handler_registration_failed")
    public static String WAYPOINT_HANDLER_REGISTRATION_FAILED = "&cThe WaypointHandler has failed to register, please notify staff.";

    @ConfigAnnotation(path = "waypoint_cache_handler_registration_failed")
    public static String WAYPOINT_CACHE_HANDLER_REGISTRATION_FAILED = "&cThe WaypointCacheHandler has failed to register, please notify staff.";

    @ConfigAnnotation(path = "waypoint_not_found")
    public static String WAYPOINT_NOT_FOUND = "&cThat waypoint could not be found.";

    /**
     * Covers create when the name is already in use, while WAYPOINT_NOT_FOUND covers names that
     * match no waypoint.
     */
    @ConfigAnnotation(path = "waypoint_already_exists")
    public static String WAYPOINT_ALREADY_EXISTS = "&cThat waypoint already exists.";

    @ConfigAnnotation(path = "waypoint_created")
    public static String WAYPOINT_CREATED = "&3&lArcadia &8\u239C &fYou have created the &b%name% &fwaypoint.";

    @ConfigAnnotation(path = "waypoint_deleted")
    public static String WAYPOINT_DELETED = "&3&lArcadia &8\u239C &fYou have deleted the &b%name% &fwaypoint.";

    @ConfigAnnotation(path = "waypoint_location_updated")
    public static String WAYPOINT_LOCATION_UPDATED = "&3&lArcadia &8\u239C &fYou have moved the &b%name% &fwaypoint to your location.";

    /**
     * Sent after setcolor; a value outside 0 to 255, such as 256, gets INVALID_COLOR_VALUE
     * instead.
     */
    @ConfigAnnotation(path = "waypoint_color_updated")
    public static String WAYPOINT_COLOR_UPDATED = "&3&lArcadia &8\u239C &fYou have updated the colour of the &b%name% &fwaypoint.";

    /**
     * Each of red, green and blue runs from 0 to 255.
     */
    @ConfigAnnotation(path = "invalid_color_value")
    public static String INVALID_COLOR_VALUE = "&cEach colour value must be between 0 and 255.";

    /**
     * Reply to /waypoints refresh, which resends the waypoints to every online player.
     */
    @ConfigAnnotation(path = "waypoint_refreshed")
    public static String WAYPOINT_REFRESHED = "&3&lArcadia &8\u239C &fYou have refreshed the waypoints for every online player.";

    public WaypointsConfig(JavaPlugin plugin) {
        super(plugin, "waypoints");
    }
}
