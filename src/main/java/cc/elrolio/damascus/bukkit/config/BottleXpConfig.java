/*
 * Declares the bottle-xp feature's defaults as static fields, each tied to its key through
 * ConfigAnnotation, and passes the plugin with the name "bottle-xp" to Config. Its templates carry
 * the tokens %levels%, %bottles% and %per_bottle%.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import java.util.Arrays;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * The config file for the Bottle XP module.
 */
public class BottleXpConfig extends Config {

    public BottleXpConfig(JavaPlugin plugin) {
        super(plugin, "bottle-xp");
    }

    @ConfigAnnotation(path = "enabled")
    public static boolean ENABLED = true;

    @ConfigAnnotation(path = "bottle_xp_success_message")
    public static String SUCCESS_MESSAGE = "&aYou bottled &f%levels% &alevels into &f%bottles% &abottle(s).";

    @ConfigAnnotation(path = "bottle_xp_insufficient_levels_message")
    public static String INSUFFICIENT_LEVELS_MESSAGE = "&cYou do not have enough levels, one bottle needs &f%per_bottle% &clevels.";

    /**
     * An int defaulting to 1, so no fractional level count can be stored; INVALID_AMOUNT_MESSAGE
     * states the same lower bound of 1.
     */
    @ConfigAnnotation(path = "bottle_xp_levels_per_bottle")
    public static int LEVELS_PER_BOTTLE = 1;

    @ConfigAnnotation(path = "bottle_xp_item_name")
    public static String ITEM_NAME = "&a&lExperience Bottle &7(%levels% levels)";

    /**
     * A one-line, fixed-size list from Arrays.asList, so set works but add throws.
     */
    @ConfigAnnotation(path = "bottle_xp_item_lore")
    public static List<String> ITEM_LORE = Arrays.asList("&7Right-click to receive &f%levels% &7experience levels.");

    @ConfigAnnotation(path = "bottle_xp_redeem_message")
    public static String REDEEM_MESSAGE = "&aYou received &f%levels% &aexperience levels.";

    @ConfigAnnotation(path = "bottle_xp_invalid_amount_message")
    public static String INVALID_AMOUNT_MESSAGE = "&cThe amount of levels must be at least 1.";

    /**
     * A sound name as a plain string, not checked here.
     */
    @ConfigAnnotation(path = "bottle_xp_redeem_sound")
    public static String REDEEM_SOUND = "ENTITY_EXPERIENCE_ORB_PICKUP";
}
