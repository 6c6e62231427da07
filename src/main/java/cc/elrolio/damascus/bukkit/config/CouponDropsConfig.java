/*
 * Holds the coupon-drop settings and messages as annotated public static fields with in-code
 * defaults, and passes the plugin and the name "coupon-drops" to Config. The numeric settings are
 * ints. The item material and pickup sound are Bukkit enum constant names stored as text, so a
 * misspelling still compiles.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import java.util.Arrays;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class CouponDropsConfig extends Config {

    @ConfigAnnotation(path = "enabled")
    public static boolean ENABLED = true;

    @ConfigAnnotation(path = "coupon_drop_announce_message")
    public static String ANNOUNCE_MESSAGE = "&6&lCoupon Drop &8» &eA coupon is falling from the sky near &f%location%&e! Be the first to pick it up!";

    @ConfigAnnotation(path = "coupon_drop_pickup_message")
    public static String PICKUP_MESSAGE = "&6&lCoupon Drop &8» &f%player% &epicked up the coupon and received &f%reward%&e!";

    @ConfigAnnotation(path = "coupon_drop_interval_minutes")
    public static int INTERVAL_MINUTES = 60;

    @ConfigAnnotation(path = "coupon_item_name")
    public static String ITEM_NAME = "&6&lCoupon";

    @ConfigAnnotation(path = "coupon_item_lore")
    public static List<String> ITEM_LORE = Arrays.asList("&7Pick this up to receive a reward!");

    @ConfigAnnotation(path = "coupon_item_material")
    public static String ITEM_MATERIAL = "PAPER";

    @ConfigAnnotation(path = "coupon_reward_name")
    public static String REWARD_NAME = "a reward";

    /**
     * Each entry is command text containing a %player% token, and Arrays.asList makes the list
     * fixed-size.
     */
    @ConfigAnnotation(path = "coupon_reward_commands")
    public static List<String> REWARD_COMMANDS = Arrays.asList("give %player% diamond 8");

    @ConfigAnnotation(path = "coupon_drop_world")
    public static String WORLD = "world";

    /**
     * Radius, height and despawn time are plain ints with no bounds enforced in this class, so a
     * zero or negative value is accepted here.
     */
    @ConfigAnnotation(path = "coupon_drop_max_radius")
    public static int MAX_RADIUS = 1000;

    @ConfigAnnotation(path = "coupon_drop_height")
    public static int DROP_HEIGHT = 120;

    @ConfigAnnotation(path = "coupon_drop_despawn_seconds")
    public static int DESPAWN_SECONDS = 300;

    /**
     * Carries %x% and %z%, while the announce and admin-dropped messages carry %location% instead.
     */
    @ConfigAnnotation(path = "coupon_drop_location_format")
    public static String LOCATION_FORMAT = "%x%, %z%";

    @ConfigAnnotation(path = "coupon_drop_admin_dropped_message")
    public static String ADMIN_DROPPED_MESSAGE = "&aDropped a coupon at &f%location%&a.";

    @ConfigAnnotation(path = "coupon_drop_no_world_message")
    public static String NO_WORLD_MESSAGE = "&cThe coupon drop world is not loaded.";

    @ConfigAnnotation(path = "coupon_drop_pickup_sound")
    public static String PICKUP_SOUND = "ENTITY_PLAYER_LEVELUP";

    public CouponDropsConfig(JavaPlugin plugin) {
        super(plugin, "coupon-drops");
    }
}
