/*
 * Holds the end-of-the-world help, status and announcement texts as public static, non-final
 * fields keyed by path, and passes the name "eotw" to the base class. Multi-line texts are lists
 * with one chat line per element, built with Arrays.asList and so fixed in size.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import java.util.Arrays;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class EOTWConfig extends Config {

    public EOTWConfig(JavaPlugin plugin) {
        super(plugin, "eotw");
    }

    @ConfigAnnotation(path = "eotw_handler_registration_failed")
    public static String EOTW_HANDLER_REGISTRATION_FAILED = "&cThe EOTWHandler has failed to load, " +
            "please notify staff.";

    /**
     * The help shows only two subcommands, start and stop, and marks both as console-only.
     * CONSOLE_ONLY below is the matching refusal text.
     */
    @ConfigAnnotation(path = "eotw_command_help")
    public static List<String> EOTW_COMMAND_HELP = Arrays.asList("&8&m--------------------------------",
            "&3&lEOTW Help",
            "&8&m--------------------------------",
            "&7*  &b/eotw start &7- &fStart end of the world &c(CONSOLE ONLY)",
            "&7*  &b/eotw stop &7- &fCancel EOTW &c(CONSOLE ONLY)",
            "&8&m--------------------------------"
    );

    @ConfigAnnotation(path = "console_only")
    public static String CONSOLE_ONLY = "&cOnly console may execute this command!";

    @ConfigAnnotation(path = "eotw_already_active")
    public static String EOTW_ALREADY_ACTIVE = "&cEOTW is already active!";

    @ConfigAnnotation(path = "eotw_not_active")
    public static String EOTW_NOT_ACTIVE = "&cEOTW is not active!";

    @ConfigAnnotation(path = "eotw_started")
    public static List<String> EOTW_STARTED = Arrays.asList(
            "&7\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588",
            "&7\u2588\u2588&c\u2588\u2588\u2588\u2588&7\u2588\u2588",
            "&7\u2588\u2588&c\u2588&7\u2588\u2588\u2588\u2588\u2588 &4[End of the World]",
            "&7\u2588\u2588&c\u2588\u2588\u2588&7\u2588\u2588\u2588 &cEOTW has begun",
            "&7\u2588\u2588&c\u2588&7\u2588\u2588\u2588\u2588\u2588 &4All claims are now raidable.",
            "&7\u2588\u2588&c\u2588\u2588\u2588\u2588&7\u2588\u2588",
            "&7\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588"
    );

    /**
     * Uses the same grid as EOTW_STARTED and differs only in the text beside the fourth and fifth
     * rows.
     */
    @ConfigAnnotation(path = "eotw_ended")
    public static List<String> EOTW_ENDED = Arrays.asList(
            "&7\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588",
            "&7\u2588\u2588&c\u2588\u2588\u2588\u2588&7\u2588\u2588",
            "&7\u2588\u2588&c\u2588&7\u2588\u2588\u2588\u2588\u2588 &4[End of the World]",
            "&7\u2588\u2588&c\u2588\u2588\u2588&7\u2588\u2588\u2588 &cEOTW has ended",
            "&7\u2588\u2588&c\u2588&7\u2588\u2588\u2588\u2588\u2588 &4Map is now closed.",
            "&7\u2588\u2588&c\u2588\u2588\u2588\u2588&7\u2588\u2588",
            "&7\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588"
    );

    @ConfigAnnotation(path = "eotw_joining_disabled")
    public static String EOTW_JOINING_DISABLED = "&cJoining is disabled during eotw, please " +
            "check back back next map.";
}
