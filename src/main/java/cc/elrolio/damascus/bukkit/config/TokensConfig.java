/*
 * Declares the defaults for a token currency: an enabled flag, a display name, a starting balance
 * and a kill reward held as long, plus player and admin messages. Each is a public static field
 * tagged with a ConfigAnnotation path and given to Config under the name "tokens". Most messages
 * use %amount% and %currency% tokens, and the balance-other, insufficient and admin ones add
 * %player%.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import org.bukkit.plugin.java.JavaPlugin;

public class TokensConfig extends Config {

    public TokensConfig(JavaPlugin plugin) {
        super(plugin, "tokens");
    }

    /**
     * Shares the plain key enabled with TipsConfig; each constructor passes its own name to
     * Config, which is all that tells the two keys apart in this code.
     */
    @ConfigAnnotation(path = "enabled")
    public static boolean ENABLED = true;

    @ConfigAnnotation(path = "tokens_display_name")
    public static String DISPLAY_NAME = "Tokens";

    /**
     * A long like KILL_REWARD_AMOUNT, and it defaults to 0, below the minimum that the
     * invalid_amount message at the end requires for entered amounts.
     */
    @ConfigAnnotation(path = "tokens_starting_balance")
    public static long STARTING_BALANCE = 0;

    @ConfigAnnotation(path = "tokens_add_message")
    public static String ADD_MESSAGE = "&aYou received &f%amount% &a%currency%.";

    @ConfigAnnotation(path = "tokens_remove_message")
    public static String REMOVE_MESSAGE = "&c%amount% %currency% were taken from you.";

    @ConfigAnnotation(path = "tokens_balance_message")
    public static String BALANCE_MESSAGE = "&aYou have &f%amount% &a%currency%.";

    @ConfigAnnotation(path = "tokens_balance_other_message")
    public static String BALANCE_OTHER_MESSAGE = "&f%player% &ahas &f%amount% &a%currency%.";

    /**
     * Takes %player% and %currency% but no %amount%, unlike the other balance messages.
     */
    @ConfigAnnotation(path = "tokens_insufficient_message")
    public static String INSUFFICIENT_MESSAGE = "&c%player% does not have enough %currency%.";

    /**
     * Defaults to 1, the same lower bound that the invalid_amount message states.
     */
    @ConfigAnnotation(path = "tokens_kill_reward_amount")
    public static long KILL_REWARD_AMOUNT = 1;

    @ConfigAnnotation(path = "tokens_kill_reward_message")
    public static String KILL_REWARD_MESSAGE = "&6+%amount% %currency% &7(kill)";

    @ConfigAnnotation(path = "tokens_set_message")
    public static String SET_MESSAGE = "&aYour %currency% were set to &f%amount%&a.";

    @ConfigAnnotation(path = "tokens_give_admin_message")
    public static String GIVE_ADMIN_MESSAGE = "&aGave &f%amount% %currency% &ato &f%player%&a.";

    @ConfigAnnotation(path = "tokens_take_admin_message")
    public static String TAKE_ADMIN_MESSAGE = "&aTook &f%amount% %currency% &afrom &f%player%&a.";

    @ConfigAnnotation(path = "tokens_set_admin_message")
    public static String SET_ADMIN_MESSAGE = "&aSet the %currency% of &f%player% &ato &f%amount%&a.";

    @ConfigAnnotation(path = "tokens_invalid_amount_message")
    public static String INVALID_AMOUNT_MESSAGE = "&cThe amount must be at least 1.";
}
