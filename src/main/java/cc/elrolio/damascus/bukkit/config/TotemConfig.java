/*
 * Holds the defaults for a team totem feature as public static fields, each tagged with a
 * ConfigAnnotation path naming its key, and the constructor hands the plugin and the name "totem"
 * to the base Config. Because the fields are static, every TotemConfig instance and every reader
 * of a field share one value, and a value assigned at run time replaces the default for all of
 * them. Message strings use ampersand colour codes and percent-wrapped tokens such as %team% or
 * %location%, which this class never fills in.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import java.util.Arrays;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class TotemConfig extends Config {

    public TotemConfig(JavaPlugin plugin) {
        super(plugin, "totem");
    }

    /**
     * The key "enabled" carries no "totem_" prefix, unlike every other key in this class; the path
     * string, not the field name, ties a field to its key, so renaming a field leaves its key
     * unchanged.
     */
    @ConfigAnnotation(path = "enabled")
    public static boolean ENABLED = true;

    @ConfigAnnotation(path = "totem_placed_message")
    public static String PLACED_MESSAGE = "&aYou placed a totem, it grants buffs to your team members nearby.";

    @ConfigAnnotation(path = "totem_destroyed_message")
    public static String DESTROYED_MESSAGE = "&c&lTotem &8\u00bb &eA totem of &f%team% &ewas destroyed.";

    @ConfigAnnotation(path = "totem_own_destroyed_message")
    public static String OWN_DESTROYED_MESSAGE = "&c&lTotem &8\u00bb &cA totem of your team at &f%location% &cwas destroyed!";

    @ConfigAnnotation(path = "totem_activated_message")
    public static String ACTIVATED_MESSAGE = "&aThe totem was activated.";

    @ConfigAnnotation(path = "totem_deactivated_message")
    public static String DEACTIVATED_MESSAGE = "&cThe totem was deactivated.";

    @ConfigAnnotation(path = "totem_low_charge_message")
    public static String LOW_CHARGE_MESSAGE = "&c&lTotem &8\u00bb &eA totem of your team is running low on charge, &f%remaining_ticks% &eticks remain.";

    @ConfigAnnotation(path = "totem_depleted_message")
    public static String DEPLETED_MESSAGE = "&c&lTotem &8\u00bb &eA totem of your team at &f%location% &eran out of charge.";

    @ConfigAnnotation(path = "totem_item_name")
    public static String ITEM_NAME = "&b&lTeam Totem";

    /**
     * Arrays.asList gives a fixed-size list backed by its array, so set works but add or remove
     * throws UnsupportedOperationException; assign a new list to change the number of lore lines.
     */
    @ConfigAnnotation(path = "totem_item_lore")
    public static List<String> ITEM_LORE = Arrays.asList(
            "&7Place it inside your claim to buff",
            "&7your team members nearby.",
            "&7Right-click it with fuel to recharge.");

    /**
     * The material is held as a string rather than an enum value, so the compiler does not check
     * its spelling; the same holds for the fuel and filler materials below.
     */
    @ConfigAnnotation(path = "totem_item_material")
    public static String ITEM_MATERIAL = "BEACON";

    /**
     * At Minecraft's nominal 20 ticks per second, 72000 ticks is 3600 seconds, one hour.
     */
    @ConfigAnnotation(path = "totem_max_charge_ticks")
    public static long MAX_CHARGE_TICKS = 72000L;

    /**
     * 6000 ticks is 300 seconds, five minutes at 20 ticks per second, and one twelfth of the
     * default maximum of 72000.
     */
    @ConfigAnnotation(path = "totem_low_charge_ticks")
    public static long LOW_CHARGE_TICKS = 6000L;

    @ConfigAnnotation(path = "totem_effect_radius")
    public static double EFFECT_RADIUS = 15.0;

    /**
     * Each entry has three colon-separated fields, for example "SPEED:0:100" splits into "SPEED",
     * "0" and "100"; this class stores the text only and does no splitting.
     */
    @ConfigAnnotation(path = "totem_effects")
    public static List<String> EFFECTS = Arrays.asList("SPEED:0:100", "REGENERATION:0:100");

    @ConfigAnnotation(path = "totem_menu_title")
    public static String MENU_TITLE = "&8Team Totems";

    @ConfigAnnotation(path = "totem_max_per_team")
    public static int MAX_PER_TEAM = 3;

    @ConfigAnnotation(path = "totem_require_own_claim")
    public static boolean REQUIRE_OWN_CLAIM = true;

    @ConfigAnnotation(path = "totem_fuel_material")
    public static String FUEL_MATERIAL = "DIAMOND";

    /**
     * 12000 ticks is ten minutes at 20 ticks per second; against the default maximum of 72000, six
     * fuel units take an empty totem to full.
     */
    @ConfigAnnotation(path = "totem_fuel_ticks")
    public static long FUEL_TICKS = 12000L;

    @ConfigAnnotation(path = "totem_refueled_message")
    public static String REFUELED_MESSAGE = "&aThe totem was recharged, &f%remaining_ticks% &aticks remain.";

    @ConfigAnnotation(path = "totem_full_message")
    public static String FULL_MESSAGE = "&cThe totem is already fully charged.";

    @ConfigAnnotation(path = "totem_no_team_message")
    public static String NO_TEAM_MESSAGE = "&cYou must be in a team to place a totem.";

    @ConfigAnnotation(path = "totem_limit_message")
    public static String LIMIT_MESSAGE = "&cYour team can only have &f%max% &ctotems.";

    @ConfigAnnotation(path = "totem_not_in_claim_message")
    public static String NOT_IN_CLAIM_MESSAGE = "&cA totem can only be placed inside the claim of your team.";

    @ConfigAnnotation(path = "totem_removed_message")
    public static String REMOVED_MESSAGE = "&eYou removed the totem.";

    @ConfigAnnotation(path = "totem_given_message")
    public static String GIVEN_MESSAGE = "&aGave &f%amount%x totem &ato &f%player%&a.";

    @ConfigAnnotation(path = "totem_received_message")
    public static String RECEIVED_MESSAGE = "&aYou received &f%amount%x totem&a.";

    @ConfigAnnotation(path = "totem_info_header")
    public static String INFO_HEADER = "&6&lTotem Info";

    @ConfigAnnotation(path = "totem_info_line")
    public static String INFO_LINE = "&7Location: &f%location% &7- charge: &f%charge% &7- %status%";

    @ConfigAnnotation(path = "totem_info_none")
    public static String INFO_NONE = "&cYour team has no totems.";

    @ConfigAnnotation(path = "totem_status_active")
    public static String STATUS_ACTIVE = "&aactive";

    @ConfigAnnotation(path = "totem_status_inactive")
    public static String STATUS_INACTIVE = "&cinactive";

    @ConfigAnnotation(path = "totem_menu_item_name")
    public static String MENU_ITEM_NAME = "&b&lTotem &7#%number%";

    /**
     * In "(%percent%%)" the fourth percent sign is literal text after the %percent% token, and the
     * empty string gives a blank lore line between the status line and the click hint.
     */
    @ConfigAnnotation(path = "totem_menu_item_lore")
    public static List<String> MENU_ITEM_LORE = Arrays.asList(
            "&7Location: &f%location%",
            "&7Charge: &f%charge% &7(%percent%%)",
            "&7Status: %status%",
            "",
            "&eClick to toggle.");

    @ConfigAnnotation(path = "totem_filler_material")
    public static String FILLER_MATERIAL = "GRAY_STAINED_GLASS_PANE";

}
