/*
 * Holds the default messages, menu settings and on/off switch for reclaims as public static
 * fields, each tagged with a @ConfigAnnotation path string. The fields are static and not final.
 * One copy is shared by every ReclaimConfig instance, and any code can reassign it, so the values
 * written here are only starting values. The constructor just passes the plugin and the name
 * "reclaim" to the Config base class. Nothing in this class reads the path strings itself.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import java.util.Arrays;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Adds no behaviour beyond its constructor, and every setting is static, so reading one needs no
 * instance.
 */
public class ReclaimConfig extends Config {

    /**
     * A plain boolean with no logic attached; it has effect only where other code checks it.
     */
    @ConfigAnnotation(path = "enabled")
    public static boolean ENABLED = true;

    /**
     * Twelve lines: three header lines, one per subcommand for eight subcommands, and a closing
     * rule. Arrays.asList gives a fixed-size list, so set works but add or remove throws
     * UnsupportedOperationException. Adding a help line means building a new list.
     */
    @ConfigAnnotation(path = "reclaim_command_help")
    public static List<String> RECLAIM_COMMAND_HELP = Arrays.asList(
            "&8&m--------------------------------",
            "&3&lReclaim Help",
            "&8&m--------------------------------",
            "&7*  &b/reclaim create <id> <rankName> &7- Create a new reclaim",
            "&7*  &b/reclaim delete <id> &7- &fDelete an existing reclaim",
            "&7*  &b/reclaim list &7- &fList all reclaims",
            "&7*  &b/reclaim addcommand <id> <command> &7- &fAdd a command to a reclaim",
            "&7*  &b/reclaim removecommand <id> <command> &7- &fRemove a command from a reclaim",
            "&7*  &b/reclaim apply <player> <reclaim> &7- &fForcefully apply a reclaim to a player",
            "&7*  &b/reclaim use &7- &fUse your ranks reclaim",
            "&7*  &b/reclaim resetused <player> &7- &fReset a players reclaim status",
            "&8&m--------------------------------"
    );

    /**
     * The registration-failure messages name their handlers in plain text, so renaming a handler
     * class leaves these strings unchanged.
     */
    @ConfigAnnotation(path = "reclaim_handler_registration_failed")
    public static String RECLAIM_HANDLER_REGISTRATION_FAILED = "&cThe ReclaimHandler has failed to register, please notify staff.";

    @ConfigAnnotation(path = "reclaim_cache_handler_registration_failed")
    public static String RECLAIM_CACHE_HANDLER_REGISTRATION_FAILED = "&cThe ReclaimCacheHandler has failed to register, please notify staff.";

    @ConfigAnnotation(path = "rank_handler_registration_failed")
    public static String RANK_HANDLER_REGISTRATION_FAILED = "&cThe RankHandler has failed to register, please notify staff.";

    @ConfigAnnotation(path = "rank_not_found")
    public static String RANK_NOT_FOUND = "&cFailed to find your rank.";

    @ConfigAnnotation(path = "already_reclaimed")
    public static String ALREADY_RECLAIMED = "&cYou have already used your reclaim this map.";

    @ConfigAnnotation(path = "reclaim_not_setup")
    public static String RECLAIM_NOT_SETUP = "&cThe reclaim for that rank has not been setup.";

    /**
     * The %rank% token is literal text here and is shown as written unless it is replaced before
     * the message is sent.
     */
    @ConfigAnnotation(path = "reclaim_used")
    public static String RECLAIM_USED = "&3&lAurora &8⎜ &fYou have used your %rank% &freclaim!";

    @ConfigAnnotation(path = "reclaim_not_found")
    public static String RECLAIM_NOT_FOUND = "&cThat reclaim does not exist";

    @ConfigAnnotation(path = "reclaim_already_exists")
    public static String RECLAIM_ALREADY_EXISTS = "&cThat reclaim already exists";

    /**
     * Carries two tokens, %reclaim% and %rank%, and both must be replaced for the message to read
     * correctly.
     */
    @ConfigAnnotation(path = "reclaim_created")
    public static String RECLAIM_CREATED = "&3&lAurora &8⎜ &fYou have created the &b%reclaim% &freclaim for the &b%rank% &frank.";

    @ConfigAnnotation(path = "reclaim_deleted")
    public static String RECLAIM_DELETED = "&3&lAurora &8⎜ &fYou have deleted the &b%reclaim% &freclaim.";

    @ConfigAnnotation(path = "reclaim_already_has_command")
    public static String RECLAIM_ALREADY_HAS_COMMAND = "&cThat reclaim already has the specified command";

    @ConfigAnnotation(path = "reclaim_does_not_have_command")
    public static String RECLAIM_DOES_NOT_HAVE_COMMAND = "&cThat reclaim does not have the specified command";

    /**
     * Needs %command% and %reclaim% filled, while RECLAIM_COMMAND_REMOVED below uses only
     * %reclaim%.
     */
    @ConfigAnnotation(path = "reclaim_command_added")
    public static String RECLAIM_COMMAND_ADDED = "&3&lAurora &8⎜ &fYou have added a the &b/%command% &fcommand to the &b%reclaim% &freclaim.";

    @ConfigAnnotation(path = "reclaim_command_removed")
    public static String RECLAIM_COMMAND_REMOVED = "&3&lAurora &8⎜ &fYou have removed a command from the &b%reclaim% &freclaim.";

    @ConfigAnnotation(path = "player_not_found")
    public static String PLAYER_NOT_FOUND = "&cThat player could not be found.";

    @ConfigAnnotation(path = "player_not_online")
    public static String PLAYER_NOT_ONLINE = "&cThat player is not online.";

    @ConfigAnnotation(path = "player_has_not_reclaimed")
    public static String PLAYER_HAS_NOT_RECLAIMED = "&cThat player has not reclaimed";

    @ConfigAnnotation(path = "reclaim_status_reset")
    public static String RECLAIM_STATUS_RESET = "&3&lAurora &8⎜ &fYou have reset &b%player%'s &freclaim status.";

    @ConfigAnnotation(path = "reclaim_forcefully_applied")
    public static String RECLAIM_FORCEFULLY_APPLIED = "&3&lAurora &8⎜ &fYou have forcefully applied the &b%reclaim% &freclaim to &b%player%&f.";

    /**
     * The dotted paths group the title and the item settings under a shared reclaim_list_menu
     * prefix.
     */
    @ConfigAnnotation(path = "reclaim_list_menu.title")
    public static String RECLAIM_LIST_MENU_TITLE = "&bReclaim List";

    /**
     * Stored as a name string rather than an item type, so a wrong name is not caught at compile
     * time.
     */
    @ConfigAnnotation(path = "reclaim_list_menu.item.type")
    public static String RECLAIM_LIST_MENU_ITEM_TYPE = "PAPER";

    @ConfigAnnotation(path = "reclaim_list_menu.item.name")
    public static String RECLAIM_LIST_MENU_ITEM_NAME = "&b%reclaim% &fReclaim";

    /**
     * Lore template with four tokens, %reclaimId%, %rank%, %commands% and %reclaimedUsers%, framed
     * by the same rule line at the top and bottom. Like the help list, it is fixed-size.
     */
    @ConfigAnnotation(path = "reclaim_list_menu.item.lore")
    public static List<String> RECLAIM_LIST_MENU_ITEM_LORE = Arrays.asList(
            "&8&m--------------------------------",
            "&bReclaim Id&8: &f%reclaimId%",
            "&bRank Name&8: &f%rank%",
            "&bCommands&8: &f%commands%",
            "&bReclaimed Users&8: &f%reclaimedUsers%",
            "&8&m--------------------------------"
    );

    /**
     * With min 1 and max 5 filled in, the text ends "ex: 1 - 5", so both tokens must be replaced
     * together.
     */
    @ConfigAnnotation(path = "invalid_index")
    public static String INVALID_INDEX = "&cThe index you specified is invalid! ex: %min% - %max%";

    /**
     * Only forwards to Config under the name "reclaim". The static fields keep their defaults
     * unless something assigns them.
     */
    public ReclaimConfig(JavaPlugin plugin) {
        super(plugin, "reclaim");
    }
}
