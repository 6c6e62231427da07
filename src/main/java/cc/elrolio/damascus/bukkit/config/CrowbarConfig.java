/*
 * Holds the crowbar switch, the help text, the crowbar item look and the crowbar messages as
 * public static fields. Each field is tied by a ConfigAnnotation path to a key under the "crowbar"
 * name, with the values written here as defaults. The item type, name and lore describe the
 * crowbar item, and the lore shows the uses left through placeholders.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import java.util.Arrays;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Messages and item settings for crowbars, stored under the name "crowbar".
 */
public class CrowbarConfig extends Config {

    /**
     * Defaults to true. The path is just enabled, scoped by the crowbar name rather than by a
     * prefix as in crates_enabled.
     */
    @ConfigAnnotation(path = "enabled")
    public static boolean ENABLED = true;

    /**
     * This is a fixed-size Arrays.asList list: replace entries with set, but build a new list to
     * add or remove lines.
     */
    @ConfigAnnotation(path = "crowbar_help")
    public static List<String> CROWBAR_HELP = Arrays.asList(
            "&8&m--------------------------------",
            "&3&lCrowbar Help",
            "&8&m--------------------------------",
            "&7*  &b/crowbar give <target> <amount> &7- &fGive a player crowbars",
            "&8&m--------------------------------"
    );

    /**
     * An XMaterial name; changing it makes crowbars of the old type stop counting as crowbars.
     */
    @ConfigAnnotation(path = "crowbar_item.type")
    public static String CROWBAR_ITEM_TYPE = "DIAMOND_HOE";

    /**
     * Uses the & colour-code form, like the messages.
     */
    @ConfigAnnotation(path = "crowbar_item.name")
    public static String CROWBAR_ITEM_NAME = "&c&lCrowbar";

    /**
     * %spawners% and %portals% are the uses left on the crowbar.
     */
    @ConfigAnnotation(path = "crowbar_item.lore")
    public static List<String> CROWBAR_ITEM_LORE = Arrays.asList(
            "&7Spawner Uses: &f%spawners%",
            "&7End Portal Uses: &f%portals%"
    );

    /**
     * Shown in place of the giver's name when the crowbar comes from the console.
     */
    @ConfigAnnotation(path = "console_format")
    public static String CONSOLE_FORMAT = "Console";

    /**
     * %name% is the giver, or CONSOLE_FORMAT when the console gives. An %amount% of 2 reads 2x.
     */
    @ConfigAnnotation(path = "crowbar_given_player")
    public static String CROWBAR_GIVEN_PLAYER = "&3&lArcadia &8\u239C &fYou have been given &b%amount%x &fcrowbar by &b%name%&f.";

    @ConfigAnnotation(path = "crowbar_given_staff")
    public static String CROWBAR_GIVEN_STAFF = "&3&lArcadia &8\u239C &fYou have given &b%player% &f%amount%x crowbar.";

    /**
     * Sets only a lower bound of 1, unlike the crate key amount, which is also capped at 64.
     */
    @ConfigAnnotation(path = "crowbar_invalid_amount")
    public static String CROWBAR_INVALID_AMOUNT = "&cThe amount must be at least 1.";

    @ConfigAnnotation(path = "player_not_online")
    public static String PLAYER_NOT_ONLINE = "&cThat player is not online!";

    /**
     * %name% here names whose territory it is, not a giver as in CROWBAR_GIVEN_PLAYER.
     */
    @ConfigAnnotation(path = "cannot_use_crowbar_here")
    public static String CANNOT_USE_CROWBAR_HERE = "&cYou cannot use a crowbar in the territory of &f%name%&c.";

    /**
     * Spawner and end portal uses are counted apart, matching the separate %spawners% and
     * %portals% lore values.
     */
    @ConfigAnnotation(path = "not_enough_spawner_uses")
    public static String NOT_ENOUGH_SPAWNER_USES = "&cThis crowbar has no spawner uses left.";

    @ConfigAnnotation(path = "not_enough_portal_uses")
    public static String NOT_ENOUGH_PORTAL_USES = "&cThis crowbar has no end portal uses left.";

    /**
     * Hands the plugin and the name "crowbar" to Config.
     */
    public CrowbarConfig(JavaPlugin plugin) {
        super(plugin, "crowbar");
    }
}
