/*
 * Declares the defaults for timed death-bans. It covers the ban screen text, bypass and lookup
 * replies, errors for when the handlers fail to register, help lines for the deathban command,
 * replies for creating, deleting and editing bans, and the layout of a listing menu. Values are
 * public static fields tagged with ConfigAnnotation paths and shared by all readers. The
 * constructor passes the plugin and the name death-ban up to Config.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import java.util.Arrays;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class DeathBanConfig extends Config {

    /**
     * The Java escape \\n puts a backslash followed by the letter n into the string, not a line
     * break, so the default text holds no newline characters as written.
     */
    @ConfigAnnotation(path = "death_ban_screen")
    public static String DEATH_BAN_SCREEN = "&cYou are currently death-banned for &7(%remaining%)&c! \\n\\n &cCurrent Lives: &f%lives% \\n &cReconnect to use an available life.";

    @ConfigAnnotation(path = "death_ban_bypassed")
    public static String DEATH_BAN_BYPASSED = "&3&lSampleforge &8\u239c &fYou normally would have been &cdeath-banned &fbut you have permissions to bypass it.";

    @ConfigAnnotation(path =  "player_not_found")
    public static String PLAYER_NOT_FOUND = "&cThat player could not be found.";

    @ConfigAnnotation(path =  "death_ban_handler_registration_failed")
    public static String DEATH_BAN_HANDLER_REGISTRATION_FAILED = "&cThe DeathBanHandler has failed to register, please notify staff.";

    @ConfigAnnotation(path = "death_ban_cache_handler_registration_failed")
    public static String DEATH_BAN_CACHE_HANDLER_REGISTRATION_FAILED = "&cThe DeathBanCacheHandler has failed to register, please notify staff.";

    /**
     * Nine lines: a title between two separators, five command usages, and a closing separator.
     * The list comes from Arrays.asList, so its size is fixed.
     */
    @ConfigAnnotation(path = "death_ban_command_help")
    public static List<String> DEATH_BAN_COMMAND_HELP = Arrays.asList(
            "&8&m--------------------------------",
            "&3&lDeathban Help",
            "&8&m--------------------------------",
            "&7*  &b/deathban create <name> <rank> <duration> &7- &fCreate a new death-ban",
            "&7*  &b/deathban delete <name> &7- &fDelete an existing death-ban",
            "&7*  &b/deathban list &7- &fList all deathbans",
            "&7*  &b/deathban setrank <name> <rank> &7- &fSet a death-ban's rank",
            "&7*  &b/deathban setduration <name> <duration> &7- &fSet a death-ban's duration",
            "&8&m--------------------------------"
    );

    @ConfigAnnotation(path = "death_ban_not_found")
    public static String DEATH_BAN_NOT_FOUND = "&cThat death-ban could not be found.";

    @ConfigAnnotation(path = "death_ban_already_exists")
    public static String DEATH_BAN_ALREADY_EXISTS = "&cThat death-ban already exists.";

    /**
     * The created text uses %deathban%, %rank% and %duration%, while the rank-set and duration-set
     * replies each use %deathban% and only the one value they change.
     */
    @ConfigAnnotation(path = "death_ban_created")
    public static String DEATH_BAN_CREATED = "&3&lSampleforge &8\u239c &fYou have created the &b%deathban% &fdeath-ban for the &b%rank% &frank with a duration of &b%duration%&f.";

    @ConfigAnnotation(path = "death_ban_deleted")
    public static String DEATH_BAN_DELETED = "&3&lSampleforge &8\u239c &fYou have deleted the &b%deathban% &fdeath-ban.";

    @ConfigAnnotation(path = "death_ban_rank_set")
    public static String DEATH_BAN_RANK_SET = "&3&lSampleforge &8\u239c &fYou have set the &b%deathban% &fdeath-ban's rank to the &b%rank% &frank.";

    @ConfigAnnotation(path = "invalid_duration")
    public static String INVALID_DURATION = "&cYou must specify a valid duration ex: 1h.";

    @ConfigAnnotation(path = "death_ban_duration_set")
    public static String DEATH_BAN_DURATION_SET = "&3&lSampleforge &8\u239c &fYou have set the &b%deathban% &fdeath-ban's duration to &b%duration%&f.";

    /**
     * The four death_ban_list keys share one dotted prefix. The type is a material name held as a
     * string, PAPER by default, and the name and lore reuse %deathban%, %rank% and %duration%.
     */
    @ConfigAnnotation(path = "death_ban_list.title")
    public static String DEATH_BAN_LIST_TITLE = "&bDeathban List";

    @ConfigAnnotation(path = "death_ban_list.type")
    public static String DEATH_BAN_LIST_TYPE = "PAPER";

    @ConfigAnnotation(path = "death_ban_list.name")
    public static String DEATH_BAN_LIST_NAME = "&b%deathban% &fDeathban";

    @ConfigAnnotation(path = "death_ban_list.lore")
    public static List<String> DEATH_BAN_LIST_LORE = Arrays.asList(
            "&8&m--------------------------------",
            "&bId&7: &f%deathban%",
            "&bRank&7: &f%rank%",
            "&bDuration&7: &f%duration%",
            "&8&m--------------------------------"
    );


    public DeathBanConfig(final JavaPlugin plugin) {
        super(plugin, "death-ban");
    }

}
