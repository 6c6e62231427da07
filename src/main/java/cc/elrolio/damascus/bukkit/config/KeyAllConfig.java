/*
 * Holds the default texts, menu titles, item materials and the on/off switch for the key-all
 * feature as public static fields. Each field carries a ConfigAnnotation path that names its key,
 * and the constructor hands the plugin and the name keyall to the Config base class. The fields
 * are mutable statics with initial values, so every reader in the process shares one value and
 * sees any later assignment. Strings use ampersand colour codes and percent-delimited tokens such
 * as %id% and %key_name%, and the List fields hold multi-line item lore.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import java.util.Arrays;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class KeyAllConfig extends Config {

    /**
     * Feature switch that starts as true, so the feature counts as on unless the field is set to
     * false.
     */
    @ConfigAnnotation(path = "enabled")
    public static boolean ENABLED = true;

    @ConfigAnnotation(path = "key_all_receive_message")
    public static String RECEIVE_MESSAGE = "&6&lKey All &7- &eYou received &f%key_name%&e!";

    /**
     * Besides %key_name%, this message carries %player_count%, a token no other field in this
     * class uses.
     */
    @ConfigAnnotation(path = "key_all_sent_message")
    public static String SENT_MESSAGE = "&aSent the key all &f%key_name% &ato &f%player_count% &aplayers.";

    @ConfigAnnotation(path = "key_all_list_menu_title")
    public static String LIST_MENU_TITLE = "&8Key Alls";

    @ConfigAnnotation(path = "key_all_edit_menu_title")
    public static String EDIT_MENU_TITLE = "&8Edit Key All";

    @ConfigAnnotation(path = "key_all_multiple_menu_title")
    public static String MULTIPLE_MENU_TITLE = "&8Send Multiple Key Alls";

    /**
     * Stored as a String rather than a Bukkit Material, so nothing in this class checks the name
     * against real materials.
     */
    @ConfigAnnotation(path = "key_all_default_item_material")
    public static String DEFAULT_ITEM_MATERIAL = "TRIPWIRE_HOOK";

    @ConfigAnnotation(path = "key_all_default_item_name")
    public static String DEFAULT_ITEM_NAME = "&6Key";

    /**
     * Holds nothing but the %id% token, so by default a key all's display name is its ID.
     */
    @ConfigAnnotation(path = "key_all_default_display_name")
    public static String DEFAULT_DISPLAY_NAME = "%id%";

    /**
     * The %id% token appears twice: once in the text and once inside the suggested /keyall edit
     * command.
     */
    @ConfigAnnotation(path = "key_all_created_message")
    public static String CREATED_MESSAGE = "&aCreated the key all &f%id%&a, use &f/keyall edit %id% &ato configure it.";

    @ConfigAnnotation(path = "key_all_exists_message")
    public static String EXISTS_MESSAGE = "&cA key all with that ID already exists.";

    @ConfigAnnotation(path = "key_all_deleted_message")
    public static String DELETED_MESSAGE = "&aDeleted the key all &f%id%&a.";

    @ConfigAnnotation(path = "key_all_not_found_message")
    public static String NOT_FOUND_MESSAGE = "&cNo key all with that ID could be found.";

    @ConfigAnnotation(path = "key_all_list_line_name")
    public static String LIST_LINE_NAME = "&e%id%";

    /**
     * Arrays.asList gives a fixed-size list backed by an array, so elements can be replaced with
     * set but add or remove throws UnsupportedOperationException; the same holds for every list
     * default in these classes.
     */
    @ConfigAnnotation(path = "key_all_list_line_lore")
    public static List<String> LIST_LINE_LORE = Arrays.asList(
            "&7Name: &f%name%",
            "&7Permission: &f%permission%",
            "",
            "&aLeft-click &7to send to everyone.",
            "&eRight-click &7to edit."
    );

    /**
     * The default none is the same word SET_PERMISSION_LORE tells players to type to send to
     * everyone, and it fills the %permission% line of the list lore.
     */
    @ConfigAnnotation(path = "key_all_list_empty_permission")
    public static String LIST_EMPTY_PERMISSION = "none";

    @ConfigAnnotation(path = "key_all_preview_lore")
    public static List<String> PREVIEW_LORE = Arrays.asList(
            "",
            "&7ID: &f%id%",
            "&7Display name: &f%name%",
            "&7Permission: &f%permission%"
    );

    @ConfigAnnotation(path = "key_all_set_from_hand_name")
    public static String SET_FROM_HAND_NAME = "&a&lSet Item From Hand";

    @ConfigAnnotation(path = "key_all_set_from_hand_lore")
    public static List<String> SET_FROM_HAND_LORE = Arrays.asList(
            "&7Copies the item in your hand",
            "&7(material, name, lore and amount)."
    );

    @ConfigAnnotation(path = "key_all_set_name_name")
    public static String SET_NAME_NAME = "&e&lSet Item Name";

    @ConfigAnnotation(path = "key_all_set_name_lore")
    public static List<String> SET_NAME_LORE = Arrays.asList(
            "&7Type the new name in chat."
    );

    @ConfigAnnotation(path = "key_all_set_lore_name")
    public static String SET_LORE_NAME = "&e&lSet Item Lore";

    /**
     * Players are told to split lore lines with the pipe character, the same separator used
     * between fields in KillTagConfig.TIERS.
     */
    @ConfigAnnotation(path = "key_all_set_lore_lore")
    public static List<String> SET_LORE_LORE = Arrays.asList(
            "&7Type the new lore in chat,",
            "&7separate the lines with &f|&7."
    );

    @ConfigAnnotation(path = "key_all_set_display_name_name")
    public static String SET_DISPLAY_NAME_NAME = "&e&lSet Display Name";

    @ConfigAnnotation(path = "key_all_set_display_name_lore")
    public static List<String> SET_DISPLAY_NAME_LORE = Arrays.asList(
            "&7Type the name used in messages."
    );

    @ConfigAnnotation(path = "key_all_set_permission_name")
    public static String SET_PERMISSION_NAME = "&e&lSet Permission";

    @ConfigAnnotation(path = "key_all_set_permission_lore")
    public static List<String> SET_PERMISSION_LORE = Arrays.asList(
            "&7Type the permission players need,",
            "&7or &fnone &7to send to everyone."
    );

    @ConfigAnnotation(path = "key_all_amount_name")
    public static String AMOUNT_NAME = "&e&lAmount: &f%amount%";

    /**
     * Describes four click steps: plain clicks change the amount by 1 and shift clicks by 8, with
     * left adding and right subtracting.
     */
    @ConfigAnnotation(path = "key_all_amount_lore")
    public static List<String> AMOUNT_LORE = Arrays.asList(
            "&aLeft-click &7+1",
            "&cRight-click &7-1",
            "&aShift left-click &7+8",
            "&cShift right-click &7-8"
    );

    @ConfigAnnotation(path = "key_all_send_name")
    public static String SEND_NAME = "&a&lSend Now";

    @ConfigAnnotation(path = "key_all_send_lore")
    public static List<String> SEND_LORE = Arrays.asList(
            "&7Sends this key all to every",
            "&7online player."
    );

    @ConfigAnnotation(path = "key_all_back_name")
    public static String BACK_NAME = "&e&lBack";

    @ConfigAnnotation(path = "key_all_prompt_message")
    public static String PROMPT_MESSAGE = "&eType the new value in chat, or &fcancel &eto abort.";

    @ConfigAnnotation(path = "key_all_prompt_cancelled_message")
    public static String PROMPT_CANCELLED_MESSAGE = "&cCancelled.";

    /**
     * PROMPT_MESSAGE spells out the word cancel in its own text, so changing only this value
     * leaves the prompt naming the old word.
     */
    @ConfigAnnotation(path = "key_all_prompt_cancel_word")
    public static String PROMPT_CANCEL_WORD = "cancel";

    @ConfigAnnotation(path = "key_all_no_item_in_hand_message")
    public static String NO_ITEM_IN_HAND_MESSAGE = "&cYou must hold an item.";

    @ConfigAnnotation(path = "key_all_updated_message")
    public static String UPDATED_MESSAGE = "&aUpdated the key all.";

    /**
     * The selected and unselected names differ in colour and in the trailing (selected) marker,
     * and both show the %id% token.
     */
    @ConfigAnnotation(path = "key_all_multiple_selected_name")
    public static String MULTIPLE_SELECTED_NAME = "&a&l%id% &7(selected)";

    @ConfigAnnotation(path = "key_all_multiple_unselected_name")
    public static String MULTIPLE_UNSELECTED_NAME = "&c&l%id%";

    @ConfigAnnotation(path = "key_all_multiple_lore")
    public static List<String> MULTIPLE_LORE = Arrays.asList(
            "&7Click to toggle."
    );

    /**
     * %count% is the only token in this name.
     */
    @ConfigAnnotation(path = "key_all_multiple_send_name")
    public static String MULTIPLE_SEND_NAME = "&a&lSend Selected (%count%)";

    @ConfigAnnotation(path = "key_all_multiple_send_lore")
    public static List<String> MULTIPLE_SEND_LORE = Arrays.asList(
            "&7Sends every selected key all."
    );

    @ConfigAnnotation(path = "key_all_multiple_none_selected_message")
    public static String MULTIPLE_NONE_SELECTED_MESSAGE = "&cSelect at least one key all first.";

    /**
     * Material name kept as a String, with the same default as KillTagConfig.FILLER_MATERIAL.
     */
    @ConfigAnnotation(path = "key_all_filler_material")
    public static String FILLER_MATERIAL = "GRAY_STAINED_GLASS_PANE";

    /**
     * Passes keyall as the name this class is registered under in Config.
     */
    public KeyAllConfig(JavaPlugin plugin) {
        super(plugin, "keyall");
    }

}
