/*
 * Declares the defaults for a once-a-day kit claim. It covers chat texts, a reset hour, a mode
 * field with a fixed kit name and a list of rotation entries, and the menu's claim, claimed, info
 * and filler items. Every value is a public static field tagged with a ConfigAnnotation path and
 * shared by all readers. The constructor passes the plugin and the name daily-kit up to Config.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import java.util.Arrays;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class DailyKitConfig extends Config {

    @ConfigAnnotation(path = "enabled")
    public static boolean ENABLED = true;

    @ConfigAnnotation(path = "daily_kit_claim_message")
    public static String CLAIM_MESSAGE = "&aYou claimed the daily kit &f%kit_name%&a!";

    @ConfigAnnotation(path = "daily_kit_already_claimed_message")
    public static String ALREADY_CLAIMED_MESSAGE = "&cYou already claimed your daily kit, it resets in &f%time_remaining%&c.";

    @ConfigAnnotation(path = "daily_kit_reset_hour")
    public static int RESET_HOUR = 0;

    @ConfigAnnotation(path = "daily_kit_menu_title")
    public static String MENU_TITLE = "&8Daily Kit";

    /**
     * Free text: nothing in this class limits MODE to FIXED or to any other value.
     */
    @ConfigAnnotation(path = "daily_kit_mode")
    public static String MODE = "FIXED";

    @ConfigAnnotation(path = "daily_kit_fixed_kit")
    public static String FIXED_KIT = "daily";

    /**
     * Seven entries, monday through sunday in that order. The list comes from Arrays.asList and
     * has a fixed size, so entries can be replaced but not added or removed.
     */
    @ConfigAnnotation(path = "daily_kit_rotation")
    public static List<String> ROTATION = Arrays.asList(
            "monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday"
    );

    @ConfigAnnotation(path = "daily_kit_no_kit_message")
    public static String NO_KIT_MESSAGE = "&cThere is no daily kit configured for today.";

    @ConfigAnnotation(path = "daily_kit_claim_button_name")
    public static String CLAIM_BUTTON_NAME = "&a&lClaim %kit_name%";

    /**
     * The claim and claimed buttons each pair a name with a lore list, and only the claimed text
     * carries %time_remaining%.
     */
    @ConfigAnnotation(path = "daily_kit_claim_button_lore")
    public static List<String> CLAIM_BUTTON_LORE = Arrays.asList(
            "&7Click to claim today's free kit."
    );

    @ConfigAnnotation(path = "daily_kit_claimed_button_name")
    public static String CLAIMED_BUTTON_NAME = "&c&lAlready Claimed";

    @ConfigAnnotation(path = "daily_kit_claimed_button_lore")
    public static List<String> CLAIMED_BUTTON_LORE = Arrays.asList(
            "&7Next claim in &f%time_remaining%&7."
    );

    @ConfigAnnotation(path = "daily_kit_info_name")
    public static String INFO_NAME = "&6&lDaily Kit: &f%kit_name%";

    @ConfigAnnotation(path = "daily_kit_info_lore")
    public static List<String> INFO_LORE = Arrays.asList(
            "&7A free kit you can claim",
            "&7once every day."
    );

    /**
     * The material and sound names are strings, so nothing here checks them against the server's
     * enums.
     */
    @ConfigAnnotation(path = "daily_kit_filler_material")
    public static String FILLER_MATERIAL = "GRAY_STAINED_GLASS_PANE";

    @ConfigAnnotation(path = "daily_kit_claim_sound")
    public static String CLAIM_SOUND = "ENTITY_PLAYER_LEVELUP";

    public DailyKitConfig(final JavaPlugin plugin) {
        super(plugin, "daily-kit");
    }

}
