/*
 * Declares the defaults for a daily login bonus that tracks a streak. It covers chat texts, the
 * streak length, the reward table, a reset hour, a delay before the message, staff replies and a
 * sound. Values sit in public static fields tagged with ConfigAnnotation paths, and the
 * constructor passes the plugin and the name daily-login up to Config.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import java.util.Arrays;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class DailyLoginConfig extends Config {

    @ConfigAnnotation(path = "enabled")
    public static boolean ENABLED = true;

    @ConfigAnnotation(path = "daily_login_bonus_message")
    public static String BONUS_MESSAGE = "&6&lDaily Login &7- &eDay &f%streak_days%&e, you received &f%reward_name%&e!";

    @ConfigAnnotation(path = "daily_login_streak_broken_message")
    public static String STREAK_BROKEN_MESSAGE = "&6&lDaily Login &7- &cYou missed a day, your login streak was reset.";

    @ConfigAnnotation(path = "daily_login_streak_max_days")
    public static int STREAK_MAX_DAYS = 7;

    /**
     * Each default entry has three parts split by |: a day number, a display name and command text
     * containing %player%. The day-7 entry joins two commands with a semicolon. The seven entries
     * match the STREAK_MAX_DAYS default of 7.
     */
    @ConfigAnnotation(path = "daily_login_rewards")
    public static List<String> REWARDS = Arrays.asList(
            "1|&f$1,000|eco give %player% 1000",
            "2|&f2 Golden Apples|give %player% golden_apple 2",
            "3|&f8 Diamonds|give %player% diamond 8",
            "4|&f16 Experience Bottles|give %player% experience_bottle 16",
            "5|&f4 Ender Pearls|give %player% ender_pearl 4",
            "6|&f16 Diamonds|give %player% diamond 16",
            "7|&6Weekly Bonus|give %player% diamond_block 4;give %player% golden_apple 8"
    );

    @ConfigAnnotation(path = "daily_login_reset_hour")
    public static int RESET_HOUR = 0;

    /**
     * Given in server ticks; at the usual 20 ticks per second, 60 ticks is three seconds.
     */
    @ConfigAnnotation(path = "daily_login_message_delay_ticks")
    public static long MESSAGE_DELAY_TICKS = 60L;

    @ConfigAnnotation(path = "daily_login_forced_message")
    public static String FORCED_MESSAGE = "&aTriggered the daily login bonus for &f%player%&a.";

    @ConfigAnnotation(path = "daily_login_reset_message")
    public static String RESET_MESSAGE = "&aReset the login streak of &f%player%&a.";

    @ConfigAnnotation(path = "daily_login_bonus_sound")
    public static String BONUS_SOUND = "ENTITY_PLAYER_LEVELUP";

    public DailyLoginConfig(final JavaPlugin plugin) {
        super(plugin, "daily-login");
    }

}
