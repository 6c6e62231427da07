/*
 * Collects the defaults for the letting-in feature, in which a team marks itself as letting in and
 * others browse such teams in a menu. The defaults cover registration error notices, the menu
 * title and button, help text, a base height limit and command feedback. The fields are public
 * static and tagged with ConfigAnnotation paths, and they are handed to Config under the name
 * "letting-in", so all readers share one value for each.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import java.util.Arrays;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class LettingInConfig extends Config {

    public LettingInConfig(JavaPlugin plugin) {
        super(plugin, "letting-in");
    }

    @ConfigAnnotation(path = "enabled")
    public static boolean ENABLED = true;

    @ConfigAnnotation(path = "letting_in_handler_registration_failed")
    public static String LETTING_IN_HANDLER_REGISTRATION_FAILED = "&cThe LettingInHandler has failed to register, please notify staff.";

    /**
     * These path strings are the same as in KothConfig, but these are this class's own static
     * fields, so each class keeps its own copy of the notice.
     */
    @ConfigAnnotation(path = "team_handler_registration_failed")
    public static String TEAM_HANDLER_REGISTRATION_FAILED = "&cThe TeamHandler has failed to register, please notify staff.";

    @ConfigAnnotation(path = "team_cache_handler_registration_failed")
    public static String TEAM_CACHE_HANDLER_REGISTRATION_FAILED = "&cThe TeamCacheHandler has failed to register, please notify staff.";

    @ConfigAnnotation(path = "letting_in_menu.title")
    public static String LETTING_IN_MENU_TITLE = "&bLetting In";

    @ConfigAnnotation(path = "letting_in_menu.button.type")
    public static String LETTING_IN_MENU_BUTTON_TYPE = "PAPER";

    @ConfigAnnotation(path = "letting_in_menu.button.name")
    public static String LETTING_IN_MENU_BUTTON_NAME = "&3&l%team%";

    /**
     * Placeholders: %x% and %z% for the HQ position, %baseHeight%, %online% and %size% for base
     * height and member counts, and %dtr% for deaths until raidable.
     */
    @ConfigAnnotation(path = "letting_in_menu.button.lore")
    public static List<String> LETTING_IN_MENU_BUTTON_LORE = Arrays.asList(
            "&3&l┃ &fHQ: &b%x%, %z%",
            "&3&l┃ &fBase Height: &b%baseHeight% blocks",
            "&3&l┃ &fMembers Online: &b%online%/%size%",
            "&3&l┃ &fDeaths Until Raidable: &b%dtr%",
            " ",
            "&bClick to focus this faction"
    );

    /**
     * This list matches the lore above line for line, except that it uses a &b bar color instead
     * of &3 and adds a Regen line with %regen%. A change to one list usually needs the same change
     * in the other.
     */
    @ConfigAnnotation(path = "letting_in_menu.button.regenerating_lore")
    public static List<String> LETTING_IN_MENU_BUTTON_REGENERATING_LORE = Arrays.asList(
            "&b&l┃ &fHQ: &b%x%, %z%",
            "&b&l┃ &fBase Height: &b%baseHeight% blocks",
            "&b&l┃ &fMembers Online: &b%online%/%size%",
            "&b&l┃ &fDeaths Until Raidable: &b%dtr%",
            "&b&l┃ &fRegen: &b%regen%",
            " ",
            "&bClick to focus this faction"
    );

    @ConfigAnnotation(path = "letting_in_help")
    public static List<String> LETTING_IN_HELP = Arrays.asList(
            "&8&m--------------------------------",
            "&3&lLetting In Help",
            "&8&m--------------------------------",
            "&7*  &b/lettingin announce <baseHeight> &7- &fMark your faction as letting in",
            "&7*  &b/lettingin revoke &7- &fUnmark your faction as letting in",
            "&7*  &b/lettingin gui &7- &fList all factions letting in",
            "&8&m--------------------------------"
    );

    @ConfigAnnotation(path = "max_base_height")
    public static int MAX_BASE_HEIGHT = 255;

    @ConfigAnnotation(path = "not_in_team")
    public static String NOT_IN_TEAM = "&cYou are not in a team!";

    @ConfigAnnotation(path = "invalid_base_height")
    public static String INVALID_BASE_HEIGHT = "&cYou have not specified a valid base height.";

    @ConfigAnnotation(path = "already_letting_in")
    public static String ALREADY_LETTING_IN = "&cYour team is already letting in.";

    /**
     * TEAM_LETTING_IN and TEAM_NO_LONGER_LETTING_IN carry no placeholders, so the team is not
     * named in either message.
     */
    @ConfigAnnotation(path = "team_letting_in")
    public static String TEAM_LETTING_IN = "&3&lPalisade &8⎜ &fYour team is now letting in";

    @ConfigAnnotation(path = "not_letting_in")
    public static String NOT_LETTING_IN = "&cYour team is not letting in.";

    @ConfigAnnotation(path = "no_home")
    public static String NO_HOME = "&cYou must set your team's hq first!";

    @ConfigAnnotation(path = "team_no_longer_letting_in")
    public static String TEAM_NO_LONGER_LETTING_IN = "&3&lPalisade &8⎜ &fYour team is no longer letting in";
}
