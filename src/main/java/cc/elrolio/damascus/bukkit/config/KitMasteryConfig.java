/*
 * Holds the default text, switches and upgrade definitions for the kit mastery feature as public
 * static fields, each tagged with a path through ConfigAnnotation. The constructor passes the
 * plugin and the name "kit-mastery" to Config, and what is read or written under that name is
 * decided there. Because the fields are static, every instance and every caller share one value
 * per field, so whatever is assigned to them is seen everywhere at once. Strings use & color codes
 * and %name%-style placeholders that the code building messages and menus must fill in.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import java.util.Arrays;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class KitMasteryConfig extends Config {

    public KitMasteryConfig(JavaPlugin plugin) {
        super(plugin, "kit-mastery");
    }

    @ConfigAnnotation(path = "enabled")
    public static boolean ENABLED = true;

    @ConfigAnnotation(path = "kit_mastery_menu_title")
    public static String MENU_TITLE = "&8Kit Mastery: %kit%";

    @ConfigAnnotation(path = "kit_mastery_upgrade_success_message")
    public static String UPGRADE_SUCCESS_MESSAGE = "&aYou upgraded &f%upgrade% &ato level &f%level% &afor the kit &f%kit%&a.";

    @ConfigAnnotation(path = "kit_mastery_insufficient_funds_message")
    public static String INSUFFICIENT_FUNDS_MESSAGE = "&cYou need &f%cost% %currency% &cfor that upgrade.";

    @ConfigAnnotation(path = "kit_mastery_max_level_message")
    public static String MAX_LEVEL_MESSAGE = "&cThat upgrade is already at its maximum level.";

    @ConfigAnnotation(path = "kit_mastery_currency")
    public static String CURRENCY = "GEMS";

    @ConfigAnnotation(path = "kit_mastery_no_currency_message")
    public static String NO_CURRENCY_MESSAGE = "&cKit upgrades are not available right now.";

    /**
     * Each entry packs one upgrade into a single string split by |, giving nine fields: an id, a
     * type (HEALTH, DAMAGE or EFFECT), a colored name, a description, three numeric fields, an
     * item material name and a potion effect name. Only the EFFECT entries fill the last field.
     * The HEALTH and DAMAGE entries end in a trailing |, so that field is present but blank.
     * Arrays.asList returns a fixed-size list, so adding or removing entries at run time throws
     * UnsupportedOperationException.
     */
    @ConfigAnnotation(path = "kit_mastery_upgrades")
    public static List<String> UPGRADES = Arrays.asList(
            "health|HEALTH|&cExtra Health|&7Adds half a heart per level.|500|5|1|GOLDEN_APPLE|",
            "damage|DAMAGE|&6Extra Damage|&7Adds 3% damage per level.|750|5|3|DIAMOND_SWORD|",
            "speed|EFFECT|&bSpeed|&7Permanent speed while the kit is equipped.|1000|2|1|SUGAR|SPEED",
            "resistance|EFFECT|&7Resistance|&7Permanent resistance while the kit is equipped.|2500|1|1|IRON_CHESTPLATE|RESISTANCE");

    @ConfigAnnotation(path = "kit_mastery_upgrade_name")
    public static String UPGRADE_NAME = "%name% &7[%level%/%max%]";

    @ConfigAnnotation(path = "kit_mastery_upgrade_lore")
    public static List<String> UPGRADE_LORE = Arrays.asList(
            "%description%",
            "",
            "&7Level: &f%level%&7/&f%max%",
            "&7Bonus: &f%bonus%",
            "&7Next level cost: &f%cost% %currency%",
            "",
            "%action%"
    );

    @ConfigAnnotation(path = "kit_mastery_upgrade_action_buy")
    public static String UPGRADE_ACTION_BUY = "&aClick to upgrade!";

    @ConfigAnnotation(path = "kit_mastery_upgrade_action_max")
    public static String UPGRADE_ACTION_MAX = "&cMaximum level reached.";

    @ConfigAnnotation(path = "kit_mastery_upgrade_cost_max")
    public static String UPGRADE_COST_MAX = "-";

    @ConfigAnnotation(path = "kit_mastery_bonus_health_format")
    public static String BONUS_HEALTH_FORMAT = "+%value% health";

    /**
     * If %value% is swapped by plain text replacement, the extra % is left behind, so a value of 6
     * renders as +6% damage.
     */
    @ConfigAnnotation(path = "kit_mastery_bonus_damage_format")
    public static String BONUS_DAMAGE_FORMAT = "+%value%% damage";

    @ConfigAnnotation(path = "kit_mastery_bonus_effect_format")
    public static String BONUS_EFFECT_FORMAT = "%effect% %level%";

    @ConfigAnnotation(path = "kit_mastery_balance_name")
    public static String BALANCE_NAME = "&6&lBalance";

    @ConfigAnnotation(path = "kit_mastery_balance_lore")
    public static List<String> BALANCE_LORE = Arrays.asList(
            "&f%balance% %currency%"
    );

    @ConfigAnnotation(path = "kit_mastery_no_kit_message")
    public static String NO_KIT_MESSAGE = "&cSpecify a kit, or equip one first: &f/kit upgrades <kit>&c.";

    @ConfigAnnotation(path = "kit_mastery_kit_not_found_message")
    public static String KIT_NOT_FOUND_MESSAGE = "&cThat kit does not exist.";

    /**
     * 20.0 equals the default maximum health of a Minecraft player, ten hearts.
     */
    @ConfigAnnotation(path = "kit_mastery_base_health")
    public static double BASE_HEALTH = 20.0;

    @ConfigAnnotation(path = "kit_mastery_filler_material")
    public static String FILLER_MATERIAL = "GRAY_STAINED_GLASS_PANE";
}
