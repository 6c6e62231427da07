/*
 * Holds AFK settings as public static fields, each tied to a key by its annotation, with the
 * values assigned here as starting values. The constructor passes the plugin and the name afk to
 * Config.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import org.bukkit.plugin.java.JavaPlugin;

public class AfkConfig extends Config {

	@ConfigAnnotation(path = "enabled")
	public static boolean ENABLED = true;

	@ConfigAnnotation(path = "afk_kick_after_seconds")
	public static int KICK_AFTER_SECONDS = 600;

	/**
	 * 540 sits 60 below the 600 of KICK_AFTER_SECONDS.
	 */
	@ConfigAnnotation(path = "afk_warn_at_seconds")
	public static int WARN_AT_SECONDS = 540;

	/**
	 * Carries a %seconds_remaining% token, which stays literal text within this class.
	 */
	@ConfigAnnotation(path = "afk_warn_message")
	public static String WARN_MESSAGE = "&c&lAre you there? &eYou will be kicked for being idle in &f%seconds_remaining% &eseconds.";

	@ConfigAnnotation(path = "afk_kick_message")
	public static String KICK_MESSAGE = "&cYou were kicked for being idle.";

	@ConfigAnnotation(path = "afk_exempt_permission")
	public static String EXEMPT_PERMISSION = "damascus.afk.bypass";

	public AfkConfig(JavaPlugin plugin) {
		super(plugin, "afk");
	}
}
