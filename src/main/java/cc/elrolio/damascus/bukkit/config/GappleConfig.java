/*
 * Holds the cooldowns for eating golden apples and enchanted golden apples, the wait message with
 * its %seconds_remaining% placeholder, and the permission name for bypassing. All are tagged with
 * paths, and the constructor passes the name "gapple" to Config.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import org.bukkit.plugin.java.JavaPlugin;

public class GappleConfig extends Config {
    @ConfigAnnotation(path = "enabled")
    public static boolean ENABLED = true;

    @ConfigAnnotation(path = "gapple_cooldown_seconds")
    public static int GAPPLE_COOLDOWN_SECONDS = 10;

    /**
     * 3600 seconds is one hour, against 10 seconds for a plain golden apple.
     */
    @ConfigAnnotation(path = "enchanted_gapple_cooldown_seconds")
    public static int ENCHANTED_GAPPLE_COOLDOWN_SECONDS = 3600;

    @ConfigAnnotation(path = "gapple_on_cooldown_message")
    public static String ON_COOLDOWN_MESSAGE = "&cYou must wait &f%seconds_remaining% &cseconds before eating that again.";

    @ConfigAnnotation(path = "gapple_bypass_permission")
    public static String BYPASS_PERMISSION = "damascus.gapple.bypass";

    public GappleConfig(JavaPlugin plugin) {
        super(plugin, "gapple");
    }
}
