/*
 * Declares the Auto Reboot toggle and its chat text as public static fields. Each field is tagged
 * with a config path and gets its default from its initializer. The constructor only passes the
 * plugin and the name auto-reboot to the base Config. Unlike the brewer config, no extra sections
 * are seeded or saved here.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import java.util.Arrays;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class AutoRebootConfig extends Config {

    @ConfigAnnotation(path = "enabled")
    public static boolean ENABLED = true;

    /**
     * Arrays.asList returns fixed-size lists here and below, so adding to or removing from a
     * default throws UnsupportedOperationException.
     */
    @ConfigAnnotation(path = "auto_reboot_command_help")
    public static List<String> AUTO_REBOOT_COMMAND_HELP = Arrays.asList(
            "&8&m--------------------------------",
            "&3&lAuto Reboot Help",
            "&8&m--------------------------------",
            "&7*  &b/autoreboot start <duration> &7- &fSchedule an auto reboot",
            "&7*  &b/autoreboot cancel &7- &fCancel a scheduled auto reboot",
            "&8&m--------------------------------"
    );

    /**
     * The %duration% token appears as written here and in AUTO_REBOOT_STARTED. It stays in the
     * text unless a caller replaces it.
     */
    @ConfigAnnotation(path = "auto_reboot_in")
    public static List<String> AUTO_REBOOT_IN = Arrays.asList(
            "&c⚠ &4&l------------------------ &c⚠",
            "&cThe server will be restarting in &f%duration%",
            "&c⚠ &4&l------------------------ &c⚠"
    );

    @ConfigAnnotation(path = "auto_reboot_complete")
    public static List<String> AUTO_REBOOT_COMPLETE = Arrays.asList(
            "&c⚠ &4&l------------------------ &c⚠",
            "&cThe server reboot has completed",
            "&c⚠ &4&l------------------------ &c⚠"
    );

    @ConfigAnnotation(path = "invalid_duration")
    public static String INVALID_DURATION = "&cInvalid duration! ex: 1h";

    @ConfigAnnotation(path = "auto_reboot_handler_registration_failed")
    public static String AUTO_REBOOT_HANDLER_REGISTRATION_FAILED = "&cThe AutoRebootHandler has failed to load, please notify staff.";

    @ConfigAnnotation(path = "auto_reboot_already_active")
    public static String AUTO_REBOOT_ALREADY_ACTIVE = "&cAn auto reboot task is already active, you must cancel it first!";

    @ConfigAnnotation(path = "auto_reboot_not_active")
    public static String AUTO_REBOOT_NOT_ACTIVE = "&cTheir is no auto reboot task active!";

    @ConfigAnnotation(path = "auto_reboot_started")
    public static String AUTO_REBOOT_STARTED = "&3&lBrightforge &8⎜ &fYou have scheduled an auto reboot for &b%duration%&f.";

    @ConfigAnnotation(path = "auto_reboot_cancelled")
    public static String AUTO_REBOOT_CANCELLED = "&3&lBrightforge &8⎜ &fYou have cancelled the auto reboot.";

    /**
     * This class does not override loadAllFields, so loading follows the base Config behaviour
     * alone.
     */
    public AutoRebootConfig(JavaPlugin plugin) {
        super(plugin, "auto-reboot");
    }
}
