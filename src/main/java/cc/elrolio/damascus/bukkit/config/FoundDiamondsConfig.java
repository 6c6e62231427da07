/*
 * Holds the found-diamonds announcement settings: an on/off switch, the broadcast text with its
 * %player%, %amount%, %world% and coordinate placeholders, and three numeric limits. Each is
 * tagged with a path, and the constructor passes the name "found-diamonds" to Config.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import org.bukkit.plugin.java.JavaPlugin;

public class FoundDiamondsConfig extends Config {
    @ConfigAnnotation(path = "enabled")
    public static boolean ENABLED = true;
    @ConfigAnnotation(path = "found_diamonds_message")
    public static String MESSAGE = "&b[FD] &f%player% &7found &b%amount% &7diamond ore(s) at &f%world% %x%, %y%, %z%&7.";
    @ConfigAnnotation(path = "found_diamonds_announce_amount")
    public static int ANNOUNCE_AMOUNT = 1;
    @ConfigAnnotation(path = "found_diamonds_max_vein_size")
    public static int MAX_VEIN_SIZE = 64;
    /**
     * 120 seconds is two minutes.
     */
    @ConfigAnnotation(path = "found_diamonds_vein_memory_seconds")
    public static int VEIN_MEMORY_SECONDS = 120;

    public FoundDiamondsConfig(JavaPlugin plugin) {
        super(plugin, "found-diamonds");
    }
}
