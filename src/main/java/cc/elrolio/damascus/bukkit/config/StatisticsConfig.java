/*
 * Holds the defaults for the kill/death statistics feature. Each static field pairs a
 * ConfigAnnotation path with its default, and Config receives the name "statistics".
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import org.bukkit.plugin.java.JavaPlugin;

public class StatisticsConfig extends Config {
    public StatisticsConfig(JavaPlugin plugin) {
        super(plugin, "statistics");
    }

    /**
     * A boolean switch defaulting to true.
     */
    @ConfigAnnotation(path = "enabled")
    public static boolean ENABLED = true;

    /**
     * The text carries four literal tokens: %player%, %kills%, %deaths% and %kdr%.
     */
    @ConfigAnnotation(path = "kdr_message")
    public static String KDR_MESSAGE = "&e%player% &7- kills: &f%kills% &7deaths: &f%deaths% &7ratio: &f%kdr%";

    @ConfigAnnotation(path = "kdr_not_enough_data_message")
    public static String KDR_NOT_ENOUGH_DATA_MESSAGE = "&cThere is not enough data to calculate the ratio of %player%.";

    /**
     * An int with a default of 2; at that many decimal places a ratio of 7 kills to 3 deaths reads
     * 2.33.
     */
    @ConfigAnnotation(path = "kdr_decimals")
    public static int KDR_DECIMALS = 2;
}
