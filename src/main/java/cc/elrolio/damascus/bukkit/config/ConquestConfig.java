/*
 * Holds two failure messages as annotated public static fields with in-code defaults, and passes
 * the plugin and the name "conquest" to Config. Neither message contains a %...% token, so both
 * carry fixed wording with no per-player detail.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import org.bukkit.plugin.java.JavaPlugin;

public class ConquestConfig extends Config {

	@ConfigAnnotation(path = "conquest_handler_registration_failed")
	public static String CONQUEST_HANDLER_REGISTRATION_FAILED = "&cThe ConquestHandler has failed to register, please notify staff.";

	@ConfigAnnotation(path = "event_cache_handler_registration_failed")
	public static String EVENT_CACHE_HANDLER_REGISTRATION_FAILED = "&cThe EventCacheHandler has failed to register, please notify staff.";

	public ConquestConfig(JavaPlugin plugin) {
		super(plugin, "conquest");
	}

}
