/*
 * Holds the economy settings and the staff, player and balance messages as public static,
 * non-final fields keyed by path, and passes the name "economy" to the base class. Most
 * confirmation texts come in staff/player pairs: the staff version puts the target in %player%,
 * and the player version puts the acting party there. Every amount is written as a literal "$"
 * followed by %amount%, so the placeholder should carry a bare number. The prefixed messages
 * contain a non-ASCII separator character, so the source must be compiled with an encoding that
 * keeps it.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import java.util.Arrays;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class EconomyConfig extends Config {

    public EconomyConfig(JavaPlugin plugin) {
        super(plugin, "economy");
    }

    /**
     * An int with a default of 1000.
     */
    @ConfigAnnotation(path = "starting_balance")
    public static int STARTING_BALANCE = 1000;

    @ConfigAnnotation(path = "economy_handler_registration_failed")
    public static String ECONOMY_HANDLER_REGISTARTION_FAILED = "&cThe EconomyHandler has failed to " +
            "load, please notify staff.";

    /**
     * Lists four subcommands, add, remove, set and reset, one chat line per element.
     */
    @ConfigAnnotation(path = "economy_help_command")
    public static List<String> ECONOMY_HELP_COMMAND = Arrays.asList("&8&m--------------------------------",
            "&3&lEconomy Help",
            "&8&m--------------------------------",
            "&7*  &b/economy add <player> <amount> &7- &fGive someone money",
            "&7*  &b/economy remove <player> <amount> &7- &fTake money from someone",
            "&7*  &b/economy set <player> <amount> &7- &fForcefully set someones balance",
            "&7*  &b/economy reset <player> &7- &fReset someones economy to the default",
            "&8&m--------------------------------"
    );

    /**
     * Add and remove reject amounts below 1, while set, through INSUFFICIENT_SET_AMOUNT, accepts
     * 0. So 0 is refused for add but allowed for set.
     */
    @ConfigAnnotation(path = "invalid_money_amount")
    public static String INVALID_MONEY_AMOUNT = "&cYou cannot specify an amount less than $1.";

    @ConfigAnnotation(path = "insufficient_set_amount")
    public static String INSUFFICIENT_SET_AMOUNT = "&cYou must specify a value greater-than or equal " +
            "to 0.";

    @ConfigAnnotation(path = "player_not_found")
    public static String PLAYER_NOT_FOUND = "&cThat player could not be found.";

    /**
     * Colour codes only: this makes the word CONSOLE dark red and bold.
     */
    @ConfigAnnotation(path = "console_format")
    public static String CONSOLE_FORMAT = "&4&lCONSOLE";

    /**
     * States the same lower bound of 1 as INVALID_MONEY_AMOUNT, worded for a general number.
     */
    @ConfigAnnotation(path = "invalid_number")
    public static String INVALID_NUMBER = "&cYou must input a number greater-than or equal to 1.";

    @ConfigAnnotation(path = "insufficient_funds")
    public static String INSUFFICIENT_FUNDS = "&cYou do not have enough money to perform this action.";

    @ConfigAnnotation(path = "cannot_pay_self")
    public static String CANNOT_PAY_SELF = "&cYou cannot pay yourself.";

    /**
     * In this pair, "%player%" is the receiving player in the staff text and the giver in the
     * player text.
     */
    @ConfigAnnotation(path = "money_added_staff")
    public static String MONEY_ADDED_STAFF = "&3&lIronvale &8⎜ &fYou have given &b%player% $%amount%&f.";

    @ConfigAnnotation(path = "money_added_player")
    public static String MONEY_ADDED_PLAYER = "&3&lIronvale &8⎜ &fYou have received &b$%amount% &ffrom &b%player%&f.";

    /**
     * The removed-money pair swaps roles the same way as the added-money pair.
     * PLAYER_DOES_NOT_HAVE_ENOUGH_MONEY is the refusal when the target's balance is too low.
     */
    @ConfigAnnotation(path = "money_removed_staff")
    public static String MONEY_REMOVED_STAFF = "&3&lIronvale &8⎜ &fYou have removed &b$%amount% &ffrom &b%player%&f's balance.";

    @ConfigAnnotation(path = "money_removed_player")
    public static String MONEY_REMOVED_PLAYER = "&3&lIronvale &8⎜ &b$%amount% &fhas been taken from your balance by &b%player%&f.";

    @ConfigAnnotation(path = "player_does_not_have_enough_money")
    public static String PLAYER_DOES_NOT_HAVE_ENOUGH_MONEY = "&cThat player does not have enough money " +
            "to take.";

    @ConfigAnnotation(path = "balance_reset_staff")
    public static String BALANCE_RESET_STAFF = "&3&lIronvale &8⎜ &fYou have reset &b%player%&f's balance.";

    @ConfigAnnotation(path = "balance_reset_player")
    public static String BALANCE_RESET_PLAYER = "&3&lIronvale &8⎜ &fYour balance has been reset by &b%player%&f.";

    @ConfigAnnotation(path = "balance_set_staff")
    public static String BALANCE_SET_STAFF = "&3&lIronvale &8⎜ &fYou have set &b%player%&f's balance to &b$%amount%&f.";

    @ConfigAnnotation(path = "balance_set_player")
    public static String BALANCE_SET_PLAYER = "&3&lIronvale &8⎜ &bYour &fbalance has been set to &b$%amount%" +
            " &fby &b%player%&f.";

    /**
     * The self text has no %player%, while the others text names the account being viewed.
     */
    @ConfigAnnotation(path = "balance_message_self")
    public static String BALANCE_MESSAGE_SELF = "&3&lIronvale &8⎜ &bYour &fbalance is currently &b$%amount%&f.";

    @ConfigAnnotation(path = "balance_message_others")
    public static String BALANCE_MESSAGE_OTHERS = "&3&lIronvale &8⎜ &b%player%&f's balance is currently &b$%amount%&f.";

    /**
     * The sender text names the receiver, and the receiver text names the sender.
     */
    @ConfigAnnotation(path = "pay_message_sender")
    public static String PAY_MESSAGE_SENDER = "&3&lIronvale &8⎜ &fYou have paid &b%player% $%amount%&f.";

    @ConfigAnnotation(path = "pay_message_receiver")
    public static String PAY_MESSAGE_RECEIVER = "&3&lIronvale &8⎜ &fYou have been paid &b$%amount%" +
            " &fby &b%player%&f.";

}
