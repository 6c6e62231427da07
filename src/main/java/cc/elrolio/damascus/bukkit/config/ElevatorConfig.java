/*
 * Holds the elevator settings as public static fields, each tagged with a key path. The
 * constructor hands the plugin and the name "elevator" to the Config base, and every caller shares
 * one copy of the fields.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import org.bukkit.plugin.java.JavaPlugin;

public class ElevatorConfig extends Config {
    public ElevatorConfig(JavaPlugin plugin) {
        super(plugin, "elevator");
    }

    @ConfigAnnotation(path = "enabled")
    public static boolean ENABLED = true;

    /**
     * The & codes are kept as literal text; nothing in this class converts them.
     */
    @ConfigAnnotation(path = "elevator_sign_top_line")
    public static String ELEVATOR_SIGN_TOP_LINE = "&9[Elevator]";

    @ConfigAnnotation(path = "no_safe_location_elevator")
    public static String NO_SAFE_LOCATION_ELEVATOR = "&cNo safe location could be found for this elevator.";
}
