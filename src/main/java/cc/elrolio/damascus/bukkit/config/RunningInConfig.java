/*
 * Supplies the switch, error and status messages, help lines and menu button templates for marking
 * a team as running in. All are annotated public static fields whose single value is shared across
 * instances. The menu button has a title, a type name and four lore variants. Which variant is
 * used is decided outside this class. The constructor only hands the plugin and the name
 * "running-in" to Config.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import java.util.Arrays;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class RunningInConfig extends Config {

    @ConfigAnnotation(path = "enabled")
    public static boolean ENABLED = true;

    @ConfigAnnotation(path = "running_in_handler_registration_failed")
    public static String RUNNING_IN_HANDLER_REGISTRATION_FAILED = "&cThe RunningInHandler has failed to register, please notify staff.";

    @ConfigAnnotation(path = "team_handler_registration_failed")
    public static String TEAM_HANDLER_REGISTRATION_FAILED = "&cThe TeamHandler has failed to register, please notify staff.";

    @ConfigAnnotation(path = "team_cache_handler_registration_failed")
    public static String TEAM_CACHE_HANDLER_REGISTRATION_FAILED = "&cThe TeamCacheHandler has failed to register, please notify staff.";

    @ConfigAnnotation(path = "running_in_menu.title")
    public static String RUNNING_IN_MENU_TITLE = "&bRunning In";

    /**
     * Stored as a name string rather than an item type, so a misspelt value is not caught at
     * compile time.
     */
    @ConfigAnnotation(path = "running_in_menu.button.type")
    public static String RUNNING_IN_MENU_BUTTON_TYPE = "PAPER";

    @ConfigAnnotation(path = "running_in_menu.button.name")
    public static String RUNNING_IN_MENU_BUTTON_NAME = "&3&l%team%";

    /**
     * Base lore of six entries: HQ coordinates, base height, online count over team size, deaths
     * until raidable, then a single-space spacer line and the click prompt. All four variants are
     * fixed-size lists from Arrays.asList.
     */
    @ConfigAnnotation(path = "running_in_menu.button.lore")
    public static List<String> RUNNING_IN_MENU_BUTTON_LORE = Arrays.asList(
            "&3&l┃ &fHQ: &b%x%, %z%",
            "&3&l┃ &fBase Height: &b%baseHeight% blocks",
            "&3&l┃ &fMembers Online: &b%online%/%size%",
            "&3&l┃ &fDeaths Until Raidable: &b%dtr%",
            " ",
            "&bClick to focus this faction"
    );

    /**
     * Identical to the base lore except that the Base Height line becomes a Distance line using
     * %distance%, so it keeps six entries.
     */
    @ConfigAnnotation(path = "running_in_menu.button.same_world_lore")
    public static List<String> RUNNING_IN_MENU_BUTTON_SAME_WORLD_LORE = Arrays.asList(
            "&3&l┃ &fHQ: &b%x%, %z%",
            "&3&l┃ &fDistance: &b%distance% blocks",
            "&3&l┃ &fMembers Online: &b%online%/%size%",
            "&3&l┃ &fDeaths Until Raidable: &b%dtr%",
            " ",
            "&bClick to focus this faction"
    );

    /**
     * The base lore plus a Regen line with %regen%, inserted before the spacer, giving seven
     * entries.
     */
    @ConfigAnnotation(path = "running_in_menu.button.regenerating_lore")
    public static List<String> RUNNING_IN_MENU_BUTTON_REGENERATING_LORE = Arrays.asList(
            "&3&l┃ &fHQ: &b%x%, %z%",
            "&3&l┃ &fBase Height: &b%baseHeight% blocks",
            "&3&l┃ &fMembers Online: &b%online%/%size%",
            "&3&l┃ &fDeaths Until Raidable: &b%dtr%",
            "&3&l┃ &fRegen: &b%regen%",
            " ",
            "&bClick to focus this faction"
    );

    /**
     * Combines both changes, Distance in place of Base Height plus the Regen line, for seven
     * entries.
     */
    @ConfigAnnotation(path = "running_in_menu.button.regenerating_same_world_lore")
    public static List<String> RUNNING_IN_MENU_BUTTON_REGENERATING_SAME_WORLD_LORE = Arrays.asList(
            "&3&l┃ &fHQ: &b%x%, %z%",
            "&3&l┃ &fDistance: &b%distance% blocks",
            "&3&l┃ &fMembers Online: &b%online%/%size%",
            "&3&l┃ &fDeaths Until Raidable: &b%dtr%",
            "&3&l┃ &fRegen: &b%regen%",
            " ",
            "&bClick to focus this faction"
    );

    /**
     * Seven lines: three header lines, one line each for announce, revoke and gui, and a closing
     * rule.
     */
    @ConfigAnnotation(path = "running_in_help")
    public static List<String> RUNNING_IN_HELP = Arrays.asList(
            "&8&m--------------------------------",
            "&3&lRunning In Help",
            "&8&m--------------------------------",
            "&7*  &b/runningin announce &7- &fMark your faction as running in",
            "&7*  &b/runningin revoke &7- &fUnmark your faction as running in",
            "&7*  &b/runningin gui &7- &fList all factions running in",
            "&8&m--------------------------------"
    );

    @ConfigAnnotation(path = "not_in_team")
    public static String NOT_IN_TEAM = "&cYou are not in a team!";

    /**
     * Paired with TEAM_NOT_RUNNING_IN below, which covers the opposite state.
     */
    @ConfigAnnotation(path = "team_already_running_in")
    public static String TEAM_ALREADY_RUNNING_IN = "&cYour team is already running in.";

    @ConfigAnnotation(path = "team_running_in")
    public static String TEAM_RUNNING_IN = "&3&lAurora &8⎜ &fYour team has been marked as running in.";

    @ConfigAnnotation(path = "no_home")
    public static String NO_HOME = "&cYou must set your team's hq first!";

    @ConfigAnnotation(path = "team_not_running_in")
    public static String TEAM_NOT_RUNNING_IN = "&cYour team is not currently running in.";

    @ConfigAnnotation(path = "team_no_longer_running_in")
    public static String TEAM_NO_LONGER_RUNNING_IN = "&3&lAurora &8⎜ &fYour team is no longer running in.";

    /**
     * Only forwards the plugin and "running-in" to Config.
     */
    public RunningInConfig(JavaPlugin plugin) {
        super(plugin, "running-in");
    }
}
