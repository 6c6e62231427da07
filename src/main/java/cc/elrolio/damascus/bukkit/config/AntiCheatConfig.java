/*
 * Holds anti-cheat settings as public static fields keyed by annotation paths. The prefixes group
 * them into anti-glitch, anti-prime, phase-glitch and dupe-glitch sections, each with its own
 * switch beside the overall ENABLED, plus alert and bypass permission names. The constructor
 * passes the plugin and the name anti-cheat to Config.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import org.bukkit.plugin.java.JavaPlugin;

public class AntiCheatConfig extends Config {

	@ConfigAnnotation(path = "enabled")
	public static boolean ENABLED = true;

	@ConfigAnnotation(path = "anti_cheat_alert_permission")
	public static String ALERT_PERMISSION = "damascus.anticheat.alerts";

	@ConfigAnnotation(path = "anti_cheat_bypass_permission")
	public static String BYPASS_PERMISSION = "damascus.anticheat.bypass";

	@ConfigAnnotation(path = "anti_glitch_enabled")
	public static boolean ANTI_GLITCH_ENABLED = true;

	/**
	 * A double measured in blocks per tick, going by the staff message, so 1.0 means one block
	 * each tick.
	 */
	@ConfigAnnotation(path = "anti_glitch_max_speed")
	public static double ANTI_GLITCH_MAX_SPEED = 1.0;

	/**
	 * 40 ticks is two seconds at the game's standard 20 ticks per second.
	 */
	@ConfigAnnotation(path = "anti_glitch_grace_ticks")
	public static int ANTI_GLITCH_GRACE_TICKS = 40;

	@ConfigAnnotation(path = "anti_glitch_reset_position")
	public static boolean ANTI_GLITCH_RESET_POSITION = true;

	/**
	 * Uses %player%, %speed% and %limit% tokens.
	 */
	@ConfigAnnotation(path = "anti_glitch_warn_staff_message")
	public static String ANTI_GLITCH_WARN_STAFF_MESSAGE = "&c&lAnti-Glitch &8» &f%player% &emoved at &f%speed% &eblocks/tick (limit &f%limit%&e).";

	@ConfigAnnotation(path = "anti_prime_enabled")
	public static boolean ANTI_PRIME_ENABLED = true;

	@ConfigAnnotation(path = "anti_prime_message")
	public static String ANTI_PRIME_MESSAGE = "&cYou cannot enderpearl into a block.";

	@ConfigAnnotation(path = "anti_prime_refund")
	public static boolean ANTI_PRIME_REFUND = true;

	@ConfigAnnotation(path = "phase_glitch_enabled")
	public static boolean PHASE_GLITCH_ENABLED = true;

	@ConfigAnnotation(path = "phase_glitch_message")
	public static String PHASE_GLITCH_MESSAGE = "&cYou were moved out of a block.";

	@ConfigAnnotation(path = "phase_glitch_staff_message")
	public static String PHASE_GLITCH_STAFF_MESSAGE = "&c&lPhase &8» &f%player% &ewas moved out of a block.";

	@ConfigAnnotation(path = "dupe_glitch_enabled")
	public static boolean DUPE_GLITCH_ENABLED = true;

	@ConfigAnnotation(path = "dupe_glitch_block_bundles")
	public static boolean DUPE_GLITCH_BLOCK_BUNDLES = true;

	@ConfigAnnotation(path = "dupe_glitch_close_on_quit")
	public static boolean DUPE_GLITCH_CLOSE_ON_QUIT = true;

	/**
	 * %pattern% is the only token here besides %player%.
	 */
	@ConfigAnnotation(path = "dupe_glitch_staff_message")
	public static String DUPE_GLITCH_STAFF_MESSAGE = "&c&lDupe &8» &f%player% &eattempted a known duplication pattern (%pattern%).";

	@ConfigAnnotation(path = "dupe_glitch_message")
	public static String DUPE_GLITCH_MESSAGE = "&cThat interaction is not allowed.";

	public AntiCheatConfig(JavaPlugin plugin) {
		super(plugin, "anti-cheat");
	}
}
