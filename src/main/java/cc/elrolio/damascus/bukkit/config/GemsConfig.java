/*
 * Supplies the defaults for a gems currency: its display name, a starting balance, a kill reward,
 * and the chat messages for balance checks and for adding, taking and setting gems. Each public
 * static field carries a ConfigAnnotation path, and the constructor hands the plugin and the name
 * "gems" to Config. The messages share %amount%, %currency% and %player% tokens.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import org.bukkit.plugin.java.JavaPlugin;

public class GemsConfig extends Config {

    /**
     * Same plain "enabled" key as GemFlipConfig and ItemBoxConfig, each inside its own config
     * name.
     */
    @ConfigAnnotation(path = "enabled")
    public static boolean ENABLED = true;

    @ConfigAnnotation(path = "gems_display_name")
    public static String DISPLAY_NAME = "Gems";

    /**
     * Amounts are longs, like the wager bounds in GemFlipConfig. The default starting balance is
     * zero.
     */
    @ConfigAnnotation(path = "gems_starting_balance")
    public static long STARTING_BALANCE = 0;

    @ConfigAnnotation(path = "gems_balance_message")
    public static String BALANCE_MESSAGE = "&aYou have &f%amount% &a%currency%.";

    @ConfigAnnotation(path = "gems_balance_other_message")
    public static String BALANCE_OTHER_MESSAGE = "&f%player% &ahas &f%amount% &a%currency%.";

    @ConfigAnnotation(path = "gems_add_message")
    public static String ADD_MESSAGE = "&aYou received &f%amount% &a%currency%.";

    /**
     * The player-facing messages and the admin messages form parallel sets, and only the admin
     * ones name the affected %player%.
     */
    @ConfigAnnotation(path = "gems_remove_message")
    public static String REMOVE_MESSAGE = "&c%amount% %currency% were taken from you.";

    @ConfigAnnotation(path = "gems_set_message")
    public static String SET_MESSAGE = "&aYour %currency% were set to &f%amount%&a.";

    @ConfigAnnotation(path = "gems_give_admin_message")
    public static String GIVE_ADMIN_MESSAGE = "&aGave &f%amount% %currency% &ato &f%player%&a.";

    @ConfigAnnotation(path = "gems_take_admin_message")
    public static String TAKE_ADMIN_MESSAGE = "&aTook &f%amount% %currency% &afrom &f%player%&a.";

    @ConfigAnnotation(path = "gems_set_admin_message")
    public static String SET_ADMIN_MESSAGE = "&aSet the %currency% of &f%player% &ato &f%amount%&a.";

    @ConfigAnnotation(path = "gems_insufficient_message")
    public static String INSUFFICIENT_MESSAGE = "&c%player% does not have enough %currency%.";

    /**
     * The text states a minimum of 1, so zero and negative amounts are the cases it describes.
     */
    @ConfigAnnotation(path = "gems_invalid_amount_message")
    public static String INVALID_AMOUNT_MESSAGE = "&cThe amount must be at least 1.";

    /**
     * Three gems per kill by default. If KILL_REWARD_MESSAGE has its %amount% set to 3 and its
     * %currency% to DISPLAY_NAME, it reads "+3 Gems (kill)" once the colour codes are applied.
     */
    @ConfigAnnotation(path = "gems_kill_reward_amount")
    public static long KILL_REWARD_AMOUNT = 3;

    @ConfigAnnotation(path = "gems_kill_reward_message")
    public static String KILL_REWARD_MESSAGE = "&a+%amount% %currency% &7(kill)";

    public GemsConfig(JavaPlugin plugin) {
        super(plugin, "gems");
    }

}
