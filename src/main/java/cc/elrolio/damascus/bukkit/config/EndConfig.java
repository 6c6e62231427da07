/*
 * Groups the End settings: a feature switch, spawn and exit points, an open flag, a fire-clearing
 * flag, help lines and player messages. The spawn and exit points are each split into coordinate
 * and world fields. Each setting is a public static field with an annotated key path and a default
 * initializer, and the constructor passes the plugin and the name "end" to the Config base.
 * Because the fields are static, there is one shared copy however many instances are built.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import java.util.Arrays;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class EndConfig extends Config {
    public EndConfig(JavaPlugin plugin) {
        super(plugin, "end");
    }

    @ConfigAnnotation(path = "enabled")
    public static boolean ENABLED = true;

    /**
     * The spawn defaults to block coordinates 0, 100, 0 in world_the_end. Its four keys share the
     * end_spawn prefix, and the point is spread across separate fields that a caller has to
     * combine.
     */
    @ConfigAnnotation(path = "end_spawn.x")
    public static int END_SPAWN_X = 0;
    @ConfigAnnotation(path = "end_spawn.y")
    public static int END_SPAWN_Y = 100;
    @ConfigAnnotation(path = "end_spawn.z")
    public static int END_SPAWN_Z = 0;
    @ConfigAnnotation(path = "end_spawn.world")
    public static String END_SPAWN_WORLD = "world_the_end";

    /**
     * Default exit names the Overworld "world", matching the message for setting an exit.
     */
    @ConfigAnnotation(path = "end_exit.x")
    public static int END_EXIT_X = 150;
    @ConfigAnnotation(path = "end_exit.y")
    public static int END_EXIT_Y = 100;
    @ConfigAnnotation(path = "end_exit.z")
    public static int END_EXIT_Z = 0;
    @ConfigAnnotation(path = "end_exit.world")
    public static String END_EXIT_WORLD = "world";

    @ConfigAnnotation(path = "end_open")
    public static boolean END_OPEN = true;

    @ConfigAnnotation(path = "clear_fire_on_exit")
    public static boolean CLEAR_FIRE_ON_EXIT = true;

    /**
     * Arrays.asList gives a fixed-size list, so add or remove on END_HELP throws
     * UnsupportedOperationException; to change its length, assign a new list to the field.
     */
    @ConfigAnnotation(path = "end_help")
    public static List<String> END_HELP = Arrays.asList(
            "&8&m--------------------------------",
            "&3&lEnd Help",
            "&8&m--------------------------------",
            "&7*  &b/manageend open &7- &fOpen the end",
            "&7*  &b/manageend close &7- &fClose the end",
            "&7*  &b/manageend setspawn &7- &fSet the end spawn",
            "&7*  &b/manageend setexit &7- &fSet the end exit",
            "&8&m--------------------------------"
    );

    @ConfigAnnotation(path = "end_opened")
    public static String END_OPENED = "&3&lBrightforge &8\u239c &3The End &fis now &aopen&f.";

    @ConfigAnnotation(path = "end_closed")
    public static String END_CLOSED = "&3&lBrightforge &8\u239c &3The End &fis now &cclosed&f.";

    /**
     * The spawn default world_the_end agrees with this message, which limits setting the spawn to
     * the End world.
     */
    @ConfigAnnotation(path = "invalid_end_spawn_world")
    public static String INVALID_END_SPAWN_WORLD = "&cYou can only set the end spawn in the End world.";

    @ConfigAnnotation(path = "end_spawn_updated")
    public static String END_SPAWN_UPDATED = "&3&lBrightforge &8\u239c &fYou have updated the end-spawn location.";

    @ConfigAnnotation(path = "invalid_end_exit_world")
    public static String INVALID_END_EXIT_WORLD = "&cYou can only set the end exit in the Overworld.";

    @ConfigAnnotation(path = "end_exit_updated")
    public static String END_EXIT_UPDATED = "&3&lBrightforge &8\u239c &fYou have updated the end exit location.";

    /**
     * The %name% and %remaining% tokens are plain text here; this class does not fill them in.
     */
    @ConfigAnnotation(path = "cannot_enter_end_with_timer")
    public static String CANNOT_ENTER_END_WITH_TIMER = "&cYou cannot enter the End whilst your &r%name% &ctimer is active [%remaining%]";

    @ConfigAnnotation(path = "end_handler_registration_failed")
    public static String END_HANDLER_REGISTRATION_FAILED = "&cThe EndHandler failed to register, please notify staff.";
}
