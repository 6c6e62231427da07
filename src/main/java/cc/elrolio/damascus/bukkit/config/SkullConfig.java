/*
 * Ties the plugin and the name "skull" to Config and declares no settings of its own.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;

import org.bukkit.plugin.java.JavaPlugin;

public class SkullConfig extends Config {

    public SkullConfig(JavaPlugin plugin) {
        super(plugin, "skull");
    }

}
