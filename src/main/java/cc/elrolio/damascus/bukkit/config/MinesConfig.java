/*
 * Supplies the defaults for The Mines zone as annotated static fields. These are an on/off switch,
 * PvP, ally-damage and class toggles, and a player-count announcement with its threshold and
 * cooldown. They also include the messages for entering, leaving, setting bounds and showing zone
 * info. The constructor passes the plugin and the name "mines" to Config.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import java.util.Arrays;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class MinesConfig extends Config
{

	/**
	 * Its key is plain "enabled", while the key of every other field here starts with mines_.
	 */
	@ConfigAnnotation(path = "enabled")
	public static boolean ENABLED = true;

	@ConfigAnnotation(path = "mines_enter_message")
	public static String ENTER_MESSAGE = "&6You have entered &c&lThe Mines&6.";

	@ConfigAnnotation(path = "mines_leave_message")
	public static String LEAVE_MESSAGE = "&6You have left &c&lThe Mines&6.";

	@ConfigAnnotation(path = "mines_pvp_enabled")
	public static boolean PVP_ENABLED = true;

	@ConfigAnnotation(path = "mines_ally_damage_enabled")
	public static boolean ALLY_DAMAGE_ENABLED = false;

	@ConfigAnnotation(path = "mines_classes_enabled")
	public static boolean CLASSES_ENABLED = false;

	/**
	 * An int player count that defaults to 0.
	 */
	@ConfigAnnotation(path = "mines_announce_player_count_threshold")
	public static int ANNOUNCE_PLAYER_COUNT_THRESHOLD = 0;

	/**
	 * A long counted in seconds, so 300 means five minutes between announcements.
	 */
	@ConfigAnnotation(path = "mines_announce_cooldown_seconds")
	public static long ANNOUNCE_COOLDOWN_SECONDS = 300;

	/**
	 * %count% is the only token and takes the number of players inside.
	 */
	@ConfigAnnotation(path = "mines_announce_message")
	public static String ANNOUNCE_MESSAGE = "&6[Mines] &e%count% &6players are currently in &c&lThe Mines&6!";

	@ConfigAnnotation(path = "mines_pvp_disabled_message")
	public static String PVP_DISABLED_MESSAGE = "&cPvP is disabled in The Mines.";

	@ConfigAnnotation(path = "mines_no_selection_message")
	public static String NO_SELECTION = "&cYou have not selected the bounds of The Mines.";

	@ConfigAnnotation(path = "mines_must_set_both_message")
	public static String MUST_SET_BOTH = "&cYou must set both positions first.";

	@ConfigAnnotation(path = "mines_bounds_set_message")
	public static String BOUNDS_SET = "&aThe bounds of The Mines have been updated.";

	@ConfigAnnotation(path = "mines_zone_enabled_message")
	public static String ZONE_ENABLED = "&aThe Mines zone has been enabled.";

	@ConfigAnnotation(path = "mines_zone_disabled_message")
	public static String ZONE_DISABLED = "&cThe Mines zone has been disabled.";

	@ConfigAnnotation(path = "mines_no_bounds_message")
	public static String NO_BOUNDS = "&cThe bounds of The Mines have not been set yet.";

	/**
	 * Holds one line per setting, each with its own token (%enabled%, %bounds%, %pvp%, %ally%,
	 * %classes%, %count%) that the caller must replace. The first line is a title with no token.
	 */
	@ConfigAnnotation(path = "mines_info_lines")
	public static List<String> INFO_LINES = Arrays.asList(
		"&6&lThe Mines",
		"&7Enabled: &f%enabled%",
		"&7Bounds: &f%bounds%",
		"&7PvP: &f%pvp%",
		"&7Ally damage: &f%ally%",
		"&7PvP classes: &f%classes%",
		"&7Players inside: &f%count%"
	);

	public MinesConfig(JavaPlugin plugin)
	{
		super(plugin, "mines");
	}

}
