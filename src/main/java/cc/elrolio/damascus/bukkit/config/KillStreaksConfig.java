/*
 * Holds only the on/off switch for kill streaks: a static ENABLED flag that starts as true,
 * carries the path enabled, and is registered with Config under the name kill-streaks.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import org.bukkit.plugin.java.JavaPlugin;

public class KillStreaksConfig extends Config {

    @ConfigAnnotation(path = "enabled")
    public static boolean ENABLED = true;

    public KillStreaksConfig(JavaPlugin plugin) {
        super(plugin, "kill-streaks");
    }

}
