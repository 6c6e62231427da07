/*
 * Holds settings for three timed boosters, double points, frenzy and reduced enderpearl, as static
 * ConfigAnnotation-tagged fields registered under "booster" through the Config constructor. Each
 * booster has the same five settings: a display name, description lines, a duration in seconds, a
 * permission node and an icon material name. Shared messages and the two item lore lists carry
 * placeholders such as %type%, %time% and %activator%, and one effect value per booster sits among
 * the shared settings.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import java.util.Arrays;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BoosterConfig extends Config {

    @ConfigAnnotation(path = "enabled")
    public static boolean ENABLED = true;

    /**
     * Takes %duration_minutes% while the durations below are kept in seconds; 3600 seconds is 60
     * minutes.
     */
    @ConfigAnnotation(path = "booster_activated_message")
    public static String ACTIVATED_MESSAGE =
            "&6&lBooster &8\u00BB &f%activator% &eactivated the &f%type% &ebooster for &f%duration_minutes% &eminutes!";

    @ConfigAnnotation(path = "booster_expired_message")
    public static String EXPIRED_MESSAGE =
            "&6&lBooster &8\u00BB &eThe &f%type% &ebooster has expired.";

    @ConfigAnnotation(path = "booster_already_active_message")
    public static String ALREADY_ACTIVE_MESSAGE =
            "&cThat booster is already active.";

    @ConfigAnnotation(path = "booster_no_permission_message")
    public static String NO_PERMISSION_MESSAGE =
            "&cYou do not have that booster, buy one or ask a staff member.";

    @ConfigAnnotation(path = "booster_menu_title")
    public static String MENU_TITLE = "&8Network Boosters";

    /**
     * %types% stands for the list of valid booster names inside one message.
     */
    @ConfigAnnotation(path = "booster_invalid_type_message")
    public static String INVALID_TYPE_MESSAGE =
            "&cInvalid booster, valid boosters: &f%types%&c.";

    /**
     * Both the given and received texts take %amount% and %type%; only the given text adds
     * %player%.
     */
    @ConfigAnnotation(path = "booster_given_message")
    public static String GIVEN_MESSAGE =
            "&aGave &f%amount%x %type% &ato &f%player%&a.";

    @ConfigAnnotation(path = "booster_received_message")
    public static String RECEIVED_MESSAGE =
            "&aYou received &f%amount%x %type% &abooster, use &f/booster&a.";

    @ConfigAnnotation(path = "booster_list_header")
    public static String LIST_HEADER =
            "&6&lNetwork Boosters";

    @ConfigAnnotation(path = "booster_list_active_line")
    public static String LIST_ACTIVE_LINE =
            "&e%type% &7- &aactive &7(%time% left, by %activator%)";

    @ConfigAnnotation(path = "booster_list_inactive_line")
    public static String LIST_INACTIVE_LINE =
            "&e%type% &7- &cinactive";

    /**
     * The active lore shows %time% and %activator%, while the inactive lore below shows %duration%
     * and %owned% instead.
     */
    @ConfigAnnotation(path = "booster_item_active_lore")
    public static List<String> ITEM_ACTIVE_LORE = Arrays.asList(
            "%description%",
            "",
            "&aActive &7- &f%time% left",
            "&7Activated by &f%activator%"
    );

    @ConfigAnnotation(path = "booster_item_inactive_lore")
    public static List<String> ITEM_INACTIVE_LORE = Arrays.asList(
            "%description%",
            "",
            "&7Duration: &f%duration%",
            "&7You own: &f%owned%",
            "",
            "&eClick to activate!"
    );

    /**
     * Takes a %minutes% count; the default durations are whole minutes: 3600 / 60 = 60 and 1800 /
     * 60 = 30.
     */
    @ConfigAnnotation(path = "booster_duration_format_minutes")
    public static String DURATION_FORMAT_MINUTES = "%minutes% minutes";

    /**
     * The default 2 matches the description text "Doubles"; changing this value leaves that
     * description unchanged, so both need editing together.
     */
    @ConfigAnnotation(path = "booster_points_multiplier")
    public static int POINTS_MULTIPLIER = 2;

    /**
     * Same pairing as above with the frenzy description, which also says "Doubles".
     */
    @ConfigAnnotation(path = "booster_gem_multiplier")
    public static int GEM_MULTIPLIER = 2;

    /**
     * The default 50 matches "by half" in the reduced enderpearl description, which does not
     * follow this value if it changes.
     */
    @ConfigAnnotation(path = "booster_enderpearl_reduction_percent")
    public static int ENDERPEARL_REDUCTION_PERCENT = 50;

    @ConfigAnnotation(path = "booster_filler_material")
    public static String FILLER_MATERIAL = "GRAY_STAINED_GLASS_PANE";

    @ConfigAnnotation(path = "booster_double_points_name")
    public static String DOUBLE_POINTS_NAME = "&6Double Points";

    @ConfigAnnotation(path = "booster_double_points_description")
    public static List<String> DOUBLE_POINTS_DESCRIPTION = Arrays.asList(
            "&7Doubles the points teams",
            "&7earn for kills."
    );

    /**
     * Seconds as a long; 3600 is one hour, the same as the frenzy default.
     */
    @ConfigAnnotation(path = "booster_double_points_duration_seconds")
    public static long DOUBLE_POINTS_DURATION_SECONDS = 3600L;

    /**
     * Each booster's permission node lives under damascus.booster., named after the booster.
     */
    @ConfigAnnotation(path = "booster_double_points_permission")
    public static String DOUBLE_POINTS_PERMISSION = "damascus.booster.double_points";

    /**
     * Icon given as a material name in text, so nothing in this class checks it.
     */
    @ConfigAnnotation(path = "booster_double_points_icon")
    public static String DOUBLE_POINTS_ICON = "GOLD_INGOT";

    @ConfigAnnotation(path = "booster_frenzy_name")
    public static String FRENZY_NAME = "&dFrenzy";

    @ConfigAnnotation(path = "booster_frenzy_description")
    public static List<String> FRENZY_DESCRIPTION = Arrays.asList(
            "&7Doubles the gems players",
            "&7receive for kills."
    );

    @ConfigAnnotation(path = "booster_frenzy_duration_seconds")
    public static long FRENZY_DURATION_SECONDS = 3600L;

    @ConfigAnnotation(path = "booster_frenzy_permission")
    public static String FRENZY_PERMISSION = "damascus.booster.frenzy";

    @ConfigAnnotation(path = "booster_frenzy_icon")
    public static String FRENZY_ICON = "EMERALD";

    @ConfigAnnotation(path = "booster_reduced_enderpearl_name")
    public static String REDUCED_ENDERPEARL_NAME = "&bReduced Enderpearl";

    @ConfigAnnotation(path = "booster_reduced_enderpearl_description")
    public static List<String> REDUCED_ENDERPEARL_DESCRIPTION = Arrays.asList(
            "&7Reduces the enderpearl",
            "&7cooldown by half."
    );

    /**
     * 1800 seconds, half the 3600 of the other two boosters.
     */
    @ConfigAnnotation(path = "booster_reduced_enderpearl_duration_seconds")
    public static long REDUCED_ENDERPEARL_DURATION_SECONDS = 1800L;

    @ConfigAnnotation(path = "booster_reduced_enderpearl_permission")
    public static String REDUCED_ENDERPEARL_PERMISSION = "damascus.booster.reduced_enderpearl";

    @ConfigAnnotation(path = "booster_reduced_enderpearl_icon")
    public static String REDUCED_ENDERPEARL_ICON = "ENDER_PEARL";

    /**
     * Only forwards the plugin and "booster" to super; the fields stay static and shared.
     */
    public BoosterConfig(JavaPlugin source) {
        super(source, "booster");
    }

}
