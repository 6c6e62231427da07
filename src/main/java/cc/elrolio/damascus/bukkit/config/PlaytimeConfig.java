/*
 * Holds the playtime feature's switch, message templates, save interval and not-found message as
 * public static fields, each tagged with a ConfigAnnotation path key.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import org.bukkit.plugin.java.JavaPlugin;

public class PlaytimeConfig extends Config {

    @ConfigAnnotation(path = "enabled")
    public static boolean ENABLED = true;

    /**
     * The %player%, %hours% and %minutes% tokens stay as literal text; nothing in this class
     * replaces them.
     */
    @ConfigAnnotation(path = "playtime_message")
    public static String MESSAGE = "&e%player% &7has played for &f%hours% &7and &f%minutes%&7.";

    @ConfigAnnotation(path = "playtime_format_hours")
    public static String FORMAT_HOURS = "%hours% hours";

    @ConfigAnnotation(path = "playtime_format_minutes")
    public static String FORMAT_MINUTES = "%minutes% minutes";

    /**
     * 300 seconds is five minutes; nothing in this class schedules saves or checks that the value
     * is above zero.
     */
    @ConfigAnnotation(path = "playtime_save_interval_seconds")
    public static int SAVE_INTERVAL_SECONDS = 300;

    @ConfigAnnotation(path = "playtime_player_not_found_message")
    public static String PLAYER_NOT_FOUND_MESSAGE = "&cThat player has never joined.";

    public PlaytimeConfig(JavaPlugin plugin) {
        super(plugin, "playtime");
    }
}
