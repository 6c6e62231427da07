/*
 * Holds the sell-all settings as public static fields, each tagged with a ConfigAnnotation key
 * path and given a default, and hands the plugin and the name "sell-all" to Config. The &-codes
 * and the %items% and %amount% tokens stay as raw text, because nothing in this class replaces
 * them.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import java.util.Arrays;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class SellAllConfig extends Config {

    @ConfigAnnotation(path = "enabled")
    public static boolean ENABLED = true;

    @ConfigAnnotation(path = "sellall_success_message")
    public static String SUCCESS_MESSAGE = "&aYou sold &f%items% &aitems for &f%amount%&a.";

    @ConfigAnnotation(path = "sellall_nothing_sold_message")
    public static String NOTHING_SOLD_MESSAGE = "&cYou have nothing to sell.";

    @ConfigAnnotation(path = "sellall_sign_text")
    public static String SIGN_TEXT = "[SellAll]";

    @ConfigAnnotation(path = "sellall_sell_sound")
    public static String SELL_SOUND = "ENTITY_EXPERIENCE_ORB_PICKUP";

    /**
     * This is a long in milliseconds, so the default 500L is half a second.
     */
    @ConfigAnnotation(path = "sellall_sign_cooldown_millis")
    public static long SIGN_COOLDOWN_MILLIS = 500L;

    @ConfigAnnotation(path = "sellall_economy_handler_registration_failed")
    public static String ECONOMY_HANDLER_REGISTRATION_FAILED = "&cThe EconomyHandler has failed to load, please notify staff.";

    /**
     * Each entry is "MATERIAL:price" split at a colon, such as "DIAMOND:50.0". Arrays.asList gives
     * a fixed-size list, so set works on the default but add or remove throws
     * UnsupportedOperationException.
     */
    @ConfigAnnotation(path = "sell_prices")
    public static List<String> SELL_PRICES = Arrays.asList(
        "DIAMOND:50.0",
        "EMERALD:40.0",
        "GOLD_INGOT:20.0",
        "IRON_INGOT:10.0",
        "COAL:2.0",
        "REDSTONE:1.0",
        "LAPIS_LAZULI:1.5",
        "QUARTZ:1.0"
    );

    public SellAllConfig(JavaPlugin plugin) {
        super(plugin, "sell-all");
    }

}
