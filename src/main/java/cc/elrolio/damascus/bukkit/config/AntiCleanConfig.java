/*
 * Holds anti-clean settings as public static fields keyed by annotation paths: the switch, timer
 * length, minimum team size and four player messages. The constructor passes the plugin and the
 * name anti-clean to Config.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import org.bukkit.plugin.java.JavaPlugin;

public class AntiCleanConfig extends Config {

	@ConfigAnnotation(path = "anti_clean")
	public static boolean ANTI_CLEAN = true;

	/**
	 * A string with a unit suffix, "60s", unlike the integer second counts in the other configs,
	 * so it must be parsed before it can serve as a duration.
	 */
	@ConfigAnnotation(path = "anti_clean_timer_length")
	public static String ANTI_CLEAN_TIMER_LENGTH = "60s";

	@ConfigAnnotation(path = "minimum_anti_clean_team_size")
	public static int MINIMUM_ANTI_CLEAN_TEAM_SIZE = 1;

	@ConfigAnnotation(path = "has_anti_clean")
	public static String HAS_ANTI_CLEAN = "&cYou may not hit &f%name% &cas they have an &5&lAnti-Clean &ctag!";

	@ConfigAnnotation(path = "you_have_anti_clean")
	public static String YOU_HAVE_ANTI_CLEAN = "&cYou may not hit &f%name% &cas you have an &5&lAnti-Clean &ctag and they aren't the faction you were fighting!";

	/**
	 * The damager and damaged messages swap roles: one names %damager% and the other %damaged%,
	 * and both share %teamName% and %name%.
	 */
	@ConfigAnnotation(path = "anti_clean_damager")
	public static String ANTI_CLEAN_DAMAGER = "&5&lAnti-Clean &ctag has been activated because &f%damager% &chit &f[%teamName%] %name%";

	@ConfigAnnotation(path = "anti_clean_damaged")
	public static String ANTI_CLEAN_DAMAGED = "&5&lAnti-Clean &ctag has been activated because &f%damaged% &cwas hit by &f[%teamName%] %name%";

	public AntiCleanConfig(JavaPlugin plugin) {
		super(plugin, "anti-clean");
	}
}
