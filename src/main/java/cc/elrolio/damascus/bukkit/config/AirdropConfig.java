/*
 * Holds airdrop settings as public static fields keyed by annotation paths. They cover the switch,
 * broadcast and admin messages, despawn time, loot, fall and smoke visuals, placement world and
 * radius, materials, sounds and list formatting. The constructor passes the plugin and the name
 * airdrop to Config. ENABLED starts false, unlike the afk and anti-cheat switches.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import java.util.Arrays;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class AirdropConfig extends Config {

	@ConfigAnnotation(path = "enabled")
	public static boolean ENABLED = false;

	@ConfigAnnotation(path = "disabled_message")
	public static String DISABLED_MESSAGE = "&cThese are currently disabled.";

	@ConfigAnnotation(path = "airdrop_launch_message")
	public static String LAUNCH_MESSAGE = "&6&lAirdrop &7- &eA supply drop is falling at &f%location%&e!";

	@ConfigAnnotation(path = "airdrop_landed_message")
	public static String LANDED_MESSAGE = "&6&lAirdrop &7- &eThe supply drop has landed at &f%location%&e! Use &f/airdrop track &eto find it.";

	@ConfigAnnotation(path = "airdrop_tracking_message")
	public static String TRACKING_MESSAGE = "&6&lAirdrop &7- &eThe supply drop is &f%distance% &eblocks away to the &f%direction%&e.";

	@ConfigAnnotation(path = "airdrop_no_active_message")
	public static String NO_ACTIVE_MESSAGE = "&cThere is no active airdrop.";

	@ConfigAnnotation(path = "airdrop_despawn_message")
	public static String DESPAWN_MESSAGE = "&6&lAirdrop &7- &eThe supply drop at &f%location% &ehas despawned.";

	@ConfigAnnotation(path = "airdrop_despawn_seconds")
	public static long DESPAWN_SECONDS = 600;

	/**
	 * Each entry is three colon-separated fields, a material name then two whole numbers, as in
	 * DIAMOND:8:10. Arrays.asList gives a fixed-size list, so this default cannot be grown or
	 * shrunk in place.
	 */
	@ConfigAnnotation(path = "airdrop_loot_table")
	public static List<String> LOOT_TABLE = Arrays.asList(
		"DIAMOND:8:10",
		"GOLDEN_APPLE:6:10",
		"ENDER_PEARL:4:8",
		"EXPERIENCE_BOTTLE:16:8",
		"NETHERITE_INGOT:1:1",
		"DIAMOND_BLOCK:2:3"
	);

	/**
	 * The default range of 6 to 12 keeps the minimum at or below the maximum.
	 */
	@ConfigAnnotation(path = "airdrop_loot_items_min")
	public static int LOOT_ITEMS_MIN = 6;

	@ConfigAnnotation(path = "airdrop_loot_items_max")
	public static int LOOT_ITEMS_MAX = 12;

	/**
	 * A double, so fractional values such as 0.5 are allowed.
	 */
	@ConfigAnnotation(path = "airdrop_fall_speed")
	public static double FALL_SPEED = 0.5;

	@ConfigAnnotation(path = "airdrop_smoke_trail_enabled")
	public static boolean SMOKE_TRAIL_ENABLED = true;

	/**
	 * A particle given by constant name, with SMOKE_PARTICLE_FALLBACK as a second name beside it.
	 */
	@ConfigAnnotation(path = "airdrop_smoke_particle")
	public static String SMOKE_PARTICLE = "CAMPFIRE_COSY_SMOKE";

	@ConfigAnnotation(path = "airdrop_smoke_particle_fallback")
	public static String SMOKE_PARTICLE_FALLBACK = "SMOKE";

	/**
	 * Kept apart from the two particle names and holds an effect name instead.
	 */
	@ConfigAnnotation(path = "airdrop_smoke_legacy_effect")
	public static String SMOKE_LEGACY_EFFECT = "SMOKE";

	@ConfigAnnotation(path = "airdrop_start_height")
	public static int START_HEIGHT = 150;

	@ConfigAnnotation(path = "airdrop_world")
	public static String WORLD = "world";

	/**
	 * The defaults 200 and 1500 keep MIN_RADIUS under MAX_RADIUS.
	 */
	@ConfigAnnotation(path = "airdrop_min_radius")
	public static int MIN_RADIUS = 200;

	@ConfigAnnotation(path = "airdrop_max_radius")
	public static int MAX_RADIUS = 1500;

	@ConfigAnnotation(path = "airdrop_avoid_claims")
	public static boolean AVOID_CLAIMS = true;

	/**
	 * Both materials default to CHEST but are set separately, so the falling and landed blocks can
	 * differ.
	 */
	@ConfigAnnotation(path = "airdrop_chest_material")
	public static String CHEST_MATERIAL = "CHEST";

	@ConfigAnnotation(path = "airdrop_falling_material")
	public static String FALLING_MATERIAL = "CHEST";

	@ConfigAnnotation(path = "airdrop_landing_sound")
	public static String LANDING_SOUND = "ENTITY_GENERIC_EXPLODE";

	@ConfigAnnotation(path = "airdrop_launch_sound")
	public static String LAUNCH_SOUND = "ENTITY_ENDER_DRAGON_GROWL";

	/**
	 * Eight names in clockwise compass order from South, 45 degrees apart, so index 4 is North.
	 * This list is also fixed-size.
	 */
	@ConfigAnnotation(path = "airdrop_direction_names")
	public static List<String> DIRECTION_NAMES = Arrays.asList(
		"South", "South-West", "West", "North-West",
		"North", "North-East", "East", "South-East"
	);

	/**
	 * Holds only %x% and %z% tokens, with no height token.
	 */
	@ConfigAnnotation(path = "airdrop_location_format")
	public static String LOCATION_FORMAT = "%x%, %z%";

	@ConfigAnnotation(path = "airdrop_no_location_message")
	public static String NO_LOCATION_MESSAGE = "&cCould not find a suitable location for the airdrop.";

	@ConfigAnnotation(path = "airdrop_unknown_world_message")
	public static String UNKNOWN_WORLD_MESSAGE = "&cThe airdrop world is not loaded.";

	@ConfigAnnotation(path = "airdrop_launched_admin_message")
	public static String LAUNCHED_ADMIN_MESSAGE = "&aLaunched an airdrop at &f%location%&a.";

	@ConfigAnnotation(path = "airdrop_list_header")
	public static String LIST_HEADER = "&6&lActive Airdrops";

	/**
	 * Carries %id%, %location% and %status% tokens. STATUS_FALLING and STATUS_LANDED are the two
	 * status texts defined below.
	 */
	@ConfigAnnotation(path = "airdrop_list_line")
	public static String LIST_LINE = "&e#%id% &7- &f%location% &7- %status%";

	@ConfigAnnotation(path = "airdrop_status_falling")
	public static String STATUS_FALLING = "&eFalling";

	@ConfigAnnotation(path = "airdrop_status_landed")
	public static String STATUS_LANDED = "&aLanded";

	@ConfigAnnotation(path = "airdrop_list_empty_message")
	public static String LIST_EMPTY_MESSAGE = "&cThere are no active airdrops.";

	public AirdropConfig(JavaPlugin plugin) {
		super(plugin, "airdrop");
	}
}
