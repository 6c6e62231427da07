/*
 * Holds only the potions on/off switch under the key enabled, defaulting to true, and the
 * constructor passes the name potions to Config.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import org.bukkit.plugin.java.JavaPlugin;

public class PotionsConfig extends Config {

    @ConfigAnnotation(path = "enabled")
    public static boolean ENABLED = true;

    public PotionsConfig(final JavaPlugin plugin) {
        super(plugin, "potions");
    }
}
