/*
 * Keeps the defaults for the /lff and /lfa commands as annotated static fields: their cooldowns,
 * broadcast messages, team checks and handler failure texts. The constructor passes the plugin and
 * the name "looking-for" to Config.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import java.util.Arrays;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class LookingForConfig extends Config
{

	/**
	 * The cooldown is kept as text such as "10m" rather than as a number. The two cooldowns are
	 * separate keys, so /lff and /lfa can be given different waits.
	 */
	@ConfigAnnotation(path = "lff_cooldown")
	public static String LFF_COOLDOWN = "10m";

	@ConfigAnnotation(path = "lfa_cooldown")
	public static String LFA_COOLDOWN = "10m";

	/**
	 * %player% fills the /lff broadcast and %team% fills the /lfa one. Each message is three
	 * lines, with the text between two dashed rules.
	 */
	@ConfigAnnotation(path = "lff_message")
	public static List<String> LFF_MESSAGE = Arrays.asList(
			"&8&m--------------------------------",
			"%player% &eis looking for an &a&lFACTION&e!",
			"&8&m--------------------------------"
	);

	@ConfigAnnotation(path = "lfa_message")
	public static List<String> LFA_MESSAGE = Arrays.asList(
			"&8&m--------------------------------",
			"%team% &eis looking for an &a&lALLY&e!",
			"&8&m--------------------------------"
	);

	@ConfigAnnotation(path = "not_in_team")
	public static String NOT_IN_TEAM = "&cYou are not in a team!";

	@ConfigAnnotation(path = "already_in_team")
	public static String ALREADY_IN_TEAM = "&cYou are already in a team!";

	@ConfigAnnotation(path = "already_max_members")
	public static String ALREADY_MAX_MEMBERS = "&cYou already have max members!";

	@ConfigAnnotation(path = "already_max_allies")
	public static String ALREADY_MAX_ALLIES = "&cYou already have max allies!";

	/**
	 * %remaining% is the only token in each cooldown text, so the time left must be turned into a
	 * string before it is substituted.
	 */
	@ConfigAnnotation(path = "lff_on_cooldown")
	public static String LFF_ON_COOLDOWN = "&cYou cannot use /lff for another %remaining%!";

	@ConfigAnnotation(path = "lfa_on_cooldown")
	public static String LFA_ON_COOLDOWN = "&cYou cannot use /lfa for another %remaining%!";

	@ConfigAnnotation(path = "team_handler_registration_failed")
	public static String TEAM_HANDLER_REGISTRATION_FAILED = "&cThe TeamHandler has failed to register, please notify staff.";

	@ConfigAnnotation(path = "team_cache_handler_registration_failed")
	public static String TEAM_CACHE_HANDLER_REGISTRATION_FAILED = "&cThe TeamCacheHandler has failed to register, please notify staff.";


	/**
	 * Its two neighbours cover the team and team cache handlers, making three registration-failure
	 * texts in all.
	 */
	@ConfigAnnotation(path = "team_display_handler_registration_failed")
	public static String TEAM_DISPLAY_HANDLER_REGISTRATION_FAILED = "&cThe TeamDisplayHandler has failed to register, please notify staff.";

	public LookingForConfig(JavaPlugin plugin)
	{
		super(plugin, "looking-for");
	}

}
