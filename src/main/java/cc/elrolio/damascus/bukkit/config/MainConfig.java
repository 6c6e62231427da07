/*
 * Keeps plugin-wide defaults as annotated static fields: map mode, soup and UHC settings, points
 * per kill, the server time zone, placeholder support and the texture pack. The constructor passes
 * the plugin and the name "config" to Config.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import org.bukkit.plugin.java.JavaPlugin;

public class MainConfig extends Config {

    @ConfigAnnotation(path = "kit_map")
    public static boolean KIT_MAP = true;

    /**
     * Has a separate key from KIT_MAP, and defaults to false while KIT_MAP defaults to true.
     */
    @ConfigAnnotation(path = "first_time_join_starting_timer_kit_map")
    public static boolean FIRST_TIME_JOIN_STARTING_TIMER_KIT_MAP = false;

    @ConfigAnnotation(path = "points_per_kill")
    public static int POINTS_PER_KILL = 1;

    @ConfigAnnotation(path = "soup_mode")
    public static boolean SOUP_MODE = false;

	/**
	 * A double rather than an int, so fractional amounts such as 6.5 can be set.
	 */
	@ConfigAnnotation(path = "soup_restore_health")
	public static double SOUP_RESTORE_HEALTH = 6.5;

    /**
     * Given as a region-style zone name rather than a fixed offset.
     */
    @ConfigAnnotation(path = "server_time_zone")
    public static String SERVER_TIME_ZONE = "America/New_York";

    @ConfigAnnotation(path = "uhc_mode")
    public static boolean UHC_MODE = false;

    @ConfigAnnotation(path = "placeholder_api")
    public static boolean PLACEHOLDER_API = true;

    /**
     * Counted in whole seconds, so the default is ten seconds.
     */
    @ConfigAnnotation(path = "uhc_golden_apple_regen_seconds")
    public static int UHC_GOLDEN_APPLE_REGEN_SECONDS = 10;

	@ConfigAnnotation(path = "texture_pack")
	public static boolean TEXTURE_PACK = true;

	@ConfigAnnotation(path = "texture_pack_url")
	public static String TEXTURE_PACK_URL = "https://packs.example/resource-pack/DamascusPack.zip";

    public MainConfig(JavaPlugin plugin) {
        super(plugin, "config");
    }
}
