/*
 * Holds a single enabled flag, true by default, under the path enabled, and passes the plugin and
 * the name "combat-logger" to Config.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import org.bukkit.plugin.java.JavaPlugin;

public class CombatLoggerConfig extends Config {

	@ConfigAnnotation(path = "enabled")
	public static boolean ENABLED = true;

	public CombatLoggerConfig(JavaPlugin plugin) {
		super(plugin, "combat-logger");
	}
}
