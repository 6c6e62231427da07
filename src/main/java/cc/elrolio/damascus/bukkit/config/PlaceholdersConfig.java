/*
 * Holds the line formats for six leaderboard placeholders as public static fields. Each is tagged
 * with a ConfigAnnotation key and defaults to the same template; the constructor passes the name
 * placeholders to the Config base class.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import org.bukkit.plugin.java.JavaPlugin;

public class PlaceholdersConfig extends Config {

    /**
     * Each format fills %player% and %amount% for one ranked entry. The six are separate keys, so
     * each board can be restyled on its own.
     */
    @ConfigAnnotation(path = "kill_top_format")
    public static String KILL_TOP_FORMAT = "&b%player% &7- &c%amount%";

    @ConfigAnnotation(path = "death_top_format")
    public static String DEATH_TOP_FORMAT = "&b%player% &7- &c%amount%";

    @ConfigAnnotation(path = "lives_top_format")
    public static String LIVES_TOP_FORMAT = "&b%player% &7- &c%amount%";

    @ConfigAnnotation(path = "balance_top_format")
    public static String BALANCE_TOP_FORMAT = "&b%player% &7- &c%amount%";

    @ConfigAnnotation(path = "active_killstreak_top_format")
    public static String ACTIVE_KILL_TOP_FORMAT = "&b%player% &7- &c%amount%";

    @ConfigAnnotation(path = "highest_killstreak_top_format")
    public static String HIGHEST_KILLSTREAK_TOP_FORMAT = "&b%player% &7- &c%amount%";

    /**
     * Hands the plugin and the name placeholders to Config; the fields keep their defaults until
     * assigned.
     */
    public PlaceholdersConfig(JavaPlugin plugin) {
        super(plugin, "placeholders");
    }
}
