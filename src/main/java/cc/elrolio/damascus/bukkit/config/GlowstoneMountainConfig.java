/*
 * Defines the settings and messages for a glowstone mountain area that is reset on a timer and
 * chosen with a selection wand item. The fields are public static defaults tagged with
 * ConfigAnnotation paths, and the constructor gives Config the plugin and the name
 * "glowstone-mountain". The wand messages report positions as x and z only. The help list names
 * the setarea, reset and clear subcommands.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import java.util.Arrays;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class GlowstoneMountainConfig extends Config {

    /**
     * Unlike the other config classes here, this key is prefixed as glowstone_mountain_enabled
     * rather than being the plain "enabled".
     */
    @ConfigAnnotation(path = "glowstone_mountain_enabled")
    public static boolean GLOWSTONE_MOUNTAIN_ENABLED = true;

    @ConfigAnnotation(path = "glowstone_mountain_handler_registration_failed")
    public static String GLOWSTONE_MOUNTAIN_HANDLER_REGISTRATION_FAILED = "&cThe GlowstoneMountainHandler has failed to load, please notify staff.";

    @ConfigAnnotation(path = "glowstone_mountain_item_handler_registration_failed")
    public static String GLOWSTONE_MOUNTAIN_ITEM_HANDLER_REGISTRATION_FAILED = "&cThe GlowstoneMountainItemHandler has failed to load, please notify staff.";

    /**
     * Stored in seconds, so the default of 900 is 15 minutes. GLOWSTONE_MOUNTAIN_WILL_RESET counts
     * in %minutes%, so a value that is not a multiple of 60 does not come out to a whole number of
     * minutes.
     */
    @ConfigAnnotation(path = "glowstone_mountain_reset_time_seconds")
    public static int GLOWSTONE_MOUNTAIN_RESET_TIME_SECONDS = 900;

    /**
     * The wand keys use dotted paths under glowstone_wand, unlike the flat underscore keys in the
     * rest of this class. The type is a material name written like Bukkit's Material constants.
     */
    @ConfigAnnotation(path = "glowstone_wand.type")
    public static String GLOWSTONE_WAND_TYPE = "DIAMOND_HOE";

    @ConfigAnnotation(path = "glowstone_wand.name")
    public static String GLOWSTONE_WAND_NAME = "&bGlowstone Mountain Selection Wand";

    /**
     * The empty string leaves a blank lore line between the block-click and air-click
     * instructions. The list is fixed-size, as it comes from Arrays.asList.
     */
    @ConfigAnnotation(path = "glowstone_wand.lore")
    public static List<String> GLOWSTONE_WAND_LORE = Arrays.asList(
            "&bLeft or Right Click &aa Block &bto:",
            "&7Set the first and second position of ",
            "&7your Glowstone Mountain selection.",
            "",
            "&bRight Click &athe Air &bto:",
            "&7Clear your current selection."
    );

    @ConfigAnnotation(path = "glowstone_mountain_will_reset")
    public static String GLOWSTONE_MOUNTAIN_WILL_RESET = "&6&lGlowstone Mountain &ewill reset in &f%minutes% &eminutes";

    @ConfigAnnotation(path = "glowstone_mountain_reset")
    public static String GLOWSTONE_MOUNTAIN_RESET = "&6&lGlowstone Mountain &ehas been reset!";

    /**
     * Each entry is one help line. The struck-through &m rows frame the title and close the list.
     */
    @ConfigAnnotation(path = "glowstone_mountain_command_help")
    public static List<String> GLOWSTONE_MOUNTAIN_COMMAND_HELP = Arrays.asList(
            "&8&m--------------------------------",
            "&3&lGlowstone Mountain Help",
            "&8&m--------------------------------",
            "&7*  &b/glowstonemountain setarea &7- &fUpdate the glowstone mountains area",
            "&7*  &b/glowstonemountain reset &7- &fReset the glowstone mountain",
            "&7*  &b/glowstonemountain clear &7- &fClear the glowstone mountain area",
            "&8&m--------------------------------"
    );

    /**
     * The positions report only %x% and %z%, so these messages carry no height value.
     */
    @ConfigAnnotation(path = "glowstone_wand_first_position_set")
    public static String GLOWSTONE_WAND_FIRST_POSITION_SET = "&aSet the location of glowstone selection &e1 &ato: &6(&e%x%, %z%&6)";

    @ConfigAnnotation(path = "glowstone_wand_second_position_set")
    public static String GLOWSTONE_WAND_SECOND_POSITION_SET = "&aSet the location of glowstone selection &e2 &ato: &6(&e%x%, %z%&6)";

    /**
     * These four confirmation messages share the same prefix text and separator character, while
     * the failure and not-set messages use plain red text.
     */
    @ConfigAnnotation(path = "glowstone_wand_both_positions_set")
    public static String GLOWSTONE_WAND_BOTH_POSITIONS_SET = "&3&lCorvane &8⎜ &f &fYou have set both positions of your glowstone selection.";

    @ConfigAnnotation(path = "glowstone_wand_selection_cleared")
    public static String GLOWSTONE_WAND_SELECTION_CLEARED = "&3&lCorvane &8⎜ &f &fYou have reset your glowstone mountain selection";

    @ConfigAnnotation(path = "glowstone_mountain_area_updated")
    public static String GLOWSTONE_MOUNTAIN_AREA_UPDATED = "&3&lCorvane &8⎜ &f &fYou have updated the area for the Glowstone Mountain.";

    @ConfigAnnotation(path = "glowstone_mountain_area_cleared")
    public static String GLOWSTONE_MOUNTAIN_AREA_CLEARED = "&3&lCorvane &8⎜ &f &fYou have cleared the area for Glowstone Mountain.";

    @ConfigAnnotation(path = "glowstone_mountain_area_not_set")
    public static String GLOWSTONE_MOUNTAIN_AREA_NOT_SET = "&cThe area for the Glowstone Mountain has not been set.";

    public GlowstoneMountainConfig(JavaPlugin plugin) {
        super(plugin, "glowstone-mountain");
    }
}
