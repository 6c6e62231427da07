/*
 * Holds the random-teleport settings. These include messages with %x%, %z% and %seconds_remaining%
 * placeholders, numeric limits for cooldown, radius and attempts, the allowed worlds, a bypass
 * permission node, unsafe block names and a sound name. World, block and sound names are all kept
 * as plain text, not as typed values.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import java.util.Arrays;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class RTPConfig extends Config {

    @ConfigAnnotation(path = "enabled")
    public static boolean ENABLED = true;

    @ConfigAnnotation(path = "rtp_success_message")
    public static String SUCCESS_MESSAGE = "&aYou were teleported to &f%x%, %z%&a.";

    @ConfigAnnotation(path = "rtp_cooldown_message")
    public static String COOLDOWN_MESSAGE = "&cYou must wait &f%seconds_remaining% &cseconds before using /rtp again.";

    @ConfigAnnotation(path = "rtp_no_safe_location_message")
    public static String NO_SAFE_LOCATION_MESSAGE = "&cNo safe location could be found, try again.";

    @ConfigAnnotation(path = "rtp_searching_message")
    public static String SEARCHING_MESSAGE = "&eSearching for a safe location...";

    @ConfigAnnotation(path = "rtp_world_not_allowed_message")
    public static String WORLD_NOT_ALLOWED_MESSAGE = "&cYou cannot use /rtp in this world.";

    @ConfigAnnotation(path = "rtp_already_searching_message")
    public static String ALREADY_SEARCHING_MESSAGE = "&cYou are already searching for a location.";

    /**
     * 300 seconds is five minutes. With 42 seconds left, the cooldown message reads You must wait
     * 42 seconds.
     */
    @ConfigAnnotation(path = "rtp_cooldown_seconds")
    public static int COOLDOWN_SECONDS = 300;

    /**
     * MAX_RADIUS and MIN_RADIUS are set independently, and nothing in this class checks that the
     * minimum stays below the maximum.
     */
    @ConfigAnnotation(path = "rtp_max_radius")
    public static int MAX_RADIUS = 3000;

    @ConfigAnnotation(path = "rtp_min_radius")
    public static int MIN_RADIUS = 500;

    @ConfigAnnotation(path = "rtp_max_attempts")
    public static int MAX_ATTEMPTS = 25;

    @ConfigAnnotation(path = "rtp_avoid_claims")
    public static boolean AVOID_CLAIMS = true;

    /**
     * The default list of allowed worlds has one entry, world, and is fixed-size because it comes
     * from Arrays.asList.
     */
    @ConfigAnnotation(path = "rtp_worlds")
    public static List<String> WORLDS = Arrays.asList("world");

    @ConfigAnnotation(path = "rtp_bypass_permission")
    public static String BYPASS_PERMISSION = "damascus.rtp.bypass";

    @ConfigAnnotation(path = "rtp_unsafe_blocks")
    public static List<String> UNSAFE_BLOCKS = Arrays.asList("CACTUS", "FIRE", "MAGMA_BLOCK", "CAMPFIRE", "SWEET_BERRY_BUSH", "LAVA", "WATER");

    @ConfigAnnotation(path = "rtp_teleport_sound")
    public static String TELEPORT_SOUND = "ENTITY_ENDERMAN_TELEPORT";

    /**
     * Passes the plugin and the name rtp to Config.
     */
    public RTPConfig(final JavaPlugin plugin) {
        super(plugin, "rtp");
    }
}
