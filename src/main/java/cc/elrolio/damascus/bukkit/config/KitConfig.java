/*
 * Holds the kit command help, the feedback messages for creating, editing, cooldowns and applying
 * kits, the handler failure notices, the menu titles and the sign header as mutable static fields
 * tagged with config paths, registered with Config under the name kit. Unlike the other config
 * classes here, it declares no ENABLED field. Success messages share a branded prefix and mostly
 * use the %kit% token.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import java.util.Arrays;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class KitConfig extends Config {

    /**
     * Lists eleven subcommands, from create to applykit, between strikethrough separators. The
     * setcooldown entry takes a duration in the form shown by INVALID_DURATION.
     */
    @ConfigAnnotation(path = "kit_command_help")
    public static List<String> KIT_COMMAND_HELP = Arrays.asList(
            "&8&m--------------------------------",
            "&3&lKit Help",
            "&8&m--------------------------------",
            "&7*  &b/kit create <name> &7- &fCreate a new kit",
            "&7*  &b/kit delete <name> &7- &fDelete an existing kit",
            "&7*  &b/kit list &7- &fList existing kits",
            "&7*  &b/kit addlore <name> <line> &7- &fAdd a line to the kits lore",
            "&7*  &b/kit removelore <name> <index> &7- &fRemove a line from the kits lore",
            "&7*  &b/kit setcontents <name> &7- &fSet a kits contents",
            "&7*  &b/kit setarmorcontents <name> &7- &fSet a kits armor contents",
            "&7*  &b/kit seticon <name> &7- &fSet a kits icon material",
            "&7*  &b/kit setcooldown <name> <duration> &7- &fSet a kits cooldown duration",
            "&7*  &b/kit toggleenabled <name> &7- &fToggle a kits enabled status",
            "&7*  &b/kit applykit <player> <name> &7- &fApply a kit to a player forcefully",
            "&8&m--------------------------------"
    );
    @ConfigAnnotation(path = "kit_not_found")
    public static String KIT_NOT_FOUND = "&cThat kit could not be found.";

    @ConfigAnnotation(path = "kit_already_exists")
    public static String KIT_ALREADY_EXISTS = "&cThat kit already exists.";

    @ConfigAnnotation(path = "kit_created")
    public static String KIT_CREATED = "&3&lCrestline &8⎜ &fYou have created the &b%kit% &fkit";

    @ConfigAnnotation(path = "kit_deleted")
    public static String KIT_DELETED = "&3&lCrestline &8⎜ &fYou have deleted the &b%kit% &fkit";

    @ConfigAnnotation(path = "kit_lore_line_added")
    public static String KIT_LORE_LINE_ADDED = "&3&lCrestline &8⎜ &fYou have added a new lore line to the &b%kit% &fkit.";

    /**
     * Pairs with the removelore subcommand, which takes an index.
     */
    @ConfigAnnotation(path = "invalid_kit_lore_index")
    public static String INVALID_KIT_LORE_INDEX = "&cThe index you specified is invalid.";

    /**
     * Takes both %index% and %kit%.
     */
    @ConfigAnnotation(path = "kit_lore_line_removed")
    public static String KIT_LORE_LINE_REMOVED = "&3&lCrestline &8⎜ &fYou have removed line &b%index% &ffrom the &b%kit% &fkit.";

    @ConfigAnnotation(path = "kit_contents_set")
    public static String KIT_CONTENTS_SET = "&3&lCrestline &8⎜ &fYou have updated the contents of the &b%kit% &fkit.";

    @ConfigAnnotation(path = "kit_armor_contents_set")
    public static String KIT_ARMOR_CONTENTS_SET = "&3&lCrestline &8⎜ &fYou have updated the armor contents of the &b%kit% &fkit.";

    @ConfigAnnotation(path = "invalid_held_item")
    public static String INVALID_HELD_ITEM = "&cYou are not holding a valid item!";

    @ConfigAnnotation(path = "kit_icon_set")
    public static String KIT_ICON_SET = "&3&lCrestline &8⎜ &fYou have updated the icon material of the &b%kit% &fkit.";

    /**
     * The example 1h shows the expected duration form: a number followed by a unit letter.
     */
    @ConfigAnnotation(path = "invalid_duration")
    public static String INVALID_DURATION = "&cYou have specified an invalid duration. Ex: 1h";

    @ConfigAnnotation(path = "kit_cooldown_duration_set")
    public static String KIT_COOLDOWN_DURATION_SET = "&3&lCrestline &8⎜ &fYou have set the &b%kit% &fkits cooldown to &b%cooldown% &f.";

    @ConfigAnnotation(path = "kit_enabled")
    public static String KIT_ENABLED = "&3&lCrestline &8⎜ &fYou have &aenabled &fthe &b%kit% &fkit.";

    @ConfigAnnotation(path = "kit_disabled")
    public static String KIT_DISABLED = "&3&lCrestline &8⎜ &fYou have &cdisabled &fthe &b%kit% &fkit.";

    /**
     * The %remaining% token is the only placeholder in this message.
     */
    @ConfigAnnotation(path = "kit_on_cooldown")
    public static String KIT_ON_COOLDOWN = "&cThat kit is on cooldown for %remaining%.";

    @ConfigAnnotation(path = "kit_applied")
    public static String KIT_APPLIED = "&3&lCrestline &8⎜ &fYou have used the &b%kit% &fkit.";

    @ConfigAnnotation(path = "player_not_online")
    public static String PLAYER_NOT_ONLINE = "&cThat player is not online.";

    /**
     * Uses %player% alongside %kit%, matching the applykit <player> <name> help line.
     */
    @ConfigAnnotation(path = "kit_applied_forcefully")
    public static String KIT_APPLIED_FORCEFULLY = "&3&lCrestline &8⎜ &fYou have applied the &b%kit% &fkit to &b%player%&f.";

    /**
     * This and the next two fields are the notices for KitHandler, KitCacheHandler and
     * KitPlayerHandler failing to register.
     */
    @ConfigAnnotation(path = "kit_handler_registration_failure")
    public static String KIT_HANDLER_REGISTRATION_FAILURE = "&cThe KitHandler has failed to register, please notify staff.";

    @ConfigAnnotation(path = "kit_cache_handler_registration_failure")
    public static String KIT_CACHE_HANDLER_REGISTRATION_FAILURE = "&cThe KitCacheHandler has failed to register, please notify staff.";

    @ConfigAnnotation(path = "kit_player_handler_registration_failure")
    public static String KIT_PLAYER_HANDLER_REGISTRATION_FAILURE = "&cThe KitPlayerHandler has failed to register, please notify staff.";

    /**
     * This path and the next contain a dot. Bukkit's configuration API treats a dot as a nested
     * section, while every other path here is flat.
     */
    @ConfigAnnotation(path = "kit_list_menu.title")
    public static String KIT_LIST_MENU_TITLE = "&bKit Menu";

    @ConfigAnnotation(path = "kit_content_preview_menu.title")
    public static String KIT_CONTENT_PREVIEW_MENU = "&fPreviewing the &b%kit% &fkit";

    /**
     * Sign header text with colour code &9.
     */
    @ConfigAnnotation(path = "kit_sign_top_line")
    public static String KIT_SIGN_TOP_LINE = "&9[Kit]";

    /**
     * Registers these fields with Config under the name kit.
     */
    public KitConfig(JavaPlugin plugin) {
        super(plugin, "kit");
    }

}
