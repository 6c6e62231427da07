/*
 * Holds one enchant setting, an enabled flag defaulting to true, as a static field tagged with a
 * key; the constructor names this section "enchants".
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import org.bukkit.plugin.java.JavaPlugin;

public class EnchantsConfig extends Config {
    public EnchantsConfig(JavaPlugin plugin) {
        super(plugin, "enchants");
    }

    @ConfigAnnotation(path = "enabled")
    public static boolean ENABLED = true;
}
