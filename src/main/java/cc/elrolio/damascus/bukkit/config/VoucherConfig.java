/*
 * Holds the voucher module's settings as public static fields, each tied by @ConfigAnnotation to a
 * path under the "voucher" name given to the base Config. Other code reads the fields directly.
 * The VOUCHERS list defines what can be given and redeemed, and the messages report giving,
 * queuing, claiming and redeeming. The menu fields build the main, pending, used and redeem
 * screens, and dotted paths such as main_menu.title keep one menu's settings together. Text uses &
 * colour codes and %...% placeholders that the code using each string replaces.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Voucher definitions, menus and messages, stored under the name "voucher".
 */
public class VoucherConfig extends Config {

    /**
     * Every field here is public static and not final, so the value seen at runtime can differ
     * from this initializer; read the field where it is used rather than copying it once.
     */
    @ConfigAnnotation(path = "enabled")
    public static boolean ENABLED = true;

    /**
     * One voucher per line: id|display name|material|one-time|commands|lore. Commands and lore
     * lines are separated with ";", the lore field may be left out, and the commands run as the
     * console with %player% replaced by the redeemer's name.
     */
    @ConfigAnnotation(path = "vouchers")
    public static List<String> VOUCHERS = Collections.singletonList(
            "example|&e&lExample Voucher|PAPER|true|say %player% redeemed the example voucher|&7Right-click to redeem this voucher."
    );

    /**
     * Written as the name of a Bukkit Sound constant, the same way the material fields below name
     * Bukkit Material constants.
     */
    @ConfigAnnotation(path = "redeem_sound")
    public static String REDEEM_SOUND = "ENTITY_PLAYER_LEVELUP";

    /**
     * Month/day/year with a 24-hour clock, in Java date-pattern letters where MM is the month and
     * mm the minutes.
     */
    @ConfigAnnotation(path = "date_format")
    public static String DATE_FORMAT = "MM/dd/yyyy HH:mm";

    /**
     * The &r after %voucher_name% clears whatever colour the voucher's display name ends with, so
     * the &f text after it is white again; the other voucher messages repeat this.
     */
    @ConfigAnnotation(path = "received_message")
    public static String RECEIVED_MESSAGE = "&3&lArcadia &8\u239C &fYou have received the %voucher_name% &r&fvoucher.";

    /**
     * Points the player to /vouchers, where the pending menu lists vouchers waiting to be claimed.
     */
    @ConfigAnnotation(path = "queued_message")
    public static String QUEUED_MESSAGE = "&3&lArcadia &8\u239C &fYour inventory is full, the %voucher_name% &r&fvoucher is waiting for you in &b/vouchers&f.";

    /**
     * The %player% here is the receiving player's name, while the giver reads this line.
     */
    @ConfigAnnotation(path = "given_message")
    public static String GIVEN_MESSAGE = "&3&lArcadia &8\u239C &fYou have given &b%player% &fthe %voucher_name% &r&fvoucher.";

    @ConfigAnnotation(path = "claimed_message")
    public static String CLAIMED_MESSAGE = "&3&lArcadia &8\u239C &fYou have claimed the %voucher_name% &r&fvoucher.";

    /**
     * Carries no placeholders; it answers a claim from the pending menu when there is no free
     * slot.
     */
    @ConfigAnnotation(path = "claim_full_message")
    public static String CLAIM_FULL_MESSAGE = "&cYour inventory is full, make room before claiming this voucher.";

    @ConfigAnnotation(path = "redeem_success_message")
    public static String REDEEM_SUCCESS_MESSAGE = "&3&lArcadia &8\u239C &fYou have redeemed the %voucher_name% &r&fvoucher.";

    /**
     * Relevant only to vouchers whose one-time field is true.
     */
    @ConfigAnnotation(path = "already_redeemed_message")
    public static String ALREADY_REDEEMED_MESSAGE = "&cYou have already redeemed this voucher.";

    /**
     * Answers a redeem attempt when the voucher item is no longer in the inventory.
     */
    @ConfigAnnotation(path = "no_voucher_item_message")
    public static String NO_VOUCHER_ITEM_MESSAGE = "&cYou no longer have this voucher in your inventory.";

    @ConfigAnnotation(path = "unknown_voucher_message")
    public static String UNKNOWN_VOUCHER_MESSAGE = "&cThat voucher could not be found.";

    @ConfigAnnotation(path = "list_header")
    public static String LIST_HEADER = "&3&lVouchers";

    /**
     * %id% and %onetime% come from a voucher's first and fourth fields, so the example entry shows
     * id example and one-time true.
     */
    @ConfigAnnotation(path = "list_line")
    public static String LIST_LINE = "&7*  &b%id% &7- &f%voucher_name% &7(one-time: &f%onetime%&7)";

    @ConfigAnnotation(path = "main_menu.title")
    public static String MAIN_MENU_TITLE = "&8Vouchers";

    /**
     * Added under each voucher's own lore in the main menu, where a click gives a copy.
     */
    @ConfigAnnotation(path = "main_menu.lore")
    public static List<String> MAIN_MENU_LORE = Arrays.asList(
            "",
            "&7ID: &f%id%",
            "&7One-time: &f%onetime%",
            "&aClick to receive a copy."
    );

    /**
     * A material name, in the same form as the voucher's material field.
     */
    @ConfigAnnotation(path = "main_menu.filler_material")
    public static String FILLER_MATERIAL = "GRAY_STAINED_GLASS_PANE";

    @ConfigAnnotation(path = "main_menu.pending_button_name")
    public static String PENDING_BUTTON_NAME = "&e&lPending Vouchers";

    @ConfigAnnotation(path = "main_menu.pending_button_lore")
    public static List<String> PENDING_BUTTON_LORE = Collections.singletonList(
            "&7Vouchers waiting to be claimed."
    );

    @ConfigAnnotation(path = "main_menu.used_button_name")
    public static String USED_BUTTON_NAME = "&e&lUsed Vouchers";

    @ConfigAnnotation(path = "main_menu.used_button_lore")
    public static List<String> USED_BUTTON_LORE = Collections.singletonList(
            "&7Vouchers you have redeemed."
    );

    /**
     * The pending menu lists vouchers that were queued, and PENDING_LORE is added under each one.
     */
    @ConfigAnnotation(path = "pending_menu.title")
    public static String PENDING_MENU_TITLE = "&8Pending Vouchers";

    @ConfigAnnotation(path = "pending_menu.lore")
    public static List<String> PENDING_LORE = Arrays.asList(
            "",
            "&aClick to claim."
    );

    @ConfigAnnotation(path = "used_menu.title")
    public static String USED_MENU_TITLE = "&8Used Vouchers";

    /**
     * %date% is written with DATE_FORMAT.
     */
    @ConfigAnnotation(path = "used_menu.lore")
    public static List<String> USED_LORE = Arrays.asList(
            "",
            "&7Redeemed: &f%date%"
    );

    /**
     * The confirm and cancel buttons below each take a material, a name and lore; by its lore,
     * cancelling keeps the voucher.
     */
    @ConfigAnnotation(path = "redeem_menu.title")
    public static String REDEEM_MENU_TITLE = "&8Redeem Voucher";

    @ConfigAnnotation(path = "redeem_menu.confirm_material")
    public static String CONFIRM_MATERIAL = "LIME_STAINED_GLASS_PANE";

    @ConfigAnnotation(path = "redeem_menu.confirm_name")
    public static String REDEEM_CONFIRM_NAME = "&a&lConfirm";

    @ConfigAnnotation(path = "redeem_menu.confirm_lore")
    public static List<String> REDEEM_CONFIRM_LORE = Collections.singletonList(
            "&7Redeem this voucher."
    );

    @ConfigAnnotation(path = "redeem_menu.cancel_material")
    public static String CANCEL_MATERIAL = "RED_STAINED_GLASS_PANE";

    @ConfigAnnotation(path = "redeem_menu.cancel_name")
    public static String REDEEM_CANCEL_NAME = "&c&lCancel";

    @ConfigAnnotation(path = "redeem_menu.cancel_lore")
    public static List<String> REDEEM_CANCEL_LORE = Collections.singletonList(
            "&7Keep this voucher."
    );

    public VoucherConfig(JavaPlugin plugin) {
        super(plugin, "voucher");
    }
}
