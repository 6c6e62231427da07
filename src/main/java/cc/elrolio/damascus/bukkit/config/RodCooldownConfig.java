/*
 * Defines the rod cooldown switch, its length and the wait message as shared, reassignable static
 * fields, with "rod-cooldown" passed to Config.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import org.bukkit.plugin.java.JavaPlugin;

public class RodCooldownConfig extends Config {

    @ConfigAnnotation(path = "enabled")
    public static boolean ENABLED = true;

    /**
     * Counted in ticks while the message shows %seconds%, so a conversion is needed. At the
     * standard 20 ticks per second, the default is one second.
     */
    @ConfigAnnotation(path = "rod_cooldown_ticks")
    public static int COOLDOWN_TICKS = 20;

    @ConfigAnnotation(path = "rod_cooldown_message")
    public static String MESSAGE = "&cYou must wait &f%seconds% &cseconds before hitting with a rod again.";

    public RodCooldownConfig(JavaPlugin plugin) {
        super(plugin, "rod-cooldown");
    }
}
