/*
 * Holds the nether access switches, the nether spawn and exit points, and the admin and player
 * messages as static fields with defaults, bound to keys under the name "nether". Each point is
 * split into separate x, y and z int fields plus a world name. Only whole-block positions with no
 * facing are stored, and a point is complete only when all four of its fields are read together.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import java.util.Arrays;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class NetherConfig extends Config {

    public NetherConfig(JavaPlugin plugin) {
        super(plugin, "nether");
    }

    /**
     * Uses the same bare "enabled" key as MiniKothConfig, but the two are separate fields because
     * they belong to different classes.
     */
    @ConfigAnnotation(path = "enabled")
    public static boolean ENABLED = true;

    /**
     * The default spawn is 0, 100, 0 in world_nether, and the exit below defaults to 0, 76, 0 in
     * world.
     */
    @ConfigAnnotation(path = "nether_spawn.x")
    public static int NETHER_SPAWN_X = 0;

    @ConfigAnnotation(path = "nether_spawn.y")
    public static int NETHER_SPAWN_Y = 100;

    @ConfigAnnotation(path = "nether_spawn.z")
    public static int NETHER_SPAWN_Z = 0;

    @ConfigAnnotation(path = "nether_spawn.world")
    public static String NETHER_SPAWN_WORLD = "world_nether";

    @ConfigAnnotation(path = "nether_exit.x")
    public static int NETHER_EXIT_X = 0;

    @ConfigAnnotation(path = "nether_exit.y")
    public static int NETHER_EXIT_Y = 76;

    @ConfigAnnotation(path = "nether_exit.z")
    public static int NETHER_EXIT_Z = 0;

    @ConfigAnnotation(path = "nether_exit.world")
    public static String NETHER_EXIT_WORLD = "world";

    /**
     * This is a separate flag from ENABLED, and both default to true.
     */
    @ConfigAnnotation(path = "nether_open")
    public static boolean NETHER_OPEN = true;

    @ConfigAnnotation(path = "clear_fire_on_exit")
    public static boolean CLEAR_FIRE_ON_EXIT = true;

    /**
     * A fixed-size Arrays.asList of display lines. It names the /managenether open, close,
     * setspawn and setexit subcommands, but it is only text and does not register them.
     */
    @ConfigAnnotation(path = "nether_help")
    public static List<String> NETHER_HELP = Arrays.asList(
        "&8&m--------------------------------",
        "&3&lNether Help",
        "&8&m--------------------------------",
        "&7*  &b/managenether open &7- &fOpen the nether",
        "&7*  &b/managenether close &7- &fClose the nether",
        "&7*  &b/managenether setspawn &7- &fSet the nether spawn",
        "&7*  &b/managenether setexit &7- &fSet the nether exit",
        "&8&m--------------------------------"
    );

    @ConfigAnnotation(path = "nether_opened")
    public static String NETHER_OPENED = "&3&lNorthwind &8⎜ &3The Nether &fis now &aopen&f.";

    @ConfigAnnotation(path = "nether_closed")
    public static String NETHER_CLOSED = "&3&lNorthwind &8⎜ &3The Nether &fis now &cclosed&f.";

    @ConfigAnnotation(path = "invalid_nether_spawn_world")
    public static String INVALID_NETHER_SPAWN_WORLD = "&cYou can only set the nether spawn in the Nether world.";

    @ConfigAnnotation(path = "nether_spawn_updated")
    public static String NETHER_SPAWN_UPDATED = "&3&lNorthwind &8⎜ &fYou have updated the nether spawn location.";

    @ConfigAnnotation(path = "invalid_nether_exit_world")
    public static String INVALID_NETHER_EXIT_WORLD = "&cYou can only set the nether exit in the Overworld.";

    @ConfigAnnotation(path = "nether_exit_updated")
    public static String NETHER_EXIT_UPDATED = "&3&lNorthwind &8⎜ &fYou have updated the nether exit location.";

    /**
     * Uses %name% and %remaining%. The &r before %name% resets formatting, so the inserted name
     * does not carry over the preceding red.
     */
    @ConfigAnnotation(path = "cannot_enter_nether_with_timer")
    public static String CANNOT_ENTER_NETHER_WITH_TIMER = "&cYou cannot enter the Nether whilst your &r%name% &ctimer is active [%remaining%]";

    @ConfigAnnotation(path = "nether_handler_registration_failed")
    public static String NETHER_HANDLER_REGISTRATION_FAILED = "&cThe NetherHandler failed to register, please notify staff.";

    /**
     * Uses %team% for the owner of the blocked territory.
     */
    @ConfigAnnotation(path = "portal_creation_failure")
    public static String PORTAL_CREATION_FAILURE = "&ePortal would have created portal in territory of &c%team% &e.";

    @ConfigAnnotation(path = "safe_zone_portal_entry")
    public static String SAFE_ZONE_PORTAL_ENTRY = "&eYou were teleported to the spawn of target world as you were in a safe-zone.";
}
