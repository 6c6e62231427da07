/*
 * Collects the on/off flag, player messages, list formatting and sound name for redeem codes as
 * annotated public static fields with defaults. Each field is static and reassignable, so every
 * instance shares one value. The constructor only passes the plugin and the name "redeem-creator"
 * to Config.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import org.bukkit.plugin.java.JavaPlugin;

public class RedeemCreatorConfig extends Config {

    @ConfigAnnotation(path = "enabled")
    public static boolean ENABLED = true;

    @ConfigAnnotation(path = "redeem_success_message")
    public static String SUCCESS_MESSAGE = "&aYou redeemed the code &f%code%&a!";

    @ConfigAnnotation(path = "redeem_invalid_code_message")
    public static String INVALID_CODE_MESSAGE = "&cThat code is not valid.";

    @ConfigAnnotation(path = "redeem_already_used_message")
    public static String ALREADY_USED_MESSAGE = "&cYou have already redeemed that code.";

    @ConfigAnnotation(path = "redeem_max_uses_reached_message")
    public static String MAX_USES_REACHED_MESSAGE = "&cThat code has been redeemed too many times.";

    /**
     * %code% appears twice, once in the confirmation and once in the suggested follow-up command.
     * A replacement must cover every occurrence to fill both.
     */
    @ConfigAnnotation(path = "redeem_created_message")
    public static String CREATED_MESSAGE = "&aCreated the redeem code &f%code%&a, use &f/redeemcreator addcommand %code% <command> &ato add commands.";

    @ConfigAnnotation(path = "redeem_exists_message")
    public static String EXISTS_MESSAGE = "&cThat code already exists.";

    @ConfigAnnotation(path = "redeem_deleted_message")
    public static String DELETED_MESSAGE = "&aDeleted the redeem code &f%code%&a.";

    @ConfigAnnotation(path = "redeem_command_added_message")
    public static String COMMAND_ADDED_MESSAGE = "&aAdded the command to &f%code%&a.";

    @ConfigAnnotation(path = "redeem_list_header")
    public static String LIST_HEADER = "&6&lRedeem Codes";

    /**
     * One list row with four tokens. For example, code X with 2 of 10 uses and 3 commands reads "X
     * - uses 2/10 - 3 commands" once filled.
     */
    @ConfigAnnotation(path = "redeem_list_line")
    public static String LIST_LINE = "&e%code% &7- uses &f%used%&7/&f%max% &7- &f%commands% &7commands";

    @ConfigAnnotation(path = "redeem_unlimited")
    public static String UNLIMITED = "unlimited";

    /**
     * Stored as a constant name string, not a sound object, so the name gets no compile-time
     * check.
     */
    @ConfigAnnotation(path = "redeem_sound")
    public static String REDEEM_SOUND = "ENTITY_PLAYER_LEVELUP";

    public RedeemCreatorConfig(JavaPlugin plugin) {
        super(plugin, "redeem-creator");
    }

}
